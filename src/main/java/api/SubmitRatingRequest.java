/*
 * Token-step task that sends a review for one booking. invoke receives the access token and builds
 * a body holding only the rating parts that were given. It sends that body to the booking's review
 * path through ApiClient.sendWithTimeout. Success and error both go to the same listener through
 * two ApiResultListener wrappers.
 */
package api;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import util.LogUtil;

public final class SubmitRatingRequest extends Lambda implements Function1 {
    public final String $bookingId;
    public final String $comment;
    public final Context $context;
    public final int $driverStars;
    public final int $experienceStars;
    public final Lambda $listener;

    public SubmitRatingRequest(int driverStars, int experienceStars, String comment, String bookingId, Context context, Function1 listener) {
        super(1);
        this.$driverStars = driverStars;
        this.$experienceStars = experienceStars;
        this.$comment = comment;
        this.$bookingId = bookingId;
        this.$context = context;
        // The listener must be a Kotlin Lambda; any other Function1 makes this constructor throw
        // ClassCastException.
        this.$listener = (Lambda) listener;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String accessToken = (String) obj;
            JSONObject body = new JSONObject();
            int driverStars = this.$driverStars;
            // Zero or negative star counts mean "not rated" and leave the key out. Example:
            // driverStars 0 with experienceStars 4 sends only {"experienceStars":4}.
            if (driverStars > 0) {
                body.put("driverStars", driverStars);
            }
            int experienceStars = this.$experienceStars;
            if (experienceStars > 0) {
                body.put("experienceStars", experienceStars);
            }
            String comment = this.$comment;
            // A null or whitespace-only comment is not sent.
            if (comment != null && !StringsKt.isBlank(comment)) {
                body.put("comment", this.$comment);
            }
            String bodyString = body.toString();
            Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
            ApiClient.settings.getClass();
            // Example: bookingId "42" gives baseUrl + "bookings/42/review".
            String url = SessionStore.baseUrl + String.format(LogUtil.concat(new StringBuilder("bookings/"), this.$bookingId, "/review"), Arrays.copyOf(new Object[0], 0));
            ApiResultListener apiResultListener = new ApiResultListener(12, (Function1) this.$listener);
            ApiResultListener errorListener = new ApiResultListener(13, (Function1) this.$listener);
            Context context = this.$context;
            ApiRequest apiRequest = new ApiRequest(bodyString, context, accessToken, url, apiResultListener, errorListener, 2);
            Intrinsics.checkNotNullParameter("Sending rating. Message body: " + bodyString, "message");
            // One attempt of about ten seconds with no retry.
            ApiClient.sendWithTimeout(context, apiRequest);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
