/*
 * Handles asynchronous results for the order confirmation screen, with the branch chosen by the
 * kind given at construction: a route estimate (0), a campaign-load flag (1), a submit outcome
 * (2), a pickup time (3), or an order id paired with an error (any other kind). Calls through
 * Function1.invoke and through ResultListener.onResult reach the same switch, which casts the
 * result to the type its kind expects. The branches read and write static state in OrderManager,
 * CampaignManager and SettingsManager, and update the activity's binding and map. Those must be
 * set before a result arrives.
 */
package app.home.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

import api.CampaignManager;
import api.RouteEstimate;
import app.callbacks.ResultListener;
import api.OrderManager;
import api.SettingsManager;
import app.home.databinding.OrderConfirmationBinding;
import app.support.FormatHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Address;
import model.ApiResult;
import model.Campaign;
import model.ErrorInfo;
import model.Order;
import kotlin.text.CharsKt;

public final class OrderConfirmationCallback extends Lambda implements Function1, ResultListener {
    public final OrderConfirmationActivity activity;
    /**
     * Chooses the branch in invoke. The result object must match that branch's cast (ApiResult,
     * Boolean, ErrorInfo, Date or Pair), or a ClassCastException is thrown.
     */
    public final int kind;

    @Override
    public final Object invoke(Object result) {
        // Everything runs inside this try, so JSONException from the org.json getters, or an index
        // error from the geometry decoder, reaches rethrow.
        try {
            switch (kind) {
                case 0: {
                    ApiResult apiResult = (ApiResult) result;
                    // A null ApiResult throws here, before any view is touched. Null data inside a
                    // non-null result is handled by the else branch at the end of this case.
                    Intrinsics.checkNotNullParameter(apiResult, "routeEstimate");
                    OrderConfirmationActivity activity = this.activity;
                    JSONObject estimate = apiResult.data;

                    if (estimate != null) {
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                        // The estimate message, like the other messages built in this class, is
                        // only null-checked and is not written anywhere.
                        Intrinsics.checkNotNullParameter("Route estimate: " + estimate, "message");

                        String tripGeometry;
                        // The "tripGeometry" string is kept here and decoded below
                        // as an encoded route polyline. A missing key and a JSON null both give
                        // null, which selects the drawn curve instead.
                        if (!estimate.has("tripGeometry") || estimate.isNull("tripGeometry")) {
                            tripGeometry = null;
                        } else {
                            tripGeometry = estimate.getString("tripGeometry");
                        }

                        Integer duration;
                        // A missing key and a JSON null both leave duration null, which skips the
                        // duration marker later. A value org.json cannot read as an int throws
                        // JSONException.
                        if (!estimate.has("tripDurationInMinutes") || estimate.isNull("tripDurationInMinutes")) {
                            duration = null;
                        } else {
                            duration = estimate.getInt("tripDurationInMinutes");
                        }

                        Double price;
                        // A null price makes the UI show the fallback label instead of a number
                        // further down.
                        if (!estimate.has("price") || estimate.isNull("price")) {
                            price = null;
                        } else {
                            price = estimate.getDouble("price");
                        }

                        // Only duration and price go into the RouteEstimate. This object later
                        // becomes OrderManager.pendingRequest, while the geometry stays local.
                        RouteEstimate routeEstimate = new RouteEstimate();
                        routeEstimate.duration = duration;
                        routeEstimate.price = price;

                        // An absent or null flag counts as inside the operation area, so only an
                        // explicit false takes the early-exit branch.
                        boolean atOperationArea = true;
                        if (estimate.has("atOperationArea") && !estimate.isNull("atOperationArea")) {
                            atOperationArea = estimate.getBoolean("atOperationArea");
                        }

                        String tag = activity.TAG;

                        // Outside the operation area, the price is cleared, the fallback label is
                        // shown and submit is disabled. The early return then skips route drawing,
                        // the price display, pendingRequest and the instance check.
                        if (!atOperationArea) {
                            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                            OrderConfirmationBinding binding = activity.binding;
                            if (binding == null) {
                                // throwUninitializedPropertyAccessException always throws, so the
                                // following throw null is never reached. Each repeated binding or
                                // map check in this class works the same way.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.priceText.setText("");
                            OrderConfirmationBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.priceLabel.setText(activity.getString(2131886568));
                            OrderConfirmationBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.priceLabel.setPadding(0, 0, 0, 0);
                            OrderConfirmationBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // 0 is View.VISIBLE, so the price container is shown even while the
                            // price text is empty.
                            binding3.priceContainer.setVisibility(0);
                            OrderConfirmationBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String submitText = activity.getString(2131886504);
                            binding4.submitButton.setText(submitText);
                            OrderConfirmationBinding binding5 = activity.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding5.submitButton.setEnabled(false);
                            return Unit.INSTANCE;
                        }

                        // getClass() acts only as a null check on the activity's orderManager. The
                        // order itself is read from the static OrderManager.currentOrder.
                        activity.orderManager.getClass();
                        Order currentOrder = OrderManager.currentOrder;
                        if (currentOrder != null) {
                            Intrinsics.checkNotNull(currentOrder);
                            Address dest = null;
                            // With no current order or no destination, no line is drawn and
                            // activity.location keeps its earlier value.
                            if (currentOrder.destination != null) {
                                // Both route branches need a destination. A non-empty geometry
                                // string takes priority over the drawn curve.
                                if (tripGeometry != null && !tripGeometry.isEmpty()) {
                                    int routeColor = activity.getColor(2131099673);
                                    int len = tripGeometry.length();
                                    ArrayList list = new ArrayList();
                                    // Decode the encoded route geometry into coordinates
                                    int pos = 0;
                                    int lat = 0;
                                    int lng = 0;
                                    while (pos < len) {
                                        int shift = 0;
                                        // Starting res at 1 and subtracting 64 adds the same total
                                        // as the usual per-chunk subtraction of 63. The missing 1
                                        // per chunk is folded into the start value and the
                                        // continuation bits.
                                        int res = 1;
                                        int b;
                                        do {
                                            int index = pos;
                                            pos++;
                                            b = tripGeometry.charAt(index) - 64;
                                            res += b << shift;
                                            shift += 5;
                                        } while (b >= 31);
                                        // Zig-zag sign decoding. res = 4 gives +2 (4 >> 1), and
                                        // res = 3 gives -2 (~(3 >> 1) = ~1). Deltas accumulate in
                                        // lat, so consecutive points share the running total.
                                        lat += (res & 1) != 0 ? ~(res >> 1) : res >> 1;
                                        shift = 0;
                                        res = 1;
                                        do {
                                            int index = pos;
                                            pos++;
                                            b = tripGeometry.charAt(index) - 64;
                                            res += b << shift;
                                            shift += 5;
                                        } while (b >= 31);
                                        lng += (res & 1) != 0 ? ~(res >> 1) : res >> 1;
                                        // Coordinates are stored as integer hundred-thousandths of
                                        // a degree. An accumulated lat of 6017000 becomes 60.17.
                                        double latLng = (double) lat * 1e-05;
                                        double lngLng = (double) lng * 1e-05;
                                        LatLng point = new LatLng(latLng, lngLng);
                                        list.add(point);
                                    }
                                    GoogleMap map = activity.map;
                                    if (map == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("map");
                                        throw null;
                                    }
                                    PolylineOptions polylineOptions = new PolylineOptions();
                                    for (LatLng point : (ArrayList<LatLng>) list) {
                                        polylineOptions.add(point);
                                    }
                                    polylineOptions.width(6.0F);
                                    polylineOptions.color(routeColor);
                                    map.addPolyline(polylineOptions);
                                    Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                                    String msg = "Route waypoint count: " + list.size();
                                    Intrinsics.checkNotNullParameter(msg, "message");
                                    // The list holds at least one point because the outer loop
                                    // runs whenever len > 0. For 5 points size / 2 is index 2, the
                                    // true middle. For 4 points it is index 2, just past the
                                    // middle.
                                    int lastIndex = list.size();
                                    LatLng mid = (LatLng) list.get(lastIndex / 2);
                                    // The midpoint becomes the activity's location. The duration
                                    // marker later in this case is placed there.
                                    activity.location = mid;
                                    LatLng[] points = (LatLng[]) list.toArray(new LatLng[0]);
                                    // Passes a separate copy of the array, so fitMapToPoints
                                    // cannot alter the list's backing data through it.
                                    activity.fitMapToPoints(Arrays.copyOf(points, points.length));
                                } else {
                                    // Without a route geometry, draw a curve from pickup to destination
                                    Order order2 = OrderManager.currentOrder;
                                    Intrinsics.checkNotNull(order2);
                                    Address pickup = order2.pickup;
                                    // A missing pickup or pickup location makes checkNotNull throw
                                    // before any drawing. The same applies to the destination
                                    // location below.
                                    LatLng latLng2 = pickup != null ? pickup.location : null;
                                    Intrinsics.checkNotNull(latLng2);
                                    Order order3 = OrderManager.currentOrder;
                                    Intrinsics.checkNotNull(order3);
                                    dest = order3.destination;
                                    LatLng latLng = dest != null ? dest.location : null;
                                    // The 2 serves both as the divisor for the midpoint average
                                    // and as the middle Bernstein coefficient of the quadratic
                                    // curve.
                                    int stepX = 2;
                                    Intrinsics.checkNotNull(latLng);
                                    double startLat = latLng2.latitude;
                                    double endLat = latLng.latitude;
                                    double sum = startLat + endLat;
                                    double avgLat = sum / (double) stepX;
                                    double startLng = latLng2.longitude;
                                    double endLng = latLng.longitude;
                                    double sumLng = startLng + endLng;
                                    double avgLng = sumLng / (double) stepX;
                                    // Shifts the midpoint perpendicular to the straight line by
                                    // 0.17 of its length to make the control point. From (0,0) to
                                    // (1,0) the midpoint (0.5,0) becomes (0.5,0.17).
                                    avgLat = avgLat + ((startLng - endLng) * 0.17);
                                    avgLng = avgLng + ((endLat - startLat) * 0.17);
                                    LatLng control = new LatLng(avgLat, avgLng);
                                    ArrayList list = new ArrayList();
                                    // The last element of 0..100 step 5 is 100, so t takes 21
                                    // values and the curve is sampled at d = 0.00, 0.05 … 1.00,
                                    // including both endpoints.
                                    int offset = ProgressionUtilKt.getProgressionLastElement(0, 100, 5);
                                    int t = 0;
                                    if (offset >= 0) {
                                        while (true) {
                                            double d = (double) t / 100.0;
                                            double oneMinus = 1 - d;
                                            double startWeight = oneMinus * oneMinus;
                                            // These are the quadratic Bézier weights (1−d)²,
                                            // 2(1−d)d and d². At d = 0.5 they are 0.25, 0.5 and
                                            // 0.25, so the (0,0)→(1,0) example gives (0.5, 0.085).
                                            double controlWeight = oneMinus * stepX * d;
                                            double endWeight = d * d;
                                            double pointLat = endWeight * endLat
                                                    + (control.latitude * controlWeight + startWeight * startLat);
                                            double pointLng = endWeight * endLng
                                                    + (controlWeight * control.longitude + startWeight * startLng);
                                            LatLng point = new LatLng(pointLat, pointLng);
                                            list.add(point);
                                            if (t == offset) {
                                                break;
                                            }
                                            t += 5;
                                        }
                                    }
                                    // Unlike the geometry branch, this branch neither sets
                                    // activity.location nor refits the map.
                                    GoogleMap map = activity.map;
                                    if (map == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("map");
                                        throw null;
                                    }
                                    PolylineOptions polylineOptions = new PolylineOptions();
                                    for (LatLng point : (ArrayList<LatLng>) list) {
                                        polylineOptions.add(point);
                                    }
                                    polylineOptions.width(6.0F);
                                    // Same color resource as the decoded route, read through
                                    // ContextCompat instead of activity.getColor.
                                    polylineOptions.color(ContextCompat.getColor(activity, 2131099673));
                                    map.addPolyline(polylineOptions);
                                }
                            }
                        }
                        Integer duration2 = routeEstimate.duration;
                        if (duration2 != null) {
                            // Unboxes the duration, which is known to be non-null in this block.
                            int estDuration = (int) duration2;
                            Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                            String msg = "Showing trip duration: " + estDuration + " min";
                            Intrinsics.checkNotNullParameter(msg, "message");
                            // Stored on the activity whether or not the marker below can be
                            // placed.
                            activity.durationMinutes = estDuration;
                            Order order = OrderManager.currentOrder;
                            // The marker needs an order with both pickup and destination, plus a
                            // location already held by the activity. If any is missing, no marker
                            // is added.
                            if ((order != null ? order.pickup : null) != null) {
                                if ((order != null ? order.destination : null) != null) {
                                    LatLng loc = activity.location;
                                    if (loc != null) {
                                        try {
                                            GoogleMap map = activity.map;
                                            if (map == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("map");
                                                throw null;
                                            }
                                            MarkerOptions markerOptions = new MarkerOptions();
                                            markerOptions.position(loc);
                                            new FormatHelper();
                                            // The marker icon is a bitmap descriptor built by
                                            // FormatHelper from a drawable resource.
                                            markerOptions.icon(FormatHelper.createBitmapDescriptor(activity, 2131231084));
                                            Marker marker = map.addMarker(markerOptions);
                                            if (marker != null) {
                                                marker.setTitle("duration");
                                                Handler handler = new Handler(Looper.getMainLooper());
                                                // The marker, with argument 1, is handed to
                                                // MarkerRunnable. The handler runs it on the main
                                                // thread 200 ms after the marker is added.
                                                MarkerRunnable markerRunnable = new MarkerRunnable(marker, 1);
                                                long l = 200L;
                                                handler.postDelayed(markerRunnable, l);
                                            }
                                        } catch (Exception error3) {
                                            String duration3 = "Error adding transparent marker: " + error3.getMessage();
                                            Intrinsics.checkNotNullParameter(duration3, "message");
                                        }
                                    }
                                }
                            }
                        }
                        Double price2 = routeEstimate.price;
                        if (price2 != null) {
                            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                            StringBuilder builder = new StringBuilder();
                            builder.append("Trip price: ");
                            builder.append(price2);
                            String msg = builder.toString();
                            Intrinsics.checkNotNullParameter(msg, "message");
                            OrderConfirmationBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Double price3 = routeEstimate.price;
                            Intrinsics.checkNotNull(price3);
                            // The price is rounded up to a whole number: 12.1 shows as "13" and
                            // 12.0 as "12".
                            String priceText = String.valueOf((int) Math.ceil(price3));
                            binding.priceText.setText(priceText);
                            OrderConfirmationBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String priceLabel = activity.getString(2131886522);
                            binding2.priceLabel.setText(priceLabel);
                            OrderConfirmationBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            new FormatHelper();
                            // Converts 10 dp to pixels for the label's left padding. The no-price
                            // branches reset that padding to 0.
                            int px = (int) FormatHelper.dpToPx(activity, 10f);
                            binding3.priceLabel.setPadding(px, 0, 0, 0);
                            OrderConfirmationBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.priceContainer.setVisibility(0);
                        } else {
                            // With a route but no price, the same fallback label as outside the
                            // operation area is shown, but submit is still enabled below.
                            OrderConfirmationBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.priceText.setText("");
                            OrderConfirmationBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.priceLabel.setText(activity.getString(2131886568));
                            OrderConfirmationBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.priceLabel.setPadding(0, 0, 0, 0);
                            OrderConfirmationBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.priceContainer.setVisibility(0);
                        }
                        OrderConfirmationBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The submit text depends on whether the activity is editing an existing
                        // order or placing a new one.
                        String req = activity.orderMode == OrderMode.EDIT_ORDER
                                ? activity.getString(2131886538)
                                : activity.getString(2131886230);
                        binding4.submitButton.setText(req);
                        OrderConfirmationBinding binding5 = activity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.submitButton.setEnabled(true);
                        // The estimate is stored as the pending request only on this full success
                        // path. The early exit and null-data paths leave the old value in place.
                        OrderManager.pendingRequest = routeEstimate;
                        activity.requirementHelper.getClass();
                        // The current instance id is read before any switch, so the id passed to
                        // handleInstanceChange below is the previous one.
                        String instanceId = SettingsManager.currentMovitInstance.instanceId;
                        String newInstanceId = null;
                        if (estimate.has("movitInstanceId") && !estimate.isNull("movitInstanceId")) {
                            newInstanceId = estimate.getString("movitInstanceId");
                        }
                        // A missing, null or unchanged movitInstanceId leaves the selected
                        // instance alone. Only a different id triggers a switch.
                        if (newInstanceId == null) {
                            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        } else if (newInstanceId.equals(instanceId) == false) {
                            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                            SettingsManager.selectMovitInstance(newInstanceId);
                            // Selects the new instance first, then lets the activity react with
                            // the id it is leaving.
                            OrderConfirmationActivity.handleInstanceChange(activity, instanceId);
                        } else {
                            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        }
                    } else {
                        // When the estimate has no data, only the price area is reset. The submit
                        // button's text and enabled state and pendingRequest are left unchanged.
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                        OrderConfirmationBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.priceText.setText("");
                        OrderConfirmationBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.priceLabel.setText(activity.getString(2131886568));
                        OrderConfirmationBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.priceLabel.setPadding(0, 0, 0, 0);
                        OrderConfirmationBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.priceContainer.setVisibility(0);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // The Boolean is unboxed, so a null result throws NullPointerException.
                    boolean boolVal = (Boolean) result;
                    OrderConfirmationActivity activity = this.activity;
                    if (boolVal) {
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                        activity.trackingHelper.getClass();
                        // With an empty campaign list no selection is attempted.
                        // updateDiscountView still runs for any true result.
                        boolean isEmpty = CampaignManager.campaigns.isEmpty();
                        String tag = activity.TAG;
                        if (!isEmpty) {
                            // The automatic choice may leave selectedCampaign null, which only
                            // changes which message is built.
                            CampaignManager.selectBestAutomaticCampaign();
                            if (CampaignManager.selectedCampaign != null) {
                                Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                                StringBuilder builder2 = new StringBuilder();
                                builder2.append("Selected campaign: ");
                                Campaign selected = CampaignManager.selectedCampaign;
                                Intrinsics.checkNotNull(selected);
                                builder2.append(selected.id);
                                builder2.append(" with discount ");
                                Campaign selected2 = CampaignManager.selectedCampaign;
                                Intrinsics.checkNotNull(selected2);
                                builder2.append(selected2.discount);
                                String selectedMsg = builder2.toString();
                                Intrinsics.checkNotNullParameter(selectedMsg, "message");
                            } else {
                                Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                            }
                        } else {
                            Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        }
                        activity.updateDiscountView();
                    } else {
                        Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ErrorInfo submitError = (ErrorInfo) result;
                    OrderConfirmationActivity activity = this.activity;
                    // The submit button is refreshed before the outcome is checked, so it is
                    // updated on success and on error alike.
                    OrderConfirmationActivity.updateSubmitButton(activity);
                    String tag = activity.TAG;
                    // A null ErrorInfo means the submit succeeded. A non-null one goes to the
                    // error dialog at the end.
                    if (submitError == null) {
                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        StringBuilder sb = new StringBuilder();
                        sb.append("Order submitted successfully (");
                        activity.orderManager.getClass();
                        Order currentOrder = OrderManager.currentOrder;
                        sb.append(currentOrder != null ? currentOrder.id : null);
                        sb.append(')');
                        String submittedMsg = sb.toString();
                        Intrinsics.checkNotNullParameter(submittedMsg, "message");

                        Order curOrder = OrderManager.currentOrder;
                        Campaign usedCampaign = curOrder != null ? curOrder.campaign : null;
                        CampaignManager cm = activity.trackingHelper;
                        // If the submitted order used a campaign, that campaign is removed from
                        // the shared list and cleared from both the selection and the order, so it
                        // is not offered again.
                        if (usedCampaign != null) {
                            Campaign orderCampaign = curOrder != null
                                    ? curOrder.campaign
                                    : null;
                            Intrinsics.checkNotNull(orderCampaign);
                            Integer campaignId = orderCampaign.id;
                            // A campaign without an id makes checkNotNull throw here.
                            Intrinsics.checkNotNull(campaignId);
                            int removedId = campaignId;
                            cm.getClass();
                            String removeMsg = "Removing campaign with id " + removedId;
                            Intrinsics.checkNotNullParameter(removeMsg, "message");

                            ArrayList campaigns = CampaignManager.campaigns;
                            Iterator iterator = campaigns.iterator();

                            Campaign match = null;
                            while (iterator.hasNext()) {
                                Campaign campaign = (Campaign) iterator.next();
                                Integer cid = campaign.id;
                                // Matches by integer id value, not by object identity. Campaigns
                                // with a null id are skipped.
                                if (cid != null && cid == removedId) {
                                    match = campaign;
                                    break;
                                }
                            }

                            // The removal happens after the loop has stopped, so the list is not
                            // changed while iterating. Only the first entry with the id is
                            // removed.
                            if (match != null) {
                                campaigns.remove(match);
                            }
                            String sizeMsg = "Campaign list has " + campaigns.size() + " entries";
                            Intrinsics.checkNotNullParameter(sizeMsg, "message");
                            CampaignManager.selectedCampaign = null;
                            Order order = OrderManager.currentOrder;
                            if (order != null) {
                                order.campaign = null;
                            }
                        }

                        cm.getClass();
                        // Automatic campaigns are removed after every successful submit, with or
                        // without a campaign on the order.
                        CampaignManager.removeAutomaticCampaigns();
                        String afterResetMsg = "Campaigns after reset: " + CampaignManager.campaigns.size();
                        Intrinsics.checkNotNullParameter(afterResetMsg, "message");

                        Order order2 = OrderManager.currentOrder;
                        Date parsedTime = order2 != null ? order2.pickupTime : null;

                        // An order with a pickup time is cleared and the user goes home. Without a
                        // pickup time the current order is kept and OnOrderActivity is started.
                        if (parsedTime != null) {
                            OrderManager.clearCurrentOrder();
                            activity.openHome();
                        } else {
                            Intent intent = new Intent(activity, OnOrderActivity.class);
                            activity.startActivity(intent);
                            // Enter and exit animation resources for the transition into
                            // OnOrderActivity.
                            activity.overridePendingTransition(2130772012, 2130772015);
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Error: ");
                        sb2.append(submitError.code);
                        sb2.append(" / ");
                        sb2.append(submitError.message);
                        sb2.append(" / ");
                        sb2.append(submitError.title);
                        String errorMsg = sb2.toString();
                        Intrinsics.checkNotNullParameter(errorMsg, "message");

                        // On error the current order and campaigns are left as they were, and the
                        // activity shows the error in its order dialog.
                        OrderConfirmationActivity.showOrderDialog(activity, submitError);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    // A non-null Date fills the time text with the instance name. A null one falls
                    // back to the current order's pickup time without it.
                    Date parsedTime = (Date) result;
                    OrderConfirmationActivity activity = this.activity;
                    if (parsedTime != null) {
                        OrderConfirmationBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        String label = activity.getString(2131886519);
                        activity.requirementHelper.getClass();

                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(label);
                        // With label L and instance name N, the template is "L %s (N)". The %s is
                        // filled by String.format below.
                        sb3.append(" %s (");
                        sb3.append(SettingsManager.currentMovitInstance.name);
                        sb3.append(')');
                        String template = sb3.toString();
                        new FormatHelper();

                        String dateString = FormatHelper.formatRelativeDateTime(activity, parsedTime);
                        // A null string from the formatter makes checkNotNull throw.
                        Intrinsics.checkNotNull(dateString);

                        // An empty string is skipped, so charAt(0) is never called on it.
                        if (dateString.length() > 0) {
                            char first = dateString.charAt(0);
                            Locale rootLocale = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
                            // Only the first character is title-cased, using Locale.ROOT so the
                            // result does not depend on the device language. "today…" becomes
                            // "Today…", and the rest stays as it is.
                            String upper = String.valueOf(CharsKt.titlecase(first, rootLocale));

                            StringBuilder sb4 = new StringBuilder();
                            sb4.append(upper);

                            String rest = dateString.substring(1);
                            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                            sb4.append(rest);
                            dateString = sb4.toString();
                        }

                        Object[] args = new Object[]{dateString};
                        // Substitutes the capitalised date text for the template's single %s.
                        String formatted = String.format(template, Arrays.copyOf(args, 1));
                        binding.timeText.setText(formatted);
                        return Unit.INSTANCE;
                    }

                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");

                    OrderConfirmationBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The fallback template has the same label and placeholder but no instance
                    // name.
                    String fallback = activity.getString(2131886519) + " %s";
                    new FormatHelper();

                    activity.orderManager.getClass();

                    Order currentOrder2 = OrderManager.currentOrder;
                    // This path requires a current order. Without one, checkNotNull throws.
                    Intrinsics.checkNotNull(currentOrder2);
                    Date orderTime = currentOrder2.pickupTime;

                    String formatted2 = FormatHelper.formatRelativeDateTime(activity, orderTime);
                    Intrinsics.checkNotNull(formatted2);

                    if (formatted2.length() > 0) {
                        char upperFirst = formatted2.charAt(0);
                        Locale rootLocale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
                        String upper = String.valueOf(CharsKt.titlecase(upperFirst, rootLocale));

                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(upper);

                        String rest = formatted2.substring(1);
                        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                        sb5.append(rest);
                        formatted2 = sb5.toString();
                    }

                    Object[] args2 = new Object[]{formatted2};
                    String label = String.format(fallback, Arrays.copyOf(args2, 1));
                    binding2.timeText.setText(label);
                    return Unit.INSTANCE;
                }
                default: {
                    Pair orderResult = (Pair) result;
                    // A null Pair throws here. Its first element is the order id and its second
                    // the error, with a null error meaning success.
                    Intrinsics.checkNotNullParameter(orderResult, "<name for destructuring parameter 0>");
                    String orderId = (String) orderResult.getFirst();
                    ErrorInfo orderError = (ErrorInfo) orderResult.getSecond();
                    OrderConfirmationActivity activity = this.activity;
                    OrderConfirmationActivity.updateSubmitButton(activity);
                    String tag = activity.TAG;
                    if (orderError == null) {
                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        Intent resultIntent = new Intent();
                        // The order id goes back to the caller in the result intent under the
                        // "orderId" key.
                        resultIntent.putExtra("orderId", orderId);
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1, resultIntent);
                        activity.orderManager.getClass();
                        // The current order is cleared before the activity finishes, so the shared
                        // static state no longer holds the order.
                        OrderManager.clearCurrentOrder();
                        activity.finish();
                        activity.overridePendingTransition(2130772011, 2130772016);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p(...)");
                        // On error the activity stays open and the current order is kept.
                        OrderConfirmationActivity.showOrderDialog(activity, orderError);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    /** The create and update booking results (ActivityResumeLambda kinds 15 and 16) arrive here. */
    @Override // app.callbacks.ResultListener
    public final void onResult(Object result) {
        // Forwards to invoke and discards the Unit it returns, so both entry points share the same
        // branch logic.
        invoke(result);
    }

    public OrderConfirmationCallback(OrderConfirmationActivity activity, int i) {
        // The 1 is the arity passed to Kotlin's Lambda base class for this one-argument function.
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable can leave invoke
     * without being declared. Because of erasure the cast does nothing at runtime, and the
     * original Throwable is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
