/*
 * Provides a GET request whose response is parsed as a JSON array, used by UserTask for the
 * autocomplete search, with headers from ApiClient.buildHeaders.
 */
package api;

import android.content.Context;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Sends method 0 with no body; getHeaders builds the headers from the stored token.
 */
public final class HeadersRequest extends JsonArrayRequest {

    public final int mode;

    public final Context context;

    public final String token;

    /**
     * listener is typed Object and cast to Response.Listener, so a non-listener argument fails
     * with ClassCastException during construction.
     */
    public HeadersRequest(Context context, String token, String url, Object listener, Response.ErrorListener errorListener, int mode) {
        super(0, url, (JSONArray) null, (Response.Listener) listener, errorListener);

        this.mode = mode;
        this.context = context;
        this.token = token;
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

            default:
                // Modes above 2 and negative modes cast the context to BaseActivity, throwing
                // ClassCastException for any other Context; modes 0 to 2 pass it as a plain
                // Context.
                return ApiClient.INSTANCE.buildHeaders((BaseActivity) context, token, null);
        }
    }
}
