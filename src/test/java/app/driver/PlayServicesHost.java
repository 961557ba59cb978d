package app.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's Google Play services app (Robolectric has none): it reports itself installed, and its fused location
 * provider and settings check hand on to the platform's LocationManager (Robolectric's), where a test or the driver puts
 * the device's position. The Play services client libraries are the real ones; only the services app is stood in for.
 * The map's own renderer is not: SupportMapFragment shows Play services' "unavailable" view. Used by the driver and the
 * tests that name these shadows in their @Config.
 */
public final class PlayServicesHost {
  private PlayServicesHost() {}

  /** The device's user allowed location for the app, and the device has a GPS fix at (latitude, longitude). */
  public static void device(Context app, double latitude, double longitude) {
    shadowOf((android.app.Application) app.getApplicationContext())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager lm = app.getSystemService(LocationManager.class);
    shadowOf(lm).setLocationEnabled(true);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
    fix.setAccuracy(5f);
    shadowOf(lm).simulateLocation(fix);
  }

  /** Play services is installed and up to date. */
  @Implements(GoogleApiAvailability.class)
  public static class Availability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
      return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
      return ConnectionResult.SUCCESS;
    }
  }

  /** The fused provider and the settings check of the services app, over the platform's GPS provider. */
  @Implements(LocationServices.class)
  public static class FusedLocation {
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
      return fused(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
      return fused(context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
      return settings(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
      return settings(context);
    }

    @SuppressWarnings("MissingPermission")
    private static FusedLocationProviderClient fused(Context context) {
      LocationManager lm = context.getApplicationContext().getSystemService(LocationManager.class);
      return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
          new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
            switch (method.getName()) {
              case "getLastLocation":
                return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
              case "requestLocationUpdates":
                if (args.length == 3 && args[1] instanceof LocationCallback) {
                  LocationCallback callback = (LocationCallback) args[1];
                  LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                  listeners.put(callback, listener);
                  lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, ((LocationRequest) args[0]).getIntervalMillis(), 0f,
                      listener, (Looper) args[2]);
                  android.location.Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                  if (last != null) new android.os.Handler((Looper) args[2]).post(() -> listener.onLocationChanged(last));
                  return Tasks.forResult(null);
                }
                break;
              case "removeLocationUpdates":
                LocationListener listener = listeners.remove(args[0]);
                if (listener != null) lm.removeUpdates(listener);
                return Tasks.forResult(null);
              default:
                break;
            }
            throw new UnsupportedOperationException("not on this host: FusedLocationProviderClient." + method.getName());
          });
    }

    private static SettingsClient settings(Context context) {
      LocationManager lm = context.getApplicationContext().getSystemService(LocationManager.class);
      return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[] {SettingsClient.class},
          (proxy, method, args) -> {
            if (!method.getName().equals("checkLocationSettings")) {
              throw new UnsupportedOperationException("not on this host: SettingsClient." + method.getName());
            }
            return lm.isLocationEnabled()
                ? Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)))
                : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
          });
    }
  }
}
