/*
 * Wraps many small callback interfaces in one class whose behaviour is picked by an integer mode
 * fixed at construction, with a single untyped target object that every method casts to the type
 * it expects. Each constructor pairs a mode with the target it needs, for example 9 with an
 * EnumMap and 21 with an object built from a ViewModelStore. Methods such as onClick,
 * onActivityResult and toString branch on the mode, while the others assume the caller chose a
 * matching mode and throw ClassCastException otherwise. No method other than a constructor changes
 * the mode, so a method only works on an instance built with the target it casts to.
 */
package app.delegates

import E0.e
import G1.D0_2
import G1.E1_2
import G1.O1_2
import G1.P_2
import G1.R0_2
import G1.S_2
import G1.i0_2
import G1.l0_2
import G1.p0_2
import com.google.android.gms.tasks.TaskCompletionSource
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import c0.B_2
import c0.x_2
import app.clicks.FavoritesResultCallback as FavoriteCallback
import com.google.android.gms.internal.measurement.E_2
import com.google.android.material.sidesheet.SideSheetBehavior
import f1.n_2
import fi.calnebex.optigocustomerapp.R
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity
import fi.calnebex.optigocustomerapp.activities.main.OrderDateActivity
import fi.calnebex.optigocustomerapp.activities.main.StartActivity
import fi.calnebex.optigocustomerapp.activities.main.TripPriceActivity
import fi.calnebex.optigocustomerapp.activities.menu.AppInfoActivity
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity
import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity
import model.AddressResult
import model.FavoriteItem as Favorite
import i1.h
import j.j_2
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import k.f0_2
import app.dialogs.InstanceSelectedListener as InstanceSelectListener
import app.dialogs.ClickListener as ViewClickListener
import app.support.FormatHelper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import api.FavoriteManager
import app.onboarding.listeners.ActivationCodeButtonListener

/**
 * Combines several small callback implementations; [queueMapHandler] selects
 * which one an instance serves and [handlesAndStuff] holds its target.
 */
