/*
 * Shows one saved favorite, found by a string intent extra, and lets the user act on it through
 * its rows. onCreate checks each required child view, throwing with the missing view's name, and
 * then builds the binding. It fills the title and address lines from the matching FavoriteItem in
 * FavoriteManager.favorites, attaches the back callback and the click listeners, and registers an
 * activity-result launcher. favorite stays null when the extra is absent or no item matches, yet
 * the listeners and the launcher are still set up.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;

import app.clicks.EditFavoriteClickListener;
import app.clicks.EditFavoriteListener;

import views.CarInfo;

import api.FavoriteManager;

import model.FavoriteItem;

import androidx.viewbinding.ViewBindings;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class EditFavoriteActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Holds the root, backButton, firstRow, secondRow, subtitleView and titleView; assigned in
     * onCreate once every required view is found.
     */
    public CarInfo binding;
    /**
     * The first item in FavoriteManager.favorites whose id equals the intent extra, or null when
     * there is none or no extra was given.
     */
    public FavoriteItem favorite;
    /**
     * Registered in onCreate with an EditFavoriteListener as the result callback; null until then.
     */
    public ActivityResultLauncher addressResultLauncher;
    public final String tag;
    public final FavoriteManager repository;

    public EditFavoriteActivity() {
        this.tag = "EditFavoriteActivity";
        // FavoriteManager.INSTANCE is a static field, so every instance of this activity refers to
        // the same object.
        this.repository = FavoriteManager.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558434, null, false);
        // id always holds the id being looked up, so a failed lookup falls through to the
        // exception at the end with that view's name.
        int id = 2131361941;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
        if (backButton != null) {
            id = 2131362048;
            FrameLayout firstRow = (FrameLayout) ViewBindings.findChildViewById(view, 2131362048);
            if (firstRow != null) {
                id = 2131362049;
                // Checked for presence only; this view, like the other unassigned lookups below,
                // is not passed to the binding.
                if (ViewBindings.findChildViewById(view, 2131362049) != null) {
                    id = 2131362101;
                    FrameLayout secondRow = (FrameLayout) ViewBindings.findChildViewById(view, 2131362101);
                    if (secondRow != null) {
                        id = 2131362102;
                        if (ViewBindings.findChildViewById(view, 2131362102) != null) {
                            id = 2131362125;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131362125);
                            if (subtitleView != null) {
                                id = 2131362126;
                                if (ViewBindings.findChildViewById(view, 2131362126) != null) {
                                    id = 2131362130;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131362130);
                                    if (titleView != null) {
                                        id = 2131362333;
                                        if (ViewBindings.findChildViewById(view, 2131362333) != null) {
                                            // The root is cast directly, so the layout's top
                                            // element must be a ConstraintLayout.
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            this.binding = new CarInfo(rootView, backButton, firstRow, secondRow, subtitleView, titleView);
                                            setContentView(rootView);
                                            Intent intent = getIntent();
                                            // Without an id extra the title and subtitle keep
                                            // their layout text, but the listeners and launcher
                                            // below are still attached.
                                            if (intent.hasExtra("id")) {
                                                String stringExtra = intent.getStringExtra("id");
                                                // Throws NullPointerException when the extra is
                                                // present but getStringExtra yields null, for
                                                // example because it holds a non-String value.
                                                Objects.requireNonNull(stringExtra);
                                                // Linear scan that stops at the first item with an
                                                // equal id, so with duplicate ids the earliest one
                                                // in the list wins; obj stays null when nothing
                                                // matches.
                                                Iterator iterator = FavoriteManager.favorites.iterator();
                                                Object obj = null;
                                                while (true) {
                                                    if (!iterator.hasNext()) {
                                                        break;
                                                    }
                                                    Object next = iterator.next();
                                                    if (Objects.equals(((FavoriteItem) next).id, stringExtra)) {
                                                        obj = next;
                                                        break;
                                                    }
                                                }
                                                FavoriteItem favoriteItem = (FavoriteItem) obj;
                                                this.favorite = favoriteItem;
                                                // Objects.equals lets a missing favorite or a null
                                                // type fall through to the label branch instead of
                                                // throwing.
                                                String name = favoriteItem != null ? favoriteItem.type : null;
                                                // Matching is exact and case-sensitive: "home" does
                                                // not take this branch and is treated like any other
                                                // favorite.
                                                if (Objects.equals(name, "Home")) {
                                                    ((TextView) this.binding.titleView).setText(getString(2131886303));
                                                } else if (Objects.equals(name, "Work")) {
                                                    ((TextView) this.binding.titleView).setText(getString(2131886593));
                                                } else {
                                                    FavoriteItem favoriteItem2 = this.favorite;
                                                    String label = favoriteItem2 != null ? favoriteItem2.address.label : null;
                                                    // Other favorites use their address label. A null
                                                    // label, or a blank one, hides
                                                    // the title with INVISIBLE, so the header keeps its
                                                    // space.
                                                    if (label != null && !StringsKt.isBlank(label)) {
                                                        FavoriteItem favoriteItem3 = this.favorite;
                                                        String str = favoriteItem3 != null ? favoriteItem3.address.label : null;
                                                        ((TextView) this.binding.titleView).setText(str);
                                                    } else {
                                                        ((TextView) this.binding.titleView).setVisibility(View.INVISIBLE);
                                                    }
                                                }
                                                FavoriteItem favoriteItem4 = this.favorite;
                                                // Example: street "Main", house number 12 and city
                                                // "Town" give "Main 12, Town"; %s formats any object
                                                // through String.valueOf, so the house number's type
                                                // does not matter.
                                                String format = String.format("%s %s, %s",
                                                        Arrays.copyOf(new Object[]{favoriteItem4 != null ? favoriteItem4.address.street : null,
                                                        favoriteItem4 != null ? favoriteItem4.address.houseNumber : null,
                                                        favoriteItem4 != null ? favoriteItem4.address.city : null}, 3));
                                                ((TextView) this.binding.subtitleView).setText(format);
                                            }
                                            // Tied to this activity's lifecycle, so the back
                                            // callback is removed when the activity is destroyed.
                                            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 13));
                                            ((ImageView) this.binding.backButton).setOnClickListener(new EditFavoriteClickListener(this, 0));
                                            ((FrameLayout) this.binding.secondRow).setOnClickListener(new EditFavoriteClickListener(this, 1));
                                            ((FrameLayout) this.binding.firstRow).setOnClickListener(new EditFavoriteClickListener(this, 2));
                                            // registerForActivityResult must be called before the
                                            // activity reaches STARTED, which is why the launcher
                                            // is created here in onCreate rather than when a row
                                            // is clicked.
                                            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                                            this.addressResultLauncher = registerForActivityResult(contract, new EditFavoriteListener(this));
                                            // Returning here skips the exception, which runs only
                                            // when a required view was not found.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last stored id into its resource name, so the message
        // identifies the missing view.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }
}
