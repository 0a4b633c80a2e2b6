/*
 * Handles one Boolean result for an order screen, as a one-argument Kotlin function object whose
 * behaviour is fixed by the kind given at construction. Kind 0 treats the value as the outcome of
 * the action-button request: it restores the button, then either stops status updates and closes
 * the order view, or shows an error dialog. Any other kind treats it as the result of a status
 * refresh: on success it reads the shared OrderManager.currentOrder and picks a branch by the
 * order status. Each branch updates the status text, waiting animation, car details, step colours,
 * action button and, in some branches, map markers and the route. Every view access re-reads
 * activity.binding, and a null binding throws instead of skipping the update.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.injection.MessageDialog;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import app.support.FormatHelper;

import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import api.OrderManager;
import databinding.ActivityOrderBinding;
import model.Address;
import model.Order;
import model.OrderStatus;
import vehicle.CarInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;

import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Tilausnäkymän takaisinkutsu: kind 0 = napin toiminnon tulos, muut = tilauksen tilan päivitys
public final class ActivityCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 means button-request result, and every other value, negative
     * ones included, means status-update result. It is final and set once by the constructor.
     */
    public final int kind;
    /**
     * The screen this callback drives; its binding, map, markers, tag and methods are the only
     * state the callback reads or changes besides OrderManager.currentOrder.
     */
    public final OnOrderActivity activity;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, which matches the single argument
     * that Function1.invoke receives.
     */
    public ActivityCallback(OnOrderActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The argument must be a Boolean. A null value fails with NullPointerException when it is
     * unboxed, and any other type fails with ClassCastException. When the method completes it
     * returns Unit.INSTANCE, the Kotlin equivalent of no result.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 has its own case, so any other kind value lands in the status-update default
        // branch.
        switch (kind) {
            case 0: {
                // Unboxing happens here, before any view is touched, so a bad argument leaves the
                // screen unchanged.
                boolean isSuccessful = (boolean) obj;

                // The binding is taken from the activity here and again before each later view
                // access, so the latest value is always used.
                ActivityOrderBinding bnd = activity.binding;

                // A null binding makes the Kotlin helper throw
                // UninitializedPropertyAccessException naming binding. The following throw null is
                // never reached because the helper itself throws; it only closes the branch. The
                // same pattern repeats before every binding use below.
                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                ((Button) bnd.actionButton).setEnabled(true);

                // The button has just been re-enabled whatever the outcome was, so a failed
                // request still lets the user press it again.
                bnd = activity.binding;

                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                // The button label is reset from a string resource looked up by id, which replaces
                // whatever label it showed while the request was running.
                String buttonText = activity.getString(2131886171);

                ((Button) bnd.actionButton).setText(buttonText);

                // The button progress animation is hidden on both outcomes, before the success or
                // failure branch runs.
                bnd = activity.binding;

                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                ((LottieAnimationView) bnd.buttonProgressAnimation).setVisibility(View.GONE);

                // The tag is used only in the not-null checks of the two branches below.
                final String str = activity.TAG;

                // On success the waiting animation is cancelled, status updates are stopped, and
                // then the order view is closed, in that order.
                if (isSuccessful) {
                    Intrinsics.checkNotNullExpressionValue(str, "access$getTAG$p(...)");

                    // Pysäytä odotusanimaatio
                    bnd = activity.binding;

                    if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                    LottieAnimationView animView = (LottieAnimationView) bnd.waitingAnimation;

                    // cancelAnimation is used here, whereas the status branches below only pause
                    // the animation.
                    animView.cancelAnimation();

                    // Stopping updates comes before closing the view, so no refresh is started
                    // from this point onward.
                    activity.stopStatusUpdates();
                    activity.closeOrderView();
                }
                else {
                    // On failure the screen stays open, and a MessageDialog is built with a title,
                    // a message and a positive button label, each read from string resources.
                    Intrinsics.checkNotNullExpressionValue(str, "access$getTAG$p(...)");

                    // Virheilmoitus dialogina
                    MessageDialog dialog = new MessageDialog(activity);

                    // Each getString result is checked for null before it is assigned to a dialog
                    // view.
                    String msg = activity.getString(2131886273);

                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                    // The title is written straight into the dialog's titleView, while the message
                    // goes through setMessage.
                    TextView contentView = (TextView) dialog.titleView;

                    contentView.setText(msg);
                    msg = activity.getString(2131886275);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                    dialog.setMessage(msg);
                    msg = activity.getString(2131886499);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                    Button btn = (Button) dialog.positiveButton;

                    btn.setText(msg);

                    // setupButtons and setupLayout run only after all three texts have been
                    // assigned.
                    dialog.setupButtons();
                    dialog.setupLayout();

                    // The positive button gets a PhoneClickListener built with kind 1 for this
                    // activity.
                    dialog.setPositiveClickListener(new PhoneClickListener(activity, 1));

                    // The isFinishing guard skips showing the dialog on a closing activity,
                    // because Android can reject a window added to a finishing activity.
                    if (!activity.isFinishing()) dialog.show();
                }

                // Kind 0 ends here and never reaches the status-update code.
                return Unit.INSTANCE;
            }
            // Status-update branch. The argument says whether the refresh succeeded, and the
            // screen is redrawn from OrderManager.currentOrder only when it did.
            default: { // Tilauksen tilan päivitys
                boolean isSuccess = (boolean) obj;

                // A false value leaves every view as it was, so the previous status stays on
                // screen.
                if (isSuccess) {
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");

                    // currentOrder is a shared static field. The branches below read it again at
                    // several points instead of holding this one reference.
                    Order order = OrderManager.currentOrder;

                    // A missing order is treated like a missing status.
                    OrderStatus status = order != null ? order.status : null;

                    // str is used only for the per-case tag checks. The switch maps a null status
                    // to -1, which reaches the default branch. Otherwise it looks up
                    // SwitchMapTable by the status ordinal, and that entry picks one of the
                    // numbered cases.
                    String str = activity.TAG;

                    // Päivitä näkymä tilauksen tilan mukaisesti
                    switch (status == null ? -1 : SwitchMapTable.$SwitchMap$model$OrderStatus[status.ordinal()]) {
                        // Cases 1 and 2 share the waiting layout: the status icon is hidden, a
                        // fixed status text is shown, the waiting animation is shown and playing,
                        // and the car details are hidden.
                        case 1:
                        case 2: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.statusIcon).setVisibility(View.GONE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            String msg = activity.getString(2131886564);

                            ((TextView) bnd.statusText).setText(msg);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // Only a stopped animation is loaded and started, so repeated
                            // refreshes with the same status leave a running animation alone
                            // instead of reloading it from the start.
                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (!isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                ((LottieAnimationView) bnd.waitingAnimation).setAnimation(2131820547);

                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.playAnimation();
                            }

                            // The animation view is made visible whether or not it was just
                            // started.
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.VISIBLE);

                            // Piilota auton tiedot
                            bnd = activity.binding;

                            // The car details container, the description and the image are all
                            // hidden, because no car is shown in this state.
                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.GONE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((TextView) bnd.carDescriptionText).setVisibility(View.GONE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.carImage).setVisibility(View.GONE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // The pickup step takes one colour resource and the destination step
                            // another. Cases 6 and 7 swap these two ids between the steps.
                            int color = ContextCompat.getColor(activity, 2131099765);

                            ((TextView) bnd.pickupStepText).setTextColor(color);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            color = ContextCompat.getColor(activity, 2131099773);

                            ((TextView) bnd.destinationStepText).setTextColor(color);
                            // The action button's visibility is left as it was in this case.
                            break;
                        }
                        // Case 3 shows the status icon and a fixed text, hides the waiting
                        // animation and shows the car details. It is the only status case that
                        // makes the action button visible.
                        case 3: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.statusIcon).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // The status text is taken straight from a string resource, with no
                            // placeholder filled in.
                            String msg = activity.getString(2131886558);

                            ((TextView) bnd.statusText).setText(msg);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // A playing animation is paused. The animation view is hidden
                            // afterwards either way.
                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.pauseAnimation();
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.GONE);

                            // Näytä auton tiedot
                            bnd = activity.binding;

                            // The details container is shown even when the order has no car, in
                            // which case only the image inside it is turned on.
                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.VISIBLE);

                            // The order is read again here, so the car shown is the one present at
                            // this moment rather than at the start of invoke.
                            order = OrderManager.currentOrder;

                            CarInfo carInfo = order != null ? order.car : null;

                            // Without car info the description keeps its earlier text and
                            // visibility.
                            if (carInfo != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                // The car text joins make, model and licence plate with " - ", for
                                // example "Make - Model - ABC-123".
                                String car = (String) carInfo.make + " - " + (String) carInfo.model + " - " + (String) carInfo.licensePlate;

                                // A null make, model or plate shows up as the word null inside the
                                // joined text, because string concatenation turns null into null.
                                String carText = car;

                                ((TextView) bnd.carDescriptionText).setText(carText);

                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                ((TextView) bnd.carDescriptionText).setVisibility(View.VISIBLE);
                            }

                            // The car image is shown whether or not car info exists.
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.carImage).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // The colours match cases 1 and 2, so the pickup step still uses the
                            // first colour in this state.
                            int color = ContextCompat.getColor(activity, 2131099765);

                            ((TextView) bnd.pickupStepText).setTextColor(color);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            color = ContextCompat.getColor(activity, 2131099773);

                            ((TextView) bnd.destinationStepText).setTextColor(color);

                            bnd = activity.binding;

                            // The action button becomes visible here, so the button path handled
                            // by kind 0 can be used from this state.
                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((Button) bnd.actionButton).setVisibility(View.VISIBLE);
                            break;
                        }
                        // Case 4 fills a minutes-to-pickup count into the status text, shows the
                        // car details, hides the action button and refreshes the map markers.
                        case 4: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.statusIcon).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // The resource is expected to contain one format specifier that takes
                            // an integer. Extra arguments are ignored by String.format, and a
                            // mismatched specifier throws IllegalFormatException.
                            String msg = activity.getString(2131886561);
                            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                            order = OrderManager.currentOrder;

                            // A missing order or pickup time gives 0 minutes.
                            Date pickupEta = order != null ? order.pickupEta : null;

                            // Minuutteja arvioituun aikaan, ei koskaan negatiivinen
                            int minutes;

                            // Integer division truncates toward zero. For example, an ETA 629000
                            // ms ahead gives 629000 / 60000 = 10 minutes. An ETA 30 s past gives
                            // -30000 / 60000 = 0, and one 90 s past gives -1, which is clamped to
                            // 0.
                            if (pickupEta != null) {
                                Date now = new Date();
                                long diff = (pickupEta.getTime() - now.getTime()) / 60000;

                                minutes = diff >= 0L ? (int) diff : 0;
                            } else {
                                minutes = 0;
                            }

                            // Arrays.copyOf makes a one-element copy that is passed as the varargs
                            // array. String.format uses the default locale.
                            Object[] formatParams = new Object[]{Integer.valueOf(minutes)};

                            msg = String.format(msg, Arrays.copyOf(formatParams, 1));

                            ((TextView) bnd.statusText).setText(msg);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // Like case 3, a running animation is paused and the view is then
                            // hidden whether or not it was playing.
                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.pauseAnimation();
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.GONE);

                            // Näytä auton tiedot
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.VISIBLE);

                            // The car description is built as in case 3 and only updated when the
                            // order has car info.
                            order = OrderManager.currentOrder;

                            CarInfo carInfo = order != null ? order.car : null;

                            if (carInfo != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                String car = (String) carInfo.make + " - " + (String) carInfo.model + " - " + (String) carInfo.licensePlate;

                                String carText = car;

                                ((TextView) bnd.carDescriptionText).setText(carText);

                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                ((TextView) bnd.carDescriptionText).setVisibility(View.VISIBLE);
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.carImage).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            int color = ContextCompat.getColor(activity, 2131099765);

                            ((TextView) bnd.pickupStepText).setTextColor(color);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            color = ContextCompat.getColor(activity, 2131099773);

                            ((TextView) bnd.destinationStepText).setTextColor(color);

                            // Unlike case 3, the action button is hidden in this state.
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((Button) bnd.actionButton).setVisibility(View.GONE);

                            // The marker refresh is delegated to the activity after all views are
                            // updated.
                            activity.updateMapMarkers();
                            break;
                        }
                        // Case 5 matches case 4 except that its status text is a fixed resource
                        // with no minutes filled in.
                        case 5: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.statusIcon).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // No ETA is computed here, so the text does not change between
                            // refreshes.
                            String msg = activity.getString(2131886559);

                            ((TextView) bnd.statusText).setText(msg);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.pauseAnimation();
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.GONE);

                            // Näytä auton tiedot
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.VISIBLE);

                            order = OrderManager.currentOrder;

                            CarInfo carInfo = order != null ? order.car : null;

                            if (carInfo != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                String car = (String) carInfo.make + " - " + (String) carInfo.model + " - " + (String) carInfo.licensePlate;

                                String carText = car;

                                ((TextView) bnd.carDescriptionText).setText(carText);

                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                ((TextView) bnd.carDescriptionText).setVisibility(View.VISIBLE);
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.carImage).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            int color = ContextCompat.getColor(activity, 2131099765);

                            ((TextView) bnd.pickupStepText).setTextColor(color);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            color = ContextCompat.getColor(activity, 2131099773);

                            ((TextView) bnd.destinationStepText).setTextColor(color);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((Button) bnd.actionButton).setVisibility(View.GONE);

                            // Markers are refreshed in the same way as in case 4.
                            activity.updateMapMarkers();
                            break;
                        }
                        // Case 6 shows the time to the destination when it is known, and keeps the
                        // destination marker title in step with the ETA. It swaps the step colours
                        // and, when a destination marker exists, moves the car marker and draws a
                        // route from the car to the destination.
                        case 6: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.statusIcon).setVisibility(View.VISIBLE);

                            order = OrderManager.currentOrder;

                            // The ETA text is used only when both the destination and its ETA are
                            // set. Otherwise the else branch shows a fixed text.
                            if ((order != null ? order.destination : null) != null && (order != null ? order.destinationEta : null) != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                // This resource is formatted with one integer argument in the same
                                // way as in case 4.
                                String msg = activity.getString(2131886563);
                                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                                Order current = OrderManager.currentOrder;

                                // The order is read again, and a missing ETA still falls back to 0
                                // minutes.
                                Date destinationEta = current != null ? current.destinationEta : null;

                                // Minuutteja arvioituun aikaan, ei koskaan negatiivinen
                                int minutes;

                                if (destinationEta != null) {
                                    Date now = new Date();
                                    long diff = (destinationEta.getTime() - now.getTime()) / 60000;

                                    // The clamp works as in case 4: any ETA less than one minute
                                    // ahead, or in the past, shows 0.
                                    minutes = diff >= 0L ? (int) diff : 0;
                                } else {
                                    minutes = 0;
                                }

                                Object[] formatParams = new Object[]{Integer.valueOf(minutes)};

                                msg = String.format(msg, Arrays.copyOf(formatParams, 1));

                                ((TextView) bnd.statusText).setText(msg);

                                // Päivitä kohdemerkin aika, jos se on muuttunut
                                Marker destinationMarker = activity.destinationMarker;
                                // A missing marker gives a null title. Kotlin's areEqual handles
                                // nulls, so the comparison below still runs, and the update step
                                // then finds no marker to change.
                                String markerTitle = destinationMarker != null ? destinationMarker.getTitle() : null;

                                new FormatHelper();
                                current = OrderManager.currentOrder;

                                // The title is rewritten only when it differs from the freshly
                                // formatted destination ETA, so an unchanged ETA does not touch
                                // the marker.
                                if (!Intrinsics.areEqual(markerTitle, FormatHelper.formatTime(current != null ? current.destinationEta : null))) {
                                    // The message has the form Updating destination ETA from, then
                                    // the old marker title, then to, then the new formatted time.
                                    StringBuilder builder = new StringBuilder("Updating destination ETA from ");
                                    Marker oldMarker = activity.destinationMarker;
                                    StringBuilder logBuilder = builder.append(oldMarker != null ? oldMarker.getTitle() : null)
                                            .append(" to ");

                                    new FormatHelper();
                                    current = OrderManager.currentOrder;

                                    Intrinsics.checkNotNullParameter(logBuilder.append(FormatHelper.formatTime(current != null ? current.destinationEta : null)).toString(),
                                            "message");

                                    Marker markerToUpdate = activity.destinationMarker;

                                    // Only an existing destination marker is renamed. A
                                    // RemoteException from the map is rethrown as the unchecked
                                    // RuntimeRemoteException.
                                    if (markerToUpdate != null) {
                                        new FormatHelper();
                                        current = OrderManager.currentOrder;

                                        String eta = FormatHelper.formatTime(current != null ? current.destinationEta : null);

                                        try {
                                            if (false) {
                                                throw (RemoteException) null;
                                            }

                                            markerToUpdate.setTitle(eta);
                                        } catch (RemoteException e) {
                                            throw new RuntimeRemoteException(e);
                                        }
                                    }
                                }
                            } else {
                                // Without a destination or its ETA, a fixed status text is shown
                                // and the marker title is left unchanged.
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                String msg = activity.getString(2131886562);

                                ((TextView) bnd.statusText).setText(msg);
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // The animation is paused and hidden exactly as in cases 3 to 5.
                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.pauseAnimation();
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.GONE);

                            // Näytä auton tiedot
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.VISIBLE);

                            // The car description is refreshed under the same car-info rule as the
                            // earlier cases.
                            order = OrderManager.currentOrder;

                            CarInfo carInfo = order != null ? order.car : null;

                            if (carInfo != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                String car = (String) carInfo.make + " - " + (String) carInfo.model + " - " + (String) carInfo.licensePlate;

                                String carText = car;

                                ((TextView) bnd.carDescriptionText).setText(carText);

                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                ((TextView) bnd.carDescriptionText).setVisibility(View.VISIBLE);
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.carImage).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // The pickup step now takes the colour the destination step had in the
                            // earlier cases.
                            int color = ContextCompat.getColor(activity, 2131099773);

                            ((TextView) bnd.pickupStepText).setTextColor(color);

                            order = OrderManager.currentOrder;

                            // The destination step is recoloured only when the order has a
                            // destination; otherwise it keeps its previous colour.
                            if ((order != null ? order.destination : null) != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                color = ContextCompat.getColor(activity, 2131099765);

                                ((TextView) bnd.destinationStepText).setTextColor(color);
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((Button) bnd.actionButton).setVisibility(View.GONE);

                            // With no destination marker, the activity rebuilds its markers and
                            // the case ends, skipping the car marker replacement and the route.
                            if (activity.destinationMarker == null) {
                                activity.updateMapMarkers();
                                break;
                            }

                            // Poista vanha automerkki ja lisää uusi auton sijaintiin
                            Marker carMarker = activity.carMarker;

                            if (carMarker != null) {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }

                                    carMarker.remove();
                                } catch (RemoteException e) {
                                    throw new RuntimeRemoteException(e);
                                }
                            }

                            Order markerOrder = OrderManager.currentOrder;
                            CarInfo markerCar;
                            LatLng carPosition;

                            // The car position comes from the order read just above; a missing
                            // order, car or location leaves it null and no marker is added.
                            if (markerOrder != null && (markerCar = markerOrder.car) != null) {
                                carPosition = (LatLng) markerCar.location;
                            } else {
                                carPosition = null;
                            }

                            if (carPosition != null) {
                                try {
                                    // A null map throws UninitializedPropertyAccessException,
                                    // which is a RuntimeException. The catch below handles it, so
                                    // a missing map only skips the new marker.
                                    GoogleMap map = activity.map;

                                    if (map == null) { Intrinsics.throwUninitializedPropertyAccessException("map"); throw null; }

                                    MarkerOptions markerOptions = new MarkerOptions();
                                    CarInfo positionCar;
                                    LatLng position;

                                    // The position is derived again from the same order as the
                                    // check above, so checkNotNull passes when that check did.
                                    if (markerOrder != null && (positionCar = markerOrder.car) != null) {
                                        position = (LatLng) positionCar.location;
                                    } else {
                                        position = null;
                                    }

                                    Intrinsics.checkNotNull(position);
                                    markerOptions.position(position);

                                    Order titleOrder = OrderManager.currentOrder;
                                    CarInfo titleCar;
                                    String title;

                                    // The title is the car model from a fresh read of the order. A
                                    // missing car gives a null title.
                                    if (titleOrder != null && (titleCar = titleOrder.car) != null) {
                                        title = (String) titleCar.model;
                                    } else {
                                        title = null;
                                    }

                                    markerOptions.title(title);

                                    new FormatHelper();
                                    // The icon is a bitmap descriptor that FormatHelper builds
                                    // from a drawable resource id for this activity.
                                    markerOptions.icon(FormatHelper.createBitmapDescriptor(activity, 2131230926));

                                    activity.carMarker = map.addMarker(markerOptions);
                                } catch (Exception e) {
                                    // Any exception in the marker block ends up here, and
                                    // carMarker is not reassigned. The refresh then continues to
                                    // the route step.
                                    Intrinsics.checkNotNullParameter("Error adding car marker: " + e.getMessage(), "message");
                                }
                            }

                            // Näytä reitti auton sijainnista kohteeseen
                            Order routeOrder = OrderManager.currentOrder;

                            // A route is drawn only when the current order has a car with a
                            // location.
                            if (routeOrder != null) {
                                CarInfo routeCar = routeOrder.car;

                                if (routeCar != null && (LatLng) routeCar.location != null) {
                                    Address destination = routeOrder.destination;
                                    LatLng destinationLocation = destination != null ? destination.location : null;

                                    // Kotlin's checkNotNull throws NullPointerException when the
                                    // destination or its location is missing, which ends invoke at
                                    // this point.
                                    Intrinsics.checkNotNull(destinationLocation);

                                    Order latestOrder = OrderManager.currentOrder;

                                    Intrinsics.checkNotNull(latestOrder);

                                    // The car location is read from yet another fresh copy of the
                                    // order, and it must still be non-null at this point.
                                    CarInfo latestCar = latestOrder.car;
                                    LatLng carLocation = null;

                                    if (latestCar != null) {
                                        carLocation = (LatLng) latestCar.location;
                                    }

                                    Intrinsics.checkNotNull(carLocation);

                                    // showRoute takes the destination first and the car location
                                    // second.
                                    activity.showRoute(destinationLocation, carLocation);
                                }
                            }
                            break;
                        }
                        // Case 7 shows the car details but hides the car image, uses the colour
                        // swap from case 6, hides the action button and refreshes the markers. It
                        // then stops updates and schedules a follow-up task.
                        case 7: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.statusIcon).setVisibility(View.VISIBLE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // The status text is a fixed resource with no minutes filled in.
                            String msg = activity.getString(2131886560);

                            ((TextView) bnd.statusText).setText(msg);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.pauseAnimation();
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.GONE);

                            // Näytä auton tiedot
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.VISIBLE);

                            order = OrderManager.currentOrder;

                            CarInfo carInfo = order != null ? order.car : null;

                            if (carInfo != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                String car = (String) carInfo.make + " - " + (String) carInfo.model + " - " + (String) carInfo.licensePlate;

                                String carText = car;

                                ((TextView) bnd.carDescriptionText).setText(carText);

                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                ((TextView) bnd.carDescriptionText).setVisibility(View.VISIBLE);
                            }

                            // Unlike cases 3 to 6, the car image is hidden while the description
                            // can still be shown.
                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((ImageView) bnd.carImage).setVisibility(View.GONE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            int color = ContextCompat.getColor(activity, 2131099773);

                            ((TextView) bnd.pickupStepText).setTextColor(color);

                            // As in case 6, the destination step is recoloured only when the order
                            // has a destination.
                            order = OrderManager.currentOrder;

                            if ((order != null ? order.destination : null) != null) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                color = ContextCompat.getColor(activity, 2131099765);

                                ((TextView) bnd.destinationStepText).setTextColor(color);
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((Button) bnd.actionButton).setVisibility(View.GONE);

                            // The markers are refreshed before status updates stop, so the map
                            // shows this state.
                            activity.updateMapMarkers();
                            activity.stopStatusUpdates();

                            // A TaskRunnable of kind 1 runs on the main thread after at least 500
                            // ms. The post is not cancelled here, even if the screen closes in the
                            // meantime.
                            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(1, activity), 500L);
                            break;
                        }
                        // Case 8 sets a status text, hides the animation, shows the car details,
                        // stops updates and shows a dialog. It leaves the status icon and action
                        // button as they were.
                        case 8: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // Cases 8 and 9 use the same status text resource.
                            String msg = activity.getString(2131886501);

                            ((TextView) bnd.statusText).setText(msg);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.pauseAnimation();
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.GONE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.VISIBLE);

                            // Updates stop before the dialog is built. This case shows a new
                            // dialog every time it runs.
                            activity.stopStatusUpdates();

                            // Ilmoitus dialogina
                            MessageDialog dialog = new MessageDialog(activity);

                            // The dialog title uses the same string resource as the failure dialog
                            // in kind 0, with a different message and button label.
                            msg = activity.getString(2131886273);
                            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                            TextView contentView = (TextView) dialog.titleView;

                            contentView.setText(msg);
                            msg = activity.getString(2131886279);
                            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                            dialog.setMessage(msg);

                            msg = activity.getString(2131886205);
                            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");

                            Button btn = (Button) dialog.positiveButton;

                            btn.setText(msg);

                            dialog.setupButtons();
                            dialog.setupLayout();

                            // The positive button gets a CancelClickListener of kind 1 for this
                            // activity. The dialog is shown under the same isFinishing guard as in
                            // kind 0.
                            dialog.setPositiveClickListener(new CancelClickListener(activity, 1));

                            if (!activity.isFinishing()) dialog.show();
                            break;
                        }
                        // Case 9 shows the same text as case 8, hides the animation and shows the
                        // car details, then stops updates and closes the order view without a
                        // dialog.
                        case 9: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            String msg = activity.getString(2131886501);

                            ((TextView) bnd.statusText).setText(msg);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            boolean isPlaying = bnd.waitingAnimation.isAnimating();

                            if (isPlaying) {
                                bnd = activity.binding;

                                if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                                bnd.waitingAnimation.pauseAnimation();
                            }

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((LottieAnimationView) bnd.waitingAnimation).setVisibility(View.GONE);

                            bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            ((View) bnd.carDetailsView).setVisibility(View.VISIBLE);

                            // Updates stop before the view closes, the same order used on the kind
                            // 0 success path.
                            activity.stopStatusUpdates();
                            activity.closeOrderView();
                            break;
                        }
                        // Any status that reaches no numbered case, including a null status, lands
                        // here. Only the status text is changed.
                        default: {
                            Intrinsics.checkNotNullExpressionValue(str, "TAG");

                            final ActivityOrderBinding bnd = activity.binding;

                            if (bnd == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                            // Tuntematon tila: näytä tilan nimi sellaisenaan
                            Order currentOrder = OrderManager.currentOrder;

                            // String.valueOf shows the status's own text form, and a missing order
                            // or status shows the text null.
                            final String msg = String.valueOf(currentOrder != null ? currentOrder.status : null);

                            ((TextView) bnd.statusText).setText(msg);

                            break;
                        }
                    }
                }
                else {
                    // A failed refresh changes nothing on screen.
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                }

                // Both status outcomes, success and failure, finish here with Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