open class MultiHandler :
    ViewClickListener,
    InstanceSelectListener,
    ActivityResultCallback<ActivityResult>,
    e,
    O1_2,
    G2.a_2,
    T0.b_2,
    f0_2,
    j_2 {

    /**
     * Selects the behaviour branch in onClick, onActivityResult and toString, and records which
     * target type the constructors stored.
     */
    @JvmField
    val queueMapHandler: Int

    /**
     * The target that methods cast and act on; its type depends on queueMapHandler, and it may be
     * null, as mode 14 leaves it.
     */
    @JvmField
    var handlesAndStuff: Any? = null

    /**
     * Generic constructor: the caller must make the mode and target agree, because no method
     * checks them before casting.
     */
    constructor(queueMapHandler: Int, handlesAndStuff: Any?) {
        this.queueMapHandler = queueMapHandler
        this.handlesAndStuff = handlesAndStuff
    }

    /**
     * Only source is kept; config is accepted but never stored.
     */
    constructor(source: n_2, config: h) {
        queueMapHandler = 26
        handlesAndStuff = source
    }

    /**
     * Copies the entries into a new map, so later q or r writes never change the caller's map.
     */
    constructor(values: EnumMap<D0_2, G1.g_2>) {
        queueMapHandler = 9
        val copy = EnumMap<D0_2, G1.g_2>(D0_2::class.java)
        handlesAndStuff = copy
        copy.putAll(values)
    }

    /**
     * Builds a default target for the given mode, and any mode not listed gets an empty HashSet.
     */
    constructor(queueMapHandler: Int) {
        this.queueMapHandler = queueMapHandler
        when (queueMapHandler) {
            9 -> handlesAndStuff = EnumMap<D0_2, G1.g_2>(D0_2::class.java)
            14 -> {
            }
            15 -> handlesAndStuff = TaskCompletionSource<Any?>().task
            // Passes this instance while it is still being constructed.
            16 -> handlesAndStuff = M.j_2(this)
            else -> handlesAndStuff = HashSet<Any?>()
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) {
        queueMapHandler = 21
        val defaultCreationExtras = CreationExtras.Empty
        // Uses empty creation extras, so m resolves ViewModels with only the store and the
        // factory.
        handlesAndStuff = B0.l_2(store, factory, defaultCreationExtras)
    }

    /**
     * Forwards the menu to the C callback of the wrapped menu view, if it has one, and does
     * nothing otherwise.
     */
    override fun a(menu: j.l_2) {
        val callback = (handlesAndStuff as internals.ActionMenuViewInternals).C
        if (callback != null) {
            callback.a(menu)
        }
    }

    /**
     * Sends the target, which may be null, as a one-way binder call with code 1 on the request's
     * channel, and then completes reply with null.
     */
    fun b(originalRequest: Any?, reply: Any?) {
        val request: j1.e = originalRequest as l1.c_2
        val callback = reply as TaskCompletionSource<Any?>
        val channel: E_2 = request.t() as l1.a_2
        val parcel: Parcel = Parcel.obtain()
        parcel.writeInterfaceToken(channel.c)
        t1.a_2.a
        // The 0 or 1 presence flag lets the receiver tell a missing payload apart from a present
        // one.
        val payload = handlesAndStuff as j1.n_2?
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed; if transact throws, the
            // parcel is still recycled but setResult is never reached.
            channel.b.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        callback.setResult(null)
    }

    /**
     * Forwards the bundle to the target together with two fixed string arguments.
     */
    override fun c(parametersBundle: Bundle?) {
        (handlesAndStuff as t2.b_2).a("clx", "_ae", parametersBundle)
    }

    /**
     * Shows a long toast naming the chosen instance, then restarts StartActivity with the
     * "restart" extra set and a fade transition.
     */
    override fun onInstanceSelected(instance: String) {
        val activity = handlesAndStuff as AppInfoActivity
        Toast.makeText(activity, "${activity.getString(R.string.logged_not)} $instance", 1)
            .show()
        val intent = Intent(activity, StartActivity::class.java)
        intent.putExtra("restart", true)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    /**
     * Reads element 0 without checking the size, so an empty list throws; if its c() is true it
     * wraps the whole list with B0.j_2, otherwise with B0.n_2.
     */
    override fun e(): B0.e {
        val keyframes = handlesAndStuff as ArrayList<Any?>
        if ((keyframes[0] as L0.a_2).c()) {
            return B0.j_2(1, keyframes)
        }
        return B0.n_2(keyframes)
    }

    /**
     * Returns true as soon as any provider's a.p() returns true, and returns false when there is
     * no listener or none of them does.
     */
    override fun f(menu: j.l_2, item: MenuItem): Boolean {
        val listener = (handlesAndStuff as internals.ActionMenuViewInternals).H
        if (listener != null) {
            val toolbar = (listener as internals.ToolbarMenuItemClickListener).j as internals.ToolbarInternals
            val providers = toolbar.O.k_3 as CopyOnWriteArrayList<*>
            for (provider in providers) {
                if ((provider as x_2).a.p()) {
                    return true
                }
            }
            return false
        }
        return false
    }

    fun g(virtualViewId: Int): M.i_2? {
        return null
    }

    override fun get(): Any? {
        return handlesAndStuff
    }

    fun h(focus: Int): M.i_2? {
        return null
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    override fun i(origin: String?, eventName: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val scion = handlesAndStuff as E1_2
        // With no origin the event is only logged, and silently dropped when scion.t is null;
        // otherwise an R0_2 carrying the arguments is handed to scion.g().x.
        if (empty) {
            val measurement = scion.t
            if (measurement != null) {
                val logger = measurement.q
                p0_2.i(logger)
                logger.o.a(eventName, "AppId not known when logging event")
                return
            }
        } else {
            scion.g().x(R0_2(this, origin, eventName, params))
        }
    }

    /**
     * Mode 5 saves a picked address as a favorite; every other mode treats the target as a
     * fragment manager and routes the result to the fragment that asked for it.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (queueMapHandler) {
            5 -> {
                val activity = handlesAndStuff as FavoritesActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val addressResult = data.getSerializableExtra("addressResult") as AddressResult
                        // Both address and location are needed before a place can be built and
                        // synced, and results without them are ignored.
                        if (addressResult.address != null && addressResult.location != null) {
                            val address = FormatHelper.convertToPlace(addressResult)
                            val favorite = Favorite(null, "Other", address)
                            val callback = FavoriteCallback(activity, 0)
                            FavoriteManager.syncSettings(activity, favorite, callback)
                        }
                    }
                }
            }
            else -> {
                val fragmentManager = handlesAndStuff as c0.E_2
                // Takes the oldest pending request, so results must come back in the order the
                // requests were queued.
                val request = fragmentManager.C.pollFirst() as B_2?
                if (request == null) {
                    Log.w("FragmentManager", "No Activities were started for result for $this")
                } else {
                    val fragmentStore = fragmentManager.c
                    val who = request.i
                    val fragment = fragmentStore.f(who)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
                    } else {
                        // Passes the request's own code together with the result code and the
                        // data.
                        fragment.r(request.j, result.resultCode, result.data)
                    }
                }
            }
        }
    }

    override fun k(): List<Any?> {
        return handlesAndStuff as ArrayList<Any?>
    }

    /**
     * True only for a list with exactly one element whose c() is true; e, by contrast, checks only
     * element 0.
     */
    override fun l(): Boolean {
        val keyframes = handlesAndStuff as ArrayList<*>
        return keyframes.size == 1 && (keyframes[0] as L0.a_2).c()
    }

    /**
     * Looks up the ViewModel by the class's full name, so a class com.a.VmX uses the key
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:com.a.VmX"; local and anonymous classes
     * have no qualified name and are rejected.
     */
    fun <T : ViewModel> m(modelClass: Class<T>): T {
        val modelType = modelClass.kotlin
        val canonicalName = modelType.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return (handlesAndStuff as B0.l_2).t(
            modelType,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    /**
     * Clamped at zero: with m=400, l=100 and n=50 it returns 250, and with m=100, l=80 and n=50 it
     * returns 0.
     */
    fun n(): Int {
        val sideSheetBehavior = handlesAndStuff as internals.SideSheetBehaviorInternals
        return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.n)
    }

    fun o(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onClick(view: View) {
        when (queueMapHandler) {
            1 -> {
                val activity = handlesAndStuff as OnOrderActivity
                // Enables the order button again on the order screen.
                activity.binding.orderButton.isEnabled = true
            }
            2 -> {
                val activity = handlesAndStuff as OrderDateActivity
                activity.finish()
                activity.overridePendingTransition(2130772011, 2130772016)
            }
            3 -> handlesAndStuff as TripPriceActivity
            6 -> handlesAndStuff as ProfileActivity
            else -> {
                // Stops and clears any running countdown before handing the click to the
                // activation-code listener in mode 2.
                val activity = handlesAndStuff as ActivationCodeActivity
                activity.countdownTimer?.cancel()
                activity.countdownTimer = null
                ActivationCodeButtonListener(activity, 2).onClick(view)
            }
        }
    }

    /**
     * Picks one log target from the level, then calls the overload that matches the number of
     * arguments.
     */
    fun p(level: Int, message: String?, args: List<*>, fromService: Boolean, expected: Boolean) {
        val index = l0_2.a[q.e.b(level)]
        val provider: E0.f_2 = handlesAndStuff as i0_2
        val logTarget: S_2 = when (index) {
            1 -> provider.f().v
            // For levels 2 and 3, fromService takes priority; otherwise expected=false picks the
            // second target and expected=true the third.
            2 -> if (fromService) {
                provider.f().p
            } else if (!expected) {
                provider.f().q
            } else {
                provider.f().o
            }
            3 -> if (fromService) {
                provider.f().s
            } else if (!expected) {
                provider.f().t
            } else {
                provider.f().r
            }
            4 -> provider.f().w
            else -> provider.f().u
        }

        // Only 1 to 3 arguments are passed through; with 0 or 4 or more, only the message is
        // logged, e.g. four arguments go to b(message).
        when (args.size) {
            1 -> logTarget.a(args[0], message)
            2 -> logTarget.c(message, args[0], args[1])
            3 -> logTarget.d(message, args[0], args[1], args[2])
            else -> logTarget.b(message)
        }
    }

    /**
     * Maps the code onto a source and overwrites any earlier entry for the type, e.g. q(type, 30)
     * stores INITIALIZATION and q(type, 5) stores UNSET.
     */
    fun q(type: D0_2, code: Int) {
        val source: G1.g_2 = when (code) {
            -30 -> G1.g_2.TCF
            -20 -> G1.g_2.API
            -10 -> G1.g_2.MANIFEST
            0 -> G1.g_2.API
            30 -> G1.g_2.INITIALIZATION
            else -> G1.g_2.UNSET
        }

        (handlesAndStuff as EnumMap<D0_2, G1.g_2>).put(type, source)
    }

    /**
     * Stores the source exactly as given, replacing any previous value for the type.
     */
    fun r(type: D0_2, source: G1.g_2) {
        (handlesAndStuff as EnumMap<D0_2, G1.g_2>).put(type, source)
    }

    /**
     * Fetches the logger for the service target, runs p0_2.i on it and returns it.
     */
    fun s(): P_2 {
        val logger = p0_2.b(handlesAndStuff as Service, null, null).q
        p0_2.i(logger)
        return logger
    }

    override fun toString(): String {
        when (queueMapHandler) {
            // Writes "1" and then each source's i value, in D0_2 declaration order, using UNSET
            // for types with no entry, so the output always has one character per type after the
            // prefix.
            9 -> {
                val stringBuilder = StringBuilder("1")
                for (type in D0_2.values()) {
                    var source = (handlesAndStuff as EnumMap<D0_2, G1.g_2?>).get(type)
                    if (source == null) {
                        source = G1.g_2.UNSET
                    }
                    stringBuilder.append(source.i)
                }
                return stringBuilder.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Volatile so that a value written on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: MultiHandler? = null
    }
}
