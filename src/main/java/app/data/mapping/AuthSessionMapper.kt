package app.data.mapping

import app.model.User
import app.model.UserInfo

/**
 * Builds the session [User] for [accessToken] from this profile; the line number serves as both
 * phone number and MSISDN until the profile fills them in.
 */
fun UserInfo.toAuthSession(accessToken: String): User =
    User(accessToken, firstName, lastName, email, number, number, null, null, null)
