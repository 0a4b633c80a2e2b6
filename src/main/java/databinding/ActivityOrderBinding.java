/*
 * Instances come only through bind, which looks up every required view under the root and fails on
 * the first one missing; the inflate methods inflate the layout and then bind it. refreshButton,
 * orderButton and submitButton are the same object as actionButton, and loadingAnimation is the
 * same object as buttonProgressAnimation, so a change made through one name shows under all of
 * them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.R;

/**
 * Views of the on-order screen (layout activity_on_order). The map is the fragment R.id.map. Fields
 * that callers know under several names hold the same view under each.
 */
public final class ActivityOrderBinding {
    public final ConstraintLayout rootView;

    public final ImageView backButton;

    public final ImageView closeButton;

    public final ImageView statusIcon;

    public final TextView statusText;

    public final LottieAnimationView waitingAnimation;

    public final LinearLayout carDetailsView;

    public final ImageView carImage;

    public final TextView carDescriptionText;

    public final TextView pickupStepText;

    public final TextView pickupText;

    public final TextView destinationStepText;

    public final TextView priceText;

    public final LinearLayout addressPanel;

    public final TextView addressText;

    public final Button actionButton;

    public final Button refreshButton;

    public final Button orderButton;

    public final Button submitButton;

    public final LottieAnimationView buttonProgressAnimation;

    public final LottieAnimationView loadingAnimation;

    public final Button confirmButton;

    /**
     * Takes eighteen views but fills twenty-two fields; the extra names are assigned from these
     * same parameters.
     */
    private ActivityOrderBinding(ConstraintLayout rootView, ImageView backButton, ImageView closeButton,
            ImageView statusIcon, TextView statusText, LottieAnimationView waitingAnimation,
            LinearLayout carDetailsView, ImageView carImage, TextView carDescriptionText, TextView pickupStepText,
            TextView pickupText, TextView destinationStepText, TextView destinationText, LinearLayout notePanel,
            TextView noteText, Button actionButton, LottieAnimationView buttonProgressAnimation,
            Button confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.waitingAnimation = waitingAnimation;
        this.carDetailsView = carDetailsView;
        this.carImage = carImage;
        this.carDescriptionText = carDescriptionText;
        this.pickupStepText = pickupStepText;
        this.pickupText = pickupText;
        this.destinationStepText = destinationStepText;
        // The destination address is shown in priceText; the note panel is addressPanel.
        this.priceText = destinationText;
        this.addressPanel = notePanel;
        // addressText holds the note text, not an address, just as addressPanel is the note panel.
        this.addressText = noteText;
        this.actionButton = actionButton;
        this.refreshButton = actionButton;
        this.orderButton = actionButton;
        this.submitButton = actionButton;
        this.buttonProgressAnimation = buttonProgressAnimation;
        this.loadingAnimation = buttonProgressAnimation;
        this.confirmButton = confirmButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added afterwards when asked, so bind runs on
        // the same view either way. Passing the parent lets the layout's root layout parameters be
        // generated for it.
        View root = inflater.inflate(R.layout.activity_on_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrderBinding bind(View rootView) {
        // The map fragment's container must be there too, though no field keeps it.
        find(rootView, R.id.map);
        // The cast expects the layout's root to be a ConstraintLayout, and any other root class
        // throws ClassCastException. The arguments must stay in the constructor's order, because
        // neighbours of the same type could be swapped without any error.
        return new ActivityOrderBinding((ConstraintLayout) rootView,
                find(rootView, R.id.on_order_back_button),
                find(rootView, R.id.on_order_close_button),
                find(rootView, R.id.on_order_status_icon),
                find(rootView, R.id.on_order_status_text),
                find(rootView, R.id.on_order_waiting_animation),
                find(rootView, R.id.on_order_car_details),
                find(rootView, R.id.on_order_car_image),
                find(rootView, R.id.on_order_car_description),
                find(rootView, R.id.on_order_pickup_step),
                find(rootView, R.id.on_order_pickup_text),
                find(rootView, R.id.on_order_destination_step),
                find(rootView, R.id.on_order_destination_text),
                find(rootView, R.id.on_order_note_panel),
                find(rootView, R.id.on_order_note_text),
                find(rootView, R.id.on_order_action_button),
                find(rootView, R.id.on_order_button_progress),
                find(rootView, R.id.on_order_confirm_button));
    }

    // A required view missing from the layout fails here, naming its id.
    private static <T extends View> T find(View rootView, int id) {
        // T is inferred from the constructor parameter, so a view of another class fails with
        // ClassCastException at the call in bind, not here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing view by its full resource name rather than its number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
