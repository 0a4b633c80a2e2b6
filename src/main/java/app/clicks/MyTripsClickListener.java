/*
 * Handles two taps on the MyTrips screen, chosen by an action code fixed at construction. Code 0
 * closes the activity with a custom transition. Any other code hides the footer text, shows the
 * Lottie loading animation and asks the activity to load more orders. Loading starts from the
 * number of past orders already held and uses a fresh attempt counter each time. Every access to
 * the activity's binding assumes the activity has already set it.
 */
package app.clicks;

import android.view.View;

import app.home.databinding.ProgressAlertDialog;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Handles the back tap and the "load more" tap inside {@link MyTripsActivity}.
 * The action code selects which of the two the listener performs.
 */
public final class MyTripsClickListener implements View.OnClickListener {
    /**
     * 0 selects the back behaviour; every other value, not just 1, selects load more.
     */
    public final int action;
    public final MyTripsActivity menuActivity;

    public MyTripsClickListener(MyTripsActivity activity, int action) {
        this.action = action;
        this.menuActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyTripsActivity activity = this.menuActivity;

        switch (action) {
            case 0:
                // Back button: closes the screen
                int noValue = MyTripsActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                // Called right after finish so that the two given animation resources replace the
                // default exit transition.
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            default:
                // Load more button: shows the loading animation and starts loading past orders
                int noValue2 = MyTripsActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProgressAlertDialog dialogBinding = activity.binding;
                // binding is a late-initialised property: if it is still unset, the call throws
                // Kotlin's uninitialized-property exception, and the throw null after it is never
                // reached.
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogBinding.footerText.setVisibility(View.GONE);
                ProgressAlertDialog dialogBinding2 = activity.binding;
                if (dialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The animation is set and started only when it is not already running, so a
                // second tap during loading does not restart it.
                if (!((LottieAnimationView) dialogBinding2.positiveButton).isAnimating()) {
                    ProgressAlertDialog dialogBinding3 = activity.binding;
                    if (dialogBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) dialogBinding3.positiveButton).setAnimation(2131820547);
                    ProgressAlertDialog dialogBinding4 = activity.binding;
                    if (dialogBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) dialogBinding4.positiveButton).playAnimation();
                }
                ProgressAlertDialog dialogBinding6 = activity.binding;
                if (dialogBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) dialogBinding6.positiveButton).setVisibility(View.VISIBLE);

                // The current number of past orders becomes the start value; with 20 past orders
                // already loaded, onOrdersLoaded receives 20.
                int startPage = activity.pastOrders.size();
                Intrinsics.checkNotNullParameter("Starting to load items with " + startPage + " past orders", "message");
                // A new IntRef starts at 0, so each tap restarts the attempt count that
                // PageLoadCallback increments on every successful load.
                MyTripsActivity.onOrdersLoaded(startPage, new Ref.IntRef(), activity);
                break;
        }
    }
}
