package com.selnenia.alfa.features.authentication

/** The token a successful registration or sign-in leaves the activation screen with. */
data class AccessResponse(
    val hpiId: String?,
    val accessToken: String?,
    val accessTokenExpiry: String?
)
