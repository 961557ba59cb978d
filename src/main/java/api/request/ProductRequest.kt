/*
 * Bundles a required access token with a main number, product name and secondary number, each of
 * which may be null.
 */
package api.request

import w8.a_2
import w8.c_2

class ProductRequest(
        @a_2 @c_2("AccessToken") private val accessToken: String,
        @a_2 @c_2("MainNumber") private val mainNumber: String?,
        @a_2 @c_2("ProductName") private val productName: String?,
        @a_2 @c_2("SecondaryNumber") private val secondaryNumber: String?)
