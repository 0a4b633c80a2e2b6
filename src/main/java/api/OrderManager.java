/*
 * Keeps the app's order state in static fields: the order being built or viewed (currentOrder),
 * the list of loaded orders, and the paging counters for the bookings list. Requirement ids are
 * added to the current order only, and its list is created on first use. Lookups, counting and
 * status changes scan the shared orders list in place. Cancelling reaches the server only after
 * SessionStore.refreshAccessToken, which receives a ResultHandler wrapping the caller's
 * continuation. Every member is static, so all screens see the same current order and list.
 */
package api;

import android.content.Context;

import app.home.listeners.ActivityResumeLambda;
import app.home.listeners.ResultHandler;


import model.Address;
import model.Order;
import model.OrderStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrderManager {
    public static final ApiClient api = ApiClient.instance;
    /**
     * Null whenever no order is selected; each requirement helper checks for that and then does
     * nothing or reports false.
     */
    public static Order currentOrder;
    public static final OrderManager instance = new OrderManager();
    public static final OrderManager INSTANCE = instance;
    public static boolean hasPendingUpdate;
    /**
     * Cleared together with currentOrder by clearCurrentOrder; setCurrentOrder leaves it alone.
     */
    public static RouteEstimate pendingRequest;
    public static final SettingsManager settings = SettingsManager.instance;
    public static int updateCounter;
    public static int orderCount;
    /**
     * Shared, mutable list. findOrderById and updateOrderStatus act on the first entry whose id
     * matches, so later entries with the same id are never reached.
     */
    public static final ArrayList<Order> orders = new ArrayList<>();
    /**
     * Paging of GET bookings/page/{n} (ResponseHandler kind 5): the last page loaded, the number of
     * pages and whether the last one has been loaded. The screens read them as page, pollCount and
     * allLoaded; ResponseHandler sets all names together.
     */
    public static int currentPage;
    public static int page;
    public static int pollCount;
    public static int pageCount;
    public static boolean allPagesLoaded;
    public static boolean allLoaded;

    public static Order getCurrentOrder() {
        return currentOrder;
    }

    /**
     * Adds the id at most once to the current order's requirementIds, creating an empty list first
     * if the order has none, and logs the list before and after. Example: ids [3] plus 5 gives [3,
     * 5]; adding 3 again returns after the first log. With no current order nothing is added.
     */
    public static void addRequirement(int requirementId) {
        StringBuilder builder = new StringBuilder();
        builder.append("Before adding requirement: ");
        Order order = currentOrder;
        List requirements = order != null ? order.requirementIds : null;
        builder.append(requirements);
        builder.append("; order id ");
        Order order2 = currentOrder;
        LogUtil.log(builder, order2 != null ? order2.id : null, "message");
        if (currentOrder != null) {
            Order order3 = currentOrder;
            if ((order3 != null ? order3.requirementIds : null) == null) {
                Order order4 = currentOrder;
                if (order4 != null) {
                    order4.requirementIds = new ArrayList<>();
                }
            }
        }
        // Runs after the list is created, so the duplicate check sees the real list. A null
        // current order also gives false here, and the add below is then skipped by its own null
        // check.
        if (hasRequirement(requirementId)) {
            return;
        }
        Intrinsics.checkNotNullParameter("Adding requirement id " + requirementId + " to order", "message");
        Order order5 = currentOrder;
        if (order5 != null) {
            List requirements2 = order5.requirementIds;
            if (requirements2 != null) {
                requirements2.add(Integer.valueOf(requirementId));
            }
        }
        StringBuilder builder2 = new StringBuilder();
        builder2.append("After adding requirement: ");
        Order order6 = currentOrder;
        builder2.append(order6 != null ? order6.requirementIds : null);
        builder2.append("; order id ");
        Order order7 = currentOrder;
        LogUtil.log(builder2, order7 != null ? order7.id : null, "message");
    }

    /**
     * The cancel request starts only after SessionStore.refreshAccessToken. The ResultHandler
     * built with kind 2 gets the order id, the context and an ActivityResumeLambda holding the id
     * and the caller's continuation.
     */
    public static void cancelOrder(Context context, String orderId, Function1 continuation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        ApiClient apiClient = api;
        ActivityResumeLambda lambda = new ActivityResumeLambda(orderId, continuation);
        apiClient.getClass();
        ResultHandler handler = new ResultHandler(orderId, context, lambda, 2);
        ApiClient.settings.getClass();
        SessionStore.refreshAccessToken(context, handler);
    }

    public static boolean hasRequirement(int requirementId) {
        Order order = currentOrder;
        if (order != null) {
            List<Integer> requirements = order.requirementIds;
            if (requirements != null) {
                return requirements.contains(Integer.valueOf(requirementId));
            }
        }
        return false;
    }

    /**
     * Linear scan returning the first order with an equal id, or null when none matches or the
     * list is empty.
     */
    public static Order findOrderById(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Iterator it = orders.iterator();
        Object result = null;
        while (true) {
            if (it.hasNext()) {
                Object elem = it.next();
                Order item = (Order) elem;
                if (Intrinsics.areEqual(item.id, orderId)) {
                    result = elem;
                    break;
                }
            } else {
                break;
            }
        }
        return (Order) result;
    }

    /**
     * Counts orders that are NEW, DISPATCHING or CAR_ASSIGNED and also have a pickup time; an
     * order in one of those states without pickupTime is not counted. Example: a NEW order with a
     * time, a CAR_ASSIGNED order without one and an order in any other status give 1.
     */
    public static int countActiveOrders() {
        ArrayList orders = OrderManager.orders;
        int i = 0;
        for (Object item : orders) {
            Order order = (Order) item;
            OrderStatus status = order.status;
            if (status == OrderStatus.NEW || status == OrderStatus.DISPATCHING || status == OrderStatus.CAR_ASSIGNED) {
                if (order.pickupTime != null) {
                    i++;
                }
            }
        }
        return i;
    }

    public static void clearCurrentOrder() {
        currentOrder = null;
        pendingRequest = null;
    }

    /**
     * Replaces the current order without touching pendingRequest. The log line names the pickup
     * and destination address types, or null where an address is missing.
     */
    public static void setCurrentOrder(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        StringBuilder builder = new StringBuilder();
        builder.append("Setting current order with pick-up on ");
        Address address = order.pickup;
        String str = null;
        builder.append(address != null ? address.type : null);
        builder.append(" and destination on ");
        Address destination = order.destination;
        if (destination != null) {
            str = destination.type;
        }
        LogUtil.log(builder, str, "message");
        currentOrder = order;
    }

    /**
     * Changes the status of the first order with this id in place and stops; an unknown id leaves
     * every order as it was.
     */
    public static void updateOrderStatus(String orderId, OrderStatus status) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(status, "status");
        ArrayList orders = OrderManager.orders;
        for (Object element : orders) {
            Order order = (Order) element;
            if (Intrinsics.areEqual(order.id, orderId)) {
                StringBuilder builder = new StringBuilder();
                builder.append("Order match: ");
                builder.append(order.id);
                builder.append(", ");
                Address address = order.pickup;
                builder.append(address != null ? address.type : null);
                builder.append(", ");
                builder.append(order.status);
                builder.append(" -> ");
                builder.append(status);
                Intrinsics.checkNotNullParameter(builder.toString(), "message");
                order.status = status;
                return;
            }
        }
    }
}
