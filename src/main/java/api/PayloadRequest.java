package api;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * The constructors differ only in the method code given to super (0, 3 or 1); the first two differ
 * only in the listener's static type.
 */
public final class PayloadRequest extends N0.f_2 {

    public final int mode;

    public final Context context;

    public final String token;

    public PayloadRequest(Context context, String token, String url, M0.k_2 listener, M0.j_2 errorListener, int mode) {
        super(0, url, null, listener, errorListener, 1);

        this.mode = mode;
        this.context = context;
        this.token = token;
    }

    public PayloadRequest(Context context, String token, String url, Object listener, M0.j_2 errorListener, int mode) {
        super(3, url, null, (M0.k_2) listener, errorListener, 1);

        this.mode = mode;
        this.context = context;
        this.token = token;
    }

    public PayloadRequest(String token, Context context, String url, Object listener, M0.j_2 errorListener, int mode) {
        super(1, url, null, (M0.k_2) listener, errorListener, 1);

        this.mode = mode;
        this.token = token;
        this.context = context;
    }

    // Modes 7 and 8 send the string itself as the request body
    @Override
    public byte[] c() {
        // In these modes the token field holds the request body, not a credential.
        String payload = this.token;

        switch (this.mode) {
            case 7:
                Charset charset0 = d4.a_2.a;

                byte[] bytes0 = payload.getBytes(charset0);

                return bytes0;

            case 8:
                Charset charset4 = d4.a_2.a;

                byte[] bytes4 = payload.getBytes(charset4);

                return bytes4;

            default:
                // Every other mode keeps the base class body.
                return super.c();
        }
    }

    @Override
    public final HashMap e() {
        String token = this.token;
        Context context = this.context;

        // Modes 0 to 6 forward the stored string as the token.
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
                // From mode 7 on the field holds the body, so no token is passed to buildHeaders.
                return ApiClient.INSTANCE.buildHeaders(context, null, null);

            default:
                return ApiClient.INSTANCE.buildHeaders(context, null, null);
        }
    }
}
