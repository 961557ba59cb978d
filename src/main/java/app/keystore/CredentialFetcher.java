/*
 * Requests a credential by copying this object's client, context, retry policy and network
 * capability into a CredentialRequest builder, then calling applyCredential with the configured
 * app secret and appId. Afterwards, whether the call returned or threw, the request's keyType is
 * turned into a key-store label and kept in keyStoreType for later reading. The public fields must
 * be set before createCredential is called.
 */
package app.keystore;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

public final class CredentialFetcher {
    public CredentialConfig config;

    public Context context;

    public CredentialClient credentialClient;

    public DateFormatHolder retryPolicy;

    public NetworkCapability networkCapability;

    public String keyStoreType;

    public String appId;

    public final Credential createCredential(int credLength, String identity, String hashedRootKey)
            throws UcsException {
        CredentialRequest.Builder builder = new CredentialRequest.Builder();
        builder.credentialClient = this.credentialClient;
        builder.context = this.context;
        builder.retryPolicy = this.retryPolicy;
        builder.networkCapability = this.networkCapability;
        CredentialRequest fetcher = new CredentialRequest(builder);
        try {
            return fetcher.applyCredential(credLength, this.config.getAppSecret(), this.appId, identity,
                    hashedRootKey, fetcher);
        } finally {
            // Record which key store backed the request, even when it failed
            int keyType = fetcher.keyType;
            String value = "";
            // For example, keyType 2 stores "AndroidKS_EC"; values outside 0 to 3 match no known
            // store name.
            switch (keyType) {
                case 0:
                    value = "Kid";
                    break;
                case 1:
                    value = "AndroidKS";
                    break;
                case 2:
                    value = "AndroidKS_EC";
                    break;
                case 3:
                    value = "Huks_EC";
                    break;
                default:
                    break;
            }
            // Each call overwrites the label left by an earlier call.
            keyStoreType = value;
        }
    }
}
