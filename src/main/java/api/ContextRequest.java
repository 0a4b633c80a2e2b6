/*
 * Sends a bodyless GET request (Volley method 0) expecting a JSON object, with headers built by
 * ApiClient from the stored activity and token. mode only changes which buildHeaders overload is
 * chosen, through the static type of the context argument.
 */
package api;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

public final class ContextRequest extends JsonObjectRequest {

    public final int mode;

    public final AppCompatActivity context;

    public final String token;

    public ContextRequest(AppCompatActivity context, String token, String url, Response.Listener listener, Response.ErrorListener errorListener, int mode) {
        super(0, url, (JSONObject) null, listener, errorListener);

        this.mode = mode;
        this.context = context;
        this.token = token;
    }

    @Override
    public final HashMap getHeaders() {
        String token = this.token;
        AppCompatActivity context = this.context;

        switch (this.mode) {
            case 0:
                // Mode 0 casts the context to BaseActivity and throws ClassCastException for any
                // other AppCompatActivity.
                return ApiClient.INSTANCE.buildHeaders((BaseActivity) context, token, null);

            default:
                // Here the context keeps its AppCompatActivity static type, so overload resolution
                // picks the buildHeaders variant that accepts it.
                return ApiClient.INSTANCE.buildHeaders(context, token, null);
        }
    }
}
