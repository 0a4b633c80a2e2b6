/*
 * Tests for the favourites screens. Each test first signs in a user and seeds favourites through
 * FavoriteManager. It then drives the list and edit screens by clicks, answers the address picker
 * by hand, and reads the stored result back from the backend with saved(). signInWith must come
 * first: the manager calls and the token used by saved() both need a signed-in user. pick must
 * directly follow the click that started the picker. STATION and MANNERHEIMINTIE are the shared
 * addresses the tests seed and pick, and the screen helpers come from MenuTest.
 */
package fi.calnebex.optigocustomerapp;

import static fi.calnebex.optigocustomerapp.MenuTest.next;
import static fi.calnebex.optigocustomerapp.MenuTest.start;
import static fi.calnebex.optigocustomerapp.MenuTest.text;
import static fi.calnebex.optigocustomerapp.ProfileTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.FavoriteManager;
import app.support.FormatHelper;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity;
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.AddressResult;
import model.FavoriteItem;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class FavoritesTest extends AppTest {
    /**
     * STATION carries a place name and the type "Station". MANNERHEIMINTIE has a null name and the
     * type "Address". The screens are expected to show street and number, such as "Kaivokatu 1",
     * and the edit screen adds the city: "Kaivokatu 1, Helsinki".
     */
    static final AddressResult STATION = new AddressResult(60.1719, 24.9414, "Kaivokatu", "1", "00100", "Helsinki",
            "Finland", "FI", "Central Railway Station", "Station", "helsinki");
    static final AddressResult MANNERHEIMINTIE = new AddressResult(60.1841, 24.9277, "Mannerheimintie", "56", "00260",
            "Helsinki", "Finland", "FI", null, "Address", "helsinki");

    /** Signs in with favourites saved earlier (through the app's own save) and fetched as Home does. */
    static void signInWith(String phone, String type) throws Exception {
        // Every caller passes its own phone number, and the tests' counts on saved() (0 or 1)
        // assume the account starts with no favourites.
        signIn(phone, "Fav");
        Done callback = new Done();
        // With a type, syncSettings stores STATION as a new favourite of that type, with a null
        // id, after FormatHelper converts it to a place. Without a type, only the existing
        // favourites are fetched, which fills the manager's cache the way Home does.
        if (type != null) {
            FavoriteManager.syncSettings(app(), new FavoriteItem(null, type, FormatHelper.convertToPlace(STATION)), callback);
        } else {
            FavoriteManager.fetchFavorites(app(), callback);
        }
        // Polls until the callback has run. The callback's argument is ignored, so a failed sync
        // also ends the wait.
        await("the favourites", callback.done::get);
    }

    /** A callback of the kind the app hands to FavoriteManager (a Kotlin lambda). */
    static final class Done extends Lambda<Unit> implements Function1<Object, Unit> {
        /**
         * Written by invoke whenever the manager calls back and read by await's polling. The
         * atomic makes the write visible to the polling thread.
         */
        final AtomicBoolean done = new AtomicBoolean();

        Done() {
            // Declares the lambda's arity as one argument, matching Function1.
            super(1);
        }

        @Override
        public Unit invoke(Object result) {
            done.set(true);
            return Unit.INSTANCE;
        }
    }

    /**
     * Fetches the user's favourites straight from the backend with a fresh token, so the
     * assertions check what was stored rather than what the screen shows.
     */
    static JSONArray saved() throws Exception {
        return new JSONArray(call("GET", "bookmarklocations", null, token()));
    }

    /** Answers the address picker the screen started, as SelectAddressActivity does. */
    static void pick(Activity activity, int resultCode, AddressResult address) {
        // Takes the next start-for-result recorded by the shadow. If no click started one, started
        // is null and the test throws here.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        // Delivers the result for the same intent the screen used, with the address under the
        // "addressResult" extra. A cancel still carries an intent, here with a null address.
        shadowOf(activity).receiveResult(started.intent, resultCode, new Intent().putExtra("addressResult", address));
    }

    @Test
    public void anAddedAddressIsSavedAndListed() throws Exception {
        signInWith("+358401500001", null);
        FavoritesActivity favorites = start(FavoritesActivity.class, new Intent(app(), FavoritesActivity.class)).get();
        RecyclerView list = favorites.findViewById(R.id.recyclerViewAddresses);
        // The list stays hidden while there are no "other" favourites and becomes visible after
        // one is added.
        assertEquals(View.GONE, list.getVisibility());
        favorites.findViewById(R.id.add_favorite_button).performClick();
        pick(favorites, Activity.RESULT_OK, MANNERHEIMINTIE);
        await("the new favourite in the list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A favourite added with the add button is stored with the type Other and listed in
        // otherFavorites, not in the home or work slot.
        assertEquals("Other", saved().getJSONObject(0).getString("bookmarkLocationType"));
        assertEquals("Mannerheimintie", favorites.otherFavorites.get(0).address.street);
    }

    @Test
    public void anEmptyHomeSlotOffersToAddAndAPickedAddressFillsIt() throws Exception {
        signInWith("+358401500002", null);
        FavoritesActivity favorites = start(FavoritesActivity.class, new Intent(app(), FavoritesActivity.class)).get();
        // An empty home slot shows the edit string as its label.
        assertEquals(favorites.getString(R.string.edit), text(favorites, R.id.home_favorite_text));
        favorites.findViewById(R.id.home_favorite_layout).performClick();
        pick(favorites, Activity.RESULT_CANCELED, null);
        // A cancelled pick must store nothing.
        assertEquals(0, saved().length());
        favorites.findViewById(R.id.home_favorite_layout).performClick();
        pick(favorites, Activity.RESULT_OK, STATION);
        await("the home slot", () -> text(favorites, R.id.home_favorite_text).equals("Kaivokatu 1"));
        assertEquals("Home", saved().getJSONObject(0).getString("bookmarkLocationType"));
        // Once the slot is filled, a tap opens the edit screen instead of the picker and passes
        // the stored favourite's backend id.
        favorites.findViewById(R.id.home_favorite_layout).performClick();
        Intent edit = next(favorites);
        assertEquals(EditFavoriteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(saved().getJSONObject(0).getString("id"), edit.getStringExtra("id"));
    }

    @Test
    public void deletingAFavouriteAsksThenRemovesItEverywhere() throws Exception {
        signInWith("+358401500003", "Work");
        // The controller is kept so the list screen can be paused and resumed after the delete.
        ActivityController<FavoritesActivity> favorites = start(FavoritesActivity.class, new Intent(app(), FavoritesActivity.class));
        assertEquals("Kaivokatu 1", text(favorites.get(), R.id.work_favorite_text));
        favorites.get().findViewById(R.id.work_favorite_layout).performClick();
        // The edit screen is built from the very intent the tap started, so it receives the id the
        // app itself passed.
        EditFavoriteActivity edit = Robolectric.buildActivity(EditFavoriteActivity.class, next(favorites.get())).setup().get();
        assertEquals(edit.getString(2131886593), text(edit, R.id.favorite_name_text));
        assertEquals("Kaivokatu 1, Helsinki", text(edit, R.id.favorite_address_text));
        edit.findViewById(R.id.delete_favorite_frame).performClick();
        // The delete only asks first; nothing is removed until the dialog's positive button is
        // clicked.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.bind_dialog_positive).performClick();
        await("the screen to close after the delete", edit::isFinishing);
        assertEquals(0, saved().length());
        // Resuming the list screen must show the work slot as empty again, not the cached
        // favourite.
        favorites.pause().resume();
        assertEquals(favorites.get().getString(R.string.edit), text(favorites.get(), R.id.work_favorite_text));
    }

    @Test
    public void aFailedDeleteIsToldAndTheScreenStays() throws Exception {
        signInWith("+358401500004", "Home");
        FavoriteItem home = FavoriteManager.getHomeFavorite();
        // The favourite is removed on the backend behind the app's back: the manager still holds
        // it but the server does not, so the app's own delete fails.
        call("DELETE", "bookmarklocations/" + home.id, null, token());
        EditFavoriteActivity edit = Robolectric.buildActivity(EditFavoriteActivity.class,
                new Intent(app(), EditFavoriteActivity.class).putExtra("id", home.id)).setup().get();
        edit.findViewById(R.id.delete_favorite_frame).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.bind_dialog_positive).performClick();
        // The failure appears as a new dialog, distinct from the confirmation, and the edit screen
        // stays open.
        await("the failure notice", () -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void changingAFavouriteSavesTheNewAddress() throws Exception {
        signInWith("+358401500005", "Other");
        FavoritesActivity favorites = start(FavoritesActivity.class, new Intent(app(), FavoritesActivity.class)).get();
        RecyclerView list = favorites.findViewById(R.id.recyclerViewAddresses);
        // Without a layout pass the RecyclerView has no child views and getChildAt(0) would be
        // null. Measuring and laying it out in a 1000 by 1000 box creates the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        EditFavoriteActivity edit = Robolectric.buildActivity(EditFavoriteActivity.class, next(favorites)).setup().get();
        assertEquals("Kaivokatu 1, Helsinki", text(edit, R.id.favorite_address_text));
        edit.findViewById(R.id.edit_favorite_frame).performClick();
        pick(edit, Activity.RESULT_OK, MANNERHEIMINTIE);
        // saved() can throw while the update is under way, so any exception counts as not done
        // yet. Exactly one favourite is required, which proves the address was changed and not
        // added a second time.
        await("the new address saved", () -> {
            try {
                JSONArray now = saved();
                return now.length() == 1 && now.getJSONObject(0).toString().contains("Mannerheimintie");
            } catch (Exception e) {
                return false;
            }
        });
        // The favourite keeps its type across the change.
        assertEquals("Other", saved().getJSONObject(0).getString("bookmarkLocationType"));
    }
}
