/*
 * Swaps the background of an input's frame when the input gains or loses focus, so the frame marks
 * the focused field. One listener class serves several screens: mode decides how target is cast,
 * and a mode paired with the wrong target throws ClassCastException on the first focus change.
 * Modes 0 to 5 all use one drawable on focus gain and another on focus loss. Mode 6 and the
 * default instead hand the focus state to the target's own methods.
 */
package app.home.listeners;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.dialogs.CodeEntryDialog;
import app.home.databinding.AnimatedFormBinding;
import app.home.databinding.CampaignActivationBinding;
import app.home.databinding.TripPriceBinding;
import bindings.AdditionalInfoBinding;
import fi.calnebex.optigocustomerapp.activities.main.AdditionalInfoActivity;
import fi.calnebex.optigocustomerapp.activities.main.TripPriceActivity;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignActivationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditEmailActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditNameActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    /**
     * mode is not checked, so any value other than 0 to 6 falls to the default branch and target
     * is then cast to i2.i_2.
     */
    public FocusHighlightListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                AdditionalInfoActivity additionalInfoActivity = (AdditionalInfoActivity) obj;
                // z is the new focus state, true when the view has just gained focus; the focused
                // drawable set here is the same one that every mode from 0 to 5 uses.
                if (z) {
                    AdditionalInfoBinding additionalInfoBinding = additionalInfoActivity.binding;
                    // The binding is a lateinit property, so a focus change before it is assigned
                    // throws UninitializedPropertyAccessException.
                    if (additionalInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) additionalInfoBinding.frame).setBackground(AppCompatResources.getDrawable(additionalInfoActivity, 2131230860));
                    return;
                }
                // Focus lost: the other drawable, which modes 0 to 5 share for the unfocused
                // state, goes on the same frame.
                AdditionalInfoBinding additionalInfoBinding2 = additionalInfoActivity.binding;
                if (additionalInfoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) additionalInfoBinding2.frame).setBackground(AppCompatResources.getDrawable(additionalInfoActivity, 2131230861));
                return;
            // Trip price screen: the same swap on its frame view.
            case 1:
                TripPriceActivity tripPriceActivity = (TripPriceActivity) obj;
                if (z) {
                    TripPriceBinding tripPriceBinding = tripPriceActivity.binding;
                    if (tripPriceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    tripPriceBinding.frame.setBackground(AppCompatResources.getDrawable(tripPriceActivity, 2131230860));
                    return;
                }
                TripPriceBinding tripPriceBinding2 = tripPriceActivity.binding;
                if (tripPriceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) tripPriceBinding2.frame).setBackground(AppCompatResources.getDrawable(tripPriceActivity, 2131230861));
                return;
            // Campaign activation screen: the same swap on its frame.
            case 2:
                CampaignActivationActivity campaignActivationActivity = (CampaignActivationActivity) obj;
                if (z) {
                    CampaignActivationBinding campaignActivationBinding = campaignActivationActivity.binding;
                    if (campaignActivationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) campaignActivationBinding.frame).setBackground(AppCompatResources.getDrawable(campaignActivationActivity, 2131230860));
                    return;
                }
                CampaignActivationBinding campaignActivationBinding2 = campaignActivationActivity.binding;
                if (campaignActivationBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) campaignActivationBinding2.frame).setBackground(AppCompatResources.getDrawable(campaignActivationActivity, 2131230861));
                return;
            // The email and name editors share AnimatedFormBinding, so modes 3 and 4 restyle its
            // container view rather than a frame.
            case 3:
                EditEmailActivity editEmailActivity = (EditEmailActivity) obj;
                if (z) {
                    AnimatedFormBinding animatedFormBinding = editEmailActivity.binding;
                    if (animatedFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animatedFormBinding.container.setBackground(AppCompatResources.getDrawable(editEmailActivity, 2131230860));
                    return;
                }
                AnimatedFormBinding animatedFormBinding2 = editEmailActivity.binding;
                if (animatedFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                animatedFormBinding2.container.setBackground(AppCompatResources.getDrawable(editEmailActivity, 2131230861));
                return;
            // Same as mode 3, reading the binding from EditNameActivity.
            case 4:
                EditNameActivity editNameActivity = (EditNameActivity) obj;
                if (z) {
                    AnimatedFormBinding animatedFormBinding3 = editNameActivity.binding;
                    if (animatedFormBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animatedFormBinding3.container.setBackground(AppCompatResources.getDrawable(editNameActivity, 2131230860));
                    return;
                }
                AnimatedFormBinding animatedFormBinding4 = editNameActivity.binding;
                if (animatedFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                animatedFormBinding4.container.setBackground(AppCompatResources.getDrawable(editNameActivity, 2131230861));
                return;
            // The dialog has no lateinit binding, so feedbackInput and context are read straight
            // from its fields and the drawable resolves against the dialog's context.
            case 5:
                CodeEntryDialog codeEntryDialog = (CodeEntryDialog) obj;
                Context context = codeEntryDialog.context;
                View feedbackInput = codeEntryDialog.feedbackInput;
                if (z) {
                    feedbackInput.setBackground(AppCompatResources.getDrawable(context, 2131230860));
                    return;
                } else {
                    feedbackInput.setBackground(AppCompatResources.getDrawable(context, 2131230861));
                    return;
                }
            case 6:
                i2.c_2 clearableField = (i2.c_2) obj;
                // Passes the result of u() to t() on the target; the focus flag z is not read in
                // this mode.
                clearableField.t(clearableField.u());
                return;
            default:
                i2.i_2 searchField = (i2.i_2) obj;
                // The focus flag is stored in l before q() is called, so the new value is already
                // in place when q() runs.
                searchField.l = z;
                searchField.q();
                // Only on focus loss are t(false) and the clearing of m done; gaining focus
                // changes only l and calls q().
                if (!z) {
                    searchField.t(false);
                    searchField.m = false;
                    return;
                }
                return;
        }
    }
}
