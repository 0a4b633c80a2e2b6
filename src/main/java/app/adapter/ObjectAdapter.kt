/*
 * Adapts one wrapped object to many callback and listener interfaces, choosing behaviour by the
 * interface method called and, for clicks, by kind. Each constructor sets target, either storing
 * an argument or deriving a value from it, so target's runtime type must match the interface
 * method later invoked, or that method's cast fails. Most overrides cast target and forward to it.
 * Some do more work: parsing animation files with caching, registering measurement listeners with
 * a fallback, routing menu and submenu events to panels, scheduling delayed submenu steps and
 * preparing app-id preferences.
 */
package app.adapter

import A3.J_2
import app.clicks.FavoritesResultCallback
import api.FavoriteManager
import G1.E1_2
import G1.R0_2
import G1.V
import app.dialogs.ClickListener
import I2.m_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import M.r_2
import U.H_2
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import c0.S_2
import c0.s_2
import c0.x_2
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.material.behavior.SwipeDismissBehavior
import fi.calnebex.optigocustomerapp.activities.main.StartActivity
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity
import g.y_2
import j.e
import j.j_2
import j.l_2
import j.n_2
import j.w_2
import com.google.android.gms.common.internal.Preconditions
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream
import k.C0_2
import y0.v_2
import H0.b_2
import Y.c_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.support.FormatHelper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.maps.model.RuntimeRemoteException
import model.AddressResult
import model.FavoriteItem

