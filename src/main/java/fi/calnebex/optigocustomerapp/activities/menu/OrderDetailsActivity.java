/*
 * Shows the details of one order and hides or reveals parts of the screen to match that order's
 * state. onCreate inflates the layout, checks that every required view is present, builds the
 * binding, and registers the back, feedback and activity-result handlers. onResume resolves the
 * order id from the launching intent, looks the order up through OrderManager, and fills the time,
 * route, car, requirement, note, rating and button sections from it. Every step shares the
 * binding, order and orderId fields, so onCreate must have run before onResume or updateRatingView
 * can touch any view.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.ActivityResumeLambda;
import app.home.listeners.CallbackRegistry;

import app.clicks.OrderDetailsActionListener;
import app.clicks.OrderDetailsCallback;
import app.clicks.OrderDetailsClickListener;
import app.clicks.OrderDetailsResultListener;

import app.injection.MessageDialog;

import api.ApiClient;
import api.AppUtils;
import api.OrderManager;
import api.SettingsManager;
import api.TimeZoneHelper;

import app.home.databinding.OrderDetailsBinding;

import model.Address;
import model.CarType;
import model.Order;
import model.OrderStatus;

import app.support.ErrorParser;
import app.support.FormatHelper;

import vehicle.CarInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.text.StringsKt;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.activities.main.StartActivity;
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class OrderDetailsActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    /**
     * Assigned only in onCreate once all required views are found; onResume, updateRatingView and
     * the listeners read views through it.
     */
    public OrderDetailsBinding binding;
    /**
     * Looked up again on every onResume, so it reflects what OrderManager holds at that moment;
     * null when the id is missing or unknown.
     */
    public Order order;
    /**
     * Taken from the intent once and then kept, because onResume only reads the extra while this
     * is still null.
     */
    public String orderId;
    /**
     * Registered in onCreate with an OrderDetailsResultListener; it is public so the click
     * listeners created with this activity can reach it.
     */
    public ActivityResultLauncher launcher;
    public final String TAG;
    /** TAG and the settings under the names the click listeners and callbacks read. */
    public final String logTag = "OrderDetailsActivity";
    public final SettingsManager settingsManager = SettingsManager.INSTANCE;
    /**
     * These singletons are fetched in the constructor rather than inline; like settingsManager
     * they are kept as fields so listener objects given this activity can reach them.
     */
    public final OrderManager orderRepository;
    public final ApiClient apiClient;
    public final TimeZoneHelper timeZoneHelper;
    public final AppUtils app;

    public OrderDetailsActivity() {
        this.TAG = "OrderDetailsActivity";
        this.orderRepository = OrderManager.INSTANCE;
        this.apiClient = ApiClient.INSTANCE;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
        this.app = OptigoCustomerApp.appUtils;
    }

    /**
     * Binds views by hand: each id is looked up in order and the labelled block is left at the
     * first one missing, so after the block `id` holds exactly the id that failed.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the root gets no parent layout params until setContentView
        // attaches it.
        View rootView = getLayoutInflater().inflate(2131558444, null, false);
        int id;
        missingId: {
            id = 2131361875;
            EditText noteText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = 2131361876;
            // Some views are only checked for presence and are not stored in the binding; the
            // screen still fails fast if the layout loses any of them.
            if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131361877;
            LinearLayout noteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }
            id = 2131361881;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131361941;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = 2131361982;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = 2131361987;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362021;
            if ((NestedScrollView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362058;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362059;
            TextView destinationAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (destinationAddress == null) {
                break missingId;
            }
            id = 2131362060;
            TextView destinationName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (destinationName == null) {
                break missingId;
            }
            id = 2131362088;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362089;
            ImageView firstRatingStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstRatingStar1 == null) {
                break missingId;
            }
            id = 2131362090;
            ImageView firstRatingStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstRatingStar2 == null) {
                break missingId;
            }
            id = 2131362091;
            ImageView firstRatingStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstRatingStar3 == null) {
                break missingId;
            }
            id = 2131362092;
            ImageView firstRatingStar4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstRatingStar4 == null) {
                break missingId;
            }
            id = 2131362093;
            ImageView firstRatingStar5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstRatingStar5 == null) {
                break missingId;
            }
            id = 2131362094;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362103;
            TextView editButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = 2131362122;
            TextView extraRequirementsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraRequirementsText == null) {
                break missingId;
            }
            id = 2131362323;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362324;
            ImageView secondRatingStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondRatingStar1 == null) {
                break missingId;
            }
            id = 2131362325;
            ImageView secondRatingStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondRatingStar2 == null) {
                break missingId;
            }
            id = 2131362326;
            ImageView secondRatingStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondRatingStar3 == null) {
                break missingId;
            }
            id = 2131362327;
            ImageView secondRatingStar4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondRatingStar4 == null) {
                break missingId;
            }
            id = 2131362328;
            ImageView secondRatingStar5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondRatingStar5 == null) {
                break missingId;
            }
            id = 2131362329;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362333;
            TextView orderTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTimeText == null) {
                break missingId;
            }
            id = 2131362357;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362358;
            TextView pickupAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickupAddress == null) {
                break missingId;
            }
            id = 2131362359;
            TextView pickupName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickupName == null) {
                break missingId;
            }
            id = 2131362369;
            if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362370;
            TextView scheduledDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scheduledDateText == null) {
                break missingId;
            }
            id = 2131362371;
            LinearLayout scheduledTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scheduledTimeLayout == null) {
                break missingId;
            }
            id = 2131362376;
            if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362377;
            TextView scheduledTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scheduledTimeText == null) {
                break missingId;
            }
            id = 2131362399;
            LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }
            id = 2131362403;
            ImageView requirementIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (requirementIcon == null) {
                break missingId;
            }
            id = 2131362578;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362580;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362581;
            ImageView timeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (timeIcon == null) {
                break missingId;
            }
            id = 2131362590;
            ImageView carTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carTypeIcon == null) {
                break missingId;
            }
            id = 2131362592;
            TextView carDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carDetailsText == null) {
                break missingId;
            }
            id = 2131362594;
            TextView carTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carTypeText == null) {
                break missingId;
            }
            id = 2131362599;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded; the cast relies on the layout's root
            // being a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;
            this.binding = new OrderDetailsBinding(root, noteText, noteLayout, backButton, cancelButton,
                    destinationAddress, destinationName, firstRatingStar1, firstRatingStar2, firstRatingStar3,
                    firstRatingStar4, firstRatingStar5, editButton, extraRequirementsText, secondRatingStar1,
                    secondRatingStar2, secondRatingStar3, secondRatingStar4, secondRatingStar5, orderTimeText,
                    pickupAddress, pickupName, scheduledDateText, scheduledTimeLayout, scheduledTimeText,
                    feedbackLayout, requirementIcon, timeIcon, carTypeIcon, carDetailsText,
                    carTypeText);
            setContentView(root);

            // Back handling goes through the dispatcher with this activity as lifecycle owner, so
            // the callback is removed automatically when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 19));
            // The four OrderDetailsClickListener instances share one class and are told apart only
            // by the integer passed with this activity; the cancel and edit ones are attached
            // later in onResume.
            this.binding.backButton.setOnClickListener(new OrderDetailsClickListener(this, 0));
            this.binding.feedbackLayout.setOnClickListener(new OrderDetailsClickListener(this, 1));
            // AndroidX requires registerForActivityResult before the activity reaches STARTED,
            // which is why this happens in onCreate and not in onResume.
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            this.launcher = registerForActivityResult(contract, new OrderDetailsResultListener(this));
            return;
        }
        // Turns the numeric id left by the failed lookup into its resource name, so the exception
        // text names the view the layout lacks.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Runs on every return to the screen, so all sections are refilled from the current order each
     * time and any view state from the last visit is overwritten.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.restartIfNeeded(this);
        Intent intent = getIntent();
        // An extra whose value is null still turns into the text "null" through String.valueOf, so
        // once the extra exists orderId is no longer null.
        if (intent.hasExtra("orderId") && this.orderId == null) {
            this.orderId = String.valueOf(intent.getStringExtra("orderId"));
        }
        // The error dialog is shown but the method carries on, so the lookup below may still run
        // with a null id.
        if (this.orderId == null) {
            showErrorDialog();
        }
        String str = this.orderId;
        // A missing or unknown id leaves order null; every section below checks for null before
        // reading it, except the button block at the end.
        this.order = OrderManager.findOrderById(str);
        if (this.order == null) {
            showErrorDialog();
        }
        Order currentOrder = this.order;
        if (currentOrder != null) {
            Date date;
            // A set pickupTime selects one icon and that time; otherwise another icon with a
            // colour filter is shown next to the creation time.
            if (currentOrder.pickupTime != null) {
                this.binding.timeIcon.setImageResource(2131230915);
                date = this.order.pickupTime;
            } else {
                this.binding.timeIcon.setImageResource(2131230933);
                this.binding.timeIcon.setColorFilter(getColor(2131099673));
                date = this.order.createdAt;
            }
            // With a time zone mismatch the formatting is handed to convertPickupTime together
            // with a callback that carries the chosen date; otherwise the text is formatted and
            // set right away.
            if (TimeZoneHelper.hasTimezoneMismatch()) {
                TimeZoneHelper.convertPickupTime(this, date, new ActivityResumeLambda(this, 4, date));
            } else {
                this.binding.orderTimeText.setText(new FormatHelper().formatRelativeDateTimeYear(this, date));
            }
        }
        Order order = this.order;
        // The scheduled row is VISIBLE (0) only when a pickup time exists, and GONE (8) otherwise,
        // so orders without one take up no space for it.
        if ((order != null ? order.pickupTime : null) != null) {
            this.binding.scheduledTimeLayout.setVisibility(0);
            // The same time zone check as above, but the converted result goes to an
            // OrderDetailsCallback instead of the row's date and time views.
            if (TimeZoneHelper.hasTimezoneMismatch()) {
                Date date2 = this.order.pickupTime;
                TimeZoneHelper.convertPickupTime(this, date2, new OrderDetailsCallback(this, 1));
            } else {
                this.binding.scheduledDateText.setText(FormatHelper.formatRelativeDate(this, this.order.pickupTime));
                this.binding.scheduledTimeText.setText(FormatHelper.formatTime(this.order.pickupTime));
            }
        } else {
            this.binding.scheduledTimeLayout.setVisibility(8);
        }
        Order order5 = this.order;
        if (order5 != null) {
            // Route fields are only filled when a pickup address exists; without one, the pickup
            // and destination views keep whatever the layout or an earlier resume put there.
            Address pickup = order5.pickup;
            if (pickup != null) {
                String name = pickup.name;
                // A blank or missing place name falls back to the street and street number joined
                // by a single space.
                String pickupTitle = name == null || StringsKt.isBlank(name)
                        ? String.format("%s %s", Arrays.copyOf(new Object[]{pickup.street, pickup.streetNumber}, 2)) : name;
                this.binding.pickupName.setText(pickupTitle);
                this.binding.pickupAddress.setText(ErrorParser.formatShortAddress(this.order.pickup));
                // Without a destination, the name line is hidden and the address line shows a
                // fixed string resource instead.
                if (this.order.destination != null) {
                    Address destination = this.order.destination;
                    String destinationTitle;
                    if (destination != null) {
                        destinationTitle = destination.name;
                        if (destinationTitle == null || StringsKt.isBlank(destinationTitle)) {
                            destinationTitle = String.format("%s %s", Arrays.copyOf(new Object[]{destination.street, destination.streetNumber}, 2));
                        }
                    } else {
                        destinationTitle = "";
                    }
                    this.binding.destinationName.setText(destinationTitle);
                    this.binding.destinationAddress.setText(ErrorParser.formatShortAddress(this.order.destination));
                    this.binding.destinationName.setVisibility(0);
                } else {
                    this.binding.destinationName.setVisibility(8);
                    this.binding.destinationAddress.setText(getString(2131886254));
                }
            }
        }
        Order order10 = this.order;
        // Car type, car details and requirements are only shown when the car type is known
        if (order10 != null && order10.vehicleType != null && order10.vehicleType.id != null) {
            // A Java switch on a String compares hashCode and then equals, which needs a non-null
            // value; the condition above ensures that.
            String carTypeName = order10.vehicleType.id;
            int carTypeIcon;
            switch (carTypeName) {
                case "Minivan":
                    carTypeIcon = 2131231001;
                    break;
                case "Any":
                    carTypeIcon = 2131231000;
                    break;
                case "StationWagon":
                    carTypeIcon = 2131231003;
                    break;
                case "Sedan":
                    carTypeIcon = 2131231002;
                    break;
                // Any id other than the four listed gets a general fallback icon, so a new car
                // type still shows something.
                default:
                    carTypeIcon = 2131230927;
                    break;
            }
            this.binding.carTypeIcon.setImageResource(carTypeIcon);
            CarType type = this.order.vehicleType;
            this.binding.carTypeText.setText(type != null ? type.title : null);
            CarInfo carInfo = this.order.car;
            // Car details are make, model and licence plate joined with " - "; without a car a
            // fixed string resource is shown.
            if (carInfo != null) {
                this.binding.carDetailsText.setText(String.format("%s - %s - %s",
                        Arrays.copyOf(new Object[]{carInfo.make, carInfo.model, carInfo.licensePlate}, 3)));
            } else {
                this.binding.carDetailsText.setText(getString(2131886585));
            }
            List list = this.order.requirementIds;
            // A null or empty requirement list hides the icon and clears the counter text.
            if (list != null && !list.isEmpty()) {
                List list2 = this.order.requirementIds;
                // Only the first requirement id picks the icon; the id is read as a Number and
                // turned into an int.
                int requirement = list2 != null ? ((Number) list2.get(0)).intValue() : 0;
                String serviceType = this.order.movitInstanceId;
                // The icon is looked up per service instance and requirement; a return of 0 means
                // no icon, which hides the view and clears the counter.
                int icon = SettingsManager.getRequirementIconRes(serviceType, requirement);
                if (icon != 0) {
                    this.binding.requirementIcon.setImageResource(icon);
                    this.binding.requirementIcon.setVisibility(0);
                    // The counter shows how many requirements there are beyond the one drawn as an
                    // icon; with three ids the text is "+ 2", and with one it is cleared.
                    if (this.order.requirementIds.size() > 1) {
                        Object[] objArr = new Object[1];
                        objArr[0] = this.order.requirementIds.size() - 1;
                        this.binding.extraRequirementsText.setText(String.format("+ %d", Arrays.copyOf(objArr, 1)));
                    } else {
                        this.binding.extraRequirementsText.setText("");
                    }
                } else {
                    this.binding.requirementIcon.setVisibility(8);
                    this.binding.extraRequirementsText.setText("");
                }
            } else {
                this.binding.requirementIcon.setVisibility(8);
                this.binding.extraRequirementsText.setText("");
            }
        }
        Order order21 = this.order;
        // The note row is shown only for text that is not blank, so whitespace-only notes stay
        // hidden.
        String note = order21 != null ? order21.additionalInfo : null;
        if (note != null && !StringsKt.isBlank(note)) {
            this.binding.noteLayout.setVisibility(0);
            Order order22 = this.order;
            this.binding.noteText.setText(order22 != null ? order22.additionalInfo : null);
        } else {
            this.binding.noteLayout.setVisibility(8);
        }
        // Runs after the other sections and handles a null order on its own by hiding the feedback
        // area.
        updateRatingView();
        // A missing order starts StartActivity with a "restart" flag in a new task; this method
        // does not return here, so the block below still runs.
        if (this.order == null) {
            Intent intent2 = new Intent(this, StartActivity.class);
            intent2.putExtra("restart", true);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        }
        // With a null order, reading its status throws, and the catch then hides both buttons.
        try {
            OrderStatus status = this.order.status;
            // Cancel is offered only for NEW, DISPATCHING, CAR_ASSIGNED and CAR_ON_THE_WAY; any
            // other status, including null, hides it.
            if (status == OrderStatus.NEW
                    || this.order.status == OrderStatus.DISPATCHING
                    || this.order.status == OrderStatus.CAR_ASSIGNED
                    || this.order.status == OrderStatus.CAR_ON_THE_WAY) {
                this.binding.cancelButton.setVisibility(0);
            } else {
                this.binding.cancelButton.setVisibility(8);
            }
            // Editing is offered only while the order is still NEW.
            if (this.order.status == OrderStatus.NEW) {
                this.binding.editButton.setVisibility(0);
            } else {
                this.binding.editButton.setVisibility(8);
            }
            // The listeners are attached even when the buttons are hidden; a GONE view gets no
            // clicks, so this has no visible effect then.
            this.binding.cancelButton.setOnClickListener(new OrderDetailsClickListener(this, 2));
            this.binding.editButton.setOnClickListener(new OrderDetailsClickListener(this, 3));
        } catch (Exception e) {
            // Hide both buttons when the order state cannot be read
            this.binding.cancelButton.setVisibility(8);
            this.binding.editButton.setVisibility(8);
        }
    }

    /**
     * Shows the feedback area with filled stars for a finished order; any other status, or no
     * order, hides the area with GONE (8).
     */
    public final void updateRatingView() {
        Order order = this.order;
        if (order == null) {
            this.binding.feedbackLayout.setVisibility(8);
            return;
        }
        if (order.status == OrderStatus.DONE) {
            this.binding.feedbackLayout.setVisibility(0);
            Order order1 = this.order;
            // When the area is shown but the order has no ratings, the star views keep their
            // current images.
            if ((order1 != null ? order1.ratings : null) != null) {
                // Each star only switches to the filled image once the rating reaches its
                // position; a firstRating of 3 fills stars 1 to 3, and stars 4 and 5 keep the
                // image they already have, since nothing here sets them back.
                if (order1.ratings.firstRating >= 1) {
                    this.binding.firstRatingStar1.setImageResource(2131230991);
                }
                if (this.order.ratings.firstRating >= 2) {
                    this.binding.firstRatingStar2.setImageResource(2131230991);
                }
                if (this.order.ratings.firstRating >= 3) {
                    this.binding.firstRatingStar3.setImageResource(2131230991);
                }
                if (this.order.ratings.firstRating >= 4) {
                    this.binding.firstRatingStar4.setImageResource(2131230991);
                }
                if (this.order.ratings.firstRating >= 5) {
                    this.binding.firstRatingStar5.setImageResource(2131230991);
                }
                // The second row follows the same rule using secondRating; ratings of 0 or below
                // leave the whole row unchanged.
                if (this.order.ratings.secondRating >= 1) {
                    this.binding.secondRatingStar1.setImageResource(2131230991);
                }
                if (this.order.ratings.secondRating >= 2) {
                    this.binding.secondRatingStar2.setImageResource(2131230991);
                }
                if (this.order.ratings.secondRating >= 3) {
                    this.binding.secondRatingStar3.setImageResource(2131230991);
                }
                if (this.order.ratings.secondRating >= 4) {
                    this.binding.secondRatingStar4.setImageResource(2131230991);
                }
                if (this.order.ratings.secondRating >= 5) {
                    this.binding.secondRatingStar5.setImageResource(2131230991);
                }
            }
            return;
        }
        this.binding.feedbackLayout.setVisibility(8);
    }

    /**
     * Builds a MessageDialog from three string resources for its title, message and OK button, and
     * sets an OrderDetailsActionListener to handle the response.
     */
    public final void showErrorDialog() {
        MessageDialog messageDialog = new MessageDialog(this);
        String string = getString(2131886273);
        ((TextView) messageDialog.titleView).setText(string);
        String string2 = getString(2131886503);
        messageDialog.setMessage(string2);
        String string3 = getString(2131886205);
        ((Button) messageDialog.okButton).setText(string3);
        // Buttons and window are prepared after the texts are set and before the dialog is shown.
        messageDialog.prepareButtons();
        messageDialog.prepareWindow();
        messageDialog.setListener(new OrderDetailsActionListener(this, 1));
        // Skipping show while the activity is finishing avoids attaching a dialog window to an
        // activity that is being torn down.
        if (!isFinishing()) {
            messageDialog.show();
        }
    }
}
