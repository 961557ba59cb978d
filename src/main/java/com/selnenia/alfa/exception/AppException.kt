/*
 * Exception carrying a numeric code plus user-facing and developer messages; which fields get
 * filled depends on the constructor chosen, and none of them sets details.
 */
package com.selnenia.alfa.exception

class AppException : Exception {

    var errorMessage : String? = null
    var code: Int = 0
    var developerMessage: String? = null
    var details: List<String>? = null

    constructor() : super("") {
        this.errorMessage = ""
        this.code = -2000
        this.developerMessage = ""
    }

    /**
     * Here code stays 0 and errorMessage stays null; only the inherited message and cause are set.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(msg: String?) : super(msg) {
        this.code = -1002
        this.errorMessage = msg ?: ""
    }

    constructor(code: Int, message: String?, developerMessage: String?, cause: Throwable?) : super(message, cause) {
        this.errorMessage = message
        this.code = code
        this.developerMessage = developerMessage
    }


    override fun toString(): String {
        return "AppException(code=$code, message=$message, developerMessage=$developerMessage)"
    }

}
