/*
 * Provides one holder whose fields take three different view sets, one per constructor. The
 * Context constructor inflates a layout, looks up and casts its views, and wraps them in a
 * non-cancelable AlertDialog with a transparent window background and a request to show the soft
 * keyboard. The other two constructors only store views from bound layouts for the order date and
 * my trips screens. Because the fields are loosely typed, a field's real class depends on which
 * constructor made the object, and callers must cast to match.
 */
package app.home.databinding;

import api.SettingsManager;
import api.TimeZoneHelper;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressAlertDialog {
    /**
     * Declared as Object because it holds the Context in the first constructor, a FrameLayout in
     * the second and a RecyclerView in the third.
     */
    public final Object context;

    /**
     * Holds TimeZoneHelper.instance in the Context constructor but views in the others: a Button
     * in the second and a RecyclerView in the third; serviceB likewise gets
     * SettingsManager.instance, a FrameLayout or a RecyclerView.
     */
    public final Object serviceA;

    public final Object serviceB;

    /**
     * Typed as KeyEvent.Callback so it can hold either the created AlertDialog or a LinearLayout;
     * the Context constructor's casts to Dialog depend on it holding the dialog there.
     */
    public final KeyEvent.Callback dialog;

    /**
     * A Button, a FrameLayout or a LottieAnimationView, depending on the constructor.
     */
    public final View positiveButton;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * A TextView in the first and third constructors and a FrameLayout in the second.
     */
    public final View contentView;

    public final TextView negativeText;

    /**
     * A TextView in the Context constructor, a LinearLayout in the second and a NestedScrollView
     * in the third.
     */
    public final View buttonBar;

    public final TextView footerText;

    public final TextView neutralText;

    /**
     * Second names of the same views. Pending-order dialog (app.trips.ClickHandler 11-13):
     * alertDialog = dialog, secondOption = iconView (close icon), firstOption = titleText (trips
     * link), button = positiveButton (follow order). Order date screen (OrderDateClickHandler):
     * backButton = iconView, dateTimeLayout = dialog, asapOption = titleText, scheduledOption =
     * negativeText. My trips screen (MyTripsActivity): headerText = negativeText (past orders
     * title), noticeLayout = dialog, noticeText = contentView (time zone notice). Null where the
     * constructor did not get such a view.
     */
    public final Object alertDialog;

    public final View secondOption;

    public final View firstOption;

    public final View button;

    public final ImageView backButton;

    public final Object dateTimeLayout;

    public final TextView asapOption;

    public final TextView scheduledOption;

    public final TextView headerText;

    public final Object noticeLayout;

    public final Object noticeText;

    /**
     * A null context fails the Intrinsics check at once. Each lookup below is checked for null
     * before its cast, so a layout lacking one of these ids throws during construction rather than
     * on first use. A view of another class throws ClassCastException.
     */
    public ProgressAlertDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.serviceA = TimeZoneHelper.instance;
        this.serviceB = SettingsManager.instance;
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // parent; the builder then takes the view as the dialog's content.
        View view = LayoutInflater.from(context).inflate(2131558540, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        View positiveButtonView = view.findViewById(2131362062);
        Intrinsics.checkNotNullExpressionValue(positiveButtonView, "findViewById(...)");
        this.positiveButton = (Button) positiveButtonView;
        View titleTextView = view.findViewById(2131362477);
        Intrinsics.checkNotNullExpressionValue(titleTextView, "findViewById(...)");
        this.titleText = (TextView) titleTextView;
        View iconImageView = view.findViewById(2131362008);
        Intrinsics.checkNotNullExpressionValue(iconImageView, "findViewById(...)");
        this.iconView = (ImageView) iconImageView;
        View messageTextView = view.findViewById(2131362359);
        Intrinsics.checkNotNullExpressionValue(messageTextView, "findViewById(...)");
        this.messageText = (TextView) messageTextView;
        View negativeTextView = view.findViewById(2131362358);
        Intrinsics.checkNotNullExpressionValue(negativeTextView, "findViewById(...)");
        this.negativeText = (TextView) negativeTextView;
        View neutralTextView = view.findViewById(2131362060);
        Intrinsics.checkNotNullExpressionValue(neutralTextView, "findViewById(...)");
        this.neutralText = (TextView) neutralTextView;
        View footerTextView = view.findViewById(2131362059);
        Intrinsics.checkNotNullExpressionValue(footerTextView, "findViewById(...)");
        this.footerText = (TextView) footerTextView;
        View contentTextView = view.findViewById(2131362378);
        Intrinsics.checkNotNullExpressionValue(contentTextView, "findViewById(...)");
        this.contentView = (TextView) contentTextView;
        View buttonBarView = view.findViewById(2131362555);
        Intrinsics.checkNotNullExpressionValue(buttonBarView, "findViewById(...)");
        // The view at this id must be a TextView for this cast to succeed, even though the field
        // only needs a View.
        this.buttonBar = (TextView) buttonBarView;
        AlertDialog alertDialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
        this.dialog = alertDialog;
        ((Dialog) alertDialog).setCancelable(false);
        ((Dialog) this.dialog).setCanceledOnTouchOutside(false);
        // getWindow() is null-checked before each use; the transparent background shows the
        // inflated layout without the default dialog background behind it.
        Window window = ((Dialog) this.dialog).getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window inputWindow = ((Dialog) this.dialog).getWindow();
        if (inputWindow != null) {
            // Asks the system to show the soft keyboard when the dialog's window comes forward.
            inputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Only the pending-order aliases are filled, so on a dialog built this way backButton,
        // asapOption, headerText and the other screen aliases read as null.
        this.alertDialog = this.dialog;
        this.secondOption = this.iconView;
        this.firstOption = this.titleText;
        this.button = this.positiveButton;
        this.backButton = null;
        this.dateTimeLayout = null;
        this.asapOption = null;
        this.scheduledOption = null;
        this.headerText = null;
        this.noticeLayout = null;
        this.noticeText = null;
    }

    /**
     * Binds the order date layout. rootView is not stored, and context, serviceA and serviceB
     * receive views rather than a Context or services.
     */
    public ProgressAlertDialog(ConstraintLayout rootView,
            FrameLayout context,
            TextView titleText,
            ImageView iconView,
            Button serviceA,
            FrameLayout serviceB,
            TextView messageText,
            LinearLayout dialog,
            FrameLayout contentView,
            TextView negativeText,
            FrameLayout positiveButton,
            TextView neutralText,
            LinearLayout buttonBar,
            TextView footerText) {
        this.context = context;
        this.titleText = titleText;
        this.iconView = iconView;
        this.serviceA = serviceA;
        this.serviceB = serviceB;
        this.messageText = messageText;
        this.dialog = dialog;
        this.contentView = contentView;
        this.negativeText = negativeText;
        this.positiveButton = positiveButton;
        this.neutralText = neutralText;
        this.buttonBar = buttonBar;
        this.footerText = footerText;
        this.alertDialog = null;
        this.secondOption = null;
        this.firstOption = null;
        this.button = null;
        // These four aliases are the only second names set here; the pending-order and my trips
        // aliases stay null.
        this.backButton = iconView;
        this.dateTimeLayout = dialog;
        this.asapOption = titleText;
        this.scheduledOption = negativeText;
        this.headerText = null;
        this.noticeLayout = null;
        this.noticeText = null;
    }

    /**
     * Binds the my trips layout, which has three RecyclerViews, a NestedScrollView and a Lottie
     * view; rootView is not stored.
     */
    public ProgressAlertDialog(ConstraintLayout rootView,
            RecyclerView context,
            TextView titleText,
            LottieAnimationView positiveButton,
            ImageView iconView,
            TextView messageText,
            NestedScrollView buttonBar,
            RecyclerView serviceA,
            TextView negativeText,
            RecyclerView serviceB,
            TextView neutralText,
            TextView footerText,
            LinearLayout dialog,
            TextView contentView) {
        this.context = context;
        this.titleText = titleText;
        this.positiveButton = positiveButton;
        this.iconView = iconView;
        this.messageText = messageText;
        this.buttonBar = buttonBar;
        this.serviceA = serviceA;
        this.negativeText = negativeText;
        this.serviceB = serviceB;
        this.neutralText = neutralText;
        this.footerText = footerText;
        this.dialog = dialog;
        this.contentView = contentView;
        this.alertDialog = null;
        this.secondOption = null;
        this.firstOption = null;
        this.button = null;
        // Besides the three my trips aliases, backButton also points at iconView here, as it does
        // in the order date constructor.
        this.backButton = iconView;
        this.dateTimeLayout = null;
        this.asapOption = null;
        this.scheduledOption = null;
        this.headerText = negativeText;
        this.noticeLayout = dialog;
        this.noticeText = contentView;
    }
}
