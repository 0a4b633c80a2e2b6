/*
 * Shows the user's saved favourite addresses as a home row, a work row and a list of other
 * favourites, with controls to go back, edit home or work and add a new entry. onCreate inflates
 * the layout, checks the views it needs through requireView, wires the click listeners and
 * registers three result launchers; AndroidX requires that registration to happen while the
 * activity is being created. Each onResume calls updateFavorites, which resets both rows to their
 * defaults and then walks FavoriteManager.favorites. It fills the home and work rows and refills
 * the same list object the ResultAdapter was built on, so notifying the adapter redraws the
 * RecyclerView.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.MultiTypeHandler;

import app.clicks.FavoritesClickListener;
import app.clicks.FavoritesResultCallback;

import app.trips.ResultAdapter;

import api.FavoriteManager;

import app.home.databinding.CampaignActivationBinding;

import model.Address;
import model.FavoriteItem;

import app.adapter.ObjectAdapter;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.delegates.MultiHandler;

import androidx.activity.result.ActivityResultLauncher;

public final class FavoritesActivity extends BaseActivity {

    public final String tag = "FavoritesActivity";

    /**
     * The favourites themselves come from the static FavoriteManager.favorites; this instance
     * reference is only touched before that read.
     */
    public final FavoriteManager favoriteRepository = FavoriteManager.INSTANCE;

    public CampaignActivationBinding binding;

    /**
     * The adapter keeps this exact list object from onCreate, so it must only be cleared and
     * refilled in place, never replaced by a new list.
     */
    public final ArrayList<FavoriteItem> otherFavorites = new ArrayList<>();

    /**
     * Null until updateFavorites finds an item whose type is "Home"; it is reset to null on each
     * refresh so a removed home favourite does not linger.
     */
    public FavoriteItem homeFavorite;

    /**
     * Same rule as homeFavorite, for the item whose type is "Work".
     */
    public FavoriteItem workFavorite;

    public LinearLayoutManager viewManager;

    public ResultAdapter viewAdapter;

    /**
     * Each launcher stays null until onCreate registers it.
     */
    public ActivityResultLauncher firstResultLauncher;

    public ActivityResultLauncher secondResultLauncher;

    public ActivityResultLauncher thirdResultLauncher;

    /**
     * The three launchers under the names FavoritesClickListener uses: first picks the home
     * address, second the work address, third a new other favourite.
     */
    public ActivityResultLauncher homeAddressResultLauncher;

    public ActivityResultLauncher workAddressResultLauncher;

    public ActivityResultLauncher addFavoriteResultLauncher;

    /** otherFavorites under the name FavoritesResultCallback reads (the list the adapter shows). */
    public final ArrayList<FavoriteItem> favorites = otherFavorites;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        super.onCreate(savedInstanceState);
        // Inflated without a parent because setContentView attaches the root further down.
        View view = getLayoutInflater().inflate(2131558436, null, false);
        FrameLayout addButton = (FrameLayout) requireView(view, 2131361870);
        // Looked up only to prove the view exists; the result is dropped, so a layout without it
        // fails here rather than later.
        requireView(view, 2131361871);
        ImageView homeIcon = (ImageView) requireView(view, 2131361872);
        ImageView workIcon = (ImageView) requireView(view, 2131361874);
        ImageView backButton = (ImageView) requireView(view, 2131361941);
        requireView(view, 2131362126);
        RecyclerView addressList = (RecyclerView) requireView(view, R.id.recyclerViewAddresses);
        ConstraintLayout homeLayout = (ConstraintLayout) requireView(view, 2131362171);
        TextView homeText = (TextView) requireView(view, 2131362172);
        requireView(view, 2131362173);
        requireView(view, 2131362174);
        requireView(view, 2131362318);
        requireView(view, 2131362333);
        requireView(view, 2131362428);
        ConstraintLayout workLayout = (ConstraintLayout) requireView(view, 2131362621);
        TextView workText = (TextView) requireView(view, 2131362622);
        requireView(view, 2131362623);
        // The layout's root must be a ConstraintLayout or this cast throws.
        ConstraintLayout root = (ConstraintLayout) view;
        // The fields are filled one by one and must all be set before the listeners below read
        // them.
        CampaignActivationBinding inflate = new CampaignActivationBinding();
        inflate.addButton = addButton;
        inflate.homeIcon = homeIcon;
        inflate.workIcon = workIcon;
        inflate.backButton = backButton;
        inflate.addressList = addressList;
        inflate.homeLayout = homeLayout;
        inflate.homeText = homeText;
        inflate.workLayout = workLayout;
        inflate.workText = workText;
        binding = inflate;
        setContentView(root);

        // Other favorites list
        FavoritesResultCallback options = new FavoritesResultCallback(this, 1);
        // The adapter gets the same otherFavorites list that updateFavorites refills.
        viewManager = new LinearLayoutManager(this);
        viewAdapter = new ResultAdapter(otherFavorites, options);
        // Found again by id rather than through the binding; it is the same view stored in
        // addressList.
        RecyclerView favoritesList = (RecyclerView) findViewById(R.id.recyclerViewAddresses);
        // False because the number of items changes on every refresh.
        favoritesList.setHasFixedSize(false);
        favoritesList.setLayoutManager(viewManager);
        favoritesList.setAdapter(viewAdapter);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 15));

        CampaignActivationBinding resultsBinding = binding;
        // binding was assigned above, so this check passes. The helper always throws, which means
        // the throw null after it is never reached.
        if (resultsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) resultsBinding.backButton).setOnClickListener(new FavoritesClickListener(this, 0));

        CampaignActivationBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) binding.homeLayout).setOnClickListener(new FavoritesClickListener(this, 1));

        CampaignActivationBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) binding2.workLayout).setOnClickListener(new FavoritesClickListener(this, 2));

        CampaignActivationBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding3.addButton).setOnClickListener(new FavoritesClickListener(this, 3));

        // All three launchers use the StartActivityForResult contract; only the callback that
        // handles the returned result differs.
        this.firstResultLauncher =
                registerForResult(
                        new ObjectAdapter(5, this),
                        new ActivityResultContracts.StartActivityForResult()
                );
        this.secondResultLauncher =
                registerForResult(
                        new MultiTypeHandler(5, this),
                        new ActivityResultContracts.StartActivityForResult()
                );
        this.thirdResultLauncher =
                registerForResult(
                        new MultiHandler(5, this),
                        new ActivityResultContracts.StartActivityForResult()
                );
        // These copies must come after registration; placed earlier, they would capture null.
        this.homeAddressResultLauncher = this.firstResultLauncher;
        this.workAddressResultLauncher = this.secondResultLauncher;
        this.addFavoriteResultLauncher = this.thirdResultLauncher;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        // Runs on every return to the screen, so changes made in a launched screen appear without
        // extra signalling.
        updateFavorites();
    }

    /**
     * Rebuilds the whole screen state from FavoriteManager.favorites each time instead of patching
     * it.
     */
    public final void updateFavorites() {
        // Clearing first keeps repeated resumes from duplicating entries in the list.
        otherFavorites.clear();
        homeFavorite = null;
        workFavorite = null;

        // Set default text and image for Home and Work addresses
        CampaignActivationBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding.homeText).setText(getString(R.string.edit));
        CampaignActivationBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding2.homeIcon).setImageResource(R.drawable.ic_plus_circle_orange);
        CampaignActivationBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding3.workText).setText(getString(R.string.edit));
        CampaignActivationBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding4.workIcon).setImageResource(R.drawable.ic_plus_circle_orange);

        favoriteRepository.getClass();
        // Types are matched exactly and case-sensitively, and items of any other type are ignored.
        // If two items share type "Home", the later one wins, because each overwrites homeFavorite
        // and the row text.
        for (FavoriteItem item : FavoriteManager.favorites) {
            if (Intrinsics.areEqual(item.type, "Home")) { // Home
                // Set home address
                homeFavorite = item;

                // address must be non-null here, or reading its fields throws.
                Address address = item.address;
                CampaignActivationBinding binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding9.homeText).setText(String.format("%s %s", Arrays.copyOf(new Object[]{address.streetName, address.streetNumber}, 2)));
                CampaignActivationBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding10.homeIcon).setImageResource(R.drawable.ic_home_red);
            } else if (Intrinsics.areEqual(item.type, "Work")) { // Work
                // Set work address
                workFavorite = item;
                Address address = item.address;
                CampaignActivationBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding7.workText).setText(String.format("%s %s", Arrays.copyOf(new Object[]{address.streetName, address.streetNumber}, 2)));
                CampaignActivationBinding binding8 = this.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding8.workIcon).setImageResource(R.drawable.ic_work_red);
            } else if (Intrinsics.areEqual(item.type, "Other")) { // Other
                // Add address to list of other addresses
                otherFavorites.add(item);
            }
        }

        // With no "Other" items the list is hidden. Otherwise it is shown and the adapter told
        // that all data changed, since every item was cleared and added again.
        if (otherFavorites.isEmpty()) {
            // Set visibility of viewAddresses to GONE
            CampaignActivationBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding11.addressList).setVisibility(RecyclerView.GONE);
        } else {
            // Set visibility of viewAddresses to VISIBLE
            CampaignActivationBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding12.addressList).setVisibility(RecyclerView.VISIBLE);
            viewAdapter.notifyDataSetChanged();
        }
    }

    // registerForActivityResult with the callback first, as onCreate calls it.
    private ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // Only swaps the argument order for registerForActivityResult.
        return registerForActivityResult(contract, callback);
    }

    // Fails fast when the inflated layout lacks a view this screen needs
    private static View requireView(View root, int id) {
        // Searches the descendants of root for a view with this id.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The message carries the resource name of the id, which shows which view the layout
            // lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
