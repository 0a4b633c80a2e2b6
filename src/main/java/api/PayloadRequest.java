/*
 * Builds JSON object requests whose HTTP method depends on the constructor chosen: the
 * Response.Listener constructor picks DELETE or GET from mode, the Object-listener constructor
 * always uses DELETE, and the one taking the token first always uses POST. mode also decides
 * whether the string field is sent as a header token or, in modes 7 and 8, as the raw body.
 */
package api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

public final class PayloadRequest extends JsonObjectRequest {

    public final int mode;

    public final Context context;

    /**
     * Holds the access token or, in modes 7 and 8, the body text; getHeaders and getBody read it
     * by mode.
     */
    public final String token;

    public PayloadRequest(Context context, String token, String url, Response.Listener listener, Response.ErrorListener errorListener, int mode) {
        // Modes 0 (bookings/{id}: cancel) and 1 (bookmarklocations/{id}) are the deletes; the rest are reads.
        super(mode <= 1 ? 3 : 0, url, (JSONObject) null, listener, errorListener);

        this.mode = mode;
        this.context = context;
        this.token = token;
    }

    /**
     * Method 3 is Volley's DELETE whatever the mode; the Object listener is cast during
     * construction.
     */
    public PayloadRequest(Context context, String token, String url, Object listener, Response.ErrorListener errorListener, int mode) {
        super(3, url, (JSONObject) null, (Response.Listener) listener, errorListener);

        this.mode = mode;
        this.context = context;
        this.token = token;
    }

    /**
     * Swapping token and context in the parameter list is what separates this POST constructor
     * from the DELETE one.
     */
    public PayloadRequest(String token, Context context, String url, Object listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, (JSONObject) null, (Response.Listener) listener, errorListener);

        this.mode = mode;
        this.token = token;
        this.context = context;
    }

    // Modes 7 and 8 send the string itself as the request body
    @Override
    public byte[] getBody() {
        String payload = this.token;

        switch (this.mode) {
            case 7:
                Charset charset0 = StandardCharsets.UTF_8;

                byte[] bytes0 = payload.getBytes(charset0);

                return bytes0;

            case 8:
                Charset charset4 = StandardCharsets.UTF_8;

                byte[] bytes4 = payload.getBytes(charset4);

                return bytes4;

            default:
                // The superclass was given a null JSON body, so this path sends no body.
                return super.getBody();
        }
    }

    @Override
    public final HashMap getHeaders() {
        String token = this.token;
        Context context = this.context;

        switch (this.mode) {
            case 0:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);

            case 1:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);

            case 2:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);

            case 3:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);

            case 4:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);

            case 5:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);

            case 6:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);

            case 7:
                // Mode 7 and the default pass a null token because the string travels as the body;
                // example: mode 7 through the POST constructor sends the string as UTF-8 and
                // builds headers without a token.
                return ApiClient.INSTANCE.buildHeaders(context, null, null);

            default:
                return ApiClient.INSTANCE.buildHeaders(context, null, null);
        }
    }
}
