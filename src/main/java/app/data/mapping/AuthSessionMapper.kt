package app.data.mapping

import app.model.User
import app.model.UserInfo

/**
 * Builds the session [User] for [accessToken] from this profile; the line number serves as both
 * phone number and MSISDN until the profile fills them in. Texts the stored user must hold (as the
 * password sign-in's user does) are empty rather than null: AppPreferences.getUser2 reads them as text.
 */
fun UserInfo.toAuthSession(accessToken: String): User =
    User(accessToken, firstName.orEmpty(), lastName.orEmpty(), email.orEmpty(), number, number, "", null, null)
