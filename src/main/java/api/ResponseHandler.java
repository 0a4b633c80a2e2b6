package api;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.maps.MapsHelper;
import app.support.FormatHelper;
import booking.BookingParser;
import model.Address;
import model.ApiResult;
import model.AutocompleteResult2;
import model.Campaign;
import model.FavoriteItem;
import model.Order;
import util.ExceptionFactory;
import W3.Intrinsics;

/**
 * Turns one API result into a value for delegate. kind picks the expected input type and which
 * shared list or setting is updated before delegate is called.
 */
public final class ResponseHandler extends W3.i_2 implements V3.l_2 {
    public final int kind;
    public final W3.i_2 delegate;

    /**
     * callback must also be a W3.i_2, or the cast below throws ClassCastException.
     */
    public ResponseHandler(int i, V3.l_2 callback) {
        super(1);
        this.kind = i;
        this.delegate = (W3.i_2) callback;
    }

    // kind selects which API response is handled before the result is passed on to the delegate
    @Override
    public final Object j(Object obj) {
        // Every branch calls delegate exactly once and then returns K3.h.a. The casts assume obj
        // matches kind: Boolean for 0 and 3, AutocompleteResult2 for 1 and 4, ApiResult for all
        // others.
        try {
            switch (this.kind) {
                // On true, the access token is read back under the instance-prefixed key. On
                // false, or before init has set prefs, the delegate gets null.
                case 0: {
                    boolean it = (Boolean) obj;
                    K3.h unit = K3.h.a;
                    W3.i_2 callback = this.delegate;
                    if (it) {
                        SharedPreferences sharedPreferences = SessionStore.prefs;
                        ((V3.l_2) callback).j(sharedPreferences != null ? sharedPreferences.getString(SessionStore.instanceName + "ACCESS_TOKEN", null) : null);
                    } else {
                        SessionStore sessionStore2 = SessionStore.instance;
                        ((V3.l_2) callback).j(null);
                    }
                    return unit;
                }
                case 1: {
                    K3.h unit = K3.h.a;
                    AutocompleteResult2 result = (AutocompleteResult2) obj;
                    Intrinsics.e(result, "it");
                    W3.i_2 callback = this.delegate;
                    JSONArray campaigns = result.data;
                    // Campaigns are appended to CampaignManager.campaigns without clearing the
                    // list or checking ids, unlike kind 2.
                    if (campaigns != null) {
                        CampaignManager campaignManager = CampaignManager.INSTANCE;
                        Intrinsics.e("Got campaigns: " + campaigns, "message");
                        int length = campaigns.length();
                        // getJSONObject throws if an element is not an object. Items added before
                        // that stay in the list, and the delegate is never called.
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = campaigns.getJSONObject(i);
                            ArrayList campaignList = CampaignManager.campaigns;
                            Intrinsics.b(jsonObject);
                            campaignList.add(ExceptionFactory.parseCampaign(jsonObject));
                        }
                        CampaignManager campaignManager3 = CampaignManager.INSTANCE;
                        Intrinsics.e("Campaign list has " + CampaignManager.campaigns.size() + " entries", "message");
                        ((V3.l_2) callback).j(Boolean.TRUE);
                    } else {
                        CampaignManager campaignManager2 = CampaignManager.INSTANCE;
                        Intrinsics.e("Failed to get campaigns: " + result.error, "message");
                        ((V3.l_2) callback).j(Boolean.FALSE);
                    }
                    return unit;
                }
                case 2: {
                    K3.h unit = K3.h.a;
                    ApiResult result2 = (ApiResult) obj;
                    Intrinsics.e(result2, "it");
                    W3.i_2 callback = this.delegate;
                    JSONObject campaignJson = result2.data;
                    if (campaignJson != null) {
                        CampaignManager campaignManager3 = CampaignManager.INSTANCE;
                        Intrinsics.e("Found campaign: " + campaignJson, "message");
                        Campaign campaign = ExceptionFactory.parseCampaign(campaignJson);
                        Number id = campaign.id;
                        Object existing = null;
                        // A campaign without an id is never looked up, so it is always added.
                        if (id != null) {
                            int intValue = id.intValue();
                            CampaignManager campaignManager5 = CampaignManager.INSTANCE;
                            existing = CampaignManager.getCampaignById(intValue);
                        }
                        // For a duplicate id the stored entry is kept, but the delegate still
                        // receives the newly parsed campaign.
                        if (existing != null) {
                            Intrinsics.e("Campaign with id " + id
                                    + " already exists, so not adding it to the campaign list", "message");
                        } else {
                            Intrinsics.e("Adding campaign with id " + id, "message");
                            CampaignManager.campaigns.add(campaign);
                        }
                        Intrinsics.e("Campaign list has " + CampaignManager.campaigns.size() + " entries", "message");
                        ((V3.l_2) callback).j(campaign);
                    } else {
                        CampaignManager campaignManager4 = CampaignManager.INSTANCE;
                        Intrinsics.e("Failed to get campaign: " + result2.error, "message");
                        ((V3.l_2) callback).j(null);
                    }
                    return unit;
                }
                case 3: {
                    ((Boolean) obj).booleanValue();
                    // The flag is unboxed only for the cast, and unboxing throws if obj is null.
                    // The delegate always gets null here.
                    K3.h unit = K3.h.a;
                    W3.i_2 callback = this.delegate;
                    ((V3.l_2) callback).j(null);
                    return unit;
                }
                case 4: {
                    K3.h unit = K3.h.a;
                    AutocompleteResult2 result3 = (AutocompleteResult2) obj;
                    Intrinsics.e(result3, "it");
                    W3.i_2 callback = this.delegate;
                    JSONArray favorites = result3.data;
                    if (favorites != null) {
                        ArrayList favoriteList = FavoriteManager.favorites;
                        // The list is cleared before parsing, so it mirrors the latest response. A
                        // parse error midway leaves it partly filled.
                        favoriteList.clear();
                        int length = favorites.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = favorites.getJSONObject(i);
                            Intrinsics.b(jsonObject);
                            // id and bookmarkLocationType stay null when the key is missing or
                            // holds JSON null.
                            String id = jsonObject.has("id") && !jsonObject.isNull("id") ? jsonObject.getString("id")
                                    : null;
                            String locationType = jsonObject.has("bookmarkLocationType")
                                    && !jsonObject.isNull("bookmarkLocationType")
                                    ? jsonObject.getString("bookmarkLocationType") : null;
                            // These values are read but not kept
                            if (jsonObject.has("timesUsedInBooking") && !jsonObject.isNull("timesUsedInBooking")) {
                                jsonObject.getInt("timesUsedInBooking");
                            }
                            if (jsonObject.has("lastUsedInBooking") && !jsonObject.isNull("lastUsedInBooking")) {
                                new FormatHelper();
                                FormatHelper.parseDate(jsonObject.getString("lastUsedInBooking"));
                            }
                            if (jsonObject.has("createdAt") && !jsonObject.isNull("createdAt")) {
                                new FormatHelper();
                                FormatHelper.parseDate(jsonObject.getString("createdAt"));
                            }
                            Address address = MapsHelper.parseAddress(jsonObject);
                            favoriteList.add(new FavoriteItem(id, locationType, address));
                        }
                        ((V3.l_2) callback).j(Boolean.TRUE);
                    } else {
                        FavoriteManager favoriteManager2 = FavoriteManager.INSTANCE;
                        ((V3.l_2) callback).j(Boolean.FALSE);
                    }
                    return unit;
                }
                case 5: {
                    K3.h unit = K3.h.a;
                    ApiResult result4 = (ApiResult) obj;
                    Intrinsics.e(result4, "it");
                    W3.i_2 callback = this.delegate;
                    JSONObject orderList = result4.data;
                    if (orderList != null) {
                        OrderManager orderManager = OrderManager.instance;
                        // page and pageCount keep their previous values when the response leaves
                        // them out.
                        if (orderList.has("page") && !orderList.isNull("page")) {
                            OrderManager.currentPage = orderList.getInt("page");
                        }
                        if (orderList.has("pageCount") && !orderList.isNull("pageCount")) {
                            OrderManager.pageCount = orderList.getInt("pageCount");
                        }
                        Intrinsics.e("Order page " + OrderManager.currentPage + " of " + OrderManager.pageCount + " loaded", "message");
                        // Only exact equality marks the end: page 3 of 3 sets the flag, but page 4
                        // of 3 does not. Nothing here sets it back to false.
                        if (OrderManager.currentPage == OrderManager.pageCount) {
                            OrderManager.allPagesLoaded = true;
                        }
                        // Orders are appended, so pages accumulate in OrderManager.orders. If
                        // items is missing or not an array, the result is still TRUE.
                        if (orderList.has("items") && orderList.get("items") instanceof JSONArray) {
                            JSONArray items = orderList.getJSONArray("items");
                            int length = items.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = items.getJSONObject(i);
                                Intrinsics.d(jsonObject, "getJSONObject(...)");
                                Order order = BookingParser.parseOrder(jsonObject);
                                OrderManager.orders.add(order);
                            }
                        }
                        OrderManager orderManager3 = OrderManager.instance;
                        Intrinsics.e("Order list has " + OrderManager.orders.size() + " entries", "message");
                        ((V3.l_2) callback).j(Boolean.TRUE);
                    } else {
                        OrderManager orderManager2 = OrderManager.instance;
                        ((V3.l_2) callback).j(Boolean.FALSE);
                    }
                    return unit;
                }
                case 6: {
                    K3.h unit = K3.h.a;
                    ApiResult result5 = (ApiResult) obj;
                    Intrinsics.e(result5, "it");
                    W3.i_2 callback = this.delegate;
                    JSONObject settings = result5.data;
                    if (settings != null) {
                        // A missing utcOffset and a failed call both give null, so the delegate
                        // cannot tell them apart.
                        if (settings.has("utcOffset") && !settings.isNull("utcOffset")) {
                            ((V3.l_2) callback).j(settings.getInt("utcOffset"));
                        } else {
                            TimeZoneHelper timeZoneHelper = TimeZoneHelper.instance;
                            ((V3.l_2) callback).j(null);
                        }
                    } else {
                        TimeZoneHelper timeZoneHelper2 = TimeZoneHelper.instance;
                        ((V3.l_2) callback).j(null);
                    }
                    return unit;
                }
                case 7: {
                    K3.h unit = K3.h.a;
                    ApiResult result6 = (ApiResult) obj;
                    Intrinsics.e(result6, "it");
                    W3.i_2 callback = this.delegate;
                    JSONObject response = result6.data;
                    if (response != null) {
                        SettingsManager settingsManager = SettingsManager.instance;
                        Intrinsics.e("Settings received: " + response, "message");
                        // The parsed settings replace the previous object as a whole.
                        SettingsManager.settings = SettingsManager.parseSettings(response);
                        ((V3.l_2) callback).j(Boolean.TRUE);
                    } else {
                        SettingsManager settingsManager2 = SettingsManager.instance;
                        ((V3.l_2) callback).j(Boolean.FALSE);
                    }
                    return unit;
                }
                case 8: {
                    K3.h unit = K3.h.a;
                    ApiResult result7 = (ApiResult) obj;
                    Intrinsics.e(result7, "it");
                    W3.i_2 callback = this.delegate;
                    JSONObject userInfo = result7.data;
                    if (userInfo != null) {
                        SettingsManager.parseUserInfo(userInfo);
                        ((V3.l_2) callback).j(Boolean.TRUE);
                    } else {
                        SettingsManager settingsManager4 = SettingsManager.instance;
                        ((V3.l_2) callback).j(Boolean.FALSE);
                    }
                    return unit;
                }
                // Any other kind is handled exactly like kind 8.
                default: {
                    K3.h unit = K3.h.a;
                    ApiResult result8 = (ApiResult) obj;
                    Intrinsics.e(result8, "it");
                    W3.i_2 callback = this.delegate;
                    JSONObject userInfo2 = result8.data;
                    if (userInfo2 != null) {
                        SettingsManager.parseUserInfo(userInfo2);
                        ((V3.l_2) callback).j(Boolean.TRUE);
                    } else {
                        SettingsManager settingsManager6 = SettingsManager.instance;
                        ((V3.l_2) callback).j(Boolean.FALSE);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // JSON and cast errors leave unwrapped, with their original type.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable unchanged, checked ones included. The unchecked cast to T needs
     * no throws clause, and the return type only allows writing "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
