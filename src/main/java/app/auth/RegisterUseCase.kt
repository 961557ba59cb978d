/*
 * Registers a new account by copying every Params field into a RegisterRequest for the register
 * endpoint. It pairs the call with a lambda that keeps only the accessToken from the
 * RegisterResponseDto.
 */
package app.auth

import api.request2.RegisterRequest
import app.dispatch.TaggedDispatcher
import app.dto.RegisterResponseDto
import app.network.ServiceApi
import repository.SettingsStore
import domain.UseCase

class RegisterUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<Any?, RegisterUseCase.Params>(0) {
    /**
     * Every field is a non-null String. confirmPassword is forwarded as given, with no comparison
     * against password here.
     */
    class Params(
        val mobileNumber: String,
        val password: String,
        val confirmPassword: String,
        val firstName: String,
        val lastName: String,
        val gender: String,
        val birthday: String,
        val email: String ,
    )

    override fun buildObservable(params: Params): tb.d_2<*> {
        /**
         * Unlike LoginUseCase, the returned accessToken is not written to SettingsStore here. A
         * null token is passed on as null, not replaced by an empty string.
         */
        return Gb.u_2(
            api.register(RegisterRequest(
                    phoneNumber = params.mobileNumber,
                    password = params.password,
                    confirmPassword = params.confirmPassword,
                    firstName = params.firstName,
                    lastName = params.lastName,
                    gender = params.gender,
                    birthday = params.birthday,
                    email = params.email,
                    userId = session.getAppLanguage()
                )
            ),
            TaggedDispatcher(15, { response: RegisterResponseDto ->
                response.accessToken
            })
        )
    }
}
