/*
 * Manages one shared EC root key pair, alias "ucs_ec_alias_rootKey", in a static key store handle.
 * initKeyStore must run first to pick the handle's provider type; createRootKey then makes the key
 * pair if it is absent, and getCertificateChain reads its chain. Each key store failure is logged
 * and rethrown as UcsKeyStoreException.
 */
package app.keystore;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.facebook.imagepipeline.producers.f0_2;
import com.huawei.wisesecurity.kfs.exception.KfsException;
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException;
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider;

import java.security.cert.Certificate;

import keystore.EcKeyStore;
import keystore.KeyGenSpec;
import logging.Logger;

public final class KeyStoreManager {
    public static final KeyStoreManager INSTANCE = new KeyStoreManager();

    public static final Object lock = new Object();

    public static EcKeyStore keyStoreHandle;

    /**
     * Provider name "AndroidKeyStore" maps to type 1 and any other name to 2; for example, a
     * handle already of type 1 is kept for "AndroidKeyStore" but replaced for any other name.
     */
    public static void initKeyStore(UcsKeyStoreProvider provider) throws UcsKeyStoreException {
        // Keep the current key store if it already matches the requested provider type
        if ((keyStoreHandle != null) && (keyStoreHandle.providerType == (TextUtils.equals(provider.getName(),
                "AndroidKeyStore") ? 1 : 2))) {
            return;
        }
        INSTANCE.getClass();
        keyStoreHandle = new EcKeyStore(
                (TextUtils.equals(provider.getName(), "AndroidKeyStore")) ? 1 : 2);
    }

    @SuppressLint("NewApi")
    public final void createRootKey() throws UcsKeyStoreException {
        boolean y;
        try {
            y = keyStoreHandle.containsAlias("ucs_ec_alias_rootKey");
        } catch (KfsException ex) {
            Logger.error("KeyStoreManager", f0_2.a("containsAlias failed, ").append(ex.getMessage()).toString());
            throw new UcsKeyStoreException(f0_2.a("containsAlias failed , exception ").append(ex.getMessage())
                    .toString());
        }

        if (y) {
            Logger.info("KeyStoreManager", "the alias exists");
            return;
        }
        try {
            // Creates a 256-bit key pair under the same alias that containsAlias checked.
            keyStoreHandle.generateKeyPair(new KeyGenSpec("ucs_ec_alias_rootKey", 256, 2));
        } catch (KfsException ex) {
            Logger.error("KeyStoreManager", f0_2.a("generateKeyPair failed, ").append(ex.getMessage()).toString());
            throw new UcsKeyStoreException(f0_2.a("generateKeyPair failed , exception ").append(ex.getMessage())
                    .toString());
        }
    }

    /**
     * Reads the chain of the alias created by createRootKey and wraps key store errors in
     * UcsKeyStoreException.
     */
    public final Certificate[] getCertificateChain() throws UcsKeyStoreException {
        Certificate[] res;
        try {
            res = keyStoreHandle.getCertificateChain("ucs_ec_alias_rootKey");
        } catch (KfsException ex) {
            Logger.error("KeyStoreManager", f0_2.a("getCertificateChain failed, ").append(ex.getMessage())
                    .toString());
            throw new UcsKeyStoreException(f0_2.a("getCertificateChain failed , exception ").append(ex.getMessage())
                    .toString());
        }

        return res;
    }
}
