/*
 * Builds a plain-text support email from the form parameters and sends it with the session key and
 * the user's email, mapping the reply to an empty string. When hasLocation is true but location is
 * null, it returns an error stream and sends no request.
 */
package app.support2

import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import com.selnenia.alfa.exception.AppException
import com.google.android.gms.maps.model.LatLng
import Gb.u_2
import app.network.ServiceApi
import repository.SettingsStore
import api.request2.EmailRequest
import tb.d_2
import usecase.UseCase

class SupportRequestUseCase(
    private val api: ServiceApi,
    private val session: SettingsStore,
    private val app: App
) : UseCase<SupportRequestUseCase.SupportRequestParams, String>(0) {
    override fun execute(params: SupportRequestParams): d_2<String?> {
        val body = with(params) {
            if (hasLocation) {
                // The error text is read from the location_not_available string resource.
                location.let { loc ->
                    if (loc == null) return d_2.e(AppException(app.getCachedResources().getString(R.string.location_not_available)))
                    // Absent fields are dropped, so message "Hi" with only email "x" gives
                    // "Hi\n\nEmail: x\nLatitude: 1.0, Longitude: 2.0\n".
                    listOfNotNull(
                        message,
                        "",
                        fullName?.let { "Full Name: $it" },
                        email?.let { "Email: $it" },
                        mobileNumber?.let { "Mobile Number: $it" },
                        alternativeMobile?.let { "Alternative Mobile Number: $it" },
                        coverageType?.let { "Coverage Type: $it" },
                        coverageNetwork?.let { "Coverage Network: $it" },
                        "Latitude: ${loc.latitude}, Longitude: ${loc.longitude}",
                        address?.let { "Address: $it" }
                    ).joinToString("\n") + "\n"
                }
            } else {
                // Without location, every other field is left out of the body, even when set.
                params.message + "\n"
            }
        }

        // reference becomes the subject, and a fixed footer follows the body after a blank line.
        return u_2(
            api.sendEmail(
                EmailRequest(
                    session.getSessionKey(),
                    session.getUser2()?.email,
                    subject = params.reference,
                    body = "$body\nSent from Contoso Wireless mobile app.\n"
                )
            ),
            EmptyStringMapper
        )
    }

    /**
     * location is read only when hasLocation is true.
     */
    data class SupportRequestParams(
        val reference: String,
        val fullName: String?,
        val email: String?,
        val mobileNumber: String?,
        val alternativeMobile: String?,
        val coverageType: String?,
        val coverageNetwork: String?,
        val hasLocation: Boolean,
        val message: String,
        val location: LatLng?,
        val address: String?
    )
}
