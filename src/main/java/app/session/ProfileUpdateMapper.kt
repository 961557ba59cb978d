/*
 * Applies a profile-update response to the stored user and returns the mapped profile.
 */
package app.session

import app.data.mapping.toMaskedAccount
import app.dto.ProfileResponseDto
import app.model.UserInfo

class ProfileUpdateMapper(private val outer: ProfileUpdateUseCase) : (ProfileResponseDto) -> UserInfo {

    override fun invoke(it: ProfileResponseDto): UserInfo {
        val profile = it.profile.toMaskedAccount()
        // When no user is stored, every assignment is skipped and setUser is called with null.
        val user = outer.session.getUser2()

        user?.firstName = profile.firstName
        user?.lastName = profile.lastName
        user?.email = profile.email
        user?.language = profile.refreshToken
        user?.refreshToken = profile.otp
        user?.status = profile.status

        outer.session.setUser(user)

        // The caller receives the profile from the response, not the updated stored user.
        return profile
    }
}
