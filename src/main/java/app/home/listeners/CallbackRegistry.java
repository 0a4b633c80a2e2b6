package app.home.listeners;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import api.OrderManager;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity;

/**
 * Holds an owner, a priority, an active flag and a listener list.
 * As a screen's system back callback (androidx OnBackPressedCallback), owner is the activity and
 * priority its screen kind: 0 AdditionalInfo, 1 Home, 2 OnOrder, 3 OrderConfirmation, 4 OrderDate,
 * 5 SelectAddress, 6 SelectAddressMap, 7 TripPrice, 8 VehicleType, 9 AppInfo, 10
 * CampaignActivation, 11 CampaignDetails, 12 EditEmail, 13 EditFavorite, 14 EditName, 15
 * Favorites, 16 LanguageSelection, 17 Menu, 18 MyTrips, 19 OrderDetails, 20 Profile, 21
 * ActivationCode, 22 PhoneNumber, 23 TermsOfService, 24 UserInfo.
 */
public final class CallbackRegistry extends OnBackPressedCallback {
    public int priority;
    public Object owner;
    public boolean active;
    public final CopyOnWriteArrayList listeners;

    /**
     * Built for a fragment manager, it starts inactive with priority 25. The activity form starts
     * active with the given priority.
     */
    public CallbackRegistry(c0.E_2 fragmentManager) {
        this(false);
        this.priority = 25;
        this.owner = fragmentManager;
    }

    public CallbackRegistry(BaseActivity baseActivity, int i) {
        this(true);
        this.priority = i;
        this.owner = baseActivity;
    }

    public CallbackRegistry(boolean z) {
        super(z);
        this.active = z;
        // CopyOnWriteArrayList lets listeners be added or removed while the list is being
        // iterated.
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Does what the screen's own back button does: most screens close with the slide-out
     * transition their back buttons use.
     */
    @Override
    public void handleOnBackPressed() {
        BaseActivity activity = (BaseActivity) this.owner;
        switch (this.priority) {
            case 1: {
                // An open search panel is closed as its back arrow does; otherwise Home is left.
                HomeActivity home = (HomeActivity) activity;
                if (home.binding.searchContainer.getVisibility() == View.VISIBLE) {
                    new HomeClickListener(home, 6).onClick(home.binding.searchPanel.backButton);
                    return;
                }
                break;
            }
            case 2:
                // Back to the home screen with the order's status, as the close button does.
                if (OrderManager.currentOrder != null) {
                    ((OnOrderActivity) activity).openHomeWithStatus(OrderManager.currentOrder.id);
                }
                return;
            case 3:
                // Its back button: an edited order is dropped, a new one asks first.
                new OrderConfirmationClickListener((OrderConfirmationActivity) activity, 1).onClick(null);
                return;
            case 5:
            case 6:
                // The address pickers return RESULT_CANCELED, so no address reaches the caller.
                activity.setResult(Activity.RESULT_CANCELED);
                break;
            case 21:
                // As its back button: the countdown stops before the screen closes.
                if (((ActivationCodeActivity) activity).countdownTimer != null) {
                    ((ActivationCodeActivity) activity).countdownTimer.cancel();
                }
                break;
            default:
                break;
        }
        activity.finish();
        // Must follow finish() directly to replace the default exit transition.
        activity.overridePendingTransition(2130772011, 2130772016);
    }
}
