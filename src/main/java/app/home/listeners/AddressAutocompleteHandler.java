/*
 * Reacts to events on SelectAddressActivity's search screen. One class serves three callbacks,
 * picked by kind: autocomplete results, one address looked up by id, and a tap on a list row. Each
 * branch reads and writes the activity's own fields directly, including its autocomplete list,
 * view adapter, binding and start location. The binding must already be set whenever a branch
 * touches a view; if it is still null, Kotlin's uninitialized-property exception is thrown. A
 * complete address ends the activity with a result, while an incomplete one is put back into the
 * search box for the user to finish.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.databinding.SelectAddressBinding;
import app.maps.MapsHelper;

import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import logging.DebugLog;

import model.Address;
import model.AddressResult;
import model.ApiResult;
import model.AutocompleteResult;

import org.json.JSONArray;
import org.json.JSONObject;

import places.PlaceParser;

public final class AddressAutocompleteHandler extends Lambda implements Function1 {

    /**
     * Chooses the branch of invoke: 0 for an AutocompleteResult, 1 for an ApiResult holding one
     * address, any other value for an Integer list position.
     */
    public final int kind;
    public final SelectAddressActivity activity;

    public AddressAutocompleteHandler(SelectAddressActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Casts the single argument to the type its kind expects, so a kind that does not match its
     * argument fails with ClassCastException; every branch that completes returns Unit.
     */
    @Override
    public final Object invoke(Object r) {
        try {
            switch (this.kind) {
                case 0: {
                    AutocompleteResult autocompleteResult = (AutocompleteResult) r;
                    Intrinsics.checkNotNullParameter(autocompleteResult, "it");
                    SelectAddressActivity activity = this.activity;
                    JSONArray results = autocompleteResult.data;
                    // When the result has no data, the old list is left as it is, so the
                    // visibility decision below is made on the previous entries.
                    if (results != null) {
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                        Intrinsics.checkNotNullParameter("Autocomplete results: " + results, "message");
                        ArrayList list = activity.autocompleteResults;
                        // The list is the adapter's backing data, so it is emptied in place rather
                        // than replaced, then refilled in the order of the JSON array.
                        list.clear();
                        int i = results.length();
                        for (int j = 0; j < i; j++) {
                            // getJSONObject throws if an entry is not an object, which stops the
                            // refill with the list only partly filled.
                            JSONObject place = results.getJSONObject(j);
                            Intrinsics.checkNotNullExpressionValue(place, "getJSONObject(...)");
                            list.add(PlaceParser.parseAutocompletePlace(place));
                        }
                        Intrinsics.checkNotNullParameter(DebugLog.startMessage(activity.TAG, "access$getTAG$p(...)", "Autocomplete list has ").append(list.size())
                                .append(" entries").toString(), "message");
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    }
                    // Shows the list (VISIBLE) only if at least one entry exists, then tells the
                    // adapter the whole data set changed; an empty list is set to GONE so no blank
                    // panel takes space.
                    if (activity.autocompleteResults.size() > 0) {
                        SelectAddressBinding selectAddressBinding = activity.binding;
                        if (selectAddressBinding != null) {
                            ((RecyclerView) selectAddressBinding.resultsList).setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter adapter = activity.viewAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                            throw null;
                        }
                    } else {
                        SelectAddressBinding selectAddressBinding = activity.binding;
                        if (selectAddressBinding != null) {
                            ((RecyclerView) selectAddressBinding.resultsList).setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ApiResult apiResult = (ApiResult) r;
                    Intrinsics.checkNotNullParameter(apiResult, "it");
                    SelectAddressActivity activity = this.activity;
                    JSONObject response = apiResult.data;
                    // A null body leaves the screen untouched.
                    if (response != null) {
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                        Intrinsics.checkNotNullParameter("Address by id: " + response, "message");
                        Address address = MapsHelper.parseAddress(response);
                        Intrinsics.checkNotNullParameter(DebugLog.startMessage(activity.TAG, "TAG", "Selected address ").append(address.name).append("; ")
                                .append(address.street).append(' ').append(address.streetNumber).append(", ")
                                .append(address.city).toString(), "message");
                        // An incomplete address keeps the user on this screen; only a complete one
                        // is returned to the caller.
                        if (!MapsHelper.isAddressComplete(address)) {
                            // Without a street nothing is written to the search box, but the
                            // location below is still kept.
                            if (address.street != null) {
                                SelectAddressBinding selectAddressBinding = activity.binding;
                                if (selectAddressBinding != null) {
                                    // Example: street "Main" and a null city give "Main , ", and
                                    // the cursor is then set to 5, between the space and the
                                    // comma, where a street number can be typed.
                                    String text = address.street + " , " + (address.city != null ? address.city : "");
                                    ((EditText) selectAddressBinding.searchInput).setText(text);
                                    SelectAddressBinding selectAddressBinding2 = activity.binding;
                                    if (selectAddressBinding2 != null) {
                                        ((EditText) selectAddressBinding2.searchInput).setSelection(address.street.length() + 1);
                                        // The hint stays visible until a street number is known
                                        if (address.streetNumber != null && !StringsKt.isBlank(address.streetNumber)) {
                                            SelectAddressBinding selectAddressBinding3 = activity.binding;
                                            if (selectAddressBinding3 != null) {
                                                ((TextView) selectAddressBinding3.addressHint).setVisibility(8);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            SelectAddressBinding selectAddressBinding4 = activity.binding;
                                            if (selectAddressBinding4 != null) {
                                                ((TextView) selectAddressBinding4.addressHint).setVisibility(0);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // A known location becomes the activity's start location even when the
                            // text could not be filled; a null location keeps the previous one.
                            LatLng latLng = address.location;
                            if (latLng != null) {
                                activity.startLocation = latLng;
                            }
                        } else {
                            SelectAddressBinding selectAddressBinding = activity.binding;
                            if (selectAddressBinding != null) {
                                ((TextView) selectAddressBinding.addressHint).setVisibility(8);
                                // Coordinates are boxed so that a missing location gives null
                                // latitude and longitude instead of zeros.
                                LatLng latLng2 = address.location;
                                Double valueOf = latLng2 != null ? Double.valueOf(latLng2.latitude) : null;
                                LatLng latLng3 = address.location;
                                Double valueOf2 = latLng3 != null ? Double.valueOf(latLng3.longitude) : null;
                                String label = address.label;
                                String displayText = address.displayText;
                                String street = address.street;
                                String streetNumber = address.streetNumber;
                                String postalCode = address.postalCode;
                                String city = address.city;
                                String country = address.country;
                                String countryCode = address.countryCode;
                                String name = address.name;
                                // The constructor takes label and displayText last, after name,
                                // not in the order they are read above.
                                AddressResult result = new AddressResult(valueOf, valueOf2, street, streetNumber, postalCode, city, country, countryCode, name, label, displayText);
                                Intent intent = new Intent();
                                intent.putExtra("addressResult", result);
                                // -1 is RESULT_OK; the caller reads the AddressResult from the
                                // "addressResult" extra.
                                activity.setResult(-1, intent);
                                activity.finish();
                                activity.overridePendingTransition(2130772011, 2130772016);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    }
                    return Unit.INSTANCE;
                }
                // Any other kind treats the argument as the tapped row's index in the autocomplete
                // list.
                default: {
                    int i = ((Number) r).intValue();
                    SelectAddressActivity activity = this.activity;
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    Intrinsics.checkNotNullParameter("Autocomplete list itemOnClick at position " + i, "message");
                    SelectAddressBinding selectAddressBinding = activity.binding;
                    // Hides the hint, details view, bottom panel and footer with GONE before the
                    // index is handed on, so these four are collapsed whenever
                    // onAutocompleteSelected starts.
                    if (selectAddressBinding != null) {
                        ((TextView) selectAddressBinding.addressHint).setVisibility(8);
                        SelectAddressBinding selectAddressBinding2 = activity.binding;
                        if (selectAddressBinding2 != null) {
                            ((View) selectAddressBinding2.detailsView).setVisibility(8);
                            SelectAddressBinding selectAddressBinding3 = activity.binding;
                            if (selectAddressBinding3 != null) {
                                ((ConstraintLayout) selectAddressBinding3.bottomPanel).setVisibility(8);
                                SelectAddressBinding selectAddressBinding4 = activity.binding;
                                if (selectAddressBinding4 != null) {
                                    ((View) selectAddressBinding4.footerView).setVisibility(8);
                                    // The index is passed on as received, with no range check in
                                    // this method.
                                    activity.onAutocompleteSelected(i);
                                    return Unit.INSTANCE;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } catch (Throwable th) {
            // A JSONException from a malformed entry, or a missing binding, reaches the caller of
            // invoke unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
