/*
 * Central entry point for the app's HTTP calls. Each fetch method wraps its work in a task object
 * and hands it to SessionStore.refreshAccessToken. The request classes built that way take the
 * access token as their invoke argument, build a JSON body and go out through send or
 * sendWithTimeout. Both send paths share one lazily created Volley RequestQueue held in a static
 * field, so the first send needs a Context. buildHeaders gives each request its content type, app
 * id, language, user agent and optional bearer and validation headers, while phone verification
 * first obtains a Firebase App Check token.
 */
package api;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import app.home.listeners.ScreenActionLambda;
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listeners.TaskListenerAdapter;
import model.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class ApiClient {
    /**
     * Stays null until the first send, which creates it from that call's context; every later
     * request reuses it.
     */
    public static RequestQueue requestQueue;
    public static final ApiClient INSTANCE = new ApiClient();
    public static final ApiClient instance = INSTANCE;
    public static final SessionStore settings = SessionStore.INSTANCE;
    public static final SessionStore sessionStore = settings;
    public static final AppUtils app = OptigoCustomerApp.appUtils;
    public static final SettingsManager localization = SettingsManager.INSTANCE;

    /**
     * Log lines the app writes about its requests, at level "d", "i", "w" or "e". The boolean
     * (also write to file) is not used here.
     */
    public static void Log(String level, String message, boolean toFile) {
        // Any other level string is logged at debug; a null level throws, as any switch on a null
        // String does.
        switch (level) {
            case "e" -> android.util.Log.e("ApiClient", message);
            case "w" -> android.util.Log.w("ApiClient", message);
            case "i" -> android.util.Log.i("ApiClient", message);
            default -> android.util.Log.d("ApiClient", message);
        }
    }

    public static void refreshAccessToken(Context context, Function1 continuation) {
        SessionStore.refreshAccessToken(context, continuation);
    }

    /**
     * Location autocomplete for text, near the given coordinates when both are known.
     */
    public static void fetchAutocomplete(Double latitude, Double longitude, String text, Context context, Function1 callback) {
        // Nothing is sent here: UserTask carries the coordinates, text, context and callback into
        // the token step.
        SessionStore.refreshAccessToken(context, new UserTask(latitude, longitude, text, context, callback));
    }

    /**
     * Loads one page of bookings; pageCallback sends the request once a token is there.
     */
    public static void fetchOrders(Context context, Function1 pageCallback) {
        SessionStore.refreshAccessToken(context, pageCallback);
    }

    public static final void send(Context context, Request request) {
        // The queue is bound to the first Context passed in, so later calls with other contexts
        // reuse it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        Intrinsics.checkNotNullParameter("Sending request with URL " + request.getUrl(), "message");
        RequestQueue queue = requestQueue;
        Intrinsics.checkNotNull(queue);
        queue.add(request);
    }

    public static void fetchForLocation(double latitude, double longitude, Function1 callback, BaseActivity activity) {
        // This only builds the reverse-geocode task; the lookup starts when the token step invokes
        // it.
        ReverseGeocodeTask locationLookupRequest = new ReverseGeocodeTask(latitude, longitude, callback, activity);
        settings.getClass();
        SessionStore.refreshAccessToken(activity, locationLookupRequest);
    }

    public static void fetchBookingEstimate(Address pickup, Address destination, Function1 callback, BaseActivity context, String pickupTime, String vehicleType, ArrayList requirementIds) {
        // Only pickup and vehicleType are checked and throw at once when null; destination,
        // pickupTime and requirementIds pass through unchecked.
        Intrinsics.checkNotNullParameter(pickup, "pickup");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        BookingEstimateTask estimateTask = new BookingEstimateTask(pickup, destination, callback, context, pickupTime, vehicleType, requirementIds);
        settings.getClass();
        SessionStore.refreshAccessToken(context, estimateTask);
    }

    public static HashMap buildHeaders(Context context, String accessToken, String validationId) {
        HashMap map = new HashMap<>();
        map.put("Content-Type", "application/json");
        settings.getClass();
        map.put("X-App-Id", SessionStore.appId);
        localization.getClass();
        // A language saved in session settings wins; the device locale's language code, e.g. "en",
        // is used only when none is saved.
        String language = (String) SettingsManager.sessionSettings.tertiary;
        if (language == null) {
            language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        }
        map.put("Accept-Language", language);
        app.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // The user agent is built once and cached in a static field, joining the app's display
        // name, a fixed version and the Android release, e.g. release 14 gives "<name>/10.12.1
        // (Android 14)".
        if (OptigoCustomerApp.userAgent == null) {
            String appName = context.getString(2131886135);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
            OptigoCustomerApp.userAgent = appName + "/10.12.1 (Android " + Build.VERSION.RELEASE + ")";
        }
        String userAgent = OptigoCustomerApp.userAgent;
        Intrinsics.checkNotNull(userAgent);
        map.put("User-Agent", userAgent);
        // Authorization and X-Validation-Id are added only when their argument is non-null; token
        // "abc" yields "Bearer abc".
        if (accessToken != null) {
            map.put("Authorization", "Bearer ".concat(accessToken));
        }
        if (validationId != null) {
            map.put("X-Validation-Id", validationId);
        }
        return map;
    }

    public static void sendWithTimeout(Context context, Request request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // Volley policy of a 10,000 ms initial timeout, zero retries and backoff multiplier 1: one
        // attempt of about ten seconds, never resent.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        Intrinsics.checkNotNullParameter("Sending request with URL " + request.getUrl(), "message");
        RequestQueue queue = requestQueue;
        Intrinsics.checkNotNull(queue);
        queue.add(request);
    }

    public static void startPhoneVerification(Context context, String phoneNumber, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        BookingOrRegisterTask verificationCallback = new BookingOrRegisterTask(phoneNumber, context, callback, 1);
        FirebaseAppCheck appCheck = FirebaseAppCheck.getInstance();
        Intrinsics.checkNotNullExpressionValue(appCheck, "getInstance(...)");
        // The Play Integrity provider factory is installed before the limited-use token is
        // requested, so that provider issues it.
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
        Task task = appCheck.getLimitedUseAppCheckToken();
        // Success reaches verificationCallback through a wrapping lambda, and failure reaches it
        // directly, so it hears of either outcome.
        ScreenActionLambda callbackLambda = new ScreenActionLambda(7, verificationCallback);
        TaskListenerAdapter successListener = new TaskListenerAdapter(4, callbackLambda);
        // Both listeners run on the main thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new TaskListenerAdapter(5, verificationCallback));
    }
}
