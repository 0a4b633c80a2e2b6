/*
 * Closes the additional-info screen from one of two buttons, chosen by mode. Mode 0 closes it
 * without keeping the typed text. Any other mode first copies the input into the current order's
 * additionalInfo. Both paths finish the activity and then apply the same exit transition.
 */
package app.home.listeners;

import android.view.View;
import android.widget.EditText;

import api.OrderManager;
import bindings.AdditionalInfoBinding;
import fi.calnebex.optigocustomerapp.activities.main.AdditionalInfoActivity;
import kotlin.jvm.internal.Intrinsics;
import model.Order;

public final class AdditionalInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final AdditionalInfoActivity activity;

    public AdditionalInfoClickListener(AdditionalInfoActivity additionalInfoActivity, int i) {
        this.mode = i;
        this.activity = additionalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        AdditionalInfoActivity additionalInfoActivity = this.activity;
        switch (this.mode) {
            case 0:
                additionalInfoActivity.finish();
                // Called right after finish() so this animation pair replaces the default closing
                // animation.
                additionalInfoActivity.overridePendingTransition(2130772011, 2130772016);
                return;
            default:
                Order currentOrder = OrderManager.currentOrder;
                // With no current order the text is dropped, but the screen still closes.
                if (currentOrder != null) {
                    AdditionalInfoBinding additionalInfoBinding = additionalInfoActivity.binding;
                    if (additionalInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Overwrites any earlier note with whatever the field holds, blank text
                    // included.
                    currentOrder.additionalInfo = ((EditText) additionalInfoBinding.input).getText().toString();
                }
                additionalInfoActivity.finish();
                additionalInfoActivity.overridePendingTransition(2130772011, 2130772016);
                return;
        }
    }
}
