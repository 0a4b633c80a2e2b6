/*
 * Defers one authenticated API call until an access token arrives. Mode 0 sends a GET
 * HeadersRequest through ApiClient.send and delivers an AutocompleteResult through listener kinds
 * 0 and 1; mode 1 posts name, e-mail, phone number and app id to the user endpoint through
 * ApiRequest and sendWithTimeout. The constructors fix the mode and decide what primary and
 * secondary hold.
 */
package api;

import com.android.volley.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * invoke takes the access token as its argument and sends one of two requests picked by mode: 0 is the
 * location autocomplete and 1 sets user info.
 */
public final class UserTask extends Lambda implements Function1 {
    /**
     * Set only by the constructors: 0 by the coordinate one, 1 by the user-info one.
     */
    public final int mode;
    /**
     * Holds the latitude in mode 0 and the e-mail in mode 1; secondary holds the longitude or the
     * phone number.
     */
    public final Object primary;
    public final Object secondary;
    public final String text;
    public final Context context;
    public final Function1 callback;

    // Location autocomplete search, optionally near the given coordinates
    public UserTask(Double latitude, Double longitude, String text, Context context, Function1 callback) {
        super(1);

        this.mode = 0;

        this.primary = latitude;
        this.secondary = longitude;
        this.text = text;
        this.context = context;
        this.callback = callback;
    }

    // Sends the user's name, e-mail and phone number
    public UserTask(String name, String email, String phoneNumber, Context context, ResponseHandler callback) {
        super(1);

        this.mode = 1;

        this.text = name;
        this.primary = email;
        this.secondary = phoneNumber;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object o) {
        try {
            Unit unit = Unit.INSTANCE;
            Context context = this.context;
            Function1 callback = this.callback;
            Object secondary = this.secondary;
            Object primary = this.primary;
            String text = this.text;

            switch (this.mode) {
                case 0: {
                    String access_token = (String) o;
                    Double latitude = (Double) primary;
                    Double longitude;
                    String address;

                    // Coordinates are added only when both are non-null, and longitude is read
                    // only after latitude passes. Example: text "Main St" with 60.1 and 24.9 gives
                    // location/autocomplete?search=Main+St&lat=60.1&lng=24.9.
                    if (latitude != null && (longitude = (Double) secondary) != null) {
                        // URLEncoder form-encodes the search text, turning spaces into +; a null
                        // text throws NullPointerException.
                        address = String.format("location/autocomplete?search=%s&lat=" + latitude + "&lng=" + longitude, URLEncoder.encode(text, "UTF-8"));
                    } else {
                        address = String.format("location/autocomplete?search=%s", URLEncoder.encode(text, "UTF-8"));
                    }
                    String url = ApiClient.settings.getBaseUrl() + address;

                    ApiResultListener listener = new ApiResultListener(0, callback);

                    ApiResultListener errorListener = new ApiResultListener(1, callback);

                    // This path uses send, not sendWithTimeout, and HeadersRequest mode 0 passes
                    // the context to buildHeaders as a plain Context.
                    ApiClient.INSTANCE.send(context, new HeadersRequest(this.context, access_token, url, listener, errorListener, 0));
                    return unit;
                }

                default: {
                    String access_token0 = (String) o;
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("name", text);
                    // A null e-mail or phone number removes the key under org.json, so it is left
                    // out of the body.
                    requestBody.put("email", (String) primary);
                    requestBody.put("phoneNumber", (String) secondary);
                    requestBody.put("appId", ApiClient.settings.getInstanceGuid());
                    String requestBodyString = requestBody.toString();
                    String url = ApiClient.settings.getBaseUrl() + "user";
                    // The cast always succeeds because mode 1 is set only by the constructor that
                    // takes a ResponseHandler.
                    ResponseHandler handler = (ResponseHandler) callback;
                    CampaignResponseCallback cb = new CampaignResponseCallback(handler);
                    // Two separate CampaignResponseCallback wrappers share one handler, one given
                    // as the listener and one as the error listener.
                    CampaignResponseCallback errorListener = new CampaignResponseCallback(handler);
                    ApiRequest postRequest = new ApiRequest(requestBodyString, this.context, access_token0, url, (Object) cb, (Response.ErrorListener) errorListener, 5);
                    ApiClient.INSTANCE.Log("d", "Setting user info. Message body: ".concat(requestBodyString), false);
                    ApiClient.INSTANCE.sendWithTimeout(context, postRequest);

                    return unit;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Also carries UnsupportedEncodingException from URLEncoder.encode, a checked exception
        // invoke cannot declare; the RuntimeException return type lets callers write throw so the
        // compiler treats the catch block as ending invoke.
        throw (T) thrown;
    }
}
