// Stand-in for the HMS security kit's URL provider (not on Maven Central): the service URLs it
// looks up through GRS.
package app.grs

interface GrsUrlProvider {
    fun ucsComponentUrl(): String
    fun credentialsUrl(): String
    fun haUrl(): String
}
