/*
 * Runs one of many deferred actions, picked by the integer type given with its target. Each branch
 * casts target to the class it expects, so a type paired with the wrong target throws
 * ClassCastException when run. Several branches work like one-shot flags: they act and then clear
 * the state that asked for the work. Type 8 goes through the private emoji font loader, which
 * reports success or failure to the loader's callback under its lock.
 */
package app.home.listeners

import android.content.Context
import android.os.Trace
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import api.OrderManager
import components.ActivityTask
import components.DrawnExecutor
import emoji.EmojiFontLoader
import fi.calnebex.optigocustomerapp.activities.main.HomeActivity
import fi.calnebex.optigocustomerapp.activities.main.OnOrderActivity
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressMapActivity
import fi.calnebex.optigocustomerapp.activities.main.StartActivity
import fi.calnebex.optigocustomerapp.activities.menu.AppInfoActivity
import prefs.SharedPreferencesQueue
import reporting.KeysSerializer
import androidx.emoji2.text.MetadataRepo
import services.IntentTask
import sheet.SettleTracker
import textinput.ClearableField
import textinput.SearchField
import typeface.TypefaceHelper
import androidx.core.graphics.TypefaceCompatUtil
import work.WorkController
import java.util.Collections
import java.util.HashMap

class TaskRunnable(
    val type: Int,
    val target: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val a = target as HomeActivity
                // The flag is cleared only after estimateTaxi gets the camera centre, so later
                // runs do nothing until the activity sets it again.
                if (a.autoFocusPending) {
                    val cp = a.map.cameraPosition.target
                    a.estimateTaxi(cp, HomeActionHandler(a, 8))
                    a.autoFocusPending = false
                }
            }
            1 -> {
                val a = target as OnOrderActivity
                // The id is read before clearCurrentOrder runs, so the value passed on is the one
                // from before the clear; it is null when there was no current order.
                val id = OrderManager.currentOrder?.id
                OrderManager.clearCurrentOrder()
                a.openHomeWithStatus(id)
            }
            2 -> {
                val a = target as SelectAddressActivity
                val input = a.binding.addressSettingEditText
                val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            3 -> {
                val a = target as SelectAddressMapActivity
                // Same one-shot pattern as type 0: the map centre is reverse-geocoded once, then
                // cameraIdle is reset.
                if (a.cameraIdle) {
                    val cp = a.googleMap.cameraPosition.target
                    a.reverseGeocode(cp, LocationHandler(a, 1))
                    a.cameraIdle = false
                }
            }
            4 -> {
                val a = target as StartActivity
                a.setupNotifications()
            }
            5 -> {
                val a = target as AppInfoActivity
                a.tapCount = 0
            }
            6 -> {
                val f = target as KeysSerializer
                f.queuedTask.set(null)

                // Copy the marked keys under the lock, write them outside of it
                var value: Map<String, String>? = null
                synchronized(f) {
                    if (f.markedKeys.isMarked) {
                        val map = f.markedKeys.reference
                        synchronized(map) { value = Collections.unmodifiableMap(HashMap(map.data)) }
                        // The flag is reset while the same map reference is kept, so a later run
                        // writes nothing until keys are marked again.
                        f.markedKeys.set(f.markedKeys.reference, false)
                    }
                }

                value?.let {
                    val writer = f.writer
                    // The store write runs outside both locks, using the unmodifiable copy.
                    writer.store.write(writer.key, it, f.internalFlag)
                }
            }
            7 -> {
                val t = target as WorkController
                val listener = LatchCallback(16, t)
                t.executor.execute(listener)
            }
            8 -> {
                (target as EmojiFontLoader).loadEmojiFont()
            }
            9 -> {
                val lifecycle = target as androidx.lifecycle.A_2
                val i = lifecycle.j
                val n = lifecycle.n
                // ON_PAUSE is sent when j is 0 and sets k. ON_STOP follows only when i is 0 and k
                // is true, so on one run with both counters at 0 both events go to n.d, in that
                // order.
                if (i == 0) {
                    lifecycle.k = true
                    n.d(Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycle.i == 0 && lifecycle.k) {
                    n.d(Lifecycle.Event.ON_STOP)
                    lifecycle.l = true
                }
            }
            10 -> {
                val s = target as DrawnExecutor
                val task = s.pendingRunnable
                // pendingRunnable is nulled only after run returns, so if the task throws it stays
                // set.
                if (task != null) {
                    task.run()
                    s.pendingRunnable = null
                }
            }
            11 -> {
                val p = target as ActivityTask
                ActivityTask.runTask(p)
            }
            12 -> {
                val d = target as com.google.android.material.timepicker.e
                d.m()
            }
            13 -> {
                val f = target as SettleTracker
                // If helper.f() holds, the same state is scheduled again. Otherwise b.r is called
                // only when b.h equals 2.
                f.pending = false
                val b = f.behavior
                val helper = b.i
                if (helper != null && helper.f()) {
                    f.schedule(f.state)
                } else if (b.h == 2) {
                    b.r(f.state)
                }
            }
            14 -> {
                val c = target as ClearableField
                c.setIconShown(true)
            }
            15 -> {
                val s = target as SearchField
                // The popup state is mirrored into both the icon and popupShowing from one read.
                val flag = s.autoCompleteView.isPopupShowing()
                s.setIconChecked(flag)
                s.popupShowing = flag
            }
            16 -> {
                val c = target as SharedPreferencesQueue
                synchronized(c.queue) {
                    val e = c.preferences.edit()
                    val sbResult = StringBuilder()
                    // Each entry is followed by the separator, so the queue ["a","b"] with "," is
                    // stored as "a,b,".
                    c.queue.forEach { s -> sbResult.append(s).append(c.separator) }
                    // commit writes synchronously while the queue lock is held, so no entry can
                    // change mid-write.
                    e.putString(c.queueKey, sbResult.toString()).commit()
                }
            }
            else -> {
                // Any type outside 0 to 16 is treated as an IntentTask: a warning is logged and
                // its completion is finished with null.
                val service = target as IntentTask
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + service.intent.action + " finishing.")
                service.completion.complete(null)
            }
        }
    }

    /**
     * This returns early when no callback is set. Otherwise it fetches the font, builds a typeface
     * and a memory-mapped buffer, and builds a MetadataRepo from them. Every exception, including
     * the RuntimeExceptions thrown here, lands in the catch, so the callback gets exactly one of
     * onLoaded or onFailed, and cleanUp runs on both paths.
     */
    private fun EmojiFontLoader.loadEmojiFont() {
        synchronized(lock) {
            if (callback == null) return
        }

        try {
            val fontResult = fetchFont()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                synchronized(lock) {
                }
            }

            // Any nonzero code fails the load; for example, a code of 1 throws here and reaches
            // onFailed through the catch.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            // Each beginSection is paired with a finally that ends it, so the trace sections close
            // even when building the typeface or the repo throws.
            val repo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                // the font provider has to be present before the typeface is built
                fontProvider!!
                val typeface = TypefaceHelper.impl.createTypeface(context, arrayOf(fontResult), 0)
                val buffer = TypefaceCompatUtil.mmap(context, null, fontResult.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(typeface, buffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            synchronized(lock) {
                // The callback is read again under the lock; if it has become null since the first
                // check, ?. skips the report.
                callback?.onLoaded(repo)
            }
            cleanUp()
        } catch (th: Throwable) {
            synchronized(lock) {
                callback?.onFailed(th)
            }
            cleanUp()
        }
    }

}
