package api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import org.json.JSONObject;

/**
 * invoke takes the access token as its argument, posts the coordinates to location/reverse, and the
 * callback receives an ApiResult through listener kinds 2 and 3.
 */
public final class ReverseGeocodeTask extends Lambda implements Function1 {
    public final double latitude;
    public final double longitude;
    public final BaseActivity activity;
    public final Function1 callback;


    public ReverseGeocodeTask(double latitude, double longitude, Function1 callback, BaseActivity activity) {
        super(1);

        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String access_token = (String) o;

            JSONObject requestBody = new JSONObject();

            // org.json rejects NaN and infinite doubles with a JSONException, which is rethrown
            // from invoke.
            requestBody.put("latitude", latitude);
            requestBody.put("longitude", longitude);

            String requestBodyString = requestBody.toString();

            String url = ApiClient.settings.getBaseUrl() + "location/reverse";

            ApiResultListener listener = new ApiResultListener(2, callback);
            ApiResultListener errorListener = new ApiResultListener(3, callback);

            // Mode 0 and mode 1 of ActivityPayloadRequest send the same body and headers.
            ActivityPayloadRequest postRequest = new ActivityPayloadRequest(requestBodyString, activity, access_token, url, listener, errorListener, 0);
            ApiClient.INSTANCE.Log("d", "Sending reverse geocoding request. Message body: ".concat(requestBodyString), false);
            ApiClient.INSTANCE.sendWithTimeout(activity, postRequest);

            return Unit.INSTANCE;

        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
