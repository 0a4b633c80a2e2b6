/*
 * Item click callback for the order lists on the MyTrips screen. It receives the tapped position
 * as a Number and reads that position from one of three lists chosen by kind: active for 0, past
 * for 1 and pending for any other value. If the order at that position has an id, the activity
 * opens its details screen.
 */
package app.clicks;

import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Order;

/** Item click handlers for the active, past and pending order lists on the MyTrips screen. */
public final class OrderItemClickHandler extends Lambda implements Function1 {
  public final int kind;
  public final MyTripsActivity menuActivity;

  @Override
  public final Object invoke(Object obj) {
    String TAG2 = null;
    switch (this.kind) {
      case 0:
        // The position indexes the list directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        int i = ((Number) obj).intValue();
        MyTripsActivity activity = this.menuActivity;
        TAG2 = activity.logTag;
        Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
        Intrinsics.checkNotNullParameter("Active orders itemOnClick at position " + i, "message");
        String id = ((Order) activity.activeOrders.get(i)).id;
        // Orders without an id are ignored, so tapping them does nothing.
        if (id != null) {
          MyTripsActivity.access$openOrderDetails(activity, id);
        }
        return Unit.INSTANCE;

      case 1:
        int i2 = ((Number) obj).intValue();
        MyTripsActivity activity2 = this.menuActivity;
        TAG2 = activity2.logTag;
        Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
        Intrinsics.checkNotNullParameter("Past orders itemOnClick at position " + i2, "message");
        // Position 3 here opens the fourth past order, provided it has an id.
        String id2 = ((Order) activity2.pastOrders.get(i2)).id;
        if (id2 != null) {
          MyTripsActivity.access$openOrderDetails(activity2, id2);
        }
        return Unit.INSTANCE;

      default:
        int i3 = ((Number) obj).intValue();
        MyTripsActivity activity3 = this.menuActivity;
        TAG2 = activity3.logTag;
        Intrinsics.checkNotNullExpressionValue(TAG2, "access$getTAG$p(...)");
        Intrinsics.checkNotNullParameter("Pending orders itemOnClick at position " + i3, "message");
        String id3 = ((Order) activity3.pendingOrders.get(i3)).id;
        if (id3 != null) {
          MyTripsActivity.access$openOrderDetails(activity3, id3);
        }
        return Unit.INSTANCE;
    }
  }

  public OrderItemClickHandler(MyTripsActivity activity, int kind) {
    super(1);
    this.kind = kind;
    this.menuActivity = activity;
  }
}
