/*
 * Reacts to edits in text fields across several screens, doing all its work in afterTextChanged
 * once the new text is in place. Mode picks both the cast of target and the reaction. Depending on
 * the screen, the watcher shows or enables a submit button according to whether the input is
 * blank, starts an address autocomplete lookup, or hands off to the target's own update method. A
 * mode paired with the wrong target throws ClassCastException on the first edit.
 */
package app.home.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import textfield.TextInputLayout;

import api.LocationManager;
import api.SessionStore;
import api.UserTask;
import app.dialogs.CodeEntryDialog;
import app.home.databinding.CampaignActivationBinding;
import app.home.databinding.TripPriceBinding;
import bindings.AdditionalInfoBinding;
import fi.calnebex.optigocustomerapp.activities.main.AdditionalInfoActivity;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;
import fi.calnebex.optigocustomerapp.activities.main.TripPriceActivity;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignActivationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditEmailActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditNameActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextChangeWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    /**
     * Any mode other than 0 to 6 reaches the default branch, which expects a TextInputLayout.
     */
    public TextChangeWatcher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean z;
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                AdditionalInfoActivity additionalInfoActivity = (AdditionalInfoActivity) obj;
                AdditionalInfoBinding additionalInfoBinding = additionalInfoActivity.binding;
                if (additionalInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Blank means empty or whitespace only. The early return leaves the button as it
                // is, so once shown it stays visible even if the text is cleared again.
                if (StringsKt.isBlank(((EditText) additionalInfoBinding.input).getText())) {
                    return;
                }
                AdditionalInfoBinding additionalInfoBinding2 = additionalInfoActivity.binding;
                if (additionalInfoBinding2 != null) {
                    ((Button) additionalInfoBinding2.continueButton).setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                SelectAddressActivity selectAddressActivity = (SelectAddressActivity) obj;
                // Autocomplete starts from the third character
                if (editable != null && editable.length() > 2) {
                    // Editable.length() counts characters, so typing "abc" reaches this point and
                    // "ab" does not.
                    String obj2 = editable.toString();
                    // Latitude and longitude are both set from a location fix or both left null,
                    // so the lookup runs without a position when none is known.
                    Double latitude = null;
                    Double longitude;
                    if (LocationManager.getLatLng() != null) {
                        LatLng location = LocationManager.getLatLng();
                        Intrinsics.checkNotNull(location);
                        latitude = location.latitude;
                        LatLng location2 = LocationManager.getLatLng();
                        Intrinsics.checkNotNull(location2);
                        longitude = location2.longitude;
                    } else {
                        longitude = null;
                    }
                    // Results come back to the same activity through an AddressAutocompleteHandler
                    // in mode 0.
                    AddressAutocompleteHandler callback = new AddressAutocompleteHandler(selectAddressActivity, 0);
                    UserTask userTask = new UserTask(latitude, longitude, obj2, selectAddressActivity, callback);
                    // The request goes to SessionStore.refreshAccessToken together with the
                    // activity rather than running here. Each edit past two characters starts its
                    // own request: typing "main" sends one for "mai" and another for "main".
                    SessionStore.refreshAccessToken(selectAddressActivity, userTask);
                    return;
                }
                return;
            case 2:
                TripPriceActivity tripPriceActivity = (TripPriceActivity) obj;
                TripPriceBinding tripPriceBinding = tripPriceActivity.binding;
                if (tripPriceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (tripPriceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is enabled exactly when the text is not blank, so "  " disables it
                // and " a" enables it.
                Editable text = ((EditText) tripPriceBinding.input).getText();
                if (StringsKt.isBlank(text)) {
                    z = false;
                } else {
                    z = true;
                }
                ((Button) tripPriceBinding.button).setEnabled(z);
                return;
            case 3:
                // The same rule as mode 2, applied to the campaign activation screen's confirm
                // button.
                CampaignActivationActivity campaignActivationActivity = (CampaignActivationActivity) obj;
                CampaignActivationBinding campaignActivationBinding = campaignActivationActivity.binding;
                if (campaignActivationBinding != null) {
                    if (campaignActivationBinding != null) {
                        Editable text2 = ((EditText) campaignActivationBinding.input).getText();
                        if (StringsKt.isBlank(text2)) {
                            z = false;
                        } else {
                            z = true;
                        }
                        ((Button) campaignActivationBinding.confirmButton).setEnabled(z);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // The email, name and dialog screens decide their own button state, so modes 4 to 6
            // only notify them.
            case 4:
                ((EditEmailActivity) obj).updateSaveButton();
                return;
            case 5:
                ((EditNameActivity) obj).updateSaveButton();
                return;
            case 6:
                ((CodeEntryDialog) obj).updateButtons();
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                // Passes the negation of F0 to t() along with false, then hands the new text to
                // n() only when s is set, and to u() only when A_3 is set.
                textInputLayout.t(!textInputLayout.F0, false);
                if (textInputLayout.s) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.A_3) {
                    textInputLayout.u(editable);
                    return;
                }
                return;
        }
    }

    /**
     * Required by TextWatcher and left empty, since every reaction waits for afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
