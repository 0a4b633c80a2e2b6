/*
 * Routes clicks on the order confirmation screen by an action code fixed at construction. Most
 * codes open another screen with a slide transition, while back, submit and price behave
 * differently depending on the activity's orderMode. Submitting reads everything from the shared
 * OrderManager.currentOrder and builds an UpdateBookingRequest in edit mode or a
 * CreateBookingRequest otherwise. That request goes to ApiClient.refreshAccessToken together with
 * an OrderConfirmationCallback wrapped in an ActivityResumeLambda. When there is no current order
 * with a pickup, no request is made and the same callback gets an error result at once, so both
 * outcomes reach one handler.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import api.ApiClient;
import api.OrderManager;
import api.CreateBookingRequest;
import api.UpdateBookingRequest;
import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.AdditionalInfoActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity;
import fi.calnebex.optigocustomerapp.activities.main.OrderDateActivity;
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity;
import fi.calnebex.optigocustomerapp.activities.main.TripPriceActivity;
import fi.calnebex.optigocustomerapp.activities.main.VehicleTypeActivity;
import fi.calnebex.optigocustomerapp.activities.menu.MenuActivity;
import androidx.activity.result.ActivityResultLauncher;
import model.Address;
import model.CarType;
import model.Campaign;
import model.ErrorInfo;
import model.Order;
import kotlin.Pair;
import app.support.FormatHelper;

import java.util.ArrayList;
import java.util.Date;

public final class OrderConfirmationClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour: 0 menu, 1 back, 2 pickup address, 3 destination address, 4 submit, 5
     * vehicle type, 6 date, 7 additional info; any other value opens the price screen or, in edit
     * mode, an error dialog.
     */
    public final int action;
    public final OrderConfirmationActivity confirmationActivity;

    public OrderConfirmationClickListener(OrderConfirmationActivity activity, int action) {
        this.action = action;
        this.confirmationActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderConfirmationActivity activity = this.confirmationActivity;
        switch (this.action) {
            case 0: {
                // Every screen opened forward from here uses this same slide-in-from-right
                // transition.
                activity.startActivity(new Intent(activity, MenuActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 1: {
                // Back button
                String currentOrderId = activity.currentOrderId;
                // A null id is looked up as the empty string, so the lookup never receives null.
                OrderManager.findOrderById(currentOrderId == null ? "" : currentOrderId);
                // When editing, leaving discards the current order and closes with the reverse
                // slide; when creating, the user is asked to confirm first and the order is left
                // in place by this method.
                if (activity.orderMode == OrderMode.EDIT_ORDER) {
                    OrderManager.clearCurrentOrder();
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    activity.showConfirmDialog();
                }
                return;
            }
            case 2: {
                // Pickup address
                Intent intent = new Intent(activity, SelectAddressActivity.class);
                Order order = OrderManager.currentOrder;
                Address address = order != null ? order.pickup : null;
                String header = address != null ? address.header : null;
                // The start address extra is added only for a non-empty header, so a missing or
                // blank header leaves that extra absent.
                if (header != null && header.length() != 0) {
                    Order order2 = OrderManager.currentOrder;
                    Address address2 = order2 != null ? order2.pickup : null;
                    intent.putExtra("startAddress", address2 != null ? address2.header : null);
                }
                Order order3 = OrderManager.currentOrder;
                Address address3 = order3 != null ? order3.pickup : null;
                LatLng location = address3 != null ? address3.location : null;
                Double latitude = location != null ? location.latitude : null;
                // Latitude and longitude are put whether or not a pickup location exists, so a
                // missing order, pickup or location sends null values.
                intent.putExtra("startLatitude", latitude);
                Order order4 = OrderManager.currentOrder;
                Address address4 = order4 != null ? order4.pickup : null;
                LatLng location2 = address4 != null ? address4.location : null;
                Double longitude = location2 != null ? location2.longitude : null;
                intent.putExtra("startLongitude", longitude);
                // Going through the activity's pickup launcher rather than startActivity lets the
                // chosen address come back to the activity as a result.
                ActivityResultLauncher<Intent> resultLauncher = activity.getPickupLauncher();
                resultLauncher.launch(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 3: {
                // Destination address
                Intent intent = new Intent(activity, SelectAddressActivity.class);
                Order order = OrderManager.currentOrder;
                Address address = order != null ? order.destination : null;
                String header = address != null ? address.header : null;
                if (header != null && header.length() != 0) {
                    Order order2 = OrderManager.currentOrder;
                    Address address2 = order2 != null ? order2.destination : null;
                    intent.putExtra("startAddress", address2 != null ? address2.header : null);
                }
                Order order3 = OrderManager.currentOrder;
                Address address3 = order3 != null ? order3.destination : null;
                LatLng location = address3 != null ? address3.location : null;
                Double latitude = location != null ? location.latitude : null;
                intent.putExtra("startLatitude", latitude);
                Order order4 = OrderManager.currentOrder;
                Address address4 = order4 != null ? order4.destination : null;
                LatLng location2 = address4 != null ? address4.location : null;
                Double longitude = location2 != null ? location2.longitude : null;
                intent.putExtra("startLongitude", longitude);
                ActivityResultLauncher<Intent> resultLauncher = activity.getDestinationLauncher();
                resultLauncher.launch(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 4: {
                // Order button: update the edited order or send a new one
                if (activity.orderMode == OrderMode.EDIT_ORDER) {
                    // In edit mode with no order id the click does nothing and no loading is
                    // shown.
                    if (activity.currentOrderId != null) {
                        activity.showLoading();
                        String orderId = activity.currentOrderId;
                        // Handler built with the value 4 for an update; the new-order branch uses
                        // 2.
                        OrderConfirmationCallback resultHandler = new OrderConfirmationCallback(activity, 4);
                        Order currentOrder = OrderManager.currentOrder;
                        // An update needs a current order with a pickup; otherwise an error result
                        // goes straight to the handler, after loading has already been shown, and
                        // no request is sent.
                        if (currentOrder != null && currentOrder.pickup != null) {
                            String instanceId = currentOrder.movitInstanceId;
                            new FormatHelper();
                            // The pickup time is sent as an ISO UTC string produced by
                            // FormatHelper.
                            String formatIsoUtc = FormatHelper.formatIsoUtc(OrderManager.currentOrder.pickupTime);
                            CarType vehicleType = OrderManager.currentOrder.vehicleType;
                            // Vehicle type and campaign are optional: without them their ids are
                            // sent as null.
                            String vehicleTypeId = vehicleType != null ? vehicleType.id : null;
                            Address pickupAddress = OrderManager.currentOrder.pickup;
                            Address destinationAddress = OrderManager.currentOrder.destination;
                            String additionalInfo = OrderManager.currentOrder.additionalInfo;
                            ArrayList<Integer> requirementIds = OrderManager.currentOrder.requirementIds;
                            Campaign campaign = OrderManager.currentOrder.campaign;
                            Integer campaignId = null;
                            if (campaign != null) {
                                campaignId = campaign.id;
                            }
                            // The handler is wrapped with the activity and the value 16; the
                            // create branch uses 15.
                            ActivityResumeLambda callback = new ActivityResumeLambda(resultHandler, 16, activity);
                            // Argument order differs from CreateBookingRequest: requirement ids
                            // come before the campaign id here, and the order id precedes the
                            // activity after the addresses.
                            UpdateBookingRequest update = new UpdateBookingRequest(instanceId, formatIsoUtc, additionalInfo, vehicleTypeId, requirementIds, campaignId, pickupAddress, destinationAddress, orderId, activity, callback);
                            // The request is not sent here; it is passed with the activity to
                            // ApiClient.refreshAccessToken.
                            ApiClient.refreshAccessToken(activity, update);
                        } else {
                            String string = activity.getResources().getString(R.string.server_error);
                            String string2 = activity.getResources().getString(R.string.found_no_order_to_update);
                            // Error code 0 with the generic server error title and a message
                            // saying there is no order to update.
                            ErrorInfo errorInfo = new ErrorInfo(0, string, string2);
                            // The error is paired with no order id here (the update result's form). The
                            // new-order branch passes the ErrorInfo itself.
                            resultHandler.onResult(new Pair(null, errorInfo));
                        }
                    }
                } else {
                    // Loading is shown before the order is checked, so the error path below also
                    // starts from the loading state.
                    activity.showLoading();
                    OrderConfirmationCallback resultHandler2 = new OrderConfirmationCallback(activity, 2);
                    // Creating needs a current order with a pickup, as updating does; time,
                    // optional ids and addresses are gathered the same way.
                    Order currentOrder = OrderManager.currentOrder;
                    if (currentOrder != null && currentOrder.pickup != null) {
                        String instanceId2 = OrderManager.currentOrder.movitInstanceId;
                        Date orderDate = OrderManager.currentOrder.pickupTime;
                        new FormatHelper();
                        String formatIsoUtc2 = FormatHelper.formatIsoUtc(orderDate);
                        CarType vehicleType2 = OrderManager.currentOrder.vehicleType;
                        String vehicleTypeId2 = vehicleType2 != null ? vehicleType2.id : null;
                        Address pickupAddress2 = OrderManager.currentOrder.pickup;
                        Address destinationAddress2 = OrderManager.currentOrder.destination;
                        String additionalInfo2 = OrderManager.currentOrder.additionalInfo;
                        ArrayList<Integer> requirementIds2 = OrderManager.currentOrder.requirementIds;
                        Campaign campaign2 = OrderManager.currentOrder.campaign;
                        Integer campaignId2 = null;
                        if (campaign2 != null) {
                            campaignId2 = campaign2.id;
                        }
                        // Wrapped with the value 15, against 16 for updates.
                        ActivityResumeLambda callback2 = new ActivityResumeLambda(resultHandler2, 15, activity);
                        CreateBookingRequest orderRequest = new CreateBookingRequest(instanceId2, formatIsoUtc2, additionalInfo2, vehicleTypeId2, campaignId2, requirementIds2, pickupAddress2, destinationAddress2, activity, callback2);
                        ApiClient.refreshAccessToken(activity, orderRequest);
                    } else {
                        String string3 = activity.getResources().getString(R.string.server_error);
                        String string4 = activity.getResources().getString(R.string.found_no_order_to_confirm);
                        resultHandler2.onResult(new ErrorInfo(0, string3, string4));
                    }
                }
                return;
            }
            case 5: {
                Intent intent = new Intent(activity, VehicleTypeActivity.class);
                // Tells the vehicle type screen, under the key SRC, that it was opened from this
                // confirmation screen.
                intent.putExtra("SRC", "OrderConfirmationActivity");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 6: {
                activity.startActivity(new Intent(activity, OrderDateActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 7: {
                activity.startActivity(new Intent(activity, AdditionalInfoActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            default: {
                // Price: the price list can't be changed while editing an order
                if (activity.orderMode == OrderMode.EDIT_ORDER) {
                    String string = activity.getString(R.string.order_pricelist_edit_error_title);
                    String string2 = activity.getString(R.string.order_pricelist_edit_error_message);
                    activity.showMessageDialog(string, string2);
                } else {
                    activity.startActivity(new Intent(activity, TripPriceActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            }
        }
    }
}
