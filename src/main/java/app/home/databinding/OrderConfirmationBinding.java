/*
 * Inflates or binds the order confirmation layout and exposes its views as final fields. inflate
 * always inflates detached, adds the root to the parent itself when asked, then passes that root
 * to bind. bind looks up every child by id through find and passes the results to the private
 * constructor in a fixed order. A missing view throws before any binding object exists, so a
 * caller either gets every looked-up field non-null or no binding at all. timeText and
 * submitButton are not looked up; they reuse other parameters.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.R;

/**
 * Views of the order confirmation screen (layout activity_order_confirmation). mapContainer is the
 * map fragment's container. Fields that callers know under two names hold the same view.
 */
public final class OrderConfirmationBinding {
    /**
     * The view bind was given, cast to ConstraintLayout, so a layout whose root is another class
     * fails with ClassCastException in bind.
     */
    public final ConstraintLayout rootView;

    public final FragmentContainerView mapContainer;

    public final ImageView backButton;

    public final ImageView optionsButton;

    public final LinearLayout pickupAddressButton;

    public final TextView pickupNameText;

    public final TextView pickupAddressText;

    public final LinearLayout destinationAddressButton;

    public final TextView destinationNameText;

    public final TextView destinationAddressText;

    public final LinearLayout pickupTimeButton;

    public final TextView pickupTimeText;

    public final TextView timeText;

    public final LinearLayout vehicleTypeButton;

    public final TextView vehicleTypeText;

    public final ImageView requirementIcon;

    public final TextView requirementCountText;

    public final LinearLayout promoCodeButton;

    public final TextView promoCodeText;

    public final LinearLayout discountLayout;

    public final ImageView discountIcon;

    public final TextView discountText;

    public final LinearLayout priceButton;

    public final LinearLayout priceContainer;

    public final TextView priceLabel;

    public final TextView priceText;

    public final TextView priceDetailText;

    public final Button confirmButton;

    public final Button submitButton;

    public final LottieAnimationView loadingAnimation;

    /**
     * Parameter order must match bind's argument order one for one. Runs of neighbouring
     * parameters share a type (TextView, LinearLayout), so a swapped pair would compile and
     * quietly put the wrong view in a field.
     */
    private OrderConfirmationBinding(ConstraintLayout rootView, FragmentContainerView mapContainer,
            ImageView backButton, ImageView optionsButton, LinearLayout pickupAddressButton, TextView pickupNameText,
            TextView pickupAddressText, LinearLayout destinationAddressButton, TextView destinationNameText,
            TextView destinationAddressText, LinearLayout pickupTimeButton, TextView pickupTimeText,
            LinearLayout vehicleTypeButton, TextView vehicleTypeText, ImageView requirementIcon,
            TextView requirementCountText, LinearLayout promoCodeButton, TextView promoCodeText,
            LinearLayout discountLayout, ImageView discountIcon, TextView discountText, LinearLayout priceButton,
            LinearLayout priceContainer, TextView priceLabel, TextView priceText, TextView priceDetailText,
            Button confirmButton, LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.backButton = backButton;
        this.optionsButton = optionsButton;
        this.pickupAddressButton = pickupAddressButton;
        this.pickupNameText = pickupNameText;
        this.pickupAddressText = pickupAddressText;
        this.destinationAddressButton = destinationAddressButton;
        this.destinationNameText = destinationNameText;
        this.destinationAddressText = destinationAddressText;
        this.pickupTimeButton = pickupTimeButton;
        this.pickupTimeText = pickupTimeText;
        // timeText has no parameter of its own and gets pickupTimeText's view, so text set through
        // either name shows in the same TextView.
        this.timeText = pickupTimeText;
        this.vehicleTypeButton = vehicleTypeButton;
        this.vehicleTypeText = vehicleTypeText;
        this.requirementIcon = requirementIcon;
        this.requirementCountText = requirementCountText;
        this.promoCodeButton = promoCodeButton;
        this.promoCodeText = promoCodeText;
        this.discountLayout = discountLayout;
        this.discountIcon = discountIcon;
        this.discountText = discountText;
        this.priceButton = priceButton;
        this.priceContainer = priceContainer;
        this.priceLabel = priceLabel;
        this.priceText = priceText;
        this.priceDetailText = priceDetailText;
        this.confirmButton = confirmButton;
        // submitButton is the confirm Button again, so a click listener set through one name
        // replaces any set through the other.
        this.submitButton = confirmButton;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Returns the view bind received, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the layout is inflated detached, so the root's layout_ attributes get no
     * parent to build layout params from.
     */
    public static OrderConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the view is added by hand below, so inflate
        // returns the layout root itself rather than the parent; bind needs that root to cast it
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderConfirmationBinding bind(View rootView) {
        // Each find result is inferred to the matching constructor parameter's type, so an id
        // whose view has a different class throws ClassCastException here rather than inside find.
        return new OrderConfirmationBinding((ConstraintLayout) rootView,
                find(rootView, R.id.map),
                find(rootView, R.id.confirmation_back_button),
                find(rootView, R.id.confirmation_options_button),
                find(rootView, R.id.confirmation_pickup_button),
                find(rootView, R.id.confirmation_pickup_name),
                find(rootView, R.id.confirmation_pickup_address),
                find(rootView, R.id.confirmation_destination_button),
                find(rootView, R.id.confirmation_destination_name),
                find(rootView, R.id.confirmation_destination_address),
                find(rootView, R.id.confirmation_time_button),
                find(rootView, R.id.confirmation_time_text),
                find(rootView, R.id.confirmation_vehicle_button),
                find(rootView, R.id.confirmation_vehicle_text),
                find(rootView, R.id.confirmation_requirement_icon),
                find(rootView, R.id.confirmation_requirement_count),
                find(rootView, R.id.confirmation_promo_button),
                find(rootView, R.id.confirmation_promo_text),
                find(rootView, R.id.confirmation_discount_layout),
                find(rootView, R.id.confirmation_discount_icon),
                find(rootView, R.id.confirmation_discount_text),
                find(rootView, R.id.confirmation_price_button),
                find(rootView, R.id.confirmation_price_container),
                find(rootView, R.id.confirmation_price_label),
                find(rootView, R.id.confirmation_price_text),
                find(rootView, R.id.confirmation_price_detail),
                find(rootView, R.id.confirmation_confirm_button),
                find(rootView, R.id.confirmation_loading_animation));
    }

    // A required view missing from the layout fails here, naming its id.
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the int id into its readable resource name for the message,
            // and itself throws Resources.NotFoundException if the id is not a resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
