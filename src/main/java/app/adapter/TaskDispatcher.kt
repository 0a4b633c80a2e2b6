/*
 * Collects many unrelated callbacks in one class: the constructor sets a fixed kind and an untyped
 * target, and each instance method casts target to the type it needs, so a method called on an
 * instance built for another kind fails with ClassCastException. onActivityResult and onClick
 * choose their branch by kind. The cache helpers work together: writeCacheFile names its file with
 * cacheFileName and places it in the directory from ensureCacheDir. The session methods share one
 * tracker target, and both resetViewIds and updateSession can end in ensureSessionAndMonitoring.
 */
package app.adapter

import A0.s_2
import app.home.listeners.ActivityResumeLambda as ActivityActionLambda
import A3.C_2
import app.home.listeners.ScreenActionLambda
import api.SessionStore
import G1.E0_2
import G1.G0_2
import G1.Q0_2
import com.android.volley.Response
import G1.p0_2
import G1.r1_2
import G1.x0
import model.AddressResult
import app.dialogs.ClickListener
import app.dialogs.InstanceSelectedListener
import I2.k_2
import I2.m_2
import com.google.android.gms.tasks.Task
import U.u_2
import kotlin.jvm.internal.Lambda
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Path
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import c0.B_2
import c0.E_2
import f1.j_2
import fi.calnebex.optigocustomerapp.activities.main.SelectAddressActivity
import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity
import fi.calnebex.optigocustomerapp.activities.menu.ProfileActivity
import fi.calnebex.optigocustomerapp.activities.onboarding.PhoneNumberActivity
import g.y_2
import j.w_2
import com.google.android.gms.common.internal.Preconditions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import k.n_2
import kotlin.coroutines.coroutineContext
import org.json.JSONObject
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.volley.Request
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.OnCompleteListener

/**
 * Callback object shared by several screens and components; [kind] selects the behaviour.
 */
