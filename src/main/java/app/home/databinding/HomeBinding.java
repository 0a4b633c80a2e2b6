/*
 * Inflates the home layout, or takes one already inflated, and resolves its views once, through
 * bind, into final fields, so the activity reads views from fields rather than looking them up
 * again. bind first checks three views it does not keep, then calls find for every kept view and
 * binds the search panel from the same root. Any missing id stops the whole binding with a
 * NullPointerException that names it. Fields never change after construction, and aliased fields
 * keep pointing at one object.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fi.calnebex.optigocustomerapp.R;

/**
 * Views of the home screen (layout activity_home). The map fragment is R.id.fragmentMap and the
 * three lists are R.id.rvLastFour, R.id.rvFavoriteList and R.id.rvFavoriteListFull. Fields that
 * callers know under several names hold the same view or panel binding under each. Some field
 * names do not say what their view is; the click action the screen gives each view does:
 * homeFavoriteButton is the pickup row (a tap searches a new pickup), workFavoriteLayout the row of
 * the open-orders panel (opens the order dialog), optionsLayout the home-favourite button and
 * orderButton the work-favourite button.
 */
public final class HomeBinding {
    public final ConstraintLayout rootView;

    public final ImageView menuButton;

    public final ImageView locationButton;

    public final FrameLayout progressLayout;

    public final ConstraintLayout contentLayout;

    public final LinearLayout taxiPanel;

    public final TextView taxiTitle;

    public final TextView taxiSubtitle;

    public final LinearLayout orderPanel;

    public final ImageView statusIcon;

    public final TextView dateText;

    public final TextView orderCountBadge;

    public final LinearLayout campaignLayout;

    public final TextView campaignText;

    public final TextView addressLabel;

    public final TextView addressText;

    public final ImageView estimateImage;

    public final ProgressBar progressBar;

    /**
     * The same ProgressBar as progressBar, so showing or hiding it through either name acts on one
     * view.
     */
    public final ProgressBar progressView;

    public final ImageView noEstimateImage;

    public final LinearLayout estimateLayout;

    public final TextView estimateMinutesText;

    public final LinearLayout searchLayout;

    public final LinearLayout homeFavoriteButton;

    public final ImageView homeFavoriteIcon;

    public final TextView homeFavoriteText;

    public final LinearLayout workFavoriteLayout;

    public final ImageView workFavoriteIcon;

    public final TextView workFavoriteText;

    public final LinearLayout emptyFavoritesLayout;

    public final LinearLayout favoritesList;

    public final LinearLayout resultsPanel;

    public final LinearLayout optionsLayout;

    public final LinearLayout orderButton;

    public final FrameLayout searchContainer;

    /**
     * Built by passing the whole home root to SearchPanelBinding.bind, not searchContainer.
     */
    public final SearchPanelBinding searchPanel;

    /**
     * addressPanel and searchBar are the same SearchPanelBinding object as searchPanel: there is
     * one search panel, not three.
     */
    public final SearchPanelBinding addressPanel;

    public final SearchPanelBinding searchBar;

    /**
     * Thirty-five arguments: the root, thirty-three views in the order bind finds them, and the
     * search panel binding; progressBar fills two fields and searchPanel three.
     */
    private HomeBinding(ConstraintLayout rootView, ImageView menuButton, ImageView locationButton,
            FrameLayout progressLayout, ConstraintLayout contentLayout, LinearLayout taxiPanel, TextView taxiTitle,
            TextView taxiSubtitle, LinearLayout orderPanel, ImageView statusIcon, TextView dateText,
            TextView orderCountBadge, LinearLayout campaignLayout, TextView campaignText, TextView addressLabel,
            TextView addressText, ImageView estimateImage, ProgressBar progressBar, ImageView noEstimateImage,
            LinearLayout estimateLayout, TextView estimateMinutesText, LinearLayout searchLayout,
            LinearLayout homeFavoriteButton, ImageView homeFavoriteIcon, TextView homeFavoriteText,
            LinearLayout workFavoriteLayout, ImageView workFavoriteIcon, TextView workFavoriteText,
            LinearLayout emptyFavoritesLayout, LinearLayout favoritesList, LinearLayout resultsPanel,
            LinearLayout optionsLayout, LinearLayout orderButton, FrameLayout searchContainer,
            SearchPanelBinding searchPanel) {
        // Plain assignment only: no view is configured, hidden or given a listener here.
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.locationButton = locationButton;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.taxiPanel = taxiPanel;
        this.taxiTitle = taxiTitle;
        this.taxiSubtitle = taxiSubtitle;
        this.orderPanel = orderPanel;
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.orderCountBadge = orderCountBadge;
        this.campaignLayout = campaignLayout;
        this.campaignText = campaignText;
        this.addressLabel = addressLabel;
        this.addressText = addressText;
        this.estimateImage = estimateImage;
        this.progressBar = progressBar;
        this.progressView = progressBar;
        this.noEstimateImage = noEstimateImage;
        this.estimateLayout = estimateLayout;
        this.estimateMinutesText = estimateMinutesText;
        this.searchLayout = searchLayout;
        this.homeFavoriteButton = homeFavoriteButton;
        this.homeFavoriteIcon = homeFavoriteIcon;
        this.homeFavoriteText = homeFavoriteText;
        this.workFavoriteLayout = workFavoriteLayout;
        this.workFavoriteIcon = workFavoriteIcon;
        this.workFavoriteText = workFavoriteText;
        this.emptyFavoritesLayout = emptyFavoritesLayout;
        this.favoritesList = favoritesList;
        this.resultsPanel = resultsPanel;
        this.optionsLayout = optionsLayout;
        this.orderButton = orderButton;
        this.searchContainer = searchContainer;
        this.searchPanel = searchPanel;
        this.addressPanel = searchPanel;
        this.searchBar = searchPanel;
    }

