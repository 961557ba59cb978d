/*
 * Decrypts data with RSA-OAEP using the key under alias "ucs_alias_rootKey" in the provider type
 * of the static keyStore, which must be set before decrypt is called.
 */
package app.keystore;

import com.huawei.wisesecurity.kfs.exception.KfsException;
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException;

import cipher.CipherFactory;
import crypto.CipherAlgorithm;
import crypto.KeyCipher;
import keystore.RsaKeyStore;
import logging.Logger;

public final class RootKeyDecryptor {
    public static final RootKeyDecryptor INSTANCE = new RootKeyDecryptor();

    public static final Object lock = new Object();

    public static RsaKeyStore keyStore;

    public final byte[] decrypt(byte[] data) throws UcsKeyStoreException {
        byte[] result;
        try {
            // A cipher is built for each call under the shared lock, so concurrent decrypts run
            // one at a time.
            synchronized (lock) {
                CipherFactory.Builder builder = new CipherFactory.Builder(keyStore.providerType);
                builder.algorithm = CipherAlgorithm.RSA_OAEP;
                builder.setAlias("ucs_alias_rootKey");
                result = ((KeyCipher) builder.build()).getDecryptHandler().from(data).to();
            }
        } catch (KfsException ex) {
            Logger.error("KeyStoreManager", "doDecrypt failed, " + ex.getMessage());
            throw new UcsKeyStoreException("doDecrypt failed , exception " + ex.getMessage());
        }

        return result;
    }
}
