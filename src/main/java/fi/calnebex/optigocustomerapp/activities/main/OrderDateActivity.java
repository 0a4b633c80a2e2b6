/*
 * Lets the user choose the pickup date and time for the current order. onCreate inflates the
 * layout and looks up fifteen child views in turn, throwing with the name of the first one
 * missing, then builds the binding and calls setUpViews. setUpViews wires a back-press callback
 * and six click handlers. It fills the date and time labels from the order's pickupTime, or shows
 * today's date when there is none, and shows a time-zone notice when TimeZoneHelper reports a
 * mismatch. As a date and time picker listener, the activity keeps the chosen day and clock time
 * in two separate calendars through setSelectedDate and setSelectedTime.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import app.home.databinding.ProgressAlertDialog;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.OrderDateClickHandler;

import api.CampaignManager;
import api.OrderManager;
import api.SettingsManager;
import api.TimeZoneHelper;

import dialogs.DatePickedListener;
import dialogs.TimePickedListener;

import model.Order;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.support.FormatHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class OrderDateActivity extends BaseActivity implements DatePickedListener, TimePickedListener {
    public static final int DEFAULT_VALUE;
    public static final int CLINIT_TRIGGER = 0;

    public final String tag;
    public final String TAG = "OrderDateActivity";
    /**
     * Set to true only when setUpViews finds an existing pickup time on the order.
     */
    public boolean customTimeSelected;
    /**
     * Null until onCreate assigns it; the setters below throw if they are called before then.
     */
    public ProgressAlertDialog binding;
    public final OrderManager orderManager;
    public final CampaignManager campaignManager;
    public final SettingsManager settingsManager;
    public final TimeZoneHelper timeZoneHelper;
    /**
     * Holds the chosen day with every clock field set to zero; see setSelectedDate.
     */
    public final Calendar dateCalendar;
    /**
     * Holds the chosen clock time with the year, month and day fields overwritten; see
     * setSelectedTime.
     */
    public final Calendar timeCalendar;

    static {
        DEFAULT_VALUE = 0;
    }

    public OrderDateActivity() {
        super();
        this.tag = "OrderDateActivity";
        this.orderManager = OrderManager.INSTANCE;
        this.campaignManager = CampaignManager.INSTANCE;
        this.settingsManager = SettingsManager.INSTANCE;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
        this.dateCalendar = Calendar.getInstance();
        this.timeCalendar = Calendar.getInstance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558443, null, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = 2131361931;
        FrameLayout dateFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131361931);
        if (dateFrame != null) {
            missingId = 2131361932;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131361932);
            if (dateText != null) {
                missingId = 2131361941;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
                if (backButton != null) {
                    missingId = 2131362013;
                    Button saveButton = (Button) ViewBindings.findChildViewById(view, 2131362013);
                    if (saveButton != null) {
                        missingId = 2131362191;
                        // This view and the next are checked for presence only and are not passed
                        // to the binding.
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362191) != null) {
                            missingId = 2131362333;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362333) != null) {
                                missingId = 2131362369;
                                FrameLayout firstOptionFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362369);
                                if (firstOptionFrame != null) {
                                    missingId = 2131362370;
                                    TextView firstOptionText = (TextView) ViewBindings.findChildViewById(view, 2131362370);
                                    if (firstOptionText != null) {
                                        missingId = 2131362371;
                                        LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362371);
                                        if (optionsLayout != null) {
                                            missingId = 2131362373;
                                            FrameLayout secondOptionFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362373);
                                            if (secondOptionFrame != null) {
                                                missingId = 2131362375;
                                                TextView secondOptionText = (TextView) ViewBindings.findChildViewById(view, 2131362375);
                                                if (secondOptionText != null) {
                                                    missingId = 2131362376;
                                                    FrameLayout thirdOptionFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362376);
                                                    if (thirdOptionFrame != null) {
                                                        missingId = 2131362377;
                                                        TextView thirdOptionText = (TextView) ViewBindings.findChildViewById(view, 2131362377);
                                                        if (thirdOptionText != null) {
                                                            missingId = 2131362556;
                                                            LinearLayout noticeLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    2131362556);
                                                            if (noticeLayout != null) {
                                                                missingId = 2131362557;
                                                                TextView noticeText = (TextView) ViewBindings.findChildViewById(view, 2131362557);
                                                                if (noticeText != null) {
                                                                    // The inflated root must be a ConstraintLayout or
                                                                    // this cast fails.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    this.binding = new ProgressAlertDialog(root, dateFrame, dateText,
                                                                            backButton, saveButton, firstOptionFrame, firstOptionText,
                                                                            optionsLayout, secondOptionFrame, secondOptionText,
                                                                            thirdOptionFrame, thirdOptionText, noticeLayout, noticeText);
                                                                    setContentView(root);
                                                                    // Must run after binding is assigned and the content
                                                                    // is set, because it reads this.binding directly.
                                                                    setUpViews();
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
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    private void setUpViews() {
        // Tied to this activity's lifecycle, so the dispatcher removes it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 4));

        ProgressAlertDialog c = this.binding;
        // Each clickable view gets its own index from 0 to 5, and OrderDateClickHandler uses that
        // index to choose what the click does.
        c.backButton.setOnClickListener(new OrderDateClickHandler(this, 0));
        ((Button) c.serviceA).setOnClickListener(new OrderDateClickHandler(this, 1));

        ((FrameLayout) c.context).setOnClickListener(new OrderDateClickHandler(this, 2));
        ((FrameLayout) c.contentView).setOnClickListener(new OrderDateClickHandler(this, 3));

        ((FrameLayout) c.serviceB).setOnClickListener(new OrderDateClickHandler(this, 4));
        ((FrameLayout) c.positiveButton).setOnClickListener(new OrderDateClickHandler(this, 5));

        orderManager.getClass();
        Order order = OrderManager.currentOrder;
        // True only when a current order exists and its pickupTime is set.
        boolean hasExistingOrderDate = (order != null ? order.pickupTime : null) != null;
        if (!hasExistingOrderDate) {
            // Without a stored time, only the date label is set, to today; both calendars keep the
            // instant they were created with in the constructor.
            long currentTimeMillis = System.currentTimeMillis();
            TextView dateView = c.messageText;

            String dateText = FormatHelper.formatRelativeDate(this, new Date(currentTimeMillis));
            dateView.setText(dateText);
        } else {
            Date orderDate = order != null ? order.pickupTime : null;
            // Never fails here, because hasExistingOrderDate guarantees both the order and its
            // pickupTime are non-null.
            Intrinsics.checkNotNull(orderDate);
            this.customTimeSelected = true;

            ((LinearLayout) c.dialog).setVisibility(View.VISIBLE);
            // The arguments are left, top, right and bottom drawables; 0 means no drawable on that
            // side.
            c.titleText.setCompoundDrawablesWithIntrinsicBounds(2131230933, 0, 2131230982, 0);
            c.negativeText.setCompoundDrawablesWithIntrinsicBounds(2131230914, 0, 2131230981, 0);

            // The same instant is fed to both setters, so the date and time labels and the two
            // calendars all match the stored pickup time.
            setSelectedDate(orderDate.getTime());
            setSelectedTime(orderDate.getTime());
        }

        timeZoneHelper.getClass();
        boolean hasMismatch = TimeZoneHelper.hasTimezoneMismatch();
        if (hasMismatch) {
            TextView footerTv = c.footerText;
            String string = getString(2131886571);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

            settingsManager.getClass();
            // Arrays.copyOf of a one-element array simply passes timeZoneId as the single format
            // argument; formatting uses the default locale that BaseActivity set.
            String footerText = String.format(string, Arrays.copyOf(new Object[]{SettingsManager.currentMovitInstance.timeZoneId}, 1));
            footerTv.setText(footerText);

            ((LinearLayout) c.buttonBar).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) c.buttonBar).setVisibility(View.GONE);
        }
    }

    /**
     * Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. For example,
     * 14:35:20.500 on a given day becomes that day at 00:00:00.000 in the calendar, while the
     * label is formatted from the untruncated timeInMillis.
     */
    public final void setSelectedDate(long timeInMillis) {
        Calendar calendar = this.dateCalendar;
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        ProgressAlertDialog currentBinding = this.binding;
        if (currentBinding == null) {
            // This Kotlin intrinsic always throws, so the throw null that follows is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String dateText = FormatHelper.formatRelativeDate(this, new Date(timeInMillis));
        currentBinding.messageText.setText(dateText);
    }

    public final void setSelectedTime(long timeInMillis) {
        // HH is the 24-hour clock, so 2:05 pm shows as "14:05", formatted in the default time
        // zone.
        String timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeInMillis));
        Calendar calendar = this.timeCalendar;
        calendar.setTimeInMillis(timeInMillis);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Calendar is lenient by default, so
        // day 0 is normalized to the last day of the preceding month when fields are next
        // computed; the hour, minute and second taken from timeInMillis are kept.
        calendar.set(1, 0);
        calendar.set(2, 0);
        calendar.set(5, 0);
        ProgressAlertDialog currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.neutralText.setText(timeText);
    }
}
