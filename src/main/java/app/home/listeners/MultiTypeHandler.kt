/*
 * One class serves many unrelated callback roles: the numeric kind picks the branch in onClick,
 * onActivityResult and toString, and target holds whatever object the active role works on, cast
 * on each call. Each interface method assumes target has the type it casts to, so a handler built
 * with the wrong kind or target throws ClassCastException only when that callback fires. The task
 * listeners share the single-count CountDownLatch created for kind 17, so success, failure or
 * cancellation each release a waiting thread. The ContentInfo constructor fixes kind 18 for the
 * accessors and toString, and f replaces target at runtime with the handler that k later reads.
 */
package app.home.listeners

import android.Manifest
import android.content.ClipData
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.clicks.FavoritesResultCallback
import app.dialogs.ClickListener
import api.FavoriteManager
import api.OrderManager
import app.support.FormatHelper
import I2.L1_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import fi.calnebex.optigocustomerapp.activities.main.OrderConfirmationActivity
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity
import fi.calnebex.optigocustomerapp.activities.onboarding.ActivationCodeActivity
import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity
import G1.E1_2
import G1.L0_2
import model.AddressResult
import model.FavoriteItem
import k.c1_2
import L.WindowInsetsCompat
import L.g0_2
import L.h0_2
import L.i0_2
import L.j0_2
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class MultiTypeHandler : ClickListener, ActivityResultCallback<ActivityResult>, G1.O1_2, G1.V, G2.AnalyticsEventReceiver, H2.BreadcrumbSource, SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, L.f_2, L.OnApplyWindowInsetsListener, j.w_2 {
    val kind: Int
    /**
     * Mutable only because f reassigns it; its runtime type must match every callback this
     * instance is registered for.
     */
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Every kind but 17 starts with a null target, so only callbacks that skip target or allow
     * null, such as k, work until f assigns it.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 17 is released through a latch once a task finishes
        this.target = if (this.kind == 17) CountDownLatch(1) else null
    }

    constructor(info: ContentInfo) {
        this.kind = 18
        this.target = info
    }

    /**
     * Both branches return the task from the same p4.k_2.h(null) call, so the returned value does
     * not show whether settings were present.
     */
    override fun then(appSettingsData: Any?): Task<Any?> {
        val task: Task<Any?>
        // The nullable cast lets a missing settings object reach the warning instead of throwing.
        if ((appSettingsData as Q2.c_2?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = p4.k_2.h(null)
        } else {
            val controller = target as L1_2
            I2.m_2.a(controller.k as I2.m_2)
            val reportManager = controller.k as I2.m_2
            reportManager.m.t(null, reportManager.e_2.a)
            reportManager.q.c(null)
            task = p4.k_2.h(null)
        }
        return task
    }

    /**
     * Accepts only calls whose origin is null or empty; any other origin throws. Accepted events
     * are recorded with origin "auto" and name "_err", the given params and the current epoch
     * time; the name argument is ignored.
     */
    override fun i(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        // The cast runs before the origin check, so a wrong target fails with ClassCastException
        // even for calls that would be rejected.
        val measurement = target as L0_2
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        measurement.G("auto", "_err", params, true, true, System.currentTimeMillis())
    }
    /**
     * Each of onFailure, onSuccess and onCanceled counts the kind-17 latch down once; later counts
     * on a latch already at zero have no effect.
     */
    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }
    /**
     * Passes url, status code, error, body and headers straight to target, without checking kind.
     */
    override fun m(url: String?, code: Int, throwable: IOException?, responseBody: ByteArray?, headers: Map<String, List<String>>?) {
        (target as E1_2).O(url, code, throwable, responseBody, headers)
    }
    /**
     * Events are dropped silently until f has set a handler, because target is null before then. A
     * null params bundle throws NullPointerException, which the JSONException catch does not
     * cover.
     */
    override fun k(params: Bundle?, name: String?) {
        val breadcrumbHandler = target as I2.o_2?
        if (breadcrumbHandler != null) {
            try {
                // Analytics events are kept as breadcrumbs prefixed with $A$:
                val jsonString = "\$A\$:" + bundleToJson(params!!, name)
                val core = breadcrumbHandler.a
                // The stored timestamp is the current time minus core.d, not the raw epoch value.
                val timestamp = System.currentTimeMillis() - core.d
                core.o.a.a(I2.p_2(core, timestamp, jsonString, 0))
            } catch (exception: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kinds 1–4, 6 and 8 ignore the click; kind 5 and every unlisted kind fall to the else branch
     * and need a TermsOfServiceActivity target.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as OrderConfirmationActivity).apply {
                    OrderManager.clearCurrentOrder()
                    openHome()
                }
            }
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            6 -> {}
            7 -> {
                (target as ActivationCodeActivity).apply {
                    // Cancelling and dropping the old timer first keeps an earlier countdown from
                    // still running once startCountdown begins a new one.
                    countdownTimer?.cancel()
                    countdownTimer = null
                    startCountdown()
                }
            }
            8 -> {

            }
            else -> {
                (target as TermsOfServiceActivity).apply {
                    // The user's answer arrives in the callback registered for permissionLauncher,
                    // not here.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Writes value through a writer built from target's four fields into an in-memory
     * StringWriter. An IOException is swallowed, so the result is whatever was written before the
     * failure, possibly empty. A wrong target type still throws.
     */
    fun serialize(value: Any?): String {
        val writer = StringWriter()
        try {
            val ds = (target as X2.d_2)
            val jsonWriter = X2.e(writer, ds.a, ds.b, ds.c, ds.d)
            jsonWriter.h(value)
            jsonWriter.j()
            // Flushing before toString makes any buffered output visible in the StringWriter.
            jsonWriter.b.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    @Throws(JSONException::class)
    fun parseSettings(settingsJson: JSONObject): Q2.c_2 {
        val settingsVersion: Int = settingsJson.getInt("settings_version")
        val settingsJsonTransform: Q2.d_2 = when (settingsVersion) {
            3 -> G1.A_2(15)
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null
                )

                G1.C_2(14)
            }
        }
        // The chosen transform gets target, cast to G1.A_2, together with the raw JSON.
        return settingsJsonTransform.l(target as G1.A_2, settingsJson)
    }

    /**
     * These accessors are only meaningful for kind 18; with a null target, a, d and g throw, while
     * e returns null.
     */
    override fun a(): ClipData? {
        return (target as ContentInfo).clip
    }

    override fun d(): Int {
        return (target as ContentInfo).flags
    }

    override fun e(): ContentInfo? {
        return target as ContentInfo?
    }

    override fun g(): Int {
        return (target as ContentInfo).source
    }

    override fun b(
        menu: j.l_2,
        allMenusAreClosing: Boolean
    ) {
        // A j.D_2 menu gets the extra menu.z.k().c(false) call before the close is forwarded.
        // Forwarding happens for every menu type, but only when target's m is non-null.
        if (menu is j.D_2) {
            menu.z.k().c(false)
        }
        val callback = (target as k.k_2).m
        if (callback != null) {
            callback.b(menu, allMenusAreClosing)
        }
    }

    /**
     * Returns false when menu is the same object as presenter.k or when presenter.m is null;
     * otherwise presenter.m.c decides.
     */
    override fun c(menu: j.l_2): Boolean {
        val presenter = target as k.k_2

        if (menu === presenter.k) return false

        // Any other menu opened here is a submenu with its item
        (menu as j.D_2).A!!

        val callback = presenter.m
        if (callback != null) {
            return callback.c(menu)
        }

        return false
    }

    /**
     * Passing null makes k a no-op again. The debug line appears only when the tag is loggable at
     * level 3, which is Log.DEBUG.
     */
    override fun f(handler: I2.o_2?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Kind 5 stores an OK address result as the "Work" favorite and syncs it; every other
            // kind handles a permission map for a fragment manager held in target.
            5 -> {
                result as ActivityResult
                val activity = target as FavoritesActivity
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK; a cancelled pick or empty data leaves the favorite
                // unchanged.
                if (resultCode != -1) return

                result.data ?: return
                val addressResult = result.data!!.getSerializableExtra("addressResult") as AddressResult
                val workFavorite = FavoriteItem(null, "Work", FormatHelper.convertToPlace(addressResult))
                // The favorite is set on the activity before syncing, so it is already there
                // whatever the sync callback reports.
                activity.workFavorite = workFavorite
                FavoriteManager.syncSettings(activity, workFavorite, FavoritesResultCallback(activity, 0))
            }
            // Convert Map<String, Boolean> to Array<String> & IntArray
            else -> {
                @Suppress("UNCHECKED_CAST")
                val permissionResults = result as Map<String, Boolean>
                val permissions = permissionResults.keys.toTypedArray()
                val boolValues = permissionResults.values
                // Example: {CAMERA=true, LOCATION=false} gives names [CAMERA, LOCATION] and codes
                // [0, -1], PERMISSION_GRANTED and PERMISSION_DENIED, in the same order.
                val intValues = ArrayList(boolValues).map { if (it) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray()

                val fragmentManager = target as c0.E_2
                // Takes the first queued entry, so each result is matched to the earliest
                // outstanding request; an empty queue yields null and only logs.
                val launchedFragment = fragmentManager.C.pollFirst() as c0.B_2?
                if (launchedFragment == null) {
                    Log.w("FragmentManager", "No permissions were requested for $this")
                } else {
                    val fragmentWho = launchedFragment.i
                    // A fragment that can no longer be found by its stored i value only gets a
                    // warning.
                    val fragment = fragmentManager.c.f(fragmentWho)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $fragmentWho")
                    } else {
                        // The queued entry's j is passed as the request code.
                        fragment.onRequestPermissionsResult(launchedFragment.j, permissions, intValues)
                    }
                }
            }
        }
    }

    /**
     * Acts only when delegate.D has margin layout params. While D is shown, the computed content
     * insets become D's top, left and right margins, delegate.K is created or resized to cover the
     * top margin, and the top inset is zeroed if K exists and delegate.P is false. Changed insets
     * are rebuilt, then passed on with view to L.A_2.b.
     */
    override fun n(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result = insets
        // Kept for the final comparison: new insets are built only if the top changed.
        val originalTop = insets.d()
        val delegate = target as g.y_2
        var newTop = insets.d()
        val showStatusGuard: Boolean
        if (delegate.D != null &&
            delegate.D.layoutParams is ViewGroup.MarginLayoutParams
        ) {
            val lp = delegate.D.layoutParams as ViewGroup.MarginLayoutParams
            var needsUpdate = true
            val shown: Boolean = delegate.D.isShown
            if (shown) {
                // The two Rects are allocated once and reused on every insets pass.
                if (delegate.k0 == null) {
                    delegate.k0 = Rect()
                    delegate.l0 = Rect()
                }
                val mTempContentInsets = delegate.k0
                val mTempNonContentInsets = delegate.l0
                mTempContentInsets.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = delegate.I
                if (Build.VERSION.SDK_INT >= 29) {
                    c1_2.a(subDecor, mTempContentInsets, mTempNonContentInsets)
                } else {
                    // Older versions reach computeFitSystemWindows through reflection
                    if (!r2.b_2.a) {
                        // The flag is set before the lookup, so a failed lookup is never retried;
                        // with no method, the Rect keeps the insets copied above.
                        r2.b_2.a = true
                        try {
                            r2.b_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            if (!r2.b_2.b.isAccessible) {
                                r2.b_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val computeMethod: Method? = r2.b_2.b
                    if (computeMethod != null) {
                        try {
                            computeMethod.invoke(subDecor, mTempContentInsets, mTempNonContentInsets)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                val topInset = mTempContentInsets.top
                val leftInset = mTempContentInsets.left
                val rightInset = mTempContentInsets.right
                val rootInsets = L.D_2.a(delegate.I)
                // Missing root insets count as zero side margins for the guard view.
                val nonContentLeftInset = if (rootInsets != null) rootInsets.b() else 0
                val nonContentRightInset = if (rootInsets != null) rootInsets.c() else 0
                var marginsChanged = false
                // Margins are written only when they differ; marginsChanged later decides whether
                // D's layoutParams are reassigned, which requests a new layout.
                if (lp.topMargin != topInset || lp.leftMargin != leftInset
                    || lp.rightMargin != rightInset
                ) {
                    marginsChanged = true
                    lp.topMargin = topInset
                    lp.leftMargin = leftInset
                    lp.rightMargin = rightInset
                }

                val context = delegate.s
                // The guard is created hidden on the first positive top inset and appended (index
                // -1) to delegate.I. Example: topInset 63 with root side insets 0 and 0 gives a
                // 63-pixel-high guard with no side margins.
                if (topInset > 0 && delegate.K == null) {
                    delegate.K = View(context).apply { visibility = View.GONE }
                    val statusBarDrawParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        lp.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    statusBarDrawParams.leftMargin = nonContentLeftInset
                    statusBarDrawParams.rightMargin = nonContentRightInset
                    delegate.I.addView(
                        delegate.K,
                        -1,
                        statusBarDrawParams
                    )
                } else if (delegate.K != null) {
                    val statusBarLp =
                        delegate.K.layoutParams as ViewGroup.MarginLayoutParams
                    // An existing guard is resized only when its height or side margins differ,
                    // which avoids a layout pass on every inset event.
                    if (statusBarLp.height != lp.topMargin
                        || statusBarLp.leftMargin != nonContentLeftInset
                        || statusBarLp.rightMargin != nonContentRightInset
                    ) {
                        statusBarLp.height = lp.topMargin
                        statusBarLp.leftMargin = nonContentLeftInset
                        statusBarLp.rightMargin = nonContentRightInset
                        delegate.K.layoutParams = statusBarLp
                    }
                }

                val hasStatusGuard = delegate.K != null
                // The colour is picked only while the guard is not visible, based on whether the
                // window asks for a light status bar.
                if (hasStatusGuard && delegate.K.visibility != View.VISIBLE) {
                    val statusGuard = delegate.K
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            ContextCompat.getColor(context, 2131099654)
                        else
                            ContextCompat.getColor(context, 2131099653)
                    )
                }
                // With a guard present and P false, the top inset counts as consumed. For example,
                // originalTop 63 becomes newTop 0, so the insets are rebuilt below.
                if (!delegate.P && hasStatusGuard) {
                    newTop = 0
                }
                showStatusGuard = hasStatusGuard
                needsUpdate = marginsChanged
            } else if (lp.topMargin != 0) {
                // needsUpdate stays true here, so the cleared margin is applied.
                lp.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                needsUpdate = false
            }
            if (needsUpdate) {
                delegate.D.layoutParams = lp
            }
        } else {
            showStatusGuard = false
        }
        // Visibility is set on every pass, so the guard hides again as soon as D is not shown or
        // loses margin params.
        if (delegate.K != null) {
            delegate.K.visibility =
                if (showStatusGuard) View.VISIBLE else View.GONE
        }
        if (originalTop != newTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val sdkInt = Build.VERSION.SDK_INT
            // The builder class depends on the API level (30+, 29, older); only the top is
            // replaced, and left, right and bottom come from the original insets.
            val builder: j0_2 = if (sdkInt >= 30) {
                i0_2(insets)
            } else if (sdkInt >= 29) {
                h0_2(insets)
            } else {
                g0_2(insets)
            }
            builder.g(Insets.of(left, newTop, right, bottom))
            result = builder.b()
        }

        val windowInsets = result.f()
        if (windowInsets != null) {
            val dispatchedInsets = L.A_2.b(view, windowInsets)
            // A different returned value replaces result; otherwise the possibly rebuilt insets
            // are returned.
            if (dispatchedInsets != windowInsets) {
                result = WindowInsetsCompat.g(view, dispatchedInsets)
            }
        }
        return result
    }

    override fun toString(): String {
        return when (kind) {
            // Other kinds use Any's default string.
            18 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
