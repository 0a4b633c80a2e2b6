/*
 * Routes the results of the home screen's asynchronous operations and list clicks back into
 * HomeActivity. Each instance is a one-argument callback whose fixed index picks the branch of
 * invoke that handles the argument: error info, API results, dates, booleans, list positions,
 * addresses or locations. The branches read and write shared activity state, such as the view
 * binding, recentResults, the favorite lists, pickupAddress, destinationAddress and pendingOrder,
 * as well as static stores like OrderManager, CampaignManager and SettingsManager. Some branches
 * chain into others by creating new handlers: index 14 hands 13 to the order reload and 2 to the
 * time-zone conversion, and index 17 hands 16 to the taxi estimate. The binding and adapters must
 * be set before a branch that touches them runs, or an uninitialised-property exception is thrown.
 */
package app.home.listeners;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import app.booking.BookingParser;
import app.injection.MessageDialog;
import api.ApiClient;
import api.BookingOrRegisterTask;
import api.CampaignManager;
import api.OrderManager;
import api.SessionStore;
import api.SettingsManager;
import api.TimeZoneHelper;
import app.home.databinding.HomeBinding;
import model.Address;
import model.ApiResult;
import model.AutocompleteResult;
import model.Campaign;
import model.ErrorInfo;
import model.FavoriteItem;
import model.Order;
import model.OrderStatus;
import model.OrderStatusMapper;
import app.support.ErrorParser;
import app.support.FormatHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.DebugLog;
import androidx.appcompat.content.res.AppCompatResources;
import app.maps.MapsHelper;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import places.PlaceParser;

/**
 * Each instance handles one kind of callback, fixed by index at construction, so this single class
 * serves as the callback for many unrelated home-screen operations.
 */
