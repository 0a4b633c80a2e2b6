/*
 * Turns a raw API outcome into a simple value for a Kotlin callback and updates shared stores on
 * the way. The kind fixed at construction picks the branch. Kind 0 looks up the access token, 1
 * and 2 load campaigns, 3 ignores its input, 4 loads favorites, 5 a page of orders, 6 a UTC offset
 * and 7 instance settings; 8 or any other value loads user info. Results land in static
 * collections and fields of CampaignManager, FavoriteManager, OrderManager and SettingsManager.
 * Most branches report success as a Boolean, while kinds 0, 2, 3 and 6 hand over a token string, a
 * Campaign, null or an offset.
 */
package api;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.maps.MapsHelper;
import app.support.FormatHelper;
import app.booking.BookingParser;
import model.Address;
import model.ApiResult;
import model.AutocompleteResult;
import model.Campaign;
import model.FavoriteItem;
import model.Order;
import util.ExceptionFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda implements Function1 {
    /**
     * Fixed per instance; values outside 0 to 7 all take the user-info branch that kind 8 uses.
     */
    public final int kind;
    /**
     * Receives a String, Boolean, Campaign, Integer or null depending on kind, so each delegate
     * must match the kind it was paired with.
     */
    public final Function1 delegate;

    /**
     * callback receives the value that kind maps the API result to.
     */
    public ResponseHandler(int i, Function1 callback) {
        // Arity 1 tells Kotlin's Lambda base that this is a one-argument function.
        super(1);
        this.kind = i;
        this.delegate = callback;
    }

    // kind selects which API response is handled before the result is passed on to the delegate
    @Override
    public final Object invoke(Object obj) {
        // Every branch calls delegate exactly once and then returns Unit.INSTANCE. The casts assume obj
        // matches kind: Boolean for 0 and 3, AutocompleteResult for 1 and 4, ApiResult for all
        // others.
        try {
            switch (this.kind) {
                case 0: {
                    // Unboxing a null obj throws NullPointerException.
                    boolean it = (Boolean) obj;
                    Unit unit = Unit.INSTANCE;
                    Function1 callback = this.delegate;
                    if (it) {
                        SharedPreferences sharedPreferences = SessionStore.prefs;
                        // The token is read under the current instance's prefix, so a different
                        // instanceName delivers a different token; if prefs is not set up, the
                        // callback gets null even for true.
                        callback.invoke(sharedPreferences != null ? sharedPreferences.getString(SessionStore.instanceName + "ACCESS_TOKEN", null) : null);
                    } else {
                        SessionStore sessionStore2 = SessionStore.instance;
                        // A false input, including the missing-refresh-token case in
                        // SessionStore.refreshAccessToken, makes the callback receive null.
                        callback.invoke(null);
                    }
                    return unit;
                }
                case 1: {
                    Unit unit = Unit.INSTANCE;
                    // An AutocompleteResult is expected here, not an ApiResult; its data is a
                    // JSONArray.
                    AutocompleteResult result = (AutocompleteResult) obj;
                    Intrinsics.checkNotNullParameter(result, "it");
                    Function1 callback = this.delegate;
                    // A null data array is the failure case and sends false.
                    JSONArray campaigns = result.data;
                    if (campaigns != null) {
                        CampaignManager campaignManager = CampaignManager.INSTANCE;
                        Intrinsics.checkNotNullParameter("Got campaigns: " + campaigns, "message");
                        int length = campaigns.length();
                        // Parsed campaigns are appended without clearing the list, so a call with
                        // 3 campaigns on a list of 2 leaves 5. getJSONObject throws JSONException
                        // for an element that is not an object, and the campaigns added before it
                        // stay in place.
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = campaigns.getJSONObject(i);
                            ArrayList campaignList = CampaignManager.campaigns;
                            Intrinsics.checkNotNull(jsonObject);
                            campaignList.add(ExceptionFactory.parseCampaign(jsonObject));
                        }
                        CampaignManager campaignManager3 = CampaignManager.INSTANCE;
                        Intrinsics.checkNotNullParameter("Campaign list has " + CampaignManager.campaigns.size() + " entries", "message");
                        callback.invoke(Boolean.TRUE);
                    } else {
                        CampaignManager campaignManager2 = CampaignManager.INSTANCE;
                        Intrinsics.checkNotNullParameter("Failed to get campaigns: " + result.error, "message");
                        callback.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
                case 2: {
                    Unit unit = Unit.INSTANCE;
                    ApiResult result2 = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result2, "it");
                    Function1 callback = this.delegate;
                    // A null data object is the failure case, and the callback then gets null
                    // instead of a Campaign.
                    JSONObject campaignJson = result2.data;
                    if (campaignJson != null) {
                        CampaignManager campaignManager3 = CampaignManager.INSTANCE;
                        Intrinsics.checkNotNullParameter("Found campaign: " + campaignJson, "message");
                        // Only campaigns with a non-null id are looked up; one with a null id is
                        // always added.
                        Campaign campaign = ExceptionFactory.parseCampaign(campaignJson);
                        Number id = campaign.id;
                        Object existing = null;
                        if (id != null) {
                            int intValue = id.intValue();
                            CampaignManager campaignManager5 = CampaignManager.INSTANCE;
                            // getCampaignById takes the id truncated to an int by intValue, so an
                            // id of 7.9 would be looked up as 7.
                            existing = CampaignManager.getCampaignById(intValue);
                        }
                        // If id 7 is already stored, the list is unchanged, but the callback still
                        // gets this newly parsed object rather than the stored one.
                        if (existing != null) {
                            Intrinsics.checkNotNullParameter("Campaign with id " + id
                                    + " already exists, so not adding it to the campaign list", "message");
                        } else {
                            Intrinsics.checkNotNullParameter("Adding campaign with id " + id, "message");
                            CampaignManager.campaigns.add(campaign);
                        }
                        Intrinsics.checkNotNullParameter("Campaign list has " + CampaignManager.campaigns.size() + " entries", "message");
                        callback.invoke(campaign);
                    } else {
                        CampaignManager campaignManager4 = CampaignManager.INSTANCE;
                        Intrinsics.checkNotNullParameter("Failed to get campaign: " + result2.error, "message");
                        callback.invoke(null);
                    }
                    return unit;
                }
                case 3: {
                    ((Boolean) obj).booleanValue();
                    Unit unit = Unit.INSTANCE;
                    Function1 callback = this.delegate;
                    callback.invoke(null);
                    return unit;
                }
                case 4: {
                    Unit unit = Unit.INSTANCE;
                    AutocompleteResult result3 = (AutocompleteResult) obj;
                    Intrinsics.checkNotNullParameter(result3, "it");
                    Function1 callback = this.delegate;
                    JSONArray favorites = result3.data;
                    // A null array, the failed-call case, sends false.
                    if (favorites != null) {
                        ArrayList favoriteList = FavoriteManager.favorites;
                        // Unlike campaigns, favorites are replaced: the list is emptied first so
                        // that it mirrors this response. On failure nothing is cleared and the old
                        // favorites stay.
                        favoriteList.clear();
                        int length = favorites.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = favorites.getJSONObject(i);
                            Intrinsics.checkNotNull(jsonObject);
                            // A missing key and an explicit JSON null both give a null id, and the
                            // same holds for locationType.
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
                            // parseAddress receives the whole favorite object.
                            Address address = MapsHelper.parseAddress(jsonObject);
                            // Each entry becomes one FavoriteItem, so the list length equals the
                            // array length.
                            favoriteList.add(new FavoriteItem(id, locationType, address));
                        }
                        callback.invoke(Boolean.TRUE);
                    } else {
                        FavoriteManager favoriteManager2 = FavoriteManager.INSTANCE;
                        callback.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
                case 5: {
                    Unit unit = Unit.INSTANCE;
                    ApiResult result4 = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result4, "it");
                    Function1 callback = this.delegate;
                    JSONObject orderList = result4.data;
                    if (orderList != null) {
                        OrderManager orderManager = OrderManager.instance;
                        if (orderList.has("page") && !orderList.isNull("page")) {
                            // One page value drives three fields: with page 2, currentPage, page
                            // and pollCount all become 2. When page is absent they keep their
                            // previous values.
                            OrderManager.currentPage = orderList.getInt("page");
                            OrderManager.page = OrderManager.currentPage;
                            OrderManager.pollCount = OrderManager.currentPage;
                        }
                        if (orderList.has("pageCount") && !orderList.isNull("pageCount")) {
                            // A missing pageCount keeps the old count, which the end-of-list check
                            // below then compares against.
                            OrderManager.pageCount = orderList.getInt("pageCount");
                        }
                        Intrinsics.checkNotNullParameter("Order page " + OrderManager.currentPage + " of " + OrderManager.pageCount + " loaded", "message");
                        // Only exact equality marks the end: page 3 of 3 sets the flag, but page 4
                        // of 3 does not. HomeActivity.loadOrderPage sets it back to false when
                        // the paging restarts from page 1.
                        if (OrderManager.currentPage == OrderManager.pageCount) {
                            OrderManager.allPagesLoaded = true;
                            OrderManager.allLoaded = true;
                        }
                        // Items are appended to OrderManager.orders and never replaced, so pages
                        // accumulate. A missing or non-array items value adds nothing but still
                        // reports success.
                        if (orderList.has("items") && orderList.get("items") instanceof JSONArray) {
                            JSONArray items = orderList.getJSONArray("items");
                            int length = items.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = items.getJSONObject(i);
                                Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                                // An entry that is not an object makes getJSONObject throw
                                // JSONException, and the orders parsed before it stay in the list.
                                Order order = BookingParser.parseOrder(jsonObject);
                                OrderManager.orders.add(order);
                            }
                        }
                        OrderManager orderManager3 = OrderManager.instance;
                        Intrinsics.checkNotNullParameter("Order list has " + OrderManager.orders.size() + " entries", "message");
                        callback.invoke(Boolean.TRUE);
                    } else {
                        OrderManager orderManager2 = OrderManager.instance;
                        // A failed call leaves the page counters, flags and orders as they were.
                        callback.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
                case 6: {
                    Unit unit = Unit.INSTANCE;
                    ApiResult result5 = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result5, "it");
                    Function1 callback = this.delegate;
                    JSONObject settings = result5.data;
                    if (settings != null) {
                        if (settings.has("utcOffset") && !settings.isNull("utcOffset")) {
                            // getInt boxes the offset into an Integer for the callback, so 120
                            // arrives as Integer 120; a missing or null utcOffset and a failed
                            // call both give null.
                            callback.invoke(settings.getInt("utcOffset"));
                        } else {
                            TimeZoneHelper timeZoneHelper = TimeZoneHelper.instance;
                            callback.invoke(null);
                        }
                    } else {
                        TimeZoneHelper timeZoneHelper2 = TimeZoneHelper.instance;
                        callback.invoke(null);
                    }
                    return unit;
                }
                case 7: {
                    Unit unit = Unit.INSTANCE;
                    ApiResult result6 = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result6, "it");
                    Function1 callback = this.delegate;
                    JSONObject response = result6.data;
                    if (response != null) {
                        SettingsManager settingsManager = SettingsManager.instance;
                        Intrinsics.checkNotNullParameter("Settings received: " + response, "message");
                        // The parsed instance replaces the current one only when data is present,
                        // so a failed call keeps the previous instance.
                        SettingsManager.setCurrentMovitInstance(SettingsManager.parseMovitInstance(response));
                        callback.invoke(Boolean.TRUE);
                    } else {
                        SettingsManager settingsManager2 = SettingsManager.instance;
                        callback.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
                case 8: {
                    Unit unit = Unit.INSTANCE;
                    ApiResult result7 = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result7, "it");
                    Function1 callback = this.delegate;
                    JSONObject userInfo = result7.data;
                    if (userInfo != null) {
                        // The callback hears true only after parseUserInfo returns without
                        // throwing.
                        SettingsManager.parseUserInfo(userInfo);
                        callback.invoke(Boolean.TRUE);
                    } else {
                        SettingsManager settingsManager4 = SettingsManager.instance;
                        callback.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
                // Same as kind 8, so unknown kinds fall back to user-info handling.
                default: {
                    Unit unit = Unit.INSTANCE;
                    ApiResult result8 = (ApiResult) obj;
                    Intrinsics.checkNotNullParameter(result8, "it");
                    Function1 callback = this.delegate;
                    JSONObject userInfo2 = result8.data;
                    if (userInfo2 != null) {
                        SettingsManager.parseUserInfo(userInfo2);
                        callback.invoke(Boolean.TRUE);
                    } else {
                        SettingsManager settingsManager6 = SettingsManager.instance;
                        callback.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrown as is, so the caller sees the original exception type, such as
            // JSONException, and not a wrapper.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
