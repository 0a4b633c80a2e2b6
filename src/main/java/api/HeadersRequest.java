package api;

import android.content.Context;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.HashMap;

/**
 * Sends method 0 with no body; e() builds the headers from the stored token.
 */
public final class HeadersRequest extends N0.f_2 {

    public final int mode;

    public final Context context;

    public final String token;

    public HeadersRequest(Context context, String token, String url, Object listener, M0.j_2 errorListener, int mode) {
        super(0, url, null, (M0.k_2) listener, errorListener, 0);

        this.mode = mode;
        this.context = context;
        this.token = token;
    }

    @Override
    public final HashMap e() {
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
                // Modes other than 0 to 2 cast the context to BaseActivity, so they throw
                // ClassCastException for any other Context.
                return ApiClient.INSTANCE.buildHeaders((BaseActivity) context, token, null);
        }
    }
}
