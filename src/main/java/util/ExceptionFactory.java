/*
 * Builds a Campaign from a backend JSON object one field at a time; each key is read only when
 * present and not null, so absent fields stay null.
 */
package util;

import app.support.FormatHelper;

import model.Campaign;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a campaign object of the backend into a Campaign; missing and JSON-null keys give null. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static Campaign parseCampaign(JSONObject json) throws JSONException {
        Campaign campaign = new Campaign();
        // A present value that cannot be read as the expected type throws JSONException, which
        // abandons the whole campaign.
        campaign.id = has(json, "id") ? Integer.valueOf(json.getInt("id")) : null;
        campaign.name = has(json, "name") ? json.getString("name") : null;
        // A campaign without a code is automatic
        campaign.code = has(json, "code") ? json.getString("code") : null;
        campaign.discount = has(json, "discount") ? Double.valueOf(json.getDouble("discount")) : null;
        campaign.discountType = has(json, "discountType") ? Integer.valueOf(json.getInt("discountType")) : null;
        campaign.price = has(json, "price") ? Double.valueOf(json.getDouble("price")) : null;
        campaign.status = has(json, "status") ? Integer.valueOf(json.getInt("status")) : null;
        campaign.usageLimitReached = has(json, "usageLimitReached") ? Boolean.valueOf(json.getBoolean("usageLimitReached")) : null;
        // Dates arrive as strings and go through FormatHelper.parseIsoDate.
        campaign.validFrom = has(json, "validFrom") ? FormatHelper.parseIsoDate(json.getString("validFrom")) : null;
        campaign.validTo = has(json, "validTo") ? FormatHelper.parseIsoDate(json.getString("validTo")) : null;
        return campaign;
    }

    /**
     * Example: {"code": null} passes has but fails isNull, so code stays null and the campaign
     * counts as automatic.
     */
    private static boolean has(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key);
    }
}
