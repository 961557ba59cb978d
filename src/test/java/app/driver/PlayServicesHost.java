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
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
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
 * The map's renderer is not: SupportMapFragment still shows Play services' "unavailable" view, but hands the app a
 * GoogleMap over a plain stand-in of its delegate ({@link Maps}) that draws nothing. Used by the driver and the tests
 * that name these shadows in their @Config.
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

  /**
   * The map's ready callback: SupportMapFragment hands it a GoogleMap whose delegate draws nothing, keeps what the app
   * gives it (its listeners, its markers' options, the camera's last target), has loaded as soon as it is asked, and
   * answers defaults otherwise.
   */
  @Implements(SupportMapFragment.class)
  public static class Maps {
    /** The maps handed out, the last one last. */
    public static final List<StandInMap> made = new ArrayList<>();
    private StandInMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
      if (map == null) made.add(map = new StandInMap());
      // what MapsInitializer does with the services app: the camera moves are made by (here: kept as) their target
      CameraUpdateFactory.zza(standIn(ICameraUpdateFactoryDelegate.class, (m, a) -> ObjectWrapper.wrap(a == null ? null : a[0])));
      new android.os.Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map.googleMap));
    }

    /** The map that was last handed out. */
    public static StandInMap last() {
      return made.get(made.size() - 1);
    }
  }

  /** One map: what the app gave it. */
  public static final class StandInMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public Object camera;
    private final Map<String, Object> listeners = new HashMap<>();
    final GoogleMap googleMap = new GoogleMap(standIn(IGoogleMapDelegate.class, (m, a) -> {
      String name = m.getName();
      if (name.equals("addMarker")) {
        markers.add((MarkerOptions) a[0]);
        return marker((MarkerOptions) a[0]);
      }
      if (name.equals("clear")) markers.clear();
      if (name.equals("moveCamera") || name.startsWith("animateCamera")) camera = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
      if (name.startsWith("setOn")) listeners.put(name, a[0]);
      if (name.equals("setOnMapLoadedCallback") && a[0] != null) {  // nothing to load: it has loaded
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
          try {
            ((zzan) a[0]).zzb();
          } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
          }
        });
      }
      return DEFAULT;
    }));

    /** The user taps the map at this place. */
    public void click(LatLng place) throws android.os.RemoteException {
      ((zzal) listeners.get("setOnMapClickListener")).zzb(place);
    }
  }

  private static final Object DEFAULT = new Object();

  /** A marker keeps its options' position and title, and what it is set to, by type (its tag). */
  private static zzx marker(MarkerOptions options) {
    Map<Class<?>, Object> kept = new HashMap<>();
    kept.put(LatLng.class, options.getPosition());
    kept.put(String.class, options.getTitle());
    kept.put(IObjectWrapper.class, ObjectWrapper.wrap(null));
    return standIn(zzx.class, (m, a) -> {
      if (a != null && a.length == 1 && m.getReturnType() == void.class) kept.put(m.getParameterTypes()[0], a[0]);
      return a == null && kept.containsKey(m.getReturnType()) ? kept.get(m.getReturnType()) : DEFAULT;
    });
  }

  /** A Play services interface answered by answer, else by defaults (nothing, zero, false, another stand-in). */
  private static <T> T standIn(Class<T> type, BiFunction<Method, Object[], Object> answer) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      switch (method.getName()) {
        case "equals": return proxy == args[0];
        case "hashCode": return System.identityHashCode(proxy);
        case "toString": return type.getSimpleName() + " stand-in";
        case "asBinder": return null;
        default: break;
      }
      Object value = answer.apply(method, args);
      if (value != DEFAULT) return value;
      Class<?> r = method.getReturnType();
      if (r == boolean.class) return false;
      if (r == int.class) return 0;
      if (r == float.class) return 0f;
      if (r == double.class) return 0d;
      if (r == long.class) return 0L;
      return android.os.IInterface.class.isAssignableFrom(r) ? standIn(r, (m, a) -> DEFAULT) : null;
    }));
  }
}
