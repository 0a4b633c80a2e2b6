package api;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import app.home.listeners.HomeAddressListener;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.Timer;

import q0.d0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationManager {
    public static final LocationManager INSTANCE;
    public static final AppUtils appUtils;
    public static w1.a_2 fusedLocationClient;
    public static int locationAttempts;
    public static Location lastLocation;
    public static HomeAddressListener locationCallback;

    /**
     * The callback gets null without permission, and the stored location once one exists. While it
     * is missing, a polling timer is started instead of answering.
     */
    public static void requestLocation(BaseActivity baseActivity, Function1 callback) {
        Location location;
        if (!LocationManager.hasLocationPermission(baseActivity)) {
            locationAttempts = 0;
            callback.invoke(null);
        } else {
            location = lastLocation;
            // Attempts 0 to 20 start a timer, and each call creates a new Timer. At 20 the count
            // becomes 21, so the new task cancels itself on its first run.
            if (location == null && locationAttempts <= 20) {
                ++locationAttempts;
                Timer timer = new Timer();
                LocationPollTask timerTask = new LocationPollTask(timer, baseActivity, callback);
                Intrinsics.checkNotNullParameter("Timer start " + locationAttempts, "message");
                // First run after 500 ms, then every 1000 ms.
                timer.schedule(timerTask, 500L, 1000L);
                return;
            }
            // Reached with a location, or with null after more than 20 attempts. For example,
            // attempts 21 with no fix gives callback(null) and resets the count to 0.
            locationAttempts = 0;
            callback.invoke(location);
        }
    }

    public static boolean hasLocationPermission(g.i_2 activity) {
        // Either fine or coarse location is enough.
        return ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }
    
    public static void startLocationUpdates(g.i_2 activity) {
        int locationApiConstant = A1.b_2.a;
        h1.a_2 apiOptions = h1.b_2.a;
        h1.e apiSettings = h1.e.b;
        Z1.l_2 api = w1.a_2.i;
        // The client is created before the permission check, so it exists even when no updates are
        // registered.
        fusedLocationClient = new w1.a_2(activity, api, apiOptions, apiSettings);
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        A1.a_2 requestBuilder = new A1.a_2(100, 30000L);
        requestBuilder.c = 10000L;
        requestBuilder.d = 30000L;
        requestBuilder.c(90000L);
        requestBuilder.b(2);
        requestBuilder.h = true;
        LocationRequest locationRequest = requestBuilder.a();
        h1.f_2 client = fusedLocationClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            throw null;
        }
        // Must run on a thread that has a Looper, because myLooper() returns null otherwise.
        Looper looper = Looper.myLooper();
        j1.z_2.k(looper, "invalid null looper");
        String simpleName = AppUtils.class.getSimpleName();
        E2.b_2 listenerHolder = new E2.b_2(looper, simpleName);
        K1.o_2 registration = new K1.o_2();
        registration.c = client;
        registration.a = true;
        registration.b = listenerHolder;
        d0_2 registerCall = new d0_2(registration, 5, locationRequest);
        f1.n_2 registrationBuilder = new f1.n_2();
        registrationBuilder.b = registerCall;
        registrationBuilder.c = registration;
        registrationBuilder.d = listenerHolder;
        registrationBuilder.a = 2436;
        i1.h listenerKey = (i1.h) listenerHolder.c;
        j1.z_2.k(listenerKey, "Key must not be null");
        E2.b_2 holder = (E2.b_2) registrationBuilder.d;
        int methodKey = registrationBuilder.a;
        Z1.l_2 registerMethod = new Z1.l_2(registrationBuilder, holder, methodKey);
        l3.c_2 unregisterMethod = new l3.c_2(registrationBuilder, listenerKey);
        j1.z_2.k((i1.h) holder.c, "Listener has already been released.");
        i1.e apiManager = client.h;
        apiManager.getClass();
        K1.i_2 taskSource = new K1.i_2();
        apiManager.e(taskSource, methodKey, client);
        i1.u_2 registrationMethods = new i1.u_2(registerMethod, unregisterMethod);
        i1.y_2 registerTask = new i1.y_2(registrationMethods, taskSource);
        int requestId = apiManager.i.get();
        i1.t_2 apiMessage = new i1.t_2(registerTask, requestId, client);
        Handler handler = apiManager.m;
        handler.sendMessage(handler.obtainMessage(8, apiMessage));
    }

    /**
     * Returns null until a location has been stored.
     */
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

    static {
        LocationManager locationManager;
        INSTANCE = locationManager = new LocationManager();
        appUtils = new AppUtils();
    }
}
