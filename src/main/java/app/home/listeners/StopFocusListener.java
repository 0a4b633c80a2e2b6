/*
 * Restyles the pickup or destination field of the home screen's address panel as it gains or loses
 * focus, and records in the activity which field was focused last. One class serves both fields,
 * with the field chosen by the mode given at construction. Each branch makes the same four view
 * updates on its own field's container, icon, focused content and footer.
 */
package app.home.listeners;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;

import app.home.databinding.HomeBinding;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;

public final class StopFocusListener implements android.view.View.OnFocusChangeListener {
    public final int mode;   // 0 = pickup, any other value = destination
    public final HomeActivity activity;

    /**
     * mode is fixed for the instance's lifetime: 0 selects the pickup branch, and every other
     * value falls through to default, the destination branch.
     */
    public StopFocusListener(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        HomeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // pickup
                int defaultIndex = HomeActivity.defaultIndex;
                // Fails with Kotlin's null-parameter error if the listener was built without an
                // activity, before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (hasFocus) {
                    // addressField is set only on focus gain, so losing focus leaves it pointing
                    // at whichever field was focused last.
                    activity.addressField = StopType.PICKUP;
                    HomeBinding binding = activity.binding;
                    // The binding field is read again and checked before every use. If it was
                    // never assigned, an UninitializedPropertyAccessException naming binding is
                    // thrown and the remaining updates are skipped, which leaves the field partly
                    // restyled.
                    if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    // The focused container background and the focused icon use the same drawables
                    // in both branches, so the pickup and destination fields get identical styling
                    // while active.
                    binding.addressPanel.pickupFieldContainer.setBackground(AppCompatResources.getDrawable(activity, 2131230860));
                    HomeBinding binding1 = activity.binding;
                    if (binding1 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding1.addressPanel.pickupFieldIcon.setImageDrawable(AppCompatResources.getDrawable(activity, 2131230958));
                    HomeBinding binding3 = activity.binding;
                    if (binding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    // 0 is View.VISIBLE, which shows the extra content and footer only while this
                    // field has focus.
                    binding3.addressPanel.pickupFocusedContent.setVisibility(0);
                    HomeBinding binding4 = activity.binding;
                    if (binding4 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding4.addressPanel.pickupFocusedFooter.setVisibility(0);
                } else {
                    HomeBinding binding = activity.binding;
                    if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    // Focus loss restores the unfocused background, which is also shared by both
                    // fields.
                    binding.addressPanel.pickupFieldContainer.setBackground(AppCompatResources.getDrawable(activity, 2131230861));
                    HomeBinding binding1 = activity.binding;
                    if (binding1 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    // Unlike the background, the unfocused icon uses a different drawable for
                    // pickup than for destination.
                    binding1.addressPanel.pickupFieldIcon.setImageDrawable(AppCompatResources.getDrawable(activity, 2131230974));
                    HomeBinding binding3 = activity.binding;
                    if (binding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    // 8 is View.GONE, so the content and footer are hidden and take no layout
                    // space.
                    binding3.addressPanel.pickupFocusedContent.setVisibility(8);
                    HomeBinding binding4 = activity.binding;
                    if (binding4 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding4.addressPanel.pickupFocusedFooter.setVisibility(8);
                }
                return;
            }
            default: { // destination
                int defaultIndex = HomeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Mirrors the pickup branch on the destination views, differing only in the
                // StopType recorded and the unfocused icon drawable.
                if (hasFocus) {
                    activity.addressField = StopType.DESTINATION;
                    HomeBinding binding = activity.binding;
                    if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding.addressPanel.destinationFieldContainer.setBackground(AppCompatResources.getDrawable(activity, 2131230860));
                    HomeBinding binding1 = activity.binding;
                    if (binding1 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding1.addressPanel.destinationFieldIcon.setImageDrawable(AppCompatResources.getDrawable(activity, 2131230958));
                    HomeBinding binding3 = activity.binding;
                    if (binding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding3.addressPanel.destinationFocusedContent.setVisibility(0);
                    HomeBinding binding4 = activity.binding;
                    if (binding4 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding4.addressPanel.destinationFocusedFooter.setVisibility(0);
                } else {
                    HomeBinding binding = activity.binding;
                    if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding.addressPanel.destinationFieldContainer.setBackground(AppCompatResources.getDrawable(activity, 2131230861));
                    HomeBinding binding1 = activity.binding;
                    if (binding1 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding1.addressPanel.destinationFieldIcon.setImageDrawable(AppCompatResources.getDrawable(activity, 2131230940));
                    HomeBinding binding3 = activity.binding;
                    if (binding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    // Hides the destination content and footer with View.GONE, matching the pickup
                    // branch.
                    binding3.addressPanel.destinationFocusedContent.setVisibility(8);
                    HomeBinding binding4 = activity.binding;
                    if (binding4 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding4.addressPanel.destinationFocusedFooter.setVisibility(8);
                }
                return;
            }
        }
    }
}
