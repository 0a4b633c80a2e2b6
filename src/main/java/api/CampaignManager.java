/*
 * Keeps the discount campaigns and the selected one in static state and offers lookups and
 * validation over that list. Campaigns without a code count as automatic:
 * selectBestAutomaticCampaign picks among them and removeAutomaticCampaigns drops them.
 * fetchCampaigns and applyCampaignCode only start token-step requests whose results reach the
 * caller through a ResponseHandler. No method here adds to the list, so its contents come from
 * elsewhere.
 */
package api;

import android.content.Context;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.home.listeners.ResultHandler;
import model.Campaign;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class CampaignManager {
    /**
     * Null until selectBestAutomaticCampaign finds a positive discount; no method here resets it.
     */
    public static Campaign selectedCampaign;
    public static final CampaignManager INSTANCE = new CampaignManager();
    public static final ApiClient api = ApiClient.INSTANCE;
    /**
     * Shared by every method here and changed in place by removeAutomaticCampaigns.
     */
    public static final ArrayList<Campaign> campaigns = new ArrayList<>();

    public static void selectBestAutomaticCampaign() {
        // Starting at 0 lets only strictly positive discounts win, and on a tie the earlier
        // campaign stays. Example: automatic discounts 5.0 and 10.0 select the 10.0 one; if none
        // is positive, the previous selection is kept.
        double bestDiscount = 0.0d;
        for (Campaign campaign : campaigns) {
            if (campaign.code == null) {
                Double discount = campaign.discount;
                if (discount != null && discount > bestDiscount) {
                    bestDiscount = discount;
                    selectedCampaign = campaign;
                }
            }
        }
    }

    public static void fetchCampaigns(Function1 callback, BaseActivity context, String instanceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The caller's callback is wrapped for the response, then in a request task that runs
        // after the token refresh.
        ResponseHandler responseHandler = new ResponseHandler(1, callback);
        api.getClass();
        ResultHandler authorizedRequest = new ResultHandler(instanceId, context, responseHandler, 5);
        ApiClient.settings.getClass();
        SessionStore.refreshAccessToken(context, authorizedRequest);
    }

    public static void applyCampaignCode(Context context, String code, String instanceId, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(code, "code");
        ResponseHandler responseHandler = new ResponseHandler(2, callback);
        api.getClass();
        CampaignByCodeRequest campaignByCodeRequest = new CampaignByCodeRequest(instanceId, code, context, responseHandler);
        ApiClient.settings.getClass();
        SessionStore.refreshAccessToken(context, campaignByCodeRequest);
    }

    public static Campaign getCampaignById(int id) {
        Intrinsics.checkNotNullParameter("Getting campaign by id: " + id, "message");
        Iterator<Campaign> it = campaigns.iterator();
        // Linear search: campaigns with a null id never match, and a miss returns null.
        while (it.hasNext()) {
            Campaign next = it.next();
            Integer num = next.id;
            if (num != null && num.intValue() == id) {
                return next;
            }
        }
        return null;
    }

    public static void removeAutomaticCampaigns() {
        Iterator<Campaign> it = campaigns.iterator();
        // Removing through the iterator avoids the ConcurrentModificationException a list remove
        // inside the loop would raise.
        while (it.hasNext()) {
            Campaign campaign = it.next();
            if (campaign.code == null) {
                Intrinsics.checkNotNullParameter("Removing automatic campaign with id " + campaign.id, "message");
                it.remove();
            }
        }
    }

    public static Pair validateCampaign(Context context, int id, Date inputDate) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("Validating campaign by id: " + id, "message");
        // Checks run in order and the first failure returns false with a localized message: not
        // found, usage limit reached, outside the validity window, then no usable discount.
        Campaign campaign = null;
        Iterator<Campaign> it = campaigns.iterator();
        while (it.hasNext()) {
            Campaign next = it.next();
            Integer num = next.id;
            if (num != null && num.intValue() == id) {
                campaign = next;
                break;
            }
        }
        if (campaign == null) {
            Intrinsics.checkNotNullParameter("Campaign with id " + id + " not found", "message");
            return new Pair(Boolean.FALSE, context.getString(2131886164));
        }
        if (Intrinsics.areEqual(campaign.usageLimitReached, Boolean.TRUE)) {
            Intrinsics.checkNotNullParameter("Campaign with id " + id + " has reached usage limit", "message");
            return new Pair(Boolean.FALSE, context.getString(2131886163));
        }
        // A null inputDate checks against the current time.
        long time = inputDate != null ? inputDate.getTime() : System.currentTimeMillis();
        Date validFrom = campaign.validFrom;
        // A missing validFrom sets no lower bound and a missing validTo no upper bound; the campaign
        // is active only while validFrom <= time <= validTo.
        long validFromTime = validFrom != null ? validFrom.getTime() : 0L;
        Date validTo = campaign.validTo;
        // Both bounds are inclusive. Example: validFrom 1000, validTo 2000 and time 2500 fail
        // since 2000 < 2500, while time 2000 passes.
        if (validFromTime > time || (validTo != null ? validTo.getTime() : Long.MAX_VALUE) < time) {
            Intrinsics.checkNotNullParameter("Campaign with id " + id + " is not active", "message");
            return new Pair(Boolean.FALSE, context.getString(2131886165));
        }
        Double discount = campaign.discount;
        // A null or zero discount rejects the campaign even when it exists and is active.
        if (discount == null || discount.doubleValue() == 0.0d) {
            Intrinsics.checkNotNullParameter("Campaign with id " + id + " has percentage discount, which is not supported", "message");
            return new Pair(Boolean.FALSE, context.getString(2131886167));
        }
        Intrinsics.checkNotNullParameter("Campaign with id " + id + " is valid", "message");
        // On success the message part of the pair is null.
        return new Pair(Boolean.TRUE, null);
    }
}
