/*
 * Function1 callback whose kind, fixed at construction, selects how the order details screen
 * reacts to an asynchronous result. Kind 0 takes the boolean outcome of a cancel and shows a
 * success dialog or a failure dialog. Kind 1 takes a time and fills the status icon, relative date
 * and time text. Kind 2 takes a boolean and, on success, reloads the order from OrderManager and
 * refreshes the rating view. Any other kind takes an ApiResult from the rating submission. When
 * the result has data, it chains a token refresh, a page request and a kind-2 callback, so the
 * screen shows the new rating.
 */
package app.clicks;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import api.ApiClient;
import api.OrderManager;
import api.SessionStore;
import api.SettingsManager;

import app.home.databinding.OrderDetailsBinding;
import app.home.listeners.ScreenActionLambda;
import app.injection.MessageDialog;
import app.support.FormatHelper;

import fi.calnebex.optigocustomerapp.activities.menu.OrderDetailsActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.ApiResult;
import model.Order;

import org.json.JSONObject;

/** Completion callbacks fired from the order details API and update flows. */
public final class OrderDetailsCallback extends Lambda implements Function1 {
  /**
   * 0, 1 and 2 select their own branches; every other value is treated as a rating submission
   * result.
   */
  public final int kind;
  public final OrderDetailsActivity menuActivity;

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // Unboxing throws if a null is passed for the boolean kinds.
        boolean booleanValue = (Boolean) obj;
        OrderDetailsActivity activity = this.menuActivity;
        if (booleanValue) {
          Intrinsics.checkNotNullExpressionValue(activity.logTag, "access$getTAG$p(...)");
          MessageDialog messageDialog = new MessageDialog(activity);

          String string = activity.getString(2131886501);
          Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
          ((TextView) messageDialog.titleView).setText(string);

          String string2 = activity.getString(2131886500);
          Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
          messageDialog.setMessage(string2);

          String string3 = activity.getString(2131886205);
          Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
          ((Button) messageDialog.positiveButton).setText(string3);

          messageDialog.setup();
          // The success dialog cannot be dismissed without its button, and that button closes the
          // screen through OrderDetailsResultListener.onClick.
          messageDialog.disableDismiss();

          OrderDetailsResultListener resultListener = new OrderDetailsResultListener(activity);
          messageDialog.setPositiveListener(resultListener);

          // Showing a dialog for an activity that is finishing can fail to attach its window, so
          // it is skipped then.
          if (!activity.isFinishing()) {
            messageDialog.show();
          }
        } else {
          Intrinsics.checkNotNullExpressionValue(activity.logTag, "access$getTAG$p(...)");
          MessageDialog messageDialog2 = new MessageDialog(activity);

          String string5 = activity.getString(2131886273);
          Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
          ((TextView) messageDialog2.titleView).setText(string5);

          String string6 = activity.getString(2131886275);
          Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
          messageDialog2.setMessage(string6);

          String string7 = activity.getString(2131886499);
          Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
          ((Button) messageDialog2.positiveButton).setText(string7);

          // The failure dialog is also non-dismissable, but its button listener performs no
          // action.
          messageDialog2.disableDismiss();
          messageDialog2.setup();

          DialogDismissListener dismissListener = new DialogDismissListener(activity);
          messageDialog2.setPositiveListener(dismissListener);

          if (!activity.isFinishing()) {
            messageDialog2.show();
          }
        }
        return Unit.INSTANCE;

