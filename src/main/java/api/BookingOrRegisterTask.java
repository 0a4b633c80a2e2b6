/*
 * Runs one of two authenticated calls once invoke is given an access token: mode 0 reads bookings/
 * followed by value, and any other mode registers value as a phone number together with the app
 * instance GUID. Both send through ApiClient.sendWithTimeout and deliver an ApiResult to the
 * callback. setToken supplies the token and drops invoke's Unit result.
 */
package api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONObject;

public final class BookingOrRegisterTask extends Lambda implements Function1 {
    /**
     * Only 0 selects the booking read; every other value takes the registration branch.
     */
    public final int mode;

    public final String value;
    public final Context context;
    public final Function1 callback;


    /**
     * Parameter order is value, context, callback, mode; value is a booking path segment in mode 0
     * and a phone number otherwise.
     */
    public BookingOrRegisterTask(String str, Context context, Function1 callback, int i) {
        super(1);

        this.mode = i;

        this.value = str;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            Unit unit = Unit.INSTANCE;
            Context context = this.context;
            Function1 callback = this.callback;
            String str = this.value;

            switch (this.mode) {
                case 0: {
                    String access_token = (String) o;

                    // value is appended without URL encoding, so it must already be a valid path
                    // segment.
                    String url = ApiClient.settings.getBaseUrl() + String.format("bookings/" + str, Arrays.copyOf(new Object[0], 0));

                    // Kinds 10 and 11 reach ApiResultListener cases 10 and 11, giving ApiResult on
                    // both success and failure.
                    ApiResultListener listener = new ApiResultListener(10, callback);
                    ApiResultListener errorListener = new ApiResultListener(11, callback);

                    // ApiResultListener is statically a Response.Listener, so this picks the method-0
                    // constructor over the Object one; mode 4 forwards the token in the headers.
                    PayloadRequest getRequest = new PayloadRequest(this.context, access_token, url, listener, errorListener, 4);

                    ApiClient.INSTANCE.sendWithTimeout(context, getRequest);

                    return unit;
                }

                default: {
                    String access_token0 = (String) o;

                    JSONObject requestBody = new JSONObject();
                    requestBody.put("phoneNumber", str);
                    // appId is the instance GUID held by ApiClient.settings.
                    requestBody.put("appId", ApiClient.settings.getInstanceGuid());
                    String requestBodyString = requestBody.toString();
                    String url0 = ApiClient.settings.getBaseUrl() + "auth/register";
                    // Kinds 14 and 15 have no cases of their own and fall to the default branches,
                    // which still produce ApiResult.
                    ApiResultListener listener0 = new ApiResultListener(14, callback);
                    ApiResultListener errorListener0 = new ApiResultListener(15, callback);
                    ApiRequest postRequest = new ApiRequest(requestBodyString, this.context, access_token0, url0, listener0, errorListener0, 4);
                    ApiClient.INSTANCE.Log("d", "Sending phone number. Message body: ".concat(requestBodyString), false);
                    ApiClient.INSTANCE.sendWithTimeout(context, postRequest);

                    return unit;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Receives the App Check token (ScreenActionLambda kind 7) and sends the registration with it.
     */
    public final void setToken(String token) {
        // Exceptions from building or sending the request propagate to the caller.
        invoke(token);
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
