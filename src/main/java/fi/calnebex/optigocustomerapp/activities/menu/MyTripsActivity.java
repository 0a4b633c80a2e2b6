/*
 * Shows the orders held in the shared OrderManager as three on-screen lists: past, pending and
 * active. onCreate inflates the layout, checks that every required view exists, wraps them in a
 * ProgressAlertDialog binding and wires one OrderAdapter with its own LinearLayoutManager to each
 * list field. onResume then calls categorizeOrders, which sorts OrderManager.orders into the list
 * fields by status, and refreshViews, which shows or hides each section and tells the adapters to
 * redraw. onOrdersLoaded is the page-load continuation: it asks ApiClient for more pages while too
 * few past orders are known, then refreshes the screen. Tapping an order goes through
 * openOrderDetails to OrderDetailsActivity.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.ScreenActionLambda;

import app.clicks.MyTripsClickListener;
import app.clicks.SwitchMapHolder;
import app.clicks.PageLoadCallback;
import app.clicks.OrderItemClickHandler;
import app.clicks.SortComparator;

import app.trips.OrderAdapter;

import api.ApiClient;
import api.AppUtils;
import api.OrderManager;
import api.TimeZoneHelper;
import api.SettingsManager;
import api.ResponseHandler;

import app.home.databinding.ProgressAlertDialog;

import model.OrderStatus;
import model.Order;

import androidx.viewbinding.ViewBindings;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MyTripsActivity extends BaseActivity {
    public static final int $stable = 0;
    /** Read (and unused) by the click listener and the page-load callback. */
    public static final int NO_VALUE = 0;
    /**
     * Holds the inflated views; it is assigned in onCreate, and every later method reads it, so
     * calling them before onCreate finishes fails with a NullPointerException.
     */
    public ProgressAlertDialog binding;
    /**
     * Adapters and managers stay null until onCreate sets them; refreshViews checks each adapter
     * and throws UninitializedPropertyAccessException if one is still unset.
     */
    public OrderAdapter pastViewAdapter;
    public LinearLayoutManager pastViewManager;
    public OrderAdapter pendingViewAdapter;
    public LinearLayoutManager pendingViewManager;
    public OrderAdapter activeViewAdapter;
    public LinearLayoutManager activeViewManager;
    public final String logTag = "MyTripsActivity";
    /**
     * The four group lists are owned by this activity and are cleared and refilled on every
     * categorizeOrders call; the first three are the same objects handed to the adapters in
     * onCreate, so a refill followed by notifyDataSetChanged updates the screen.
     */
    public final ArrayList pastOrders = new ArrayList();
    public final ArrayList pendingOrders = new ArrayList();
    public final ArrayList activeOrders = new ArrayList();
    public final ArrayList otherOrders = new ArrayList();
    /**
     * Order data, the paging state (page, allLoaded) and the order list are read through
     * OrderManager's static fields, so every screen that uses this singleton sees the same values.
     */
    public final OrderManager ordersRepository = OrderManager.INSTANCE;
    public final SettingsManager settingsManager = SettingsManager.INSTANCE;
    public final TimeZoneHelper timeZoneHelper = TimeZoneHelper.INSTANCE;
    /**
     * Taken from the application's static field when the activity object is built, and used only
     * by onResume.
     */
    public final AppUtils appTracker = OptigoCustomerApp.appUtils;

    /**
     * Starts the details screen for one order, passing its ID as the "orderId" extra, then swaps
     * the default transition for the two animation resources given to overridePendingTransition.
     */
    public static final void openOrderDetails(MyTripsActivity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772012, 2130772015);
    }

    /** openOrderDetails under the name OrderItemClickHandler calls. */
    public static final void access$openOrderDetails(MyTripsActivity activity, String orderId) {
        openOrderDetails(activity, orderId);
    }

    // Keeps requesting the next page until enough past orders are listed or everything has been loaded.
    public static final void onOrdersLoaded(int i, Ref.IntRef attempts, MyTripsActivity activity) {
        activity.ordersRepository.getClass();
        // allLoaded is a static flag on OrderManager; once it is true, no further page is
        // requested from here.
        boolean allLoaded = OrderManager.allLoaded;
        OrderManager orderManager = activity.ordersRepository;
        // The threshold is i + 10 past orders: with i = 0 and four past orders, 4 < 10, so another
        // page is fetched; with twelve, 12 ≥ 10, so the screen is refreshed instead. pastOrders
        // only changes in categorizeOrders, so the size checked here is the one from the last
        // categorization.
        if (!allLoaded && activity.pastOrders.size() < i + 10) {
            // The current threshold and the attempts counter are wrapped into a new callback so
            // that a later response can call back into this method with the same values; attempts
            // is passed on but not read here.
            PageLoadCallback retryCallback = new PageLoadCallback(i, attempts, activity);
            ScreenActionLambda retryAction = new ScreenActionLambda(5, retryCallback);
            orderManager.getClass();
            // The request is for the page after OrderManager.page, so if page is 2, page 3 is
            // fetched next.
            int nextPage = OrderManager.page + 1;
            ResponseHandler responseHandler = new ResponseHandler(5, retryAction);
            PageLoadCallback pageCallback = new PageLoadCallback(nextPage, responseHandler, activity);
            // The method returns right after the request, so the views are refreshed only on the
            // branch below, once enough orders are known or nothing is left to load.
            ApiClient.fetchOrders(activity, pageCallback);
            return;
        }
        // Reached when everything is loaded or enough past orders are listed.
        activity.refreshViews();
        if (!((LottieAnimationView) activity.binding.positiveButton).isAnimating()) {
            ((LottieAnimationView) activity.binding.positiveButton).playAnimation();
        }
        orderManager.getClass();
        // Both branches hide the loading animation; only footerText differs, staying visible (0)
        // while more pages remain and hidden (8, GONE) once all are loaded.
        if (OrderManager.allLoaded) {
            activity.binding.footerText.setVisibility(8);
            ((LottieAnimationView) activity.binding.positiveButton).setVisibility(8);
        } else {
            activity.binding.footerText.setVisibility(0);
            ((LottieAnimationView) activity.binding.positiveButton).setVisibility(8);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // logTag is a non-null final field, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(this.logTag, "TAG");
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent; it becomes the content view only after every
        // required child below has been found.
        View view = getLayoutInflater().inflate(2131558440, null, false);
        // missingId always holds the ID of the view being looked up, so when a lookup returns null
        // and the nesting falls through, the exception at the end names that exact view.
        int missingId = 2131361866;
        RecyclerView activeList = (RecyclerView) ViewBindings.findChildViewById(view, 2131361866);
        if (activeList != null) {
            missingId = 2131361867;
            TextView activeTitle = (TextView) ViewBindings.findChildViewById(view, 2131361867);
            if (activeTitle != null) {
                missingId = 2131361922;
                LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131361922);
                if (loadingAnimation != null) {
                    missingId = 2131361941;
                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
                    if (backButton != null) {
                        missingId = 2131362191;
                        // This ImageView and the other views checked only with != null are
                        // required to exist but are not stored in the binding.
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362191) != null) {
                            missingId = 2131362305;
                            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131362305);
                            if (emptyText != null) {
                                missingId = 2131362318;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362318);
                                if (scrollView != null) {
                                    missingId = 2131362333;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362333) != null) {
                                        missingId = 2131362340;
                                        RecyclerView pastList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362340);
                                        if (pastList != null) {
                                            missingId = 2131362341;
                                            TextView pastTitle = (TextView) ViewBindings.findChildViewById(view, 2131362341);
                                            if (pastTitle != null) {
                                                // Unlike the other lookups, missingId is not set
                                                // before this one; the else branch below sets it
                                                // instead, so the error message still names this
                                                // view.
                                                RecyclerView pendingList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362348);
                                                if (pendingList != null) {
                                                    missingId = 2131362349;
                                                    TextView pendingTitle = (TextView) ViewBindings.findChildViewById(view, 2131362349);
                                                    if (pendingTitle != null) {
                                                        missingId = 2131362474;
                                                        TextView loadMoreText = (TextView) ViewBindings.findChildViewById(view, 2131362474);
                                                        if (loadMoreText != null) {
                                                            missingId = 2131362556;
                                                            LinearLayout noticeLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    2131362556);
                                                            if (noticeLayout != null) {
                                                                missingId = 2131362557;
                                                                TextView noticeText = (TextView) ViewBindings.findChildViewById(view, 2131362557);
                                                                if (noticeText != null) {
                                                                    missingId = 2131362582;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362582) != null) {
                                                                        // The inflated view is cast to ConstraintLayout and
                                                                        // becomes the binding root, so the layout's top
                                                                        // element must be of that type.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        this.binding = new ProgressAlertDialog(root, activeList, activeTitle,
                                                                                loadingAnimation, backButton, emptyText, scrollView, pastList,
                                                                                pastTitle, pendingList, pendingTitle, loadMoreText,
                                                                                noticeLayout, noticeText);
                                                                        setContentView(root);
                                                                        // The notice row is shown only when TimeZoneHelper
                                                                        // reports a mismatch; otherwise it keeps its
                                                                        // visibility from the layout.
                                                                        if (TimeZoneHelper.hasTimezoneMismatch()) {
                                                                            String string = getString(2131886570);
                                                                            // The notice text joins the resource string, ": "
                                                                            // and the name of SettingsManager.currentInstance;
                                                                            // the whole string is used as the format pattern
                                                                            // with an empty argument array.
                                                                            String formatMessage = String.format(
                                                                                    string + ": " + SettingsManager.currentInstance.name,
                                                                                    Arrays.copyOf(new Object[0], 0));
                                                                            ((TextView) this.binding.noticeText).setText(formatMessage);
                                                                            ((LinearLayout) this.binding.noticeLayout).setVisibility(0);
                                                                        }
                                                                        // Each section gets its own OrderItemClickHandler,
                                                                        // told apart only by the integer passed in: 1 for
                                                                        // past, 2 for pending and 0 for active.
                                                                        OrderItemClickHandler listener = new OrderItemClickHandler(this, 1);
                                                                        this.pastViewManager = new LinearLayoutManager(this);
                                                                        // The past and pending adapters use the constructor
                                                                        // taking an extra byte or char argument, and the
                                                                        // active adapter the one without it; each adapter
                                                                        // gets the list field that categorizeOrders refills.
                                                                        this.pastViewAdapter = new OrderAdapter(this, this.pastOrders, listener, (byte) 0);
                                                                        // The RecyclerView is found again by ID rather than
                                                                        // taken from the binding, and it is looked up after
                                                                        // setContentView so the call can find it.
                                                                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pastItemListView);
                                                                        // Set to false because categorizeOrders can change
                                                                        // how many items each list holds.
                                                                        recyclerView.setHasFixedSize(false);
                                                                        LinearLayoutManager linearLayoutManager = this.pastViewManager;
                                                                        // The manager was assigned just above, so this guard
                                                                        // only matters if that assignment is removed or
                                                                        // moved.
                                                                        if (linearLayoutManager == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("pastViewManager");
                                                                            throw null;
                                                                        }
                                                                        recyclerView.setLayoutManager(linearLayoutManager);
                                                                        OrderAdapter orderAdapter = this.pastViewAdapter;
                                                                        if (orderAdapter == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("pastViewAdapter");
                                                                            throw null;
                                                                        }
                                                                        recyclerView.setAdapter(orderAdapter);
                                                                        Intrinsics.checkNotNullExpressionValue(recyclerView, "apply(...)");
                                                                        OrderItemClickHandler listener2 = new OrderItemClickHandler(this, 2);
                                                                        this.pendingViewManager = new LinearLayoutManager(this);
                                                                        this.pendingViewAdapter = new OrderAdapter(this, this.pendingOrders, listener2, '\0');
                                                                        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.pendingItemListView);
                                                                        recyclerView2.setHasFixedSize(false);
                                                                        LinearLayoutManager linearLayoutManager2 = this.pendingViewManager;
                                                                        if (linearLayoutManager2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("pendingViewManager");
                                                                            throw null;
                                                                        }
                                                                        recyclerView2.setLayoutManager(linearLayoutManager2);
                                                                        OrderAdapter orderAdapter2 = this.pendingViewAdapter;
                                                                        if (orderAdapter2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("pendingViewAdapter");
                                                                            throw null;
                                                                        }
                                                                        recyclerView2.setAdapter(orderAdapter2);
                                                                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "apply(...)");
                                                                        OrderItemClickHandler listener3 = new OrderItemClickHandler(this, 0);
                                                                        this.activeViewManager = new LinearLayoutManager(this);
                                                                        this.activeViewAdapter = new OrderAdapter(this, this.activeOrders, listener3);
                                                                        RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.activeItemListView);
                                                                        recyclerView3.setHasFixedSize(false);
                                                                        LinearLayoutManager linearLayoutManager3 = this.activeViewManager;
                                                                        if (linearLayoutManager3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("activeViewManager");
                                                                            throw null;
                                                                        }
                                                                        recyclerView3.setLayoutManager(linearLayoutManager3);
                                                                        OrderAdapter orderAdapter3 = this.activeViewAdapter;
                                                                        if (orderAdapter3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("activeViewAdapter");
                                                                            throw null;
                                                                        }
                                                                        recyclerView3.setAdapter(orderAdapter3);
                                                                        Intrinsics.checkNotNullExpressionValue(recyclerView3, "apply(...)");
                                                                        // The back-press callback is tied to this activity's
                                                                        // lifecycle, so it stops running when the activity
                                                                        // is destroyed.
                                                                        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 18));
                                                                        // The same listener class handles both clicks; the
                                                                        // integer (0 or 1) tells it which view was tapped.
                                                                        this.binding.iconView.setOnClickListener(new MyTripsClickListener(this, 0));
                                                                        this.binding.footerText.setOnClickListener(new MyTripsClickListener(this, 1));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    missingId = 2131362348;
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
        // Reached when any required lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        Intrinsics.checkNotNullExpressionValue(this.logTag, "TAG");
        // restartIfNeeded runs before the lists are rebuilt, and categorizeOrders must come before
        // refreshViews so that the visibility checks and adapter redraws use the fresh lists.
        super.onResume();
        this.appTracker.getClass();
        AppUtils.restartIfNeeded(this);
        categorizeOrders();
        refreshViews();
    }

    public final void categorizeOrders() {
        this.ordersRepository.getClass();
        // The footer stays visible (0) only while OrderManager reports more pages to load.
        if (OrderManager.allLoaded) {
            this.binding.footerText.setVisibility(8);
        } else {
            this.binding.footerText.setVisibility(0);
        }
        // The four lists are cleared first, so orders already shown are not added twice when this
        // runs again on each resume.
        this.pastOrders.clear();
        this.pendingOrders.clear();
        this.activeOrders.clear();
        this.otherOrders.clear();
        ArrayList arrayList = OrderManager.orders;
        Iterator it = arrayList.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            String str = this.logTag;
            if (!hasNext) {
                break;
            }
            Order order = (Order) it.next();
            OrderStatus orderStatus = order.status;
            // A null status maps to -1 and falls to default, so that order is left out of every
            // list; SwitchMapHolder.orderStatusMap turns the enum ordinal into the case number.
            switch (orderStatus == null ? -1 : SwitchMapHolder.orderStatusMap[orderStatus.ordinal()]) {
                // Orders in case 1 are only logged and are left out of every list, like the
                // default case.
                case 1:
                    Intrinsics.checkNotNullExpressionValue(str, "TAG");
                    break;
                case 2:
                case 3:
                    // Only orders with a pending request are listed as pending
                    if (order.pickupTime == null) {
                        this.activeOrders.add(order);
                        break;
                    }
                    this.pendingOrders.add(order);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    this.activeOrders.add(order);
                    break;
                case 8:
                    this.pastOrders.add(order);
                    break;
                // Statuses 9 and 10 are collected in otherOrders, which refreshViews does not
                // show.
                case 9:
                case 10:
                    this.otherOrders.add(order);
                    break;
                default:
                    Intrinsics.checkNotNullExpressionValue(str, "TAG");
                    break;
            }
        }
        // A list of zero or one order is left as it is; each list is sorted with its own
        // comparator variant (2 for past, 0 for pending, 1 for active).
        if (this.pastOrders.size() > 1) {
            Collections.sort(this.pastOrders, new SortComparator(2));
        }
        if (this.pendingOrders.size() > 1) {
            Collections.sort(this.pendingOrders, new SortComparator(0));
        }
        if (this.activeOrders.size() > 1) {
            Collections.sort(this.activeOrders, new SortComparator(1));
        }
        // Builds a summary such as "We have 3 past orders, 0 pending orders, and 2 active orders";
        // the string is only passed to a null check.
        StringBuilder sb = new StringBuilder("We have ");
        sb.append(this.pastOrders.size());
        sb.append(" past orders, ");
        sb.append(this.pendingOrders.size());
        sb.append(" pending orders, and ");
        sb.append(this.activeOrders.size());
        sb.append(" active orders");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullParameter(sb2, "message");
    }

    public final void refreshViews() {
        // Each empty group has both its list and its title hidden, and each other group shown.
        if (this.pastOrders.isEmpty()) {
            ((RecyclerView) this.binding.serviceA).setVisibility(8);
            this.binding.headerText.setVisibility(8);
        } else {
            ((RecyclerView) this.binding.serviceA).setVisibility(0);
            this.binding.headerText.setVisibility(0);
        }
        if (this.pendingOrders.isEmpty()) {
            ((RecyclerView) this.binding.serviceB).setVisibility(8);
            this.binding.neutralText.setVisibility(8);
        } else {
            ((RecyclerView) this.binding.serviceB).setVisibility(0);
            this.binding.neutralText.setVisibility(0);
        }
        if (this.activeOrders.isEmpty()) {
            ((RecyclerView) this.binding.context).setVisibility(8);
            this.binding.titleText.setVisibility(8);
        } else {
            ((RecyclerView) this.binding.context).setVisibility(0);
            this.binding.titleText.setVisibility(0);
        }
        // Only when all three displayed groups are empty does the screen show messageText and hide
        // the scroll view; otherOrders plays no part, so a user with only status 9 or 10 orders
        // sees the empty state.
        if (this.pastOrders.isEmpty() && this.pendingOrders.isEmpty() && this.activeOrders.isEmpty()) {
            this.binding.messageText.setVisibility(0);
            ((NestedScrollView) this.binding.buttonBar).setVisibility(8);
        } else {
            this.binding.messageText.setVisibility(8);
            ((NestedScrollView) this.binding.buttonBar).setVisibility(0);
        }
        // All three adapters are redrawn in full on every call, because categorizeOrders replaces
        // each list's contents instead of changing single items.
        OrderAdapter orderAdapter = this.pastViewAdapter;
        if (orderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pastViewAdapter");
            throw null;
        }
        orderAdapter.notifyDataSetChanged();
        OrderAdapter orderAdapter2 = this.pendingViewAdapter;
        if (orderAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pendingViewAdapter");
            throw null;
        }
        orderAdapter2.notifyDataSetChanged();
        OrderAdapter orderAdapter3 = this.activeViewAdapter;
        // The active adapter is redrawn only if it is set; otherwise the same
        // uninitialized-property exception as for the other two is thrown.
        if (orderAdapter3 != null) {
            orderAdapter3.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activeViewAdapter");
            throw null;
        }
    }
}
