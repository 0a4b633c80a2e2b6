/*
 * Sends a prepared string as the body of a POST request built on Volley's JsonObjectRequest, and
 * asks ApiClient for its headers using the stored activity and token. The superclass gets a null
 * JSON body, so getBody supplies the bytes instead.
 */
package api;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

public final class ActivityPayloadRequest extends JsonObjectRequest {

    /**
     * Selects a branch in getBody and getHeaders; the branches of each switch do the same work, so
     * any value gives the same request.
     */
    public final int mode;

    public final String payload;

    public final BaseActivity activity;
    public final String token;

    public ActivityPayloadRequest(String payload, BaseActivity activity, String token, String url, Response.Listener listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, (JSONObject) null, listener, errorListener);

        this.mode = mode;
        this.payload = payload;
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final byte[] getBody() {
        String payload = this.payload;

        switch (this.mode) {
            case 0:
                Charset charset0 = StandardCharsets.UTF_8;

                // UTF-8 matches the charset JsonRequest declares in its content type; a null
                // payload throws NullPointerException here.
                byte[] bytes0 = payload.getBytes(charset0);

                return bytes0;

            default:
                Charset charset4 = StandardCharsets.UTF_8;

                byte[] bytes4 = payload.getBytes(charset4);

                return bytes4;
        }
    }

    @Override
    public final HashMap getHeaders() {
        String token = this.token;
        BaseActivity activity = this.activity;

        switch (this.mode) {
            case 0:
                return ApiClient.INSTANCE.buildHeaders(activity, token, null);

            default:
                return ApiClient.INSTANCE.buildHeaders(activity, token, null);
        }
    }
}
