package api;

import android.content.Context;

import java.util.HashMap;

import W3.Intrinsics;

/**
 * Request with a fixed string body. endpoint goes to the superclass, while url and context are
 * used only for building headers, chosen by kind.
 */
public final class ApiRequest extends N0.f_2 {
    public final Context context;
    public final String url;
    public final String body;
    public final int kind;

    public ApiRequest(String body, Context context, String url, String endpoint, M0.k_2 listener, M0.j_2 errorListener, int kind) {
        super(1, endpoint, null, listener, errorListener, 1);
        this.kind = kind;
        this.body = body;
        this.context = context;
        this.url = url;
    }

    /**
     * Same as above, except the first superclass argument is 2, not 1. listener is cast, so one
     * that is not an M0.k_2 throws ClassCastException.
     */
    public ApiRequest(String body, Context context, String url, String endpoint, Object listener, M0.j_2 errorListener, int kind) {
        super(2, endpoint, null, (M0.k_2) listener, errorListener, 1);
        this.kind = kind;
        this.body = body;
        this.context = context;
        this.url = url;
    }

    @Override
    public final byte[] c() {
        switch (this.kind) {
            case 0: {
                String text = this.body;
                byte[] bytes = text.getBytes(d4.a_2.a);
                Intrinsics.d(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
            case 1: {
                String text = this.body;
                byte[] bytes2 = text.getBytes(d4.a_2.a);
                Intrinsics.d(bytes2, "this as java.lang.String).getBytes(charset)");
                return bytes2;
            }
            case 2: {
                String text = this.body;
                byte[] bytes3 = text.getBytes(d4.a_2.a);
                Intrinsics.d(bytes3, "this as java.lang.String).getBytes(charset)");
                return bytes3;
            }
            case 3: {
                String text = this.body;
                byte[] bytes4 = text.getBytes(d4.a_2.a);
                Intrinsics.d(bytes4, "this as java.lang.String).getBytes(charset)");
                return bytes4;
            }
            case 4: {
                String text = this.body;
                byte[] bytes5 = text.getBytes(d4.a_2.a);
                Intrinsics.d(bytes5, "this as java.lang.String).getBytes(charset)");
                return bytes5;
            }
            case 5: {
                String text = this.body;
                byte[] bytes6 = text.getBytes(d4.a_2.a);
                Intrinsics.d(bytes6, "this as java.lang.String).getBytes(charset)");
                return bytes6;
            }
            default: {
                String text = this.body;
                byte[] bytes7 = text.getBytes(d4.a_2.a);
                Intrinsics.d(bytes7, "this as java.lang.String).getBytes(charset)");
                return bytes7;
            }
        }
    }

    @Override
    public final HashMap e() {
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
                // Only kind 4 passes url as the third argument to buildHeaders; all other kinds
                // pass it as the second.
                ApiClient apiClient = ApiClient.INSTANCE;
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
