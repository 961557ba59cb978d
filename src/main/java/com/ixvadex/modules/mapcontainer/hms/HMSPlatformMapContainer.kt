/*
 * Provides map fragments backed by Huawei Mobile Services, and newInstanceIfAvailable only creates
 * a container when the availability check allows it. createMapFragment translates the app's
 * GeometryType options into HuaweiMapOptions. getMapAsync wraps the caller's callback in
 * ObroRaReadyCallback, so that it receives a MapController for the Huawei map.
 */
package com.ixvadex.modules.mapcontainer.hms

import android.content.Context
import androidx.fragment.app.Fragment
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.HuaweiMapOptions
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.CameraPosition
import com.ixvadex.modules.mapcontainer.PlatformMapContainer
import hmsmapping.ObroRaReadyCallback
import hmsmapping.mapLatLngHmsCamera
import hmsmapping.mapMapRegionHms
import app.map.GeometryType
import app.map.MapController

class HMSPlatformMapContainer : PlatformMapContainer {

    companion object {
        /**
         * Any other result returns null, so the caller has to handle a missing container.
         */
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): PlatformMapContainer? {
            // Only the result codes 0, 2 and 9004 count as available
            return when (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)) {
                0,
                2,
                9004 -> HMSPlatformMapContainer()
                else -> null
            }
        }
    }

    /**
     * Each GeometryType flag is copied one to one onto HuaweiMapOptions. A null camera or null
     * camera-target bounds are passed on as null.
     */
    override fun createMapFragment(options: GeometryType): Fragment {
        return SupportMapFragment.newInstance(
            HuaweiMapOptions()
                .zOrderOnTop(options.zOrderOnTop)
                .useViewLifecycleInFragment(options.useViewLifecycleInFragment)
                .mapType(
                    when (options.mapType) {
                        // A null map type is passed as -1, and NONE, NORMAL, SATELLITE, TERRAIN
                        // and HYBRID become 0 through 4 in the order listed.
                        null -> -1
                        GeometryType.GeometryKind.NONE -> 0
                        GeometryType.GeometryKind.NORMAL -> 1
                        GeometryType.GeometryKind.SATELLITE -> 2
                        GeometryType.GeometryKind.TERRAIN -> 3
                        GeometryType.GeometryKind.HYBRID -> 4
                    }
                )
                .camera(options.camera?.let {
                    // The camera is only set when options.camera is non-null. Only the target is
                    // converted; zoom, tilt and bearing pass through in constructor order.
                    CameraPosition(it.target.mapLatLngHmsCamera(), it.zoom, it.tilt, it.bearing)
                })
                .zoomControlsEnabled(options.zoomControlsEnabled)
                .compassEnabled(options.compassEnabled)
                .scrollGesturesEnabled(options.scrollGesturesEnabled)
                .zoomGesturesEnabled(options.zoomGesturesEnabled)
                .tiltGesturesEnabled(options.tiltGesturesEnabled)
                .rotateGesturesEnabled(options.rotateGesturesEnabled)
                .mapToolbarEnabled(options.mapToolbarEnabled)
                .latLngBoundsForCameraTarget(options.latLngBoundsForCameraTarget?.mapMapRegionHms())
        )
    }

    /**
     * Uses the Huawei defaults, without any GeometryType options.
     */
    override fun createDefaultMapFragment(): Fragment {
        return SupportMapFragment.newInstance()
    }

    /**
     * The fragment must be a SupportMapFragment; any other Fragment makes the cast throw
     * ClassCastException.
     */
    override fun getMapAsync(fragment: Fragment, callback: (MapController) -> Unit) {
        (fragment as SupportMapFragment).getMapAsync(ObroRaReadyCallback(callback))
    }
}
