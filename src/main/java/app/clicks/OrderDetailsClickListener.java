/*
 * Click listener for the order details screen, selecting its behaviour from a group number fixed
 * at construction. Group 0 closes the screen. Group 1 opens the rating dialog when the order has
 * no rating yet. Group 2 asks for confirmation with a message dialog whose positive button sends a
 * cancel through OrderDetailsActionListener. Any other group opens OrderConfirmationActivity for
 * the current order through the activity's result launcher. The activity's order may be null; only
 * group 1 and the last group read it, and both handle null.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.dialogs.CodeEntryDialog;
import app.dialogs.SubmitClickHandler;
import app.injection.MessageDialog;

import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;
import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import model.Order;
import model.Ratings;

/** Click listeners for the buttons of {@link OrderDetailsActivity}, selected by group. */
public final class OrderDetailsClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    // Stays null and serves as the fallback in the order check below.
    Ratings ratings = null;
    OrderDetailsActivity activity = this.menuActivity;

    switch (this.group) {
      case 0:
        int i = OrderDetailsActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        activity.overridePendingTransition(2130772011, 2130772016);
        return;

      case 1:

          int i2 = OrderDetailsActivity.NO_VALUE;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          Intrinsics.checkNotNullExpressionValue(activity.logTag, "TAG");
          Order order = activity.order;
          // The rating dialog is only offered when the order has no rating yet
          if ((order != null ? order.ratings : ratings) == null) {
              CodeEntryDialog dialog = new CodeEntryDialog(activity);
              RatingDialogListener listener = new RatingDialogListener(activity);
              // Send passes the entered ratings to RatingDialogListener; skip goes to
              // DialogDismissListener, which submits nothing.
              dialog.sendButton.setOnClickListener(new SubmitClickHandler(listener, dialog, 1));
              DialogDismissListener dismissListener = new DialogDismissListener(activity);
              dialog.skipButton.setOnClickListener(new SubmitClickHandler(dismissListener, dialog, 0));
              if (!activity.isFinishing()) {
                  dialog.dialog.show();
              }
          }
          return;

      case 2:

          int i3 = OrderDetailsActivity.NO_VALUE;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          Intrinsics.checkNotNullExpressionValue(activity.logTag, "TAG");
          MessageDialog messageDialog = new MessageDialog(activity);

          // The same string resource serves as both the dialog title and the positive button
          // label.
          String string = activity.getString(2131886171);
          Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
          ((TextView) messageDialog.titleView).setText(string);

          String string2 = activity.getString(2131886170);
          Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
          messageDialog.setMessage(string2);

          String string3 = activity.getString(2131886171);
          Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
          ((Button) messageDialog.positiveButton).setText(string3);
          messageDialog.setup();

          messageDialog.setPositiveListener(new OrderDetailsActionListener(activity, 0));
          // RatingDialogListener.onClick only null-checks the log tag, so the negative button
          // triggers no request.
          messageDialog.setNegativeListener(new RatingDialogListener(activity));

          if (!activity.isFinishing()) {
              messageDialog.show();
          }
          return;

      default:
          int i4 = OrderDetailsActivity.NO_VALUE;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          Intrinsics.checkNotNullExpressionValue(activity.logTag, "TAG");
          Intent intent = new Intent(activity, OrderConfirmationActivity.class);
          Order order3 = activity.order;
          // With no order loaded, a null id extra is sent.
          intent.putExtra("orderId", order3 != null ? order3.id : null);

          ActivityResultLauncher launcher = activity.launcher;
          // The launcher is late-initialised; launching before the activity registers it throws
          // the uninitialized-property exception.
          if (launcher == null) {
              Intrinsics.throwUninitializedPropertyAccessException("orderUpdateResultLauncher");
              throw null;
          }
          launcher.launch(intent);
          activity.overridePendingTransition(2130772012, 2130772015);
          return;
    }
  }

    public final int group;
    public final OrderDetailsActivity menuActivity;

    public OrderDetailsClickListener(OrderDetailsActivity activity, int i) {
        this.group = i;
        this.menuActivity = activity;
    }

}
