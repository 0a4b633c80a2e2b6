/*
 * Shows two lists, vehicle types and requirements, both filled from
 * SettingsManager.cachedInstance, and lets the user pick a vehicle type either for the saved
 * settings or for the current order. onCreate inflates and checks the layout, reads the SRC extra
 * into source, and wires both RecyclerViews to adapters that get the activity's own ArrayLists.
 * onResume then refills those lists from the cache and selects a vehicle type, so the lists get
 * contents only after it runs. selectVehicleType writes the chosen id to settings when source is
 * SETTINGS, otherwise sets the entry on OrderManager.currentOrder, and then redraws the vehicle
 * list.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import adapters.RequirementAdapter;
import adapters.VehicleTypeAdapter;

import api.OrderManager;
import api.AppUtils;
import api.SettingsManager;

import model.CarType;
import model.Order;

import app.home.listeners.ClickHandler;
import app.home.listeners.CallbackRegistry;
import app.home.listeners.ScreenType;
import app.home.listeners.VehicleTypeClickHandler;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fi.calnebex.optigocustomerapp.models.Requirement;

import bindings.AdditionalInfoBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class VehicleTypeActivity extends BaseActivity {
    public final String TAG = "VehicleTypeActivity";
    public AdditionalInfoBinding binding;

    public final SettingsManager settingsStore = SettingsManager.INSTANCE;
    public final OrderManager orderStore = OrderManager.INSTANCE;

    /**
     * Stays UNKNOWN unless the SRC extra names one of the two known callers; any value other than
     * SETTINGS takes the order path in onResume and selectVehicleType.
     */
    public ScreenType source = ScreenType.UNKNOWN;

    /**
     * Final and handed to viewAdapter in onCreate; onResume refills this same object with clear
     * and add instead of replacing it.
     */
    public final ArrayList<CarType> vehicleTypes = new ArrayList<>();
    public LinearLayoutManager viewManager;
    public VehicleTypeAdapter viewAdapter;

    public final ArrayList<Requirement> requirements = new ArrayList<>();
    /**
     * A second name for the same list object as requirements, not a copy.
     */
    public final ArrayList<Requirement> requirementList = requirements;
    public LinearLayoutManager reqViewManager;
    public RequirementAdapter reqViewAdapter;

    /**
     * Index selected when there is no stored or ordered id, or when that id is not in
     * vehicleTypes.
     */
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558453, null, false);
        // missingId is set before each lookup, so when a lookup returns null and the block is
        // left, the exception below names exactly that view.
        int missingId = 2131361941;
        missingView:
        {
            ImageView backArrow = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
            if (backArrow == null) break missingView;
            missingId = 2131362021;
            // Some views are only checked for presence and are not kept in the binding; the layout
            // must still contain them.
            if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131362021) == null) break missingView;
            missingId = 2131362332;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362332) == null) break missingView;
            missingId = 2131362333;
            TextView secondaryTitle = (TextView) ViewBindings.findChildViewById(view, 2131362333);
            if (secondaryTitle == null) break missingView;
            missingId = 2131362408;
            RecyclerView requirementRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362408);
            if (requirementRecyclerView == null) break missingView;
            missingId = 2131362409;
            TextView requirementTitle = (TextView) ViewBindings.findChildViewById(view, 2131362409);
            if (requirementTitle == null) break missingView;
            missingId = 2131362595;
            if ((RecyclerView) ViewBindings.findChildViewById(view, 2131362595) == null) break missingView;

            ConstraintLayout root = (ConstraintLayout) view;
            // Binding slots follow constructor order: firstView is the back arrow, secondView the
            // secondary title, thirdView the requirement list and fourthView the requirement
            // title, which is how the casts in the rest of the class read them.
            binding = new AdditionalInfoBinding(root, backArrow, secondaryTitle, requirementRecyclerView,
                    requirementTitle);
            setContentView(root);

            Intent intentData = getIntent();
            if (intentData.hasExtra("SRC")) {
                // String.valueOf turns a null extra into the text "null", which falls through to
                // UNKNOWN; without the extra at all, source keeps its field default.
                String extra = String.valueOf(intentData.getStringExtra("SRC"));
                if (extra.equals("OrderConfirmationActivity")) {
                    source = ScreenType.ORDER;
                } else if (extra.equals("ProfileActivity")) {
                    source = ScreenType.SETTINGS;
                } else {
                    source = ScreenType.UNKNOWN;
                }
            }

            // Only the settings path changes the secondary title; the order path keeps the
            // layout's own text.
            if (source == ScreenType.SETTINGS) {
                String title = getString(2131886238);
                ((TextView) binding.secondView).setText(title);
            }

            VehicleTypeClickHandler onVehicleTypeClick = new VehicleTypeClickHandler(this, 0);
            viewManager = new LinearLayoutManager(this);
            viewAdapter =
                    new VehicleTypeAdapter(this, source == ScreenType.SETTINGS, vehicleTypes, onVehicleTypeClick);

            // findViewById can find it here because setContentView has already run; it is the same
            // RecyclerView checked above.
            RecyclerView vehicleTypeList = findViewById(2131362595);
            vehicleTypeList.setHasFixedSize(false);
            vehicleTypeList.setLayoutManager(viewManager);
            vehicleTypeList.setAdapter(viewAdapter);

            VehicleTypeClickHandler onRequirementClick = new VehicleTypeClickHandler(this, 1);
            reqViewManager = new LinearLayoutManager(this);
            reqViewAdapter =
                    new RequirementAdapter(this, source == ScreenType.SETTINGS, requirements, onRequirementClick);

            RecyclerView requirementList = findViewById(2131362408);
            requirementList.setHasFixedSize(false);
            requirementList.setLayoutManager(reqViewManager);
            requirementList.setAdapter(reqViewAdapter);
            // Passing this as the owner ties the back-press callback to the activity's lifecycle.
            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 8));
            return;
        }
        // Reached only after a break, that is, when a required view is absent from the inflated
        // layout.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.restartIfNeeded(this);

        ((ImageView) binding.firstView).setOnClickListener(new ClickHandler(0, this));

        // get vehicleTypes from static list
        if (SettingsManager.cachedInstance.vehicleTypes != null) {
            // The list is cleared only when the cache holds a list; with a null cache the previous
            // contents stay and are used for the selection below.
            vehicleTypes.clear();
            for (CarType type : (ArrayList<CarType>) SettingsManager.cachedInstance.vehicleTypes) {
                vehicleTypes.add(type);
            }
        }

        // Both branches find the index of a stored id and pass it to selectVehicleType, so each
        // resume writes the selection back even when nothing changed.
        if (source == ScreenType.SETTINGS) {
            // select vehicle type from settings
            if ((String) SettingsManager.loadSettings(this).secondary != null) {
                String defaultVehicleTypeId = (String) SettingsManager.loadSettings(this).secondary;

                // an id that is not in the list selects the first entry
                Iterator iterator = vehicleTypes.iterator();
                // position ends at the index of the first matching id, so a match on the third
                // entry gives 2. vehicleTypes was just copied from the cache in the same order.
                int position = DEFAULT_POSITION;
                while (true) {
                    if (!iterator.hasNext()) {
                        // Needed because position has counted every entry by now; with four
                        // entries and no match it would be 4, past the end of the list.
                        position = DEFAULT_POSITION;
                        break;
                    }
                    if (Objects.equals(((CarType) iterator.next()).id, defaultVehicleTypeId)) {
                        break;
                    }
                    position++;
                }

                selectVehicleType(position);
            } else {
                selectVehicleType(DEFAULT_POSITION);
            }
        } else {
            // select vehicle type from current order
            Order currentOrder = OrderManager.currentOrder;
            // Example: types with ids a, b, c and an order whose vehicle type id is c give
            // position 2; an order without a vehicle type selects entry 0, which selectVehicleType
            // then sets on that order.
            if (currentOrder != null && currentOrder.vehicleType != null) {
                String defaultVehicleTypeId = currentOrder.vehicleType.id;

                // an id that is not in the list selects the first entry
                Iterator iterator = vehicleTypes.iterator();
                int position = DEFAULT_POSITION;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = DEFAULT_POSITION;
                        break;
                    }
                    if (Objects.equals(((CarType) iterator.next()).id, defaultVehicleTypeId)) {
                        break;
                    }
                    position++;
                }

                selectVehicleType(position);
            } else {
                selectVehicleType(DEFAULT_POSITION);
            }
        }

        // get requirements from static list
        ArrayList cachedRequirements = SettingsManager.cachedInstance.requirements;
        // A null or empty cache hides the requirement title and list; the requirements list itself
        // is left as it was and its adapter is not notified.
        if (cachedRequirements == null || cachedRequirements.isEmpty()) {
            ((TextView) binding.fourthView).setVisibility(View.GONE);
            ((RecyclerView) binding.thirdView).setVisibility(View.GONE);
        } else {
            ((TextView) binding.fourthView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.thirdView).setVisibility(View.VISIBLE);

            requirements.clear();
            for (Requirement item : (ArrayList<Requirement>) SettingsManager.cachedInstance.requirements) {
                requirements.add(item);
            }

            // Notified after the refill so the adapter redraws the new contents.
            reqViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the entry at position to settings or to the current order, depending on the source.
     * With no vehicle types there is nothing to apply.
     */
    public final void selectVehicleType(int position) {
        // Guards get on an empty list, which would throw IndexOutOfBoundsException; the calls in
        // onResume pass 0 or an index found in the current list.
        if (vehicleTypes.isEmpty()) {
            return;
        }
        if (source == ScreenType.SETTINGS) {
            String id = vehicleTypes.get(position).id;
            // The same id goes to saveSettings and to sessionSettings.secondary; onResume reads
            // the stored id back from loadSettings(this).secondary.
            SettingsManager.saveSettings(this, id, null);
            SettingsManager.sessionSettings.secondary = id;
        } else {
            Order currentOrder = OrderManager.currentOrder;
            if (currentOrder != null) {
                // With no current order nothing is written, but the list is still redrawn.
                currentOrder.vehicleType = vehicleTypes.get(position);
            }
        }

        // Runs on both paths so the adapter can show the new selection.
        viewAdapter.notifyDataSetChanged();
    }
}
