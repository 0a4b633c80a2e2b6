/*
 * Serves two unrelated uses through the same Object fields. Built with a Cache and a Network, it
 * holds request-queue state. In that mode, add() attaches the request to this queue, registers it
 * in the current set and stamps it with the next sequence number. add() then places the request on
 * the network queue or the cache queue according to its shouldCache flag. Built from views, it
 * stores them in these fields and also copies them into the inherited TripPriceBinding fields
 * under several names.
 */
package app.home.databinding;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Network;

import com.android.volley.NetworkDispatcher;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import http.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Cache/Network constructor builds a working queue. The view constructor only fills the same
 * Object fields with views.
 */
public final class RequestQueue extends TripPriceBinding {
    /**
     * An AtomicInteger in the queue constructor; incrementAndGet numbers the first added request
     * 1, the second 2, and so on, without races between threads.
     */
    public final Object sequenceNumber;

    /**
     * A HashSet locked on its own monitor in add(); adding the same request object twice leaves a
     * single entry.
     */
    public final Object currentRequests;

    public final Object cacheQueue;

    public final Object networkQueue;

    public final Object waitingRequests;

    public final Object cacheDispatchQueue;

    public final Object cache;

    public final Object network;

    public final Object networkDispatchers;

    public final Object delivery;

    /**
     * Not final and never set by the queue constructor, so it is null there.
     */
    public Object listenerSlot;

    public RequestQueue(Cache cache, Network network) {
        // Delivery runs through a Handler on the main Looper, so whatever it delivers runs on the
        // UI thread.
        ExecutorDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
        this.sequenceNumber = new AtomicInteger();
        this.currentRequests = new HashSet();
        // With no comparator given, both queues order by the elements' natural ordering, so queued
        // requests must be Comparable or add throws ClassCastException.
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.waitingRequests = new ArrayList();
        this.cacheDispatchQueue = new ArrayList();
        this.cache = cache;
        this.network = network;
        // Only an array of four slots; no dispatchers are created or started here, so every
        // element is null.
        this.networkDispatchers = new NetworkDispatcher[4];
        this.delivery = delivery;
    }

    /**
     * The request gets its back-reference and set membership before it is numbered and queued, so
     * any consumer taking it from a queue finds it already registered.
     */
    public void add(Request request) {
        request.requestQueue = this;
        synchronized (this.currentRequests) {
            ((HashSet) this.currentRequests).add(request);
        }
        request.sequence = ((AtomicInteger) this.sequenceNumber).incrementAndGet();
        request.addMarker("add-to-queue");
        // Runs before the request is queued, so if it throws, the request remains in
        // currentRequests without being on either queue.
        processWaitingRequests();
        // shouldCache false sends the request straight to the network queue; true sends it to the
        // cache queue first.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) this.networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue) this.cacheQueue).add(request);
        }
    }

    // Fails on any registered entry; the list is expected to stay empty.
    public void processWaitingRequests() {
        // Iterates under the list's lock and looks at the first entry only: a null entry throws
        // NullPointerException through throw null, and any other entry throws ClassCastException.
        synchronized (this.cacheDispatchQueue) {
            Iterator iterator = ((ArrayList) this.cacheDispatchQueue).iterator();
            if (!iterator.hasNext()) {
            } else {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    /**
     * rootView goes into the inherited rootView field. Each other view is stored in this class's
     * field and in one or more TripPriceBinding fields at once.
     */
    public RequestQueue(ConstraintLayout rootView,
            Button sequenceNumber,
            ImageView currentRequests,
            EditText cacheQueue,
            FrameLayout networkQueue,
            TextView cache,
            LinearLayout waitingRequests,
            TextView network,
            TextView delivery,
            LottieAnimationView cacheDispatchQueue,
            TextView networkDispatchers,
            TextView listenerSlot) {
        this.sequenceNumber = sequenceNumber;
        this.currentRequests = currentRequests;
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.waitingRequests = waitingRequests;
        this.network = network;
        this.delivery = delivery;
        this.cacheDispatchQueue = cacheDispatchQueue;
        this.networkDispatchers = networkDispatchers;
        this.listenerSlot = listenerSlot;
        this.rootView = rootView;
        // The chained assignment gives all four button names the same Button, and the lines below
        // share views the same way.
        this.button = this.applyButton = this.actionButton = this.campaignButton = sequenceNumber;
        this.backButton = this.iconButton = currentRequests;
        this.input = this.codeInput = this.promoInput = this.campaignCodeInput = cacheQueue;
        this.frame = networkQueue;
        this.loadingView = this.loadingAnimation = cacheDispatchQueue;
        this.campaignNameText = cache;
        this.campaignContainer = waitingRequests;
        this.discountText = network;
        this.validityText = delivery;
        this.emptyCampaignText = networkDispatchers;
        this.priceText = listenerSlot;
    }
}