class TaskDispatcher : ActivityResultCallback<ActivityResult>, InstanceSelectedListener, ClickListener, U.b_2, OnCompleteListener<Any?>, w_2, i4.b_2, n_2 {
    companion object {
        @JvmField
        var instance: TaskDispatcher? = null

        @JvmStatic
        fun cacheFileName(url: String, extension: H0.b_2, isTemp: Boolean): String {
            // Every run of non-word characters is removed from the url, so "a/b-c" becomes "abc"
            // and the name starts "lottie_cache_abc".
            val builder = StringBuilder("lottie_cache_").append(url.replace("\\W+".toRegex(), ""))
            val suffix = extension.i
            // With isTemp the result is "lottie_cache_abc.temp" followed by extension.i, so the
            // temporary and final names differ only by ".temp".
            return builder.append(if (isTemp) ".temp" + suffix else suffix).toString()
        }

        @JvmStatic
        fun fromStatus(value: String?): TaskDispatcher {
            // Only a string of exactly one character is mapped, through E0_2.e on that character;
            // null, empty or longer input such as "ab" gives G0_2.UNINITIALIZED, and either result
            // is wrapped as kind 13.
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) E0_2.e(value[0]) else G0_2.UNINITIALIZED
            return TaskDispatcher(13, status)
        }
    }

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: IObjectWrapper) {
        kind = 3
        // checkNotNull throws NullPointerException for a null wrapper before target is assigned.
        Preconditions.checkNotNull(target)
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 14 leaves target null.
            14 -> return
            17 -> this.target = l3.c_2(15)
            27 -> {
                // Kind 27 stores a new plain object and constructs a main-looper Handler whose
                // callback is j_2(1, this); the Handler itself is not stored.
                target = Any()
                Handler(Looper.getMainLooper(), j_2(1, this))
            }
            else -> this.target = ArrayList<Any?>()
        }
    }

    constructor(target: Handler) {
        kind = 19
        // deliverResponse later uses this Q0_2 wrapper around the handler as its executor.
        this.target = Q0_2(2, target)
    }

    constructor(fileStore: O2.c_2) {
        kind = 20
        // readCachedSettings reads this file, which sits in the directory given by fileStore.c.
        this.target = File(fileStore.c as File, "com.crashlytics.settings.json")
    }

    constructor(target: Function1<Any?, Any?>) {
        this.kind = 21
        // k invokes this stored function.
        this.target = target as Lambda<*>
    }

    constructor(target: EditText) {
        kind = 22
        this.target = Z1.l_2(target)
    }

    fun applyTrimPaths(path: Path) {
        val contents = target as ArrayList<*>
        // Goes from the last index down to 0; null entries and entries whose a flag is set are
        // skipped.
        for (i in contents.size - 1 downTo 0) {
            val content = contents[i] as s_2?
            if (content != null && !content.a) {
                // The three values are divided by 100, 100 and 360 before the call, so 50, 75 and
                // 90 become 0.5, 0.75 and 0.25.
                K0.g_2.a(path, content.d.l() / 100.0f, content.e.l() / 100.0f, content.f.l() / 360.0f)
            }
        }
    }

    override fun b(menu: j.l_2, allMenusAreClosing: Boolean) {
        val delegate = target as y_2
        // Closing is handed to the y_2 delegate's q regardless of allMenusAreClosing.
        delegate.q(menu)
    }

    override fun c(menu: j.l_2): Boolean {
        val delegate = target as y_2
        // The safe call skips the callback when it is null, and true is returned in both cases.
        delegate.t.callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onInstanceSelected(instance: String) {
        val activity = target as PhoneNumberActivity
        // The toast shows the string resource, a space, then the selected instance.
        Toast.makeText(activity, activity.getString(2131886311) + " " + instance, Toast.LENGTH_LONG).show()
    }

    override suspend fun f(collector: i4.c_2) {
        // The collector is wrapped with the current coroutine context, and the finally block calls
        // o() on the wrapper even when i throws.
        val safeCollector = j4.h(collector, coroutineContext)
        try {
            (target as u_2).i(safeCollector)
        } finally {
            safeCollector.o()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    fun uncaughtException(settingsProvider: F3.b_2, thread: Thread, ex: Throwable) {
        val controller = target as m_2
        // Locking on the controller means uncaught exceptions from several threads are handled one
        // at a time.
        synchronized(controller) {
            val errMsg = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", errMsg, null)
            }
            val timestamp = System.currentTimeMillis()
            val worker = controller.e_2.a
            val job = k_2(controller, timestamp, ex, thread, settingsProvider)
            // Chain the job onto the worker's current task
            val task = synchronized(worker.j) {
                // Reading worker.k and storing next under the worker.j lock makes each later job
                // queue behind this one.
                val next = worker.k.f(worker.i, C_2(9, job))
                worker.k = next
                next
            }
            try {
                // A TimeoutException is logged as a settings timeout and any other exception is
                // logged with its stack; neither is rethrown.
                I2.z_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    fun ensureCacheDir(): File {
        val provider = target as Y.l_2
        val file = File(provider.a.cacheDir, "lottie_network_cache")
        // A plain file at this path is deleted first so that mkdirs can create the directory; the
        // mkdirs result is not checked.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            2 -> {
                // Kind 2 acts only on RESULT_OK with non-null data: it copies addressResult into a
                // new Intent, returns it and finishes. Any other result leaves the activity open.
                val activity = target as SelectAddressActivity
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val addressResult = data.getSerializableExtra("addressResult") as AddressResult
                        val intent = Intent()
                        intent.putExtra("addressResult", addressResult)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                        activity.overridePendingTransition(2130772011, 2130772016)
                    }
                }
            }
            else -> {
                val fragmentManager = target as E_2
                // The oldest pending request is taken from C; if none is queued, only a warning is
                // logged.
                val request = fragmentManager.C.pollFirst() as B_2?
                if (request == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for $this")
                } else {
                    val who = request.i
                    // The fragment is looked up by the request's who string, and the result
                    // reaches it together with the request code in request.j.
                    val fragment = fragmentManager.c.f(who)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
                    } else {
                        fragment.r(request.j, result.resultCode, result.data)
                    }
                }
            }
        }
    }

    override fun k(p0: U.a_2): Any? {
        // The argument is forwarded to the function stored by the Function1 constructor (kind 21),
        // and its result is returned.
        return (target as Function1<Any?, Any?>).invoke(p0)
    }

    fun deliverResponse(request: Request<*>, response: Response<*>, callback: Runnable) {
        // The request is marked delivered and tagged before x0 is queued on the Q0_2 executor with
        // the response and callback.
        request.markDelivered()
        request.addMarker("post-response")
        (target as Q0_2).execute(x0(request, response, callback, 11, false))
    }

    fun readCachedSettings(): JSONObject? {

        // Declared outside the try so the finally block can close it; that block also runs after
        // the early return, while input is still null.
        var input: FileInputStream? = null

        try {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
            }

            val file = target as File
            if (!file.exists()) {
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }

            input = FileInputStream(file)
            // The whole file is read into a string; malformed JSON throws, is caught below and
            // gives null.
            val fileContents = I2.g_2.i(input)
            val fileContents0 = JSONObject(fileContents)

            return fileContents0
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            I2.g_2.b(input, "Error while closing settings cache file.")
        }

        // Reached only after an exception was caught.
        return null
    }

    @Throws(IOException::class)
    fun writeCacheFile(
        url: String,
        inputStream: InputStream,
        extension: H0.b_2
    ): File {
        // The file is always written under the temporary ".temp" name.
        val filename = cacheFileName(url, extension, true)

        val file = File(ensureCacheDir(), filename)
        // Both streams are closed by use even if reading or writing throws. Data is copied in
        // 1024-byte chunks until read returns -1, so 2500 bytes go out as 1024, 1024 and 452.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val byteCount = input.read(buffer)
                    if (byteCount == -1) {
                        break
                    } else {
                        output.write(buffer, 0, byteCount)
                    }
                }
                output.flush()
            }
        }
        return file
    }

    override fun onClick(view: View) {
        when (kind) {
            // Kind 5 closes the edit screen with a transition, kind 8 starts the profile flow, and
            // other kinds do nothing.
            5 -> {
                val activity = target as EditFavoriteActivity
                activity.finish()
                activity.overridePendingTransition(2130772011, 2130772016)
            }
            8 -> {
                val activity = target as ProfileActivity
                val logoutAction = ScreenActionLambda(6, activity)
                val confirmAction = ActivityActionLambda(activity, 18, logoutAction)
                val dialogAction = ActivityActionLambda(activity, 7, confirmAction)
                // ScreenActionLambda(6) is wrapped by ActivityActionLambda with 18 and then with
                // 7, and only the outermost lambda is passed to refreshAccessToken.
                SessionStore.refreshAccessToken(activity, dialogAction)
            }
        }
    }

    /**
     * Starts a new session when the app is found in the foreground.
     */
    fun resetViewIds() {
        val tracker = target as r1_2
        tracker.o()
        val prefs = tracker.m()
        // Only when prefs.t accepts the current time is flag v set and the process importance
        // checked.
        if (prefs.t(System.currentTimeMillis())) {
            tracker.m().v.a(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // The value 100 is compared as the foreground importance, matching the log message.
            if (runningAppProcessInfo.importance == 100) {
                tracker.f().w.b("Detected application was in foreground")
                ensureSessionAndMonitoring(System.currentTimeMillis())
            }
        }
    }

    fun updateSession(isForeground: Boolean, timestampMillis: Long) {
        val tracker = target as r1_2
        tracker.o()
        tracker.v()
        // When t accepts the timestamp, v is set and x() is called on the service. The timestamp
        // is then stored in z in every case.
        if (tracker.m().t(timestampMillis)) {
            tracker.m().v.a(true)
            (tracker.j as p0_2).o().x()
        }
        tracker.m().z.b(timestampMillis)
        // A session starts whenever v is set, whether just now or left set earlier.
        if (tracker.m().v.b()) {
            ensureSessionAndMonitoring(timestampMillis)
        }
    }

    /**
     * Starts a new session at the given timestamp.
     *
     * @param timestampMillis the timestamp in milliseconds
     */
    fun ensureSessionAndMonitoring(timestampMillis: Long) {
        val tracker = target as r1_2
        tracker.o()
        val service = tracker.j as p0_2
        // When j() is false, nothing is recorded and no session starts.
        if (!service.j()) {
            return
        }
        tracker.m().z.b(timestampMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        tracker.f().w.a(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds: 12_345_678 ms gives 12_345.
        val sessionId = timestampMillis / 1000L
        tracker.p().w(timestampMillis, sessionId, "auto", "_sid")
        tracker.m().A.b(sessionId)
        // Clearing v means updateSession starts no further session until t sets v again.
        tracker.m().v.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.p().v(timestampMillis, bundle, "auto", "_s")
        val paramStringFlagValue = tracker.m().F.g()
        // The _ssr event is sent only when F.g() returns a non-empty string.
        if (!TextUtils.isEmpty(paramStringFlagValue)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", paramStringFlagValue)
            tracker.p().v(timestampMillis, referrerBundle, "auto", "_ssr")
        }
    }
}
