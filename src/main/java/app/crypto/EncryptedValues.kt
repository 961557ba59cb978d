package app.crypto

import app.crypto2.StringCipher
import app.dto.AccountDetailsDto

/**
 * Plain mutable holder; both fields start null and nothing here encrypts them.
 */
class EncryptedValues {


    // utility instance to handle encryption and decryption
    var encryptor: StringCipher? = null

    // instance blob containing user account
    var offer: AccountDetailsDto? = null

}
