/*
 * Binds the search panel inside the home layout, so there is no inflate here. bind looks each view
 * up by id from a root containing the panel, using HomeBinding.find, and hands them to the private
 * constructor. The constructor copies several views into alias fields. The pickup field is
 * reachable as pickupInput, searchField or addressText, and the destination field as
 * destinationInput, destinationField or addressInput. The destination map button is stored only
 * under panelCloseButton.
 */
package app.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fi.calnebex.optigocustomerapp.R;

/**
 * The home screen's pickup and destination search panel, part of activity_home. Callers know
 * several views under more than one name; each name holds the same view.
 */
public final class SearchPanelBinding {
    public final ConstraintLayout panelLayout;

    public final ImageView backButton;

    /**
     * Same ImageView as backButton.
     */
    public final ImageView addressSettingViewBackImage;

    public final LinearLayout pickupFieldContainer;

    public final ImageView pickupFieldIcon;

    public final EditText pickupInput;

    public final EditText searchField;

    public final EditText addressText;

    public final ImageView pickupClearButton;

    public final ImageView clearButton;

    public final LinearLayout pickupFocusedContent;

    public final ImageView pickupActionButton;

    /**
     * Typed as plain View, so whatever view class sits under that id is accepted without a cast
     * failure; the same holds for destinationFocusedFooter.
     */
    public final View pickupFocusedFooter;

    public final LinearLayout destinationFieldContainer;

    public final ImageView destinationFieldIcon;

    public final EditText destinationInput;

    public final EditText destinationField;

    public final EditText addressInput;

    public final ImageView destinationClearButton;

    public final LinearLayout destinationFocusedContent;

    /**
     * Holds the view with id search_destination_on_map, passed in as the destinationMapButton
     * parameter.
     */
    public final ImageView panelCloseButton;

    public final View destinationFocusedFooter;

    public final TextView houseNumberHint;

    /**
     * Bound from id rvLastFour.
     */
    public final RecyclerView resultsList;

    public final Button confirmButton;

    /**
     * Parameter order must match bind's argument order. Neighbouring ImageView, LinearLayout and
     * EditText parameters would accept a swapped view without a compile error.
     */
    private SearchPanelBinding(ConstraintLayout panelLayout, ImageView backButton,
            LinearLayout pickupFieldContainer, ImageView pickupFieldIcon, EditText pickupInput,
            ImageView pickupClearButton, LinearLayout pickupFocusedContent, ImageView pickupActionButton,
            View pickupFocusedFooter, LinearLayout destinationFieldContainer, ImageView destinationFieldIcon,
            EditText destinationInput, ImageView destinationClearButton, LinearLayout destinationFocusedContent,
            ImageView destinationMapButton, View destinationFocusedFooter, TextView houseNumberHint,
            RecyclerView resultsList, Button confirmButton) {
        this.panelLayout = panelLayout;
        this.backButton = backButton;
        this.addressSettingViewBackImage = backButton;
        this.pickupFieldContainer = pickupFieldContainer;
        this.pickupFieldIcon = pickupFieldIcon;
        this.pickupInput = pickupInput;
        // searchField and addressText are the pickup EditText again, so text or watchers set
        // through any of the three act on one field.
        this.searchField = pickupInput;
        this.addressText = pickupInput;
        this.pickupClearButton = pickupClearButton;
        // clearButton is only the pickup clear icon; the destination clear icon is reachable only
        // as destinationClearButton.
        this.clearButton = pickupClearButton;
        this.pickupFocusedContent = pickupFocusedContent;
        // Opens the map to pick the pickup point.
        this.pickupActionButton = pickupActionButton;
        this.pickupFocusedFooter = pickupFocusedFooter;
        this.destinationFieldContainer = destinationFieldContainer;
        this.destinationFieldIcon = destinationFieldIcon;
        this.destinationInput = destinationInput;
        // destinationField and addressInput are the destination EditText; note that addressText
        // belongs to pickup but addressInput to destination.
        this.destinationField = destinationInput;
        this.addressInput = destinationInput;
        this.destinationClearButton = destinationClearButton;
        this.destinationFocusedContent = destinationFocusedContent;
        // Opens the map to pick the destination (HomeClickListener kind 11).
        this.panelCloseButton = destinationMapButton;
        this.destinationFocusedFooter = destinationFocusedFooter;
        this.houseNumberHint = houseNumberHint;
        this.resultsList = resultsList;
        this.confirmButton = confirmButton;
    }

    /**
     * Binds the panel from the home layout's root (or any view that contains the panel).
     */
    public static SearchPanelBinding bind(View rootView) {
        // Arguments follow the constructor's parameter order one for one, and all lookups start
        // from the same rootView.
        return new SearchPanelBinding(
                HomeBinding.find(rootView, R.id.search_panel_layout),
                HomeBinding.find(rootView, R.id.search_back_button),
                HomeBinding.find(rootView, R.id.search_pickup_container),
                HomeBinding.find(rootView, R.id.search_pickup_icon),
                HomeBinding.find(rootView, R.id.search_pickup_input),
                HomeBinding.find(rootView, R.id.search_pickup_clear),
                HomeBinding.find(rootView, R.id.search_pickup_focused_content),
                HomeBinding.find(rootView, R.id.search_pickup_on_map),
                HomeBinding.find(rootView, R.id.search_pickup_focused_footer),
                HomeBinding.find(rootView, R.id.search_destination_container),
                HomeBinding.find(rootView, R.id.search_destination_icon),
                HomeBinding.find(rootView, R.id.search_destination_input),
                HomeBinding.find(rootView, R.id.search_destination_clear),
                HomeBinding.find(rootView, R.id.search_destination_focused_content),
                HomeBinding.find(rootView, R.id.search_destination_on_map),
                HomeBinding.find(rootView, R.id.search_destination_focused_footer),
                HomeBinding.find(rootView, R.id.search_house_number_hint),
                HomeBinding.find(rootView, R.id.rvLastFour),
                HomeBinding.find(rootView, R.id.search_confirm_button));
    }
}
