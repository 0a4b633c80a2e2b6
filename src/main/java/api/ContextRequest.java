package api;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.HashMap;

/**
 * Sends method 0 with no body; the headers use the stored token.
 */
public final class ContextRequest extends N0.f_2 {

    public final int mode;

    public final g.i_2 context;

    public final String token;

    public ContextRequest(g.i_2 context, String token, String url, M0.k_2 listener, M0.j_2 errorListener, int mode) {
        super(0, url, null, listener, errorListener, 1);

        this.mode = mode;
        this.context = context;
        this.token = token;
    }

    @Override
    public final HashMap e() {
        String token = this.token;
        g.i_2 context = this.context;

        switch (this.mode) {
            case 0:
                // Mode 0 casts the context to BaseActivity and throws ClassCastException for any
                // other g.i_2.
                return ApiClient.INSTANCE.buildHeaders((BaseActivity) context, token, null);

            default:
                return ApiClient.INSTANCE.buildHeaders(context, token, null);
        }
    }
}
