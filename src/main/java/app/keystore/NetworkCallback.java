/*
 * Subclasses the network kit callback without adding or overriding any behavior.
 */
package app.keystore;

import com.huawei.hms.network.NetworkKit;

public final class NetworkCallback extends NetworkKit.Callback {
}
