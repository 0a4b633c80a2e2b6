package api;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * Always method 1 with the payload as its body, and headers built from the activity and token;
 * mode changes neither.
 */
public final class ActivityPayloadRequest extends N0.f_2 {

    public final int mode;

    public final String payload;

    public final BaseActivity activity;
    public final String token;

    public ActivityPayloadRequest(String payload, BaseActivity activity, String token, String url, M0.k_2 listener, M0.j_2 errorListener, int mode) {
        super(1, url, null, listener, errorListener, 1);

        this.mode = mode;
        this.payload = payload;
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final byte[] c() {
        String payload = this.payload;

        switch (this.mode) {
            case 0:
                // Both branches encode the payload with the same charset, so mode 0 and mode 1
                // send identical bytes.
                Charset charset0 = d4.a_2.a;

                byte[] bytes0 = payload.getBytes(charset0);

                return bytes0;

            default:
                Charset charset4 = d4.a_2.a;

                byte[] bytes4 = payload.getBytes(charset4);

                return bytes4;
        }
    }

    @Override
    public final HashMap e() {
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
