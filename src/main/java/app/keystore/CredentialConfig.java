/*
 * Exposes an app ID, app secret and region as configuration accessors.
 */
package app.keystore;

public interface CredentialConfig {
    String getAppId();

    String getAppSecret();

    String getRegion();
}
