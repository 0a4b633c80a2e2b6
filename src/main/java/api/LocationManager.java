/*
 * Holds the device's last known location in static state and hands it to callers, polling on a
 * Timer while none is available yet. startLocationUpdates registers fused-provider updates with
 * locationCallback. requestLocation either answers at once or schedules a LocationPollTask, which
 * shares locationAttempts with it to know when to stop. The permission helpers accept either fine
 * or coarse location.
 */
package api;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.model.LatLng;

import app.home.listeners.HomeAddressListener;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.Timer;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationManager {
    public static final LocationManager INSTANCE;
    public static final AppUtils appUtils;
    public static FusedLocationProviderClient fusedLocationClient;
    /**
     * Polling attempts for the current request: 0 means idle, and the count is reset to 0 whenever
     * the callback is answered; LocationPollTask cancels its timer when it reads 0 or a value
     * above 20.
     */
    public static int locationAttempts;
    /**
     * Null until a fix has been stored; requestLocation and getLatLng read it.
     */
    public static Location lastLocation;
    public static LocationCallback locationCallback;
    public static final int LOCATION_PERMISSION_REQUEST = 1;

    public static void requestLocation(BaseActivity baseActivity, Function1 callback) {
        Location location;
        // Without permission, the callback gets null at once and the polling count is cleared.
        if (!LocationManager.hasLocationPermission(baseActivity)) {
            locationAttempts = 0;
            callback.invoke(null);
        } else {
            location = lastLocation;
            // Each waiting call raises the count and starts a new Timer whose task first runs
            // after 500 ms and then every 1000 ms, and nothing is delivered yet; at a count of 20
            // one more wait is allowed (making it 21), and the call after that delivers
            // lastLocation even if it is still null.
            if (location == null && locationAttempts <= 20) {
                ++locationAttempts;
                Timer timer = new Timer();
                LocationPollTask timerTask = new LocationPollTask(timer, baseActivity, callback);
                Intrinsics.checkNotNullParameter("Timer start " + locationAttempts, "message");
                timer.schedule(timerTask, 500L, 1000L);
                return;
            }
            locationAttempts = 0;
            callback.invoke(location);
        }
    }

    /**
     * A result of 0 is the granted state, and holding either permission is enough.
     */
    public static boolean hasLocationPermission(AppCompatActivity activity) {
        return ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }
    
    public static void startLocationUpdates(AppCompatActivity activity) {
        // The client is created before the permission check, so it is set even when the method
        // then returns without requesting updates.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        // High accuracy every 30 s, never faster than every 10 s, batched for at most 30 s,
        // accepting fixes up to 90 s old, at fine granularity, and waiting briefly for an accurate
        // first fix.
        LocationRequest.Builder requestBuilder = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 30000L);
        requestBuilder.setMinUpdateIntervalMillis(10000L);
        requestBuilder.setMaxUpdateDelayMillis(30000L);
        requestBuilder.setMaxUpdateAgeMillis(90000L);
        requestBuilder.setGranularity(Granularity.GRANULARITY_FINE);
        requestBuilder.setWaitForAccurateLocation(true);
        LocationRequest locationRequest = requestBuilder.build();
        FusedLocationProviderClient client = fusedLocationClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            throw null;
        }
        // Updates are delivered on the calling thread's looper.
        Looper looper = Looper.myLooper();
        client.requestLocationUpdates(locationRequest, locationCallback, looper);
    }

    public static LatLng getLatLng() {
        Location location = lastLocation;
        if (location == null) {
            return null;
        }
        double latitude = location.getLatitude();
        Location location2 = lastLocation;
        Intrinsics.checkNotNull(location2);
        double longitude = location2.getLongitude();
        return new LatLng(latitude, longitude);
    }

    /**
     * True while neither fine nor coarse location has been granted (StartActivity then asks).
     */
    public static boolean shouldRequestPermission(AppCompatActivity activity) {
        return !hasLocationPermission(activity);
    }

    public static void requestPermission(AppCompatActivity activity) {
        // The outcome arrives in the activity's permission-result callback with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, LOCATION_PERMISSION_REQUEST);
    }

    static {
        LocationManager locationManager;
        INSTANCE = locationManager = new LocationManager();
        appUtils = new AppUtils();
    }
}