    /**
     * Returns the same root that bind was given or that inflate created.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params have nothing to resolve against,
     * and nothing is attached.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the parent, if any, only supplies layout params.
        // The root is added below only when asked, so it is never added twice; attachToParent true
        // with a null parent throws.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only path that creates a HomeBinding: both inflate methods end here, and the private
     * constructor is called from nowhere else.
     */
    public static HomeBinding bind(View rootView) {
        // The map fragment's container and the two favourite lists must be there too, though no
        // field keeps them (the activity looks them up by id).
        find(rootView, R.id.fragmentMap);
        find(rootView, R.id.rvFavoriteList);
        find(rootView, R.id.rvFavoriteListFull);
        // Java evaluates arguments left to right. The rootView cast comes first and fails if the
        // layout root is not a ConstraintLayout; after it, the first missing id in this list is
        // the one named in the exception.
        return new HomeBinding((ConstraintLayout) rootView,
                find(rootView, R.id.home_menu_button),
                find(rootView, R.id.home_location_button),
                find(rootView, R.id.home_progress_layout),
                find(rootView, R.id.home_content_layout),
                find(rootView, R.id.home_taxi_panel),
                find(rootView, R.id.home_taxi_title),
                find(rootView, R.id.home_taxi_subtitle),
                find(rootView, R.id.home_order_panel),
                find(rootView, R.id.home_status_icon),
                find(rootView, R.id.home_date_text),
                find(rootView, R.id.home_order_count_badge),
                find(rootView, R.id.home_campaign_layout),
                find(rootView, R.id.home_campaign_text),
                find(rootView, R.id.home_address_label),
                find(rootView, R.id.home_address_text),
                find(rootView, R.id.home_estimate_image),
                find(rootView, R.id.home_progress_bar),
                find(rootView, R.id.home_no_estimate_image),
                find(rootView, R.id.home_estimate_layout),
                find(rootView, R.id.home_estimate_minutes),
                find(rootView, R.id.home_search_layout),
                find(rootView, R.id.home_home_favorite_button),
                find(rootView, R.id.home_home_favorite_icon),
                find(rootView, R.id.home_home_favorite_text),
                find(rootView, R.id.home_work_favorite_layout),
                find(rootView, R.id.home_work_favorite_icon),
                find(rootView, R.id.home_work_favorite_text),
                find(rootView, R.id.home_empty_favorites_layout),
                find(rootView, R.id.home_favorites_list),
                find(rootView, R.id.home_results_panel),
                find(rootView, R.id.home_options_layout),
                find(rootView, R.id.home_order_button),
                find(rootView, R.id.home_search_container),
                SearchPanelBinding.bind(rootView));
    }

    // A required view missing from the layout fails here, naming its id.
    static <T extends View> T find(View rootView, int id) {
        // Package-private and static, so any class in app.home.databinding can use this lookup. T
        // is inferred from the caller, so a view whose class differs from the parameter type fails
        // with ClassCastException at that argument.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the id's resource name from getResourceName, so the missing view
            // is named rather than shown as a number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Never null when returned, so every field built through find is non-null.
        return view;
    }
}
