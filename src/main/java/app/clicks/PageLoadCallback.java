/*
 * Function1 with two kinds, chosen by which constructor built it, that drives paged order loading.
 * Kind 0 holds an attempt counter and a page number for MyTripsActivity. On a true result it
 * re-sorts the orders into categories, increments the counter and calls onOrdersLoaded again; on
 * false it stops. Kind 1 holds a result callback. When invoked with a string, it sends a request
 * for one bookings page, and both the success and error listeners report to that callback. The
 * payload field holds the counter for kind 0 and the callback for kind 1.
 */
package app.clicks;

import android.content.Context;

import api.ApiClient;
import api.PayloadRequest;
import api.ApiResultListener;
import api.SessionStore;

import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Kind 0 continues loading past orders after a page result,
 * kind 1 requests an order page with the given access token.
 */
public final class PageLoadCallback extends Lambda implements Function1 {
    public final int kind;
    public final int pageNumber;
    public final Context context;
    /**
     * Holds a Lambda for kind 1 and a Ref.IntRef for kind 0.
     */
    public final Serializable payload;

    public PageLoadCallback(int pageNumber, Function1 callback, Context context) {
        super(1);
        this.kind = 1;
        this.pageNumber = pageNumber;
        this.context = context;
        // The callback must be a Kotlin Lambda subclass, or this cast throws ClassCastException.
        this.payload = (Lambda) callback;
    }

    public PageLoadCallback(int pageNumber, Ref.IntRef attempt, MyTripsActivity activity) {
        super(1);
        this.kind = 0;
        this.context = activity;
        this.payload = attempt;
        this.pageNumber = pageNumber;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                boolean booleanValue = (Boolean) obj;
                Ref.IntRef intRef = (Ref.IntRef) this.payload;
                if (booleanValue) {
                    int noValue = MyTripsActivity.NO_VALUE;
                    MyTripsActivity activity = (MyTripsActivity) this.context;
                    activity.categorizeOrders();
                    Intrinsics.checkNotNullParameter("Load succeeded for attempt: " + intRef.element + ", now we have " + activity.pastOrders.size() + " past orders", "message");
                    // The shared counter is incremented before the next load, so attempts count 0,
                    // 1, 2 across successive pages.
                    intRef.element++;
                    // The same page number is passed on unchanged to every repeated load.
                    MyTripsActivity.onOrdersLoaded(this.pageNumber, intRef, activity);
                } else {
                    // A failed load does not call onOrdersLoaded, which ends the chain.
                    Intrinsics.checkNotNullParameter("Load failed for attempt: " + intRef.element, "message");
                }

                return unit;

            default:
                // The string is passed to the request together with the page URL.
                fetchPage((String) obj);
                return unit;
        }
    }

    private void fetchPage(String str) {
        // Page 3 produces the path bookings/page/3, appended directly to the session's base URL.
        String str2 = "bookings/page/" + this.pageNumber;

        StringBuilder sb = new StringBuilder();
        ApiClient.settings.getClass();
        String url = sb.append(SessionStore.baseUrl).append(str2).toString();
        Lambda callback = (Lambda) this.payload;
        // Codes 6 and 7 wrap the same callback, so success and failure both reach it.
        ApiResultListener successCallback = new ApiResultListener(6, (Function1) callback);
        ApiResultListener errorCallback = new ApiResultListener(7, (Function1) callback);
        PayloadRequest request = new PayloadRequest(this.context, str, url, successCallback, errorCallback, 3);
        ApiClient instance = ApiClient.INSTANCE;
        // The request goes out through ApiClient with its timeout handling; the listeners run when
        // it completes.
        ApiClient.sendWithTimeout(this.context, request);
    }
}
