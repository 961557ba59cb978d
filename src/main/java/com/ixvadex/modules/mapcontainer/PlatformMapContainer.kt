/*
 * Defines the contract each map platform implements, plus a resolver that picks one at runtime
 * through reflection, so platform classes load only when present. getPlatformContainer tries the
 * gms implementation first and the hms one second. Each attempt goes through loadPlatform, which
 * loads a class from a subpackage of this package and calls its static
 * newInstanceIfAvailable(Context). The first non-null container is cached. If neither loads,
 * PlatformNotFoundException is thrown and nothing is cached, so a later call probes again.
 */
package com.ixvadex.modules.mapcontainer

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.ixvadex.modules.mapcontainer.view.MapOptions as GeometryType
import app.map.MapController
import com.ixvadex.modules.mapcontainer.exception.PlatformNotFoundException

/**
 * Separate interface/impl tandem per play service provider to prevent
 * linking errors/crashes in case the required dependencies were not available.
 */
internal interface PlatformMapContainer {

    /**
     * The gms implementation casts mapFragment, so it must be a fragment made by the same
     * container's create methods.
     */
    fun getMapAsync(mapFragment: Fragment, callback: (MapController) -> Unit)

    fun createMapFragment(geometryType: GeometryType): Fragment

    fun createDefaultMapFragment(): Fragment

    object PlatformResolver {

        private var INSTANCE: PlatformMapContainer? = null

        /**
         * Synchronized so that concurrent first calls do not both probe and then overwrite
         * INSTANCE.
         */
        @Synchronized
        fun getPlatformContainer(context: Context): PlatformMapContainer {
            INSTANCE?.let { return it }
            val container = loadPlatform(
                context,
                "GMSPlatformMapContainer",
                "gms",
                "Google"
            ) ?: loadPlatform(context, "HMSPlatformMapContainer", "hms", "Huawei")
            ?: throw PlatformNotFoundException("MapContainer could not find a proper platform to run the service on.")
            INSTANCE = container
            return container
        }

        private fun loadPlatform(
            context: Context,
            className: String,
            platformName: String,
            providerName: String
        ): PlatformMapContainer? {
            val clazz = try {
                val pkg = PlatformMapContainer::class.java.`package`
                // For example, platformName gms and className GMSPlatformMapContainer load
                // com.ixvadex.modules.mapcontainer.gms.GMSPlatformMapContainer.
                Class.forName("${pkg.name}.$platformName.$className")
            } catch (ex: Exception) {
                // A missing class means the dependency is absent, and the resolver moves on; any
                // other exception reaches the caller.
                when (ex) {
                    is ClassNotFoundException, is ClassCastException -> {
                        null
                    }
                    else -> throw ex
                }
            }
            if (clazz == null) {
                Log.d(
                    "MapContainer",
                    "$providerName failure: the related $platformName dependencies are not available in your project."
                )
                return null
            }

            val newInstanceMethod = try {
                // The method is invoked with a null receiver, so it must be static. Exceptions
                // other than NoSuchMethodException, including those thrown inside the method,
                // propagate.
                clazz.getMethod("newInstanceIfAvailable", Context::class.java).invoke(null, context)
            } catch (e: NoSuchMethodException) {
                null
            }
            // A null return and an object of another type both count as an unsupported device.
            val platform = newInstanceMethod as? PlatformMapContainer
            if (platform == null) {
                Log.d(
                    "MapContainer",
                    "$providerName failure: the device does not seem to support $platformName services."
                )
                return null
            }
            Log.d("MapContainer", "$providerName success.")
            return platform
        }
    }
}
