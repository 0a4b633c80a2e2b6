/*
 * Plain holder for the order details screen's views: nothing here inflates or looks anything up,
 * the caller passes each view to the public constructor and the fields keep them. The two rating
 * rows are five separate star ImageView fields each, not arrays, so code that fills a row
 * addresses star1 to star5 by name. Three fields have no parameter of their own and are filled
 * from a neighbouring one.
 */
package app.home.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the order details screen's views, looked up by OrderDetailsActivity. The root layout is
 * accepted but not kept. relativeDate, timeText and statusIcon are second names for the scheduled
 * date, the scheduled time and the time icon.
 */
public final class OrderDetailsBinding {
    public final EditText noteText;

    public final LinearLayout noteLayout;

    public final ImageView backButton;

    public final TextView cancelButton;

    public final TextView destinationAddress;

    public final TextView destinationName;

    public final ImageView firstRatingStar1;

    public final ImageView firstRatingStar2;

    public final ImageView firstRatingStar3;

    public final ImageView firstRatingStar4;

    public final ImageView firstRatingStar5;

    public final TextView editButton;

    public final TextView extraRequirementsText;

    public final ImageView secondRatingStar1;

    public final ImageView secondRatingStar2;

    public final ImageView secondRatingStar3;

    public final ImageView secondRatingStar4;

    public final ImageView secondRatingStar5;

    public final TextView orderTimeText;

    public final TextView pickupAddress;

    public final TextView pickupName;

    public final TextView scheduledDateText;

    public final TextView relativeDate;

    public final LinearLayout scheduledTimeLayout;

    public final TextView scheduledTimeText;

    public final TextView timeText;

    public final LinearLayout feedbackLayout;

    public final ImageView requirementIcon;

    public final ImageView timeIcon;

    public final ImageView statusIcon;

    public final ImageView carTypeIcon;

    public final TextView carDetailsText;

    public final TextView carTypeText;

    /**
     * Argument order is the only contract with the caller. Runs of same-typed parameters, five
     * ImageViews per rating row and adjacent TextViews, let a misordered call compile and swap
     * views silently. Each view is stored as passed with no null check, so a missing view shows up
     * only when its field is used.
     */
    public OrderDetailsBinding(ConstraintLayout root, EditText noteText, LinearLayout noteLayout,
            ImageView backButton, TextView cancelButton, TextView destinationAddress, TextView destinationName,
            ImageView firstRatingStar1, ImageView firstRatingStar2, ImageView firstRatingStar3,
            ImageView firstRatingStar4, ImageView firstRatingStar5, TextView editButton,
            TextView extraRequirementsText, ImageView secondRatingStar1, ImageView secondRatingStar2,
            ImageView secondRatingStar3, ImageView secondRatingStar4, ImageView secondRatingStar5,
            TextView orderTimeText, TextView pickupAddress, TextView pickupName, TextView scheduledDateText,
            LinearLayout scheduledTimeLayout, TextView scheduledTimeText, LinearLayout feedbackLayout,
            ImageView requirementIcon, ImageView timeIcon, ImageView carTypeIcon, TextView carDetailsText,
            TextView carTypeText) {
        this.noteText = noteText;
        this.noteLayout = noteLayout;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.destinationAddress = destinationAddress;
        this.destinationName = destinationName;
        this.firstRatingStar1 = firstRatingStar1;
        this.firstRatingStar2 = firstRatingStar2;
        this.firstRatingStar3 = firstRatingStar3;
        this.firstRatingStar4 = firstRatingStar4;
        this.firstRatingStar5 = firstRatingStar5;
        this.editButton = editButton;
        this.extraRequirementsText = extraRequirementsText;
        this.secondRatingStar1 = secondRatingStar1;
        this.secondRatingStar2 = secondRatingStar2;
        this.secondRatingStar3 = secondRatingStar3;
        this.secondRatingStar4 = secondRatingStar4;
        this.secondRatingStar5 = secondRatingStar5;
        this.orderTimeText = orderTimeText;
        this.pickupAddress = pickupAddress;
        this.pickupName = pickupName;
        this.scheduledDateText = scheduledDateText;
        // relativeDate takes scheduledDateText's view, so text set through either name lands in
        // the same TextView.
        this.relativeDate = scheduledDateText;
        this.scheduledTimeLayout = scheduledTimeLayout;
        this.scheduledTimeText = scheduledTimeText;
        // timeText is the scheduled time TextView again, not a separate view.
        this.timeText = scheduledTimeText;
        this.feedbackLayout = feedbackLayout;
        this.requirementIcon = requirementIcon;
        this.timeIcon = timeIcon;
        // statusIcon and timeIcon are one ImageView, so changing the image or visibility for a
        // status also changes the time icon.
        this.statusIcon = timeIcon;
        this.carTypeIcon = carTypeIcon;
        this.carDetailsText = carDetailsText;
        this.carTypeText = carTypeText;
    }
}