public final class HomeActionHandler extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 17 have their own cases, and every other value
     * falls to the default branch, which treats the argument as a send result.
     */
    public final int index;
    /**
     * Activity whose fields and views every branch reads or updates; it is held for as long as the
     * handler lives.
     */
    public final HomeActivity activity;

    public HomeActionHandler(HomeActivity activity, int index) {
        // Declares an arity of one, matching the single argument of Function1's invoke.
        super(1);
        this.index = index;
        this.activity = activity;
    }

    /**
     * The argument's runtime type depends on index, so a wrong type throws ClassCastException. A
     * null argument throws NullPointerException in cases 4, 5, 9, 10, 11, 12 and 14 when it is
     * unboxed, and in cases 1, 3, 6, 13 and default from checkNotNullParameter. On a normal return
     * the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object it) {
        try {
            // Starts as true. Case 6 uses it as the default when atOperationArea is missing, and
            // case 13 clears it when the loaded order should not be opened.
            boolean z = true;
            // Only case 6 changes this value, and it stays 0 when the ETA cannot be parsed or lies
            // in the past.
            int minutesUntil = 0;
            switch (index) {
                case 0:
                    // A null ErrorInfo means the operation succeeded, so favorites are refreshed.
                    // Otherwise the error's title and message are shown in a dialog with an OK
                    // button.
                    ErrorInfo info = (ErrorInfo) it;
                    if (info == null) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        activity.updateFavorites();
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        String msg = DebugLog.startMessage(activity.tag, "access$getTAG$p(...)", "Error: ").append(info.code).append(" / ").append(info.title).append(" / ").append(info.message).toString();
                        Intrinsics.checkNotNullParameter(msg, "message");
                        MessageDialog dialog = new MessageDialog(activity);
                        ((TextView) dialog.title).setText(info.title);
                        dialog.setMessage(info.message);
                        String positiveButton = activity.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(positiveButton, "getString(...)");
                        ((Button) dialog.positiveButton).setText(positiveButton);
                        dialog.prepare();
                        dialog.setup();
                        dialog.setPositiveListener(new PickupAddressListener2(activity, 2));
                        // The dialog is only shown while the activity is not finishing; otherwise
                        // the error is not displayed at all.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                    }
                    break;
                case 1:
                    // When results is null, recentResults keeps whatever it already held, so the
                    // visibility decision below then reflects the previous search.
                    AutocompleteResult autocompleteResult = (AutocompleteResult) it;
                    Intrinsics.checkNotNullParameter(autocompleteResult, "it");
                    JSONArray results = autocompleteResult.results;
                    if (results != null) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        String msg2 = "Autocomplete results: " + results;
                        Intrinsics.checkNotNullParameter(msg2, "message");
                        ArrayList recentResults = activity.recentResults;
                        // Cleared first so the new response replaces the earlier entries instead
                        // of adding to them. A JSONException from getJSONObject midway leaves a
                        // partial list and propagates out of invoke.
                        recentResults.clear();
                        int length = results.length();
                        // Each JSON object becomes one entry through PlaceParser, in the order of
                        // the response.
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = results.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                            recentResults.add(PlaceParser.parseAutocompletePlace(jsonObject));
                        }
                        String msg3 = DebugLog.startMessage(activity.tag, "access$getTAG$p(...)", "Autocomplete list has ").append(recentResults.size()).append(" entries").toString();
                        Intrinsics.checkNotNullParameter(msg3, "message");
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    }
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. The results list is shown
                    // and its adapter refreshed only when at least one entry exists; otherwise the
                    // list is hidden.
                    if (activity.recentResults.size() > 0) {
                        HomeBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.searchBar.resultsList.setVisibility(0);
                        Adapter viewAdapter = activity.viewAdapter;
                        if (viewAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                            throw null;
                        }
                        viewAdapter.notifyDataSetChanged();
                    } else {
                        HomeBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.searchBar.resultsList.setVisibility(8);
                    }
                    break;
                case 2:
                    // Receives the pickup time converted by TimeZoneHelper, since case 14
                    // registers this index for that conversion. A null date falls back to the
                    // pending order's own pickup time, which requires pendingOrder to be set or
                    // checkNotNull throws.
                    Date date2 = (Date) it;
                    if (date2 != null) {
                        HomeBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        new FormatHelper();
                        binding3.dateText.setText(FormatHelper.formatDateTime(date2));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        HomeBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        new FormatHelper();
                        Order pendingOrder = activity.pendingOrder;
                        Intrinsics.checkNotNull(pendingOrder);
                        binding4.dateText.setText(FormatHelper.formatDateTime(pendingOrder.pickupTime));
                    }
                    break;
                case 3:
                    // The looked-up address JSON is parsed by MapsHelper and passed to
                    // onAddressSelected. A response without JSON changes nothing.
                    ApiResult addrRes = (ApiResult) it;
                    Intrinsics.checkNotNullParameter(addrRes, "it");
                    JSONObject addressJson = addrRes.json;
                    if (addressJson != null) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        String msg4 = "Address by id: " + addressJson;
                        Intrinsics.checkNotNullParameter(msg4, "message");
                        HomeActivity.onAddressSelected(activity, MapsHelper.parseAddress(addressJson));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    }
                    break;
                case 4:
                    // true refreshes favorites; false hides both the results panel and the
                    // progress view.
                    if (((Boolean) it).booleanValue()) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        activity.updateFavorites();
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        HomeBinding binding5 = activity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.resultsPanel.setVisibility(8);
                        HomeBinding binding6 = activity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.progressView.setVisibility(8);
                    }
                    break;
                case 5:
                    // Neither outcome changes any activity state.
                    if (((Boolean) it).booleanValue()) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    }
                    break;
                case 6:
                    // Taxi availability response. Any field that is missing or JSON-null takes a
                    // default: available false, eta null and atOperationArea true (taken from z).
                    ApiResult taxiRes = (ApiResult) it;
                    Intrinsics.checkNotNullParameter(taxiRes, "it");
                    JSONObject taxiJson = taxiRes.json;
                    if (taxiJson != null) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        String msg5 = "Taxi availability: " + taxiJson;
                        Intrinsics.checkNotNullParameter(msg5, "message");
                        boolean available = taxiJson.has("available") && !taxiJson.isNull("available") ? taxiJson.getBoolean("available") : false;
                        String eta = (!taxiJson.has("eta") || taxiJson.isNull("eta")) ? null : taxiJson.getString("eta");
                        boolean atOperationArea = taxiJson.has("atOperationArea") && !taxiJson.isNull("atOperationArea") ? taxiJson.getBoolean("atOperationArea") : z;
                        String tag = activity.tag;
                        // Inside the operation area, a visible out-of-area panel is first hidden
                        // with the panel_hide animation, and then an estimate is shown. The value
                        // -1 is passed whenever there is no usable ETA: taxi unavailable, no eta,
                        // or no JSON at all.
                        if (atOperationArea) {
                            HomeBinding binding7 = activity.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding7.taxiPanel.getVisibility() == 0) {
                                Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.panel_hide);
                                HomeBinding binding8 = activity.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding8.taxiPanel.startAnimation(loadAnimation);
                                HomeBinding binding9 = activity.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding9.taxiPanel.setVisibility(8);
                            }
                            if (available) {
                                if (eta != null) {
                                    Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                                    String msg6 = "Taxi available in ".concat(eta);
                                    Intrinsics.checkNotNullParameter(msg6, "message");
                                    new FormatHelper();
                                    // An ETA that cannot be parsed leaves minutesUntil at 0, so an
                                    // available taxi with a malformed time is shown as 0 minutes
                                    // away.
                                    Date parseIsoDate = FormatHelper.parseIsoDate(eta);
                                    if (parseIsoDate != null) {
                                        Date now = new Date();
                                        // Integer division truncates toward zero. Example: an ETA
                                        // 7 min 30 s ahead gives 450000 / 60000 = 7. An ETA 90 s
                                        // in the past gives -1, which the check below discards, so
                                        // the result stays 0.
                                        long time = (parseIsoDate.getTime() - now.getTime()) / 60000;
                                        if (time >= 0L) {
                                            minutesUntil = (int) time;
                                        }
                                    }
                                    HomeActivity.showTaxiEstimate(activity, minutesUntil);
                                } else {
                                    Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                                    HomeActivity.showTaxiEstimate(activity, -1);
                                }
                            } else {
                                Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                                HomeActivity.showTaxiEstimate(activity, -1);
                            }
                        } else {
                            // Outside the operation area, the panel text is replaced with the
                            // not-in-area strings. The panel is made visible and animated in only
                            // if it was hidden, so repeated responses don't replay the animation,
                            // and the estimate is cleared with -1.
                            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                            String string = activity.getString(R.string.taxi_button_title_not_in_ta);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = activity.getString(R.string.taxi_button_list_not_in_ta);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            HomeBinding binding10 = activity.binding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding10.taxiTitle.setText(string);
                            HomeBinding binding11 = activity.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding11.taxiSubtitle.setText(string2);
                            HomeBinding binding12 = activity.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding12.taxiPanel.getVisibility() != 0) {
                                HomeBinding binding13 = activity.binding;
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding13.taxiPanel.setVisibility(0);
                                Animation loadAnimation2 = AnimationUtils.loadAnimation(activity, R.anim.panel_show_up);
                                HomeBinding binding14 = activity.binding;
                                if (binding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding14.taxiPanel.startAnimation(loadAnimation2);
                            }
                            HomeActivity.showTaxiEstimate(activity, -1);
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        HomeActivity.showTaxiEstimate(activity, -1);
                    }
                    break;
                case 7:
                    // Cases 7 and 8 both forward the chosen address to onPickupSelected.
                    Address pickup = (Address) it;
                    int i2 = HomeActivity.defaultIndex;
                    activity.onPickupSelected(pickup);
                    break;
                case 8:
                    Address pickup2 = (Address) it;
                    int i3 = HomeActivity.defaultIndex;
                    activity.onPickupSelected(pickup2);
                    break;
                case 9:
                    // On true, the best automatic campaign is chosen from those loaded in
                    // CampaignManager, and the price is refreshed only when a campaign ends up
                    // selected. An empty campaign list, no selection, or a false argument leaves
                    // the price unchanged.
                    if (((Boolean) it).booleanValue()) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        activity.priceRepository.getClass();
                        boolean isEmpty = CampaignManager.campaigns.isEmpty();
                        String campaignTag = activity.tag;
                        if (!isEmpty) {
                            CampaignManager.selectBestAutomaticCampaign();
                            if (CampaignManager.selectedCampaign != null) {
                                StringBuilder sb2 = DebugLog.startMessage(campaignTag, "access$getTAG$p(...)", "Selected campaign: ");
                                Campaign campaign = CampaignManager.selectedCampaign;
                                Intrinsics.checkNotNull(campaign);
                                sb2.append(campaign.name).append(" with discount ");
                                Campaign campaign2 = CampaignManager.selectedCampaign;
                                Intrinsics.checkNotNull(campaign2);
                                sb2.append(campaign2.discount);
                                Intrinsics.checkNotNullParameter(sb2.toString(), "message");
                                activity.refreshPrice();
                            } else {
                                Intrinsics.checkNotNullExpressionValue(campaignTag, "access$getTAG$p(...)");
                            }
                        } else {
                            Intrinsics.checkNotNullExpressionValue(campaignTag, "access$getTAG$p(...)");
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    }
                    break;
                case 10:
                    // Click in the long favorites list. The activity's addressField decides
                    // whether the item becomes the pickup or the destination; any other field
                    // value does nothing.
                    int pos = ((Number) it).intValue();
                    String favoriteTag = activity.tag;
                    ArrayList favoriteLongResults = activity.favoriteLongResults;
                    Intrinsics.checkNotNullExpressionValue(favoriteTag, "access$getTAG$p(...)");
                    String msg7 = "Favorite long list itemOnClick at position " + pos;
                    Intrinsics.checkNotNullParameter(msg7, "message");
                    // Any Exception raised in this block ends in the catch, which empties the long
                    // list and refreshes its adapter instead of propagating. Examples are an
                    // IndexOutOfBoundsException from a stale position or an uninitialised binding.
                    try {
                        StopType stopType = activity.addressField;
                        if (stopType == StopType.PICKUP) {
                            activity.pickupAddress = ((FavoriteItem) favoriteLongResults.get(pos)).address;
                            HomeBinding binding15 = activity.binding;
                            if (binding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The pickup is now chosen, so the confirm button is enabled and the
                            // clear button hidden.
                            binding15.searchBar.confirmButton.setEnabled(true);
                            HomeBinding binding16 = activity.binding;
                            if (binding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding16.searchBar.clearButton.setVisibility(8);
                            HomeBinding binding17 = activity.binding;
                            if (binding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The watcher is detached while the formatted address is written and
                            // reattached afterwards, so this programmatic setText does not reach
                            // it.
                            binding17.searchBar.addressText.removeTextChangedListener(activity.pickupWatcher);
                            HomeBinding binding18 = activity.binding;
                            if (binding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding18.searchBar.addressText.setText(ErrorParser.formatAddress(activity.pickupAddress));
                            HomeBinding binding19 = activity.binding;
                            if (binding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding19.searchBar.addressText.addTextChangedListener(activity.pickupWatcher);
                            HomeBinding binding21 = activity.binding;
                            if (binding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding21.searchBar.addressInput.requestFocus();
                            // Pending autocomplete entries are discarded and the adapter is
                            // notified, so the results list empties.
                            activity.recentResults.clear();
                            Adapter viewAdapter2 = activity.viewAdapter;
                            if (viewAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                                throw null;
                            }
                            viewAdapter2.notifyDataSetChanged();
                        } else if (stopType == StopType.DESTINATION) {
                            // The destination choice writes into addressInput, whereas the pickup
                            // branch writes addressText, and it immediately asks for an estimate
                            // from the destination.
                            activity.destinationAddress = ((FavoriteItem) favoriteLongResults.get(pos)).address;
                            HomeBinding binding20 = activity.binding;
                            if (binding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding20.searchBar.addressInput.setText(ErrorParser.formatAddress(activity.destinationAddress));
                            activity.estimateFromDestination();
                        }
                    } catch (Exception e) {
                        String msg8 = DebugLog.startMessage(activity.tag, "access$getTAG$p(...)", "Error: ").append(e.getMessage()).toString();
                        Intrinsics.checkNotNullParameter(msg8, "message");
                        favoriteLongResults.clear();
                        Adapter favLongViewAdapter = activity.favLongViewAdapter;
                        if (favLongViewAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("favLongViewAdapter");
                            throw null;
                        }
                        favLongViewAdapter.notifyDataSetChanged();
                    }
                    break;
                case 11:
                    // Click in the short favorites list. It always sets the pickup and then
                    // switches the search to the destination; an out-of-range position throws
                    // here, since there is no catch.
                    int pos2 = ((Number) it).intValue();
                    Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    String msg9 = "Favorite list itemOnClick at position " + pos2;
                    Intrinsics.checkNotNullParameter(msg9, "message");
                    // pickupAddress is assigned the favorite's address and that address's id is
                    // read in one step. A non-null id that differs from the current instanceId
                    // switches instance through selectMovitInstance and re-runs checkRequirements.
                    // A null or equal id skips the switch.
                    String addressId = (activity.pickupAddress = ((FavoriteItem) activity.favoriteResults.get(pos2)).address).id;
                    if (addressId != null) {
                        activity.requirementsService.getClass();
                        if (!addressId.equals(SettingsManager.currentMovitInstance.instanceId)) {
                            Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                            Address selectedPickup = activity.pickupAddress;
                            Intrinsics.checkNotNull(selectedPickup);
                            String instanceId = selectedPickup.id;
                            Intrinsics.checkNotNull(instanceId);
                            SettingsManager.selectMovitInstance(instanceId);
                            activity.checkRequirements();
                        }
                    }
                    HomeBinding binding22 = activity.binding;
                    if (binding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding22.searchBar.addressText.setText(ErrorParser.formatAddress(activity.pickupAddress));
                    activity.showSearch("destination");
                    break;
                case 12:
                    // Autocomplete row click: the clear button is hidden before
                    // onAutocompleteSelected handles the position.
                    int pos3 = ((Number) it).intValue();
                    Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    String msg10 = "Autocomplete list itemOnClick at position " + pos3;
                    Intrinsics.checkNotNullParameter(msg10, "message");
                    HomeBinding binding23 = activity.binding;
                    if (binding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding23.searchBar.clearButton.setVisibility(8);
                    activity.onAutocompleteSelected(pos3);
                    break;
                case 13:
                    // Order reloaded at the request of case 14. Its status is mapped through
                    // OrderStatusMapper.statusOrdinalMap. Mapped values 1 to 3 open the order.
                    // Values 4 to 6 open it only when it has no pickup time, because a set pickup
                    // time falls through to default. Any other value, including a null status
                    // (-1), sets z to false and stays on the home screen. Example: mapped value 5
                    // with a pickup time gives z = false.
                    ApiResult orderResponse = (ApiResult) it;
                    Intrinsics.checkNotNullParameter(orderResponse, "orderResponse");
                    JSONObject orderJson = orderResponse.json;
                    if (orderJson != null) {
                        Order parse = BookingParser.parse(orderJson);
                        String msg11 = DebugLog.startMessage(activity.tag, "access$getTAG$p(...)", "Status is ").append(parse.status).toString();
                        Intrinsics.checkNotNullParameter(msg11, "message");
                        OrderStatus status = parse.status;
                        switch (status == null ? -1 : OrderStatusMapper.statusOrdinalMap[status.ordinal()]) {
                            case 1:
                            case 2:
                            case 3:
                                break;
                            case 4:
                            case 5:
                            case 6:
                                if (parse.pickupTime == null) {
                                    break;
                                }
                            default:
                                z = false;
                                break;
                        }
                        String orderTag = activity.tag;
                        if (z) {
                            Intrinsics.checkNotNullExpressionValue(orderTag, "access$getTAG$p(...)");
                            HomeActivity.openOnOrder(activity);
                        } else {
                            Intrinsics.checkNotNullExpressionValue(orderTag, "access$getTAG$p(...)");
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    }
                    break;
                case 14:
                    // true: if OrderManager holds a current order with an id, the access token is
                    // refreshed and BookingOrRegisterTask reloads that order, with the result
                    // going to a case-13 handler. This path returns early, so openOnOrder is not
                    // called here. Without such an order, openOnOrder runs directly.
                    if (((Boolean) it).booleanValue()) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        activity.orderRepository.getClass();
                        Order currentOrder = OrderManager.currentOrder;
                        if (currentOrder != null) {
                            Intrinsics.checkNotNull(currentOrder);
                            if (currentOrder.id != null) {
                                String orderId = null;
                                Order currentOrder2 = OrderManager.currentOrder;
                                if (currentOrder2 != null) {
                                    orderId = currentOrder2.id;
                                }
                                Intrinsics.checkNotNull(orderId);
                                HomeActionHandler onOrderLoaded = new HomeActionHandler(activity, 13);
                                activity.bookingService.getClass();
                                BookingOrRegisterTask bookingOrRegisterTask = new BookingOrRegisterTask(orderId, activity, onOrderLoaded, 0);
                                ApiClient.settings.getClass();
                                SessionStore.refreshAccessToken(activity, bookingOrRegisterTask);
                                return Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        HomeActivity.openOnOrder(activity);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "TAG");
                        activity.orderRepository.getClass();
                        // Earliest order that is still waiting for its car
                        Order earliestOrder = null;
                        // Only NEW, DISPATCHING and CAR_ASSIGNED orders with a pickup time
                        // qualify, and the strict comparison keeps the first of equal times.
                        // Example: pickups at 10:30, 09:15 and 09:15 select the first 09:15 order.
                        for (Order order : (ArrayList<Order>) OrderManager.orders) {
                            OrderStatus orderStatus = order.status;
                            if (orderStatus != OrderStatus.NEW && orderStatus != OrderStatus.DISPATCHING && orderStatus != OrderStatus.CAR_ASSIGNED) {
                                continue;
                            }
                            Date orderTime = order.pickupTime;
                            if (orderTime != null) {
                                if (earliestOrder != null) {
                                    Date earliestTime = earliestOrder.pickupTime;
                                    Intrinsics.checkNotNull(earliestTime);
                                    if (orderTime.compareTo(earliestTime) >= 0) {
                                        continue;
                                    }
                                }
                                earliestOrder = order;
                            }
                        }
                        // Assigned even when null, which clears any earlier pending order; the
                        // order panel and badge are then hidden below.
                        activity.pendingOrder = earliestOrder;
                        if (earliestOrder != null) {
                            int countActiveOrders = OrderManager.countActiveOrders();
                            // The badge appears only with more than one active order and shows the
                            // count, so three active orders show "3". With one or none it is
                            // hidden.
                            if (countActiveOrders > 1) {
                                HomeBinding binding24 = activity.binding;
                                if (binding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding24.orderCountBadge.setVisibility(0);
                                HomeBinding binding25 = activity.binding;
                                if (binding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding25.orderCountBadge.setText(String.valueOf(countActiveOrders));
                            } else {
                                HomeBinding binding26 = activity.binding;
                                if (binding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding26.orderCountBadge.setVisibility(8);
                            }
                            activity.preferencesStore.getClass();
                            // On a time-zone mismatch, the warning clock icon is shown and the
                            // pickup time goes through TimeZoneHelper.convertPickupTime, whose
                            // result reaches dateText through a case-2 handler. Otherwise the time
                            // is formatted here directly. Both paths need a non-null pickup time,
                            // which the selection loop guarantees.
                            if (TimeZoneHelper.hasTimezoneMismatch()) {
                                HomeBinding binding27 = activity.binding;
                                if (binding27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.svg_clock_warning);
                                binding27.statusIcon.setImageDrawable(drawable);
                                Order pendingOrder2 = activity.pendingOrder;
                                Intrinsics.checkNotNull(pendingOrder2);
                                Date pendingPickupTime = pendingOrder2.pickupTime;
                                Intrinsics.checkNotNull(pendingPickupTime);
                                TimeZoneHelper.convertPickupTime(activity, pendingPickupTime, new HomeActionHandler(activity, 2));
                            } else {
                                HomeBinding binding28 = activity.binding;
                                if (binding28 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Drawable drawable2 = AppCompatResources.getDrawable(activity, R.drawable.svg_clock);
                                binding28.statusIcon.setImageDrawable(drawable2);
                                HomeBinding binding29 = activity.binding;
                                if (binding29 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                new FormatHelper();
                                Order pendingOrder3 = activity.pendingOrder;
                                Intrinsics.checkNotNull(pendingOrder3);
                                binding29.dateText.setText(FormatHelper.formatDateTime(pendingOrder3.pickupTime));
                            }
                            HomeBinding binding30 = activity.binding;
                            if (binding30 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding30.orderPanel.setVisibility(0);
                        } else {
                            HomeBinding binding31 = activity.binding;
                            if (binding31 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding31.orderPanel.setVisibility(8);
                            HomeBinding binding32 = activity.binding;
                            if (binding32 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding32.orderCountBadge.setVisibility(8);
                        }
                        // Location updates are registered only on the false path, after the order
                        // panel has been updated.
                        activity.registerLocationListener();
                    }
                    break;
                case 15:
                    // Cases 15 and 16 both apply an address found for a location; 16 is the
                    // handler that case 17 gives to estimateTaxi.
                    HomeActivity.applyLocatedAddress(activity, (Address) it);
                    break;
                case 16:
                    HomeActivity.applyLocatedAddress(activity, (Address) it);
                    break;
                case 17:
                    // A null location changes nothing. Otherwise the map is centred on it and a
                    // taxi estimate is requested, with a case-16 handler receiving the located
                    // address.
                    Location location = (Location) it;
                    String msg12 = DebugLog.startMessage(activity.tag, "access$getTAG$p(...)", "My current location is ")
                            .append(location != null ? Double.valueOf(location.getLatitude()) : null).append(", ")
                            .append(location != null ? Double.valueOf(location.getLongitude()) : null).toString();
                    Intrinsics.checkNotNullParameter(msg12, "message");
                    if (location != null) {
                        activity.focusMap(new LatLng(location.getLatitude(), location.getLongitude()));
                        activity.estimateTaxi(new LatLng(location.getLatitude(), location.getLongitude()), new HomeActionHandler(activity, 16));
                    }
                    break;
                default:
                    // Any index without its own case: whether or not the response has JSON, the
                    // current order is cleared, the screen is reloaded and location updates are
                    // re-registered, in that order.
                    ApiResult sendRes = (ApiResult) it;
                    Intrinsics.checkNotNullParameter(sendRes, "it");
                    if (sendRes.json != null) {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    }
                    activity.orderRepository.getClass();
                    OrderManager.clearCurrentOrder();
                    HomeActivity.reload(activity);
                    activity.registerLocationListener();
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is, checked or not.
        // The method never returns normally; its RuntimeException return type only lets invoke
        // write throw rethrow(th).
        throw (T) thrown;
    }
}
