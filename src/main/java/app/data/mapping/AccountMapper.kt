package app.data.mapping

import app.dto.ProfileDto
import app.model.AccountStatus
import app.model.UserInfo

/** The account a profile response describes; no password is carried and a missing gender is NA. */
fun ProfileDto.toMaskedAccount(): UserInfo = UserInfo(
    number = mobileNumber.orEmpty(),
    pass = null,
    hint = hint,
    firstName = firstName,
    lastName = lastName,
    email = email,
    dob = birthday,
    gender = gender ?: AccountStatus.NA,
).also { it.preferredLanguage = preferredLanguage }
