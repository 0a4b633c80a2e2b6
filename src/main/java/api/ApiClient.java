package api;

import android.content.Context;
import android.os.Build;

import auth.AuthRequest;
import auth.AuthService;
import executors.MainThreadExecutor;
import factories.QueueFactory;
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;
import firebase.FirebaseApp;
import functions.Function1;
import internal.Intrinsics;
import listeners.CallbackLambda;
import listeners.TaskListenerAdapter;
import models.Address;
import network.RequestRetryPolicy;
import providers.ComponentProvider;
import queue.ApiRequestQueue;
import requests.BaseJsonRequest;
import tasks.PendingTask;
import tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Shared entry point that owns the single request queue and builds the common headers for every
 * call.
 */
public final class ApiClient {
    public static ApiRequestQueue requestQueue;
    public static final ApiClient INSTANCE = new ApiClient();
    public static final SessionStore settings = SessionStore.INSTANCE;
    public static final AppUtils app = OptigoCustomerApp.utils;
    public static final SettingsManager localization = SettingsManager.INSTANCE;

    public static final void send(Context context, BaseJsonRequest request) {
        // The queue is created lazily from the first context passed and then reused for all later
        // requests.
        if (requestQueue == null) {
            requestQueue = QueueFactory.create(context);
        }
        Intrinsics.checkNotNullParameter("Sending request with URL " + request.url + " and headers " + request.getHeaders(), "message");
        ApiRequestQueue queue = requestQueue;
        Intrinsics.checkNotNull(queue);
        queue.add(request);
    }

    public static void fetchForLocation(double latitude, double longitude, Function1 callback, BaseActivity activity) {
        LocationLookupRequest locationLookupRequest = new LocationLookupRequest(latitude, longitude, callback, activity);
        settings.getClass();
        // The lookup is handed to SessionStore.refreshAccessToken rather than sent directly.
        SessionStore.refreshAccessToken(activity, locationLookupRequest);
    }

    public static void createBooking(Address pickup, Address destination, Function1 callback, BaseActivity context, String pickupTime, String vehicleType, ArrayList requirementIds) {
        // Only pickup and vehicleType are checked for null here.
        Intrinsics.checkNotNullParameter(pickup, "pickup");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        CreateBookingTask createBookingTask = new CreateBookingTask(pickup, destination, callback, context, pickupTime, vehicleType, requirementIds);
        settings.getClass();
        SessionStore.refreshAccessToken(context, createBookingTask);
    }

    /**
     * Builds the headers for one request; Authorization and X-Validation-Id appear only when their
     * arguments are non-null.
     */
    public static HashMap buildHeaders(Context context, String accessToken, String validationId) {
        HashMap map = new HashMap<>();
        map.put("Content-Type", "application/json");
        settings.getClass();
        map.put("X-App-Id", SessionStore.appId);
        localization.getClass();
        String language = (String) SettingsManager.language.value;
        // Without a stored language the device locale's language is used, e.g. "fi" for a Finnish
        // locale.
        if (language == null) {
            language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        }
        map.put("Accept-Language", language);
        app.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // The user agent is built once and cached, e.g. "AppName/10.12.1 (Android 14)".
        if (OptigoCustomerApp.userAgent == null) {
            String appName = context.getString(2131886135);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
            OptigoCustomerApp.userAgent = appName + "/10.12.1 (Android " + Build.VERSION.RELEASE + ")";
        }
        String userAgent = OptigoCustomerApp.userAgent;
        Intrinsics.checkNotNull(userAgent);
        map.put("User-Agent", userAgent);
        if (accessToken != null) {
            // Token "abc" gives "Bearer abc".
            map.put("Authorization", "Bearer ".concat(accessToken));
        }
        if (validationId != null) {
            map.put("X-Validation-Id", validationId);
        }
        return map;
    }

    /**
     * Unlike send, this overrides any retry policy already set on the request before queueing.
     */
    public static void sendWithTimeout(Context context, BaseJsonRequest request) {
        if (requestQueue == null) {
            requestQueue = QueueFactory.create(context);
        }
        request.retryPolicy = new RequestRetryPolicy(10000, 0);
        Intrinsics.checkNotNullParameter("Sending request with URL " + request.url + " and headers " + request.getHeaders(), "message");
        ApiRequestQueue queue = requestQueue;
        Intrinsics.checkNotNull(queue);
        queue.add(request);
    }

    public static void startPhoneVerification(Context context, String phoneNumber, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        PhoneVerificationCallback verificationCallback = new PhoneVerificationCallback(phoneNumber, context, callback, 1);
        AuthService authService = (AuthService) FirebaseApp.getInstance().get(AuthService.class);
        Intrinsics.checkNotNullExpressionValue(authService, "getInstance(...)");
        FirebaseApp firebaseApp = authService.app;
        // Fails early if the Firebase app was deleted, before its provider is fetched.
        firebaseApp.checkNotDeleted();
        authService.provider = (ComponentProvider) firebaseApp.get(ComponentProvider.class);
        authService.config.getClass();
        AuthRequest authRequest = new AuthRequest(authService);
        PendingTask task = authService.backend.execute(authService.appSettings, authRequest);
        CallbackLambda callbackLambda = new CallbackLambda(7, verificationCallback);
        TaskListenerAdapter successListener = new TaskListenerAdapter(4, callbackLambda);
        // Success and failure listeners both run on the main thread executor.
        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        task.addSuccessListener(executor, successListener);
        task.addFailureListener(executor, new TaskListenerAdapter(5, verificationCallback));
    }
}
