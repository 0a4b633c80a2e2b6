/*
 * Handles the terms of service screen's two buttons. Mode 0 toggles acceptance: the activity's
 * permissionRequested flag, the accept button's enabled state and the checkbox image change
 * together. Any other mode records the moment of acceptance as a UTC timestamp string and opens
 * PhoneNumberActivity with that string in the acceptedAt extra.
 */
package app.onboarding.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.support.FormatHelper;

import bindings.AdditionalInfoBinding;

import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOfServiceButtonListener implements View.OnClickListener {
    public final int mode;
    public final TermsOfServiceActivity activity;

    public TermsOfServiceButtonListener(TermsOfServiceActivity termsOfServiceActivity, int i) {
        this.mode = i;
        this.activity = termsOfServiceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String formatIsoUtc;
        switch (this.mode) {
            case 0:
                TermsOfServiceActivity termsOfServiceActivity = this.activity;
                int i = TermsOfServiceActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(termsOfServiceActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(termsOfServiceActivity.tag, "TAG");
                // permissionRequested serves as the checkbox state, and each tap flips it. The
                // flag is written before the binding is read, so if the binding is unset the flag
                // changes while the UI does not.
                if (termsOfServiceActivity.permissionRequested) {
                    termsOfServiceActivity.permissionRequested = false;
                    // Unticking disables the accept button, so the accept path stays blocked until
                    // the box is ticked again.
                    AdditionalInfoBinding additionalInfoBinding = termsOfServiceActivity.binding;
                    if (additionalInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) additionalInfoBinding.acceptButton).setEnabled(false);
                    AdditionalInfoBinding additionalInfoBinding2 = termsOfServiceActivity.binding;
                    if (additionalInfoBinding2 != null) {
                        ((ImageView) additionalInfoBinding2.checkboxImage).setImageResource(2131230929);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Ticking mirrors the branch above: the flag becomes true, the button is enabled
                // and the other checkbox image is shown. The two image ids must stay paired with
                // these two states.
                termsOfServiceActivity.permissionRequested = true;
                AdditionalInfoBinding additionalInfoBinding3 = termsOfServiceActivity.binding;
                if (additionalInfoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) additionalInfoBinding3.acceptButton).setEnabled(true);
                AdditionalInfoBinding additionalInfoBinding4 = termsOfServiceActivity.binding;
                if (additionalInfoBinding4 != null) {
                    ((ImageView) additionalInfoBinding4.checkboxImage).setImageResource(2131230928);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                TermsOfServiceActivity termsOfServiceActivity2 = this.activity;
                int i2 = TermsOfServiceActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(termsOfServiceActivity2, "this$0");
                // The time is taken when the accept button is pressed, not when the terms were
                // shown.
                Date date = new Date();
                Intrinsics.checkNotNullExpressionValue(termsOfServiceActivity2.tag, "TAG");
                Intrinsics.checkNotNullParameter("Accept ToS button pressed at " + date, "message");
                new FormatHelper();
                // FormatHelper.formatIsoUtc turns the Date into the string that is passed on; the
                // Date object itself is not sent.
                formatIsoUtc = FormatHelper.formatIsoUtc(date);
                Intrinsics.checkNotNullParameter("Converted to UTC and date format: " + formatIsoUtc, "message");
                Intrinsics.checkNotNullParameter("Converted to UTC and date format: " + formatIsoUtc, "message");
                Intent intent = new Intent(termsOfServiceActivity2, PhoneNumberActivity.class);
                // The extra is keyed acceptedAt. The activation code submit sends its activity's
                // acceptedAt field as tosAcceptedAt.
                intent.putExtra("acceptedAt", formatIsoUtc);
                // The terms screen is left running. overridePendingTransition, called right after
                // startActivity, sets the enter and exit animations for this switch.
                termsOfServiceActivity2.startActivity(intent);
                termsOfServiceActivity2.overridePendingTransition(2130772012, 2130772015);
                return;
        }
    }
}