/** Multi-purpose callback whose behaviour depends on [kind]; [target] holds the wrapped object. */
class ObjectAdapter(
    val kind: Int,
) : ClickListener,
    ActivityResultCallback<ActivityResult>,
    V,
    SuccessContinuation<Any?, Any?>,
    L.d_2,
    r_2,
    javax.inject.Provider<Any?>,
    U.h,
    T0.b_2,
    H.b_2,
    w_2,
    C0_2,
    j_2,
    n2.f_2 {
    /**
     * Shared by every method; each method casts it to the one type it needs, so an adapter built
     * for one role cannot serve another.
     */
    var target: Any? = null

    constructor(value: Any?, kind: Int, aux: Any?) : this(kind) {
        target = value
    }

    constructor(kind: Int, target: Any?) : this(kind) {
        this.target = target
    }

    /**
     * Kind 20 is fixed here, and target holds a value derived from the view rather than the view
     * itself.
     */
    constructor(view: TextView) : this(20) {
        target = a0.g_2(view)
    }

    constructor(
        clip: ClipData,
        index: Int,
    ) : this(15) {
        // Kind 15; target holds what L.c_2.e builds from the clip and index, which the ContentInfo
        // methods below cast to ContentInfo.Builder.
        target = L.c_2.e(clip, index)
    }

    constructor(result: IObjectWrapper) : this(10) {
        // Fails fast on a null wrapper before it is stored.
        Preconditions.checkNotNull(result)
        target = result
    }

    /**
     * Kind 27; target becomes the app-id SharedPreferences. A marker file in the no-backup
     * directory, which Android excludes from backups, detects a restore: on a fresh install both
     * the marker and the preferences are absent, so nothing is cleared; after a restore the
     * preferences come back without the marker, so once the marker is created the restored entries
     * are wiped.
     */
    constructor(context: Context) : this(27) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val file = File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    // Reads and clears under the same lock on this adapter.
                    val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG, so a failed marker creation is only logged, and the
                // preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    override fun i(bundle: Bundle) {
        L.c_2.j(target as ContentInfo.Builder, bundle)
    }

    override fun k(uri: Uri) {
        L.c_2.i(target as ContentInfo.Builder, uri)
    }

    /**
     * Builds the final ContentInfo; the set calls above must run on the same builder first.
     */
    override fun h(): L.g_2 = L.g_2(J_2((target as ContentInfo.Builder).build()))

    override fun s(count: Int) {
        L.c_2.h(target as ContentInfo.Builder, count)
    }

    override fun q(): i4.b_2 = (target as H_2).k

    override fun l(
        block: Function2<Any?, Any?, Any?>,
        continuation: P3.c_2,
    ): Any? {
        // Wraps the block before H_2 runs it with the continuation, so the caller gets whatever
        // H_2.l returns.
        val wrapped = X.c_2(block, null)
        return (target as H_2).l(wrapped, continuation)
    }

    /**
     * Each of these four calls writes one int into a fresh parcel from the proxy and sends it with
     * a fixed code, 3 here. A RemoteException becomes the unchecked RuntimeRemoteException, so
     * callers need no try block.
     */
    fun w() {
        try {
            val proxy: E_2 = target as C1.b_2
            val parcel = proxy.D()
            val flag = x1.g_2.a
            parcel.writeInt(0)
            proxy.G(parcel, 3)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun x() {
        try {
            val proxy: E_2 = target as C1.b_2
            val parcel = proxy.D()
            val flag = x1.g_2.a
            parcel.writeInt(0)
            proxy.G(parcel, 7)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun y(enabled: Boolean) {
        try {
            val proxy: E_2 = target as C1.b_2
            val parcel = proxy.D()
            val flag = x1.g_2.a
            // The Boolean is sent as 1 for true and 0 for false.
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.G(parcel, 4)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun z(enabled: Boolean) {
        try {
            val proxy: E_2 = target as C1.b_2
            val parcel = proxy.D()
            val flag = x1.g_2.a
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.G(parcel, 5)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Parses an animation from the stream, caching it first when cacheKey is non-null. A null
     * content type counts as JSON. Zip is chosen when the type contains application/zip, or when
     * the url's part before the first '?' ends in .lottie; for example a .lottie url followed by
     * ?v=2 still counts as zip.
     */
    @Throws(IOException::class)
    fun t(
        url: String,
        inputStream: InputStream,
        fileExtension: String?,
        cacheKey: String?,
    ): v_2 {
        val response: v_2
        val cacheFile: File

        val ext = fileExtension ?: "application/json"
        val isZip = ext.contains("application/zip")
        val cache = target as c_2
        val cacheType: b_2

        if (isZip || url.split("\\?".toRegex())[0].endsWith(".lottie")) {
            K0.b_2.a()
            cacheType = b_2.ZIP
            // is a zip
            if (cacheKey == null) {
                // With no cache key the stream is parsed directly and no cache key is passed.
                response =
                    y0.j_2
                        .f(
                            ZipInputStream(inputStream),
                            null,
                        )
            } else {
                // Writes the stream to a cache file, then parses from that file with url as the
                // key, so the file must be complete before parsing starts.
                cacheFile = cache.n(url, inputStream, cacheType)
                response =
                    y0.j_2
                        .f(
                            ZipInputStream(FileInputStream(cacheFile)),
                            url,
                        )
            }
        } else {
            K0.b_2.a()
            cacheType = b_2.JSON
            if (cacheKey == null) {
                response =
                    y0.j_2
                        .c(
                            inputStream,
                            null,
                        )
            } else {
                cacheFile = cache.n(url, inputStream, cacheType)
                response =
                    y0.j_2
                        .c(
                            FileInputStream(cacheFile.absolutePath),
                            url,
                        )
            }
        }

        // Promotes the temp cache file only after a parse that produced a result in response.a; a
        // failed parse leaves it as .temp. For example a name ending in .json.temp becomes .json;
        // every .temp in the full path is removed.
        if (cacheKey != null && response.a != null) {
            val renamedCacheKey = c_2.e(url, cacheType, true)
            val tempFile = File(cache.i(), renamedCacheKey)
            val tempFilePath = tempFile.absolutePath
            val cacheKeyPath = tempFilePath.replace(".temp", "")
            val file = File(cacheKeyPath)
            val renamed = tempFile.renameTo(file)
            file.toString()
            K0.b_2.a()
            if (!renamed) {
                // A failed rename is only logged, and the parsed response is still returned.
                K0.b_2.b("Unable to rename cache file ${tempFile.absolutePath} to ${file.absolutePath}.")
            }
        }
        return response
    }

    override fun get(): Any {
        val t = target as l3.c_2
        // Gives the package name of the context held in j and throws instead of returning null.
        return (t.j as Context).packageName ?: throw NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }

    override fun a(menu: l_2) {
        val toolbar = target as internals.ToolbarInternals
        val currentMenuView = toolbar.i.B
        // Providers are notified only when there is no menu view or its j() check returns false.
        if (currentMenuView == null || !currentMenuView.j()) {
            // A CopyOnWriteArrayList iterates a snapshot, so providers added or removed during the
            // loop do not disturb it.
            for (provider in toolbar.O.k_3 as CopyOnWriteArrayList<x_2>) {
                provider.a.t()
            }
        }
    }

    override fun f(
        menuItem: l_2,
        menuItem1: MenuItem,
    ): Boolean {
        // Never handles the item, so the event is left to others.
        return false
    }

    /**
     * Registers the listener once. Duplicates are detected under the list's lock by comparing each
     * pair's first element, and the pair is recorded before any registration is tried.
     */
    fun v(onEventListener: u2.b_2) {
        val measurement = target as i0_2
        val listeners = measurement.e
        val wrapper: g0_2
        synchronized(listeners) {
            for (index in 0 until measurement.e.size) {
                if (onEventListener == (measurement.e[index] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = g0_2(onEventListener)
            measurement.e.add(Pair(onEventListener, wrapper))
        }
        // When h exists, the wrapper is registered directly on this thread. Only the listed
        // exception types fall back to the dynamite thread; any other exception is rethrown.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                if (e !is RemoteException &&
                    e !is BadParcelableException &&
                    e !is IllegalArgumentException &&
                    e !is IllegalStateException &&
                    e !is NetworkOnMainThreadException &&
                    e !is NullPointerException &&
                    e !is SecurityException &&
                    e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w(
                    measurement.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            }
        }
        // Reached when h is null or the direct attempt failed, and hands registration to
        // measurement.b as a queued step.
        measurement.b(j0_2(measurement, wrapper, 2))
    }

    fun u() {
        (target as s_2).p.K()
    }

    /**
     * A null settings object gives a task built from null, and no reports are sent. Otherwise it
     * returns the task that p4.k_2.z builds from the two tasks taken from controller.e.
     */
    override fun then(aux: Any?): Task<Any?> {
        val appSettings = aux as Q2.c_2?
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null,
            )
            return p4.k_2.h(null)
        }
        val controller = target as I2.k_2
        return p4.k_2.z(
            Arrays.asList(
                *arrayOf(
                    m_2.a(controller.e),
                    controller.e.m.t(null, controller.e.e_2.a),
                ),
            ),
        )
    }

    override fun o() {
        (target as S_2).a()
    }

    /**
     * Cancels only the messages posted with this menu as their token, the ones d() schedules.
     */
    override fun n(
        menu: l_2,
        menuItem: n_2,
    ) {
        (target as j.f_2).n.removeCallbacksAndMessages(menu)
    }

    /**
     * Finds the panel whose menu h is the root menu. For a submenu, p receives the submenu and the
     * panel is closed with true; for a root menu, state is passed on unchanged. If no panel
     * matches, nothing happens.
     */
    override fun b(
        menu: l_2,
        state: Boolean,
    ) {
        val root: l_2
        var clickedItem: g.x_2? = null
        val menu2 = menu.k()
        root = if (menu2 !== menu) menu2 else menu
        val delegate = target as y_2
        val panels = delegate.T
        val size = panels?.size ?: 0
        var index = 0
        while (index < size) {
            val panel = panels[index]
            if (panel != null && panel.h === root) {
                clickedItem = panel
                break
            }
            index++
        }

        if (clickedItem != null) {
            if (menu2 !== menu) {
                delegate.p(clickedItem.a, clickedItem, menu2)
                delegate.r(clickedItem, true)
            } else {
                delegate.r(clickedItem, state)
            }
        }
    }

    /**
     * Reports menu opening only for a root menu, only when N is set and Y is not, and only with a
     * callback present. It returns true in every case.
     */
    override fun c(menu: l_2): Boolean {
        if (menu === menu.k()) {
            val delegate = target as y_2
            if (delegate.N) {
                val callback = delegate.t.callback
                if (callback != null && !delegate.Y) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * Clears every pending message (a null token matches all), then finds the entry whose b is
     * this menu. No match means nothing is scheduled.
     */
    override fun d(
        menu: l_2,
        item: n_2,
    ) {
        val popup = target as j.f_2
        popup.n.removeCallbacksAndMessages(null)
        val items = popup.p
        val size = items.size
        var index =
            0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (items[index] as e).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // For a menu at the last index, such as index 2 of 3 entries, the next entry is null and
        // null is passed along.
        val nextIndex = index + 1
        val nextItem =
            if (nextIndex < items.size) {
                items[nextIndex] as e
            } else {
                null
            }
        // Runs 200 ms from now on the uptime clock; the menu token lets n() cancel it.
        popup.n.postAtTime(
            R0_2(this, nextItem, item, menu, 6),
            menu,
            SystemClock.uptimeMillis() + 200L,
        )
    }

    override fun e(): Any {
        return l2.k_2((target as n2.e).e() as l2.e)
    }

    override fun g(v: View): Boolean {
        val behavior = target as internals.SwipeDismissBehaviorInternals
        // Views the behaviour rejects are left in place, and false is returned.
        val canSwipeDismissView = behavior.r(v)
        if (!canSwipeDismissView) {
            return false
        }
        // Layout direction 1 is RTL. With direction 0 a left-to-right view moves by plus its width
        // and an RTL view by minus its width; direction 1 does the reverse.
        val isRtl = v.layoutDirection == 1
        val direction = behavior.d
        // Move the view fully off-screen in the swipe direction, mirrored for RTL layouts.
        v.offsetLeftAndRight(
            if (direction == 0 && isRtl || direction == 1 && !isRtl) -v.width else v.width,
        )
        // The view is hidden as well as moved, its owner is told, and true reports that the
        // dismiss was handled.
        v.alpha = 0.0f
        behavior.listener?.onDismiss(v)
        return true
    }

    /**
     * Kinds 1 and 6 finish the whole task affinity, kind 4 finishes one screen with a custom
     * transition, and every other kind does nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                (target as StartActivity).finishAffinity()
            }

            3 -> Unit
            4 -> {
                (target as EditFavoriteActivity).finish()
                (target as EditFavoriteActivity).overridePendingTransition(
                    2130772011,
                    2130772016,
                )
            }

            6 -> {
                (target as ProfileActivity).finishAffinity()
            }

            8 -> Unit
            else -> Unit
        }
    }

    /**
     * Acts only on RESULT_OK with an intent whose addressResult extra holds an AddressResult;
     * other results are ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as FavoritesActivity
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val addressResultPrimary = data.getSerializableExtra("addressResult")
                    as AddressResult
                val homeAddress =
                    FormatHelper.convertToPlace(addressResultPrimary)
                // The new item has no id and the fixed name Home.
                val home = FavoriteItem(null, "Home", homeAddress)
                // homeFavorite is set first, so syncSettings below already sees the new home entry.
                activity.homeFavorite = home
                FavoriteManager.syncSettings(activity, home, FavoritesResultCallback(activity, 0))
            }
        }
    }

    /**
     * Forwards every argument unchanged, including null url, error, body or headers, to E1_2.O.
     */
    override fun m(
        url: String?,
        page: Int,
        e: IOException?,
        body: ByteArray?,
        bodySource: Map<String, List<String>>?,
    ) {
        (target as E1_2).O(url, page, e, body, bodySource)
    }
}
