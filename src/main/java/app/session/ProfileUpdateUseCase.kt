/*
 * Sends a profile update built from the given fields plus values taken from the stored user and
 * the session. It then maps the response through ProfileUpdateMapper, which writes the changes
 * back to the stored user.
 */
package app.session

import api.request2.ProfileUpdateRequest
import app.model.UserInfo
import app.network.ServiceApi
import repository.SettingsStore
import domain.UseCase
import io.reactivex.Observable

class ProfileUpdateUseCase(
    private val api: ServiceApi,
    val session: SettingsStore
) : UseCase<UserInfo, ProfileUpdateUseCase.ProfileUpdateParams>() {

    class ProfileUpdateParams(
        val userId: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val city: String?,
        val country: String?
    ) {
        companion object {
            /** The profile screen's form: the request carries names, e-mail, contact phone and address (as city). */
            operator fun invoke(
                first_name: String, last_name: String, gender: String, dob: String,
                wilaya: String, address: String, contact_phone: String
            ) = ProfileUpdateParams(null, wilaya, first_name, last_name, contact_phone, address, null)
        }
    }

    override fun run(params: ProfileUpdateParams): Observable<UserInfo> {
        val profile = session.getUser2()
        val request = ProfileUpdateRequest(
            notificationKey = session.getSessionKey(),
            userId = params.userId,
            email = params.email,
            familyName = profile?.familyName,
            firstName = params.firstName,
            lastName = params.lastName,
            phoneNumber = params.phone,
            userCity = params.city,
            userCountry = params.country,
            userLanguage = profile?.preferredLanguage ?: session.getAppLanguage()
        )

        return api.updateProfile(request).map(ProfileUpdateMapper(this))
    }
}
