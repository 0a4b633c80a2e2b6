/*
 * Token-step task that submits a discount code for an instance. invoke receives the access token,
 * builds a small JSON body and sends it to the "discounts/code" path under SessionStore.baseUrl
 * with ApiClient.sendWithTimeout. Success and error both reach the same ResponseHandler as an
 * ApiResult, through two CampaignCallback instances.
 */
package api;

import android.content.Context;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import util.LogUtil;

public final class CampaignByCodeRequest extends Lambda implements Function1 {
    public final String $instanceId;
    public final String $code;
    public final Context $context;
    public final ResponseHandler callback;

    public CampaignByCodeRequest(String instanceId, String code, Context context, ResponseHandler responseHandler) {
        super(1);
        this.$instanceId = instanceId;
        this.$code = code;
        this.$context = context;
        this.callback = responseHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // The argument is the access token as a String; any other type throws
            // ClassCastException.
            String accessToken = (String) obj;
            JSONObject body = new JSONObject();
            // org.json removes a key put with null, so a null instanceId leaves "movitInstanceId"
            // out.
            body.put("movitInstanceId", this.$instanceId);
            String code = this.$code;
            // A null or blank code, e.g. "  ", leaves the "code" key out entirely.
            if (code != null && !StringsKt.isBlank(code)) {
                body.put("code", this.$code);
            }
            String bodyString = body.toString();
            Intrinsics.checkNotNullExpressionValue(bodyString, "toString(...)");
            String url = LogUtil.concat(new StringBuilder(), SessionStore.baseUrl, "discounts/code");
            CampaignCallback campaignCallback = new CampaignCallback(this.callback);
            CampaignCallback errorCallback = new CampaignCallback(this.callback);
            Context context = this.$context;
            ApiRequest apiRequest = new ApiRequest(bodyString, context, accessToken, url, campaignCallback, errorCallback, 3);
            Intrinsics.checkNotNullParameter("Getting campaigns. Message body: " + bodyString, "message");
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
