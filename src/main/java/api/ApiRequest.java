/*
 * A Volley JSON-object request whose body comes from a caller-supplied string rather than from a
 * JSONObject. The superclass therefore gets null for its JSON argument, and getBody supplies the
 * bytes instead. Volley calls getBody and getHeaders when it sends the request, and both read only
 * the final fields set at construction, so an instance is fixed once built. The kind value leaves
 * the body untouched and only decides which argument slot of ApiClient.buildHeaders receives url.
 */
package api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ApiRequest extends JsonObjectRequest {
    public final Context context;
    /**
     * Not the request target, which is endpoint; url is only handed to ApiClient.buildHeaders in
     * getHeaders.
     */
    public final String url;
    public final String body;
    /**
     * Selects the getHeaders branch; any value other than 4 gives the same result.
     */
    public final int kind;

    public ApiRequest(String body, Context context, String url, String endpoint, Response.Listener listener, Response.ErrorListener errorListener, int kind) {
        // Method code 1 is Volley's Request.Method.POST. The null JSONObject means the superclass
        // holds no body of its own, which leaves getBody as the only source.
        super(1, endpoint, (JSONObject) null, listener, errorListener);
        this.kind = kind;
        this.body = body;
        this.context = context;
        this.url = url;
    }

    /**
     * Same as above, except the first superclass argument is 2, not 1. listener is cast, so one
     * that is not a Response.Listener throws ClassCastException.
     */
    public ApiRequest(String body, Context context, String url, String endpoint, Object listener, Response.ErrorListener errorListener, int kind) {
        // Method code 2 is Volley's Request.Method.PUT.
        super(2, endpoint, (JSONObject) null, (Response.Listener) listener, errorListener);
        this.kind = kind;
        this.body = body;
        this.context = context;
        this.url = url;
    }

    @Override
    public final byte[] getBody() {
        switch (this.kind) {
            case 0: {
                String text = this.body;
                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
            case 1: {
                String text = this.body;
                byte[] bytes2 = text.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
                return bytes2;
            }
            case 2: {
                String text = this.body;
                byte[] bytes3 = text.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes3, "this as java.lang.String).getBytes(charset)");
                return bytes3;
            }
            case 3: {
                String text = this.body;
                byte[] bytes4 = text.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes4, "this as java.lang.String).getBytes(charset)");
                return bytes4;
            }
            case 4: {
                String text = this.body;
                byte[] bytes5 = text.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes5, "this as java.lang.String).getBytes(charset)");
                return bytes5;
            }
            case 5: {
                String text = this.body;
                byte[] bytes6 = text.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes6, "this as java.lang.String).getBytes(charset)");
                return bytes6;
            }
            default: {
                String text = this.body;
                byte[] bytes7 = text.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes7, "this as java.lang.String).getBytes(charset)");
                return bytes7;
            }
        }
    }

    @Override
    public final HashMap getHeaders() {
        String value = this.url;
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                ApiClient apiClient = ApiClient.INSTANCE;
                return ApiClient.buildHeaders(context, value, null);
            }
            case 1: {
                ApiClient apiClient = ApiClient.INSTANCE;
                return ApiClient.buildHeaders(context, value, null);
            }
            case 2: {
                ApiClient apiClient = ApiClient.INSTANCE;
                return ApiClient.buildHeaders(context, value, null);
            }
            case 3: {
                ApiClient apiClient = ApiClient.INSTANCE;
                return ApiClient.buildHeaders(context, value, null);
            }
            case 4: {
                ApiClient apiClient = ApiClient.INSTANCE;
                // Kind 4 is the only case that moves url into the third argument and leaves the
                // second null.
                return ApiClient.buildHeaders(context, null, value);
            }
            case 5: {
                ApiClient apiClient = ApiClient.INSTANCE;
                return ApiClient.buildHeaders(context, value, null);
            }
            default: {
                ApiClient apiClient = ApiClient.INSTANCE;
                return ApiClient.buildHeaders(context, value, null);
            }
        }
    }
}