      case 1:
        Date time = (Date) obj;
        OrderDetailsActivity activity2 = this.menuActivity;
        String relativeDate;
        String result;
          // A non-null time comes with the status icon change and a zone-name suffix; a null time
          // falls back to the order's pickup time with no icon change and no suffix.
          if (time != null) {
              OrderDetailsBinding binding = activity2.binding;

              if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(activity2, 2131230993));
              OrderDetailsBinding binding2 = activity2.binding;
              if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              new FormatHelper();
              relativeDate = FormatHelper.formatRelativeDate(activity2, time);
              binding2.relativeDate.setText(relativeDate);
              OrderDetailsBinding binding3 = activity2.binding;
              if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              new FormatHelper();
              result = FormatHelper.formatTime(time);
              // getClass only null-checks the manager; the name is read from the static current
              // instance.
              activity2.settingsManager.getClass();
              String str2 = SettingsManager.currentInstance.name;
              // If formatTime yields 14:30 and the current instance's name is Main, the text
              // becomes 14:30 (Main).
              StringBuilder sb = new StringBuilder();
              sb.append(result);
              sb.append(" (");
              sb.append(str2);
              sb.append(')');
              binding3.timeText.setText(sb.toString());
          } else {
              Intrinsics.checkNotNullExpressionValue(activity2.logTag, "access$getTAG$p(...)");
              OrderDetailsBinding binding4 = activity2.binding;
              if (binding4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              new FormatHelper();
              Order order = activity2.order;
              // The fallback requires a loaded order and throws a NullPointerException without
              // one.
              Intrinsics.checkNotNull(order);
              relativeDate = FormatHelper.formatRelativeDate(activity2, order.pickupTime);
              binding4.relativeDate.setText(relativeDate);
              OrderDetailsBinding binding5 = activity2.binding;
              if (binding5 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              new FormatHelper();
              Order order2 = activity2.order;
              Intrinsics.checkNotNull(order2);
              result = FormatHelper.formatTime(order2.pickupTime);
                  binding5.timeText.setText(result);
          }
        return Unit.INSTANCE;

      case 2:
        boolean booleanValue2 = (Boolean) obj;
        OrderDetailsActivity activity3 = this.menuActivity;
        if (booleanValue2) {
            Intrinsics.checkNotNullExpressionValue(activity3.logTag, "access$getTAG$p(...)");
            Order order3 = activity3.order;
            Intrinsics.checkNotNull(order3);
            String str4 = order3.id;
            // Reloading needs the order id and throws if the order or its id is null.
            Intrinsics.checkNotNull(str4);

            activity3.orderRepository.getClass();
            // Replaces the activity's order with the repository's copy, which the rating view then
            // reads.
            activity3.order = OrderManager.findOrderById(str4);
            activity3.updateRatingView();
        } else {
            // On failure the order and view are left unchanged.
            Intrinsics.checkNotNullExpressionValue(activity3.logTag, "access$getTAG$p(...)");
        }
        return Unit.INSTANCE;

      default:
        ApiResult completion = (ApiResult) obj;
        // A null completion throws here instead of being treated as a failure.
        Intrinsics.checkNotNullParameter(completion, "backendCompletion");
        JSONObject json = completion.data;
        // Only a result that carries a JSON body triggers the reload; otherwise just the tag is
        // checked.
        if (json != null) {
          OrderDetailsActivity activity4 = this.menuActivity;
          Intrinsics.checkNotNullExpressionValue(activity4.logTag, "access$getTAG$p(...)");
          // Reloads the order after a successful rating submission
          OrderDetailsCallback refresh = new OrderDetailsCallback(activity4, 2);
          activity4.orderRepository.getClass();
          ScreenActionLambda screenActionLambda = new ScreenActionLambda(9, refresh);
          OrderManager.api.getClass();
          // Page 1 is requested, and the ScreenActionLambda wrapping the kind-2 callback is passed
          // to the page request's listeners.
          PageLoadCallback pageLoadCallback = new PageLoadCallback(1, screenActionLambda, activity4);
          ApiClient.settings.getClass();
          // The refreshed token is handed to the page callback, which uses it for the request.
          SessionStore.refreshAccessToken(activity4, pageLoadCallback);
        } else {
          OrderDetailsActivity activity5 = this.menuActivity;
          Intrinsics.checkNotNullExpressionValue(activity5.logTag, "access$getTAG$p(...)");
        }
        return Unit.INSTANCE;
    }
  }

  public OrderDetailsCallback(OrderDetailsActivity activity, int i) {
    super(1);
    this.kind = i;
    this.menuActivity = activity;
  }
}
