/*
 * Reports whether the device has an active network with internet access, and returns false instead
 * of failing.
 */
package dataroaming

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.getSystemService
import app.injection2.AppContext
import usecase.BaseUseCase

class RoamingNetworkCheckUseCase(private val context: AppContext) : BaseUseCase<Unit, Boolean?>() {

    @Suppress("DEPRECATION")
    override suspend fun performAction(params: Unit): Boolean = try {
        val connectivityManager = context.getSystemService<ConnectivityManager>()
        when {
            // From API 23 the active network's capabilities are checked for internet access; older
            // versions use the deprecated connected-or-connecting flag.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            else -> connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting
        }
    } catch (e: Exception) {
        // An exception, or a null anywhere in the chain, ends as false.
        null
    } ?: false

}
