/*
 * Static helpers built around a few pieces of shared class state: the maps renderer creator, a
 * pool of reusable segments, Task utilities, coroutine start-up, and JSON and token decoding.
 * create is the entry point for the maps renderer: it calls createCreator, which gets its class
 * loader from loadModuleContext, and both the loaded module Context and the creator are cached in
 * static fields so later calls skip the loading. obtain and recycle share a free list and its byte
 * count, both guarded by the class lock. The Task helpers share getTaskResult for turning a
 * completed task into a value or exception, and decodeTokenPayload builds its result through the
 * mutually recursive toMap and toList. The remaining methods resolve themed resources, read
 * preferences and font scale, and check or parse addresses independently.
 */
package app.maps;

import app.home.listeners.MultiTypeHandler;

import tasks.AwaitListener;
import tasks.ImmediateExecutor;
import tasks.Task;
import tasks.TaskCompletionListener;
import tasks.TaskCounter;
import tasks.TaskExecutors;
import tasks.TaskListenerAdapter;

import app.binder.CreatorStub;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import app.delegates.MultiHandler;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import model.Address;
import singletons.CoroutineSingletons;
import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineDispatcherKey;
import coroutines.DispatcherKind;
import coroutines.InterceptorKey;
import interception.ContinuationImpl;
import interception.SuspendLambdaImpl;
import suspension.Intercepted;
import suspension.SuspendContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import continuations.CoroutineContinuation;
import continuations.CoroutineContextElement;
import dispatch.CoroutineUtils;
import dispatch.ContinuationResumer;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import playservices.PlayServicesAvailability;
import com.google.android.gms.common.internal.Preconditions;
import enums.RendererType;
import dynamic.ObjectWrapper;
import dynamite.DynamiteModule;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import parcels.ObjectWrapperUtil;
import kotlin.jvm.functions.Function2;
import runnables.CallableRunner;
import androidx.activity.ComponentActivity;
import androidx.collection.ArrayMap;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply createIntent and parseResult, while getInfoWindow has a default;
 * everything else is static and needs no instance.
 */
public abstract class MapsHelper {

    /**
     * Head of a singly linked free list chained through Segment.next, and the byte count it holds,
     * charged at 8192 per pooled segment; both are only read or written while holding the class
     * lock.
     */
    public static Segment pool;
    public static long poolSize;

    /**
     * Default returns null; subclasses override it when they have a value to give.
     */
    public MultiHandler getInfoWindow(ComponentActivity input, Object obj) {
        return null;
    }

    public abstract Intent createIntent(ComponentActivity input, Object obj);

    public abstract Object parseResult(Intent intent, int i10);

    /**
     * Cached module context. Once non-null, loadModuleContext returns it whatever renderer is
     * requested, so create must clear it before asking for a different renderer.
     */
    public static Context dynamiteContext;
    /**
     * Set by create and returned unchanged by every later call once non-null.
     */
    public static CreatorStub creator;

    /**
     * Returns at once with the new Task; the callable runs later on the given executor through the
     * CallableRunner that holds the same Task, so callers see the outcome only through that Task.
     */
    public static Task callAsync(Executor executor, Callable callable) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Task task = new Task();
        executor.execute(new CallableRunner(task, 23, callable));
        return task;
    }

    /**
     * The creator is built once and kept in the static field, and later calls return it without
     * checking availability again. A non-zero availability status is thrown as a
     * GooglePlayServicesNotAvailableException carrying that status.
     */
    public static CreatorStub create(Context context) throws GooglePlayServicesNotAvailableException {
        Preconditions.checkNotNull(context);
        Log.d("k", "preferredRenderer: ".concat("null"));
        CreatorStub current = creator;
        if (current == null) {
            AtomicBoolean atomicBoolean = PlayServicesAvailability.initialized;
            int v10 = PlayServicesAvailability.checkAvailability(context, 13400000);
            if (v10 != 0) {
                throw new GooglePlayServicesNotAvailableException(v10);
            }
            // The creator is stored before the remote calls below, so if one of them throws, later
            // calls find it set and return it without repeating the setup.
            CreatorStub created = createCreator(context, 0);
            creator = created;
            int versionCode;
            try {
                // The int read from this reply decides whether the extra initialisation step below
                // runs; the reply Parcel is recycled as soon as it has been read.
                Parcel reply = created.g(created.D(), 9);
                versionCode = reply.readInt();
                reply.recycle();
            } catch (RemoteException e2) {
                // Binder failures are rethrown unchecked as RuntimeRemoteException, here and
                // below.
                throw new RuntimeRemoteException(e2);
            }
            // On this path the module context is wrapped and sent to the creator. If the native
            // library fails to load, the cached context is cleared so that createCreator(context,
            // 1) really loads the legacy module and replaces the creator.
            if (versionCode == 2) {
                try {
                    ObjectWrapper newInstance = new ObjectWrapper(loadModuleContext(context, 0));
                    Parcel data = creator.D();
                    ObjectWrapperUtil.writeStrongBinder(data, newInstance);
                    creator.G(data, 11);
                } catch (UnsatisfiedLinkError unused) {
                    Log.w("k", "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead.");
                    dynamiteContext = null;
                    creator = createCreator(context, 1);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            // Runs on every first-time setup, whichever path was taken above. Because
            // loadModuleContext returns the cached context, after a legacy fallback this call
            // passes the legacy module's context even though the argument is 0.
            try {
                CreatorStub stub = creator;
                Context moduleContext = loadModuleContext(context, 0);
                // loadModuleContext returns null when every load attempt fails, and this turns
                // that case into a NullPointerException before getResources is called.
                Objects.requireNonNull(moduleContext);
                ObjectWrapper newInstance2 = new ObjectWrapper(moduleContext.getResources());
                Parcel data2 = stub.D();
                ObjectWrapperUtil.writeStrongBinder(data2, newInstance2);
                data2.writeInt(19000000);
                stub.G(data2, 6);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            return creator;
        }
        return current;
    }

    /**
     * Maps a zero-based ordinal to a one-based code: inputs 0 to 5 give 1 to 6, for example 3
     * gives 4, and any other input, such as -1 or 6, gives 1.
     */
    public static int fromOrdinal(int i10) {
        int[] iArr = {1, 2, 3, 4, 5, 6};
        for (int i5 = 0; i5 < 6; i5++) {
            int i6 = iArr[i5];
            if (i6 - 1 == i10) {
                return i6;
            }
        }
        return 1;
    }

    /**
     * Without the marker class, renderer 1 keeps the legacy module and any other value picks core.
     * With it, 0 picks maps_dynamite, and otherwise an ordinal of 1 picks core, 0 keeps legacy and
     * any other value picks maps_dynamite.
     */
    public static Context loadModuleContext(Context context, int i5) {
        String str = "com.google.android.gms.maps_legacy_dynamite";
        Context context2 = dynamiteContext;
        if (context2 != null) {
            return context2;
        }
        // Picks the legacy, core or default maps module for the requested renderer
        try {
            Class.forName("com.google.android.gms.maps.internal.UseLegacyRendererAsDefault");
            if (i5 == 0) {
                str = "com.google.android.gms.maps_dynamite";
            } else {
                int ordinal = RendererType.ordinal(i5);
                if (ordinal == 1) {
                    str = "com.google.android.gms.maps_core_dynamite";
                } else if (ordinal != 0) {
                    str = "com.google.android.gms.maps_dynamite";
                }
            }
        } catch (ClassNotFoundException unused) {
            if (i5 != 1) {
                str = "com.google.android.gms.maps_core_dynamite";
            }
        }
        Context moduleContext;
        // If loading fails, maps_dynamite is tried once more unless it was the module that just
        // failed. After that, the Play services package context is used, and null is used if that
        // package cannot be found.
        try {
            moduleContext = DynamiteModule.load(context, DynamiteModule.VERSION_POLICY, str).moduleContext;
        } catch (Exception e) {
            if (!str.equals("com.google.android.gms.maps_dynamite")) {
                try {
                    Log.d("k", "Attempting to load maps_dynamite again.");
                    moduleContext = DynamiteModule.load(context, DynamiteModule.VERSION_POLICY, "com.google.android.gms.maps_dynamite").moduleContext;
                } catch (Exception e2) {
                    Log.e("k", "Failed to load maps module, use pre-Chimera", e2);
                    AtomicBoolean atomicBoolean = PlayServicesAvailability.initialized;
                    try {
                        moduleContext = context.createPackageContext("com.google.android.gms", 3);
                    } catch (PackageManager.NameNotFoundException e3) {
                        moduleContext = null;
                    }
                }
            } else {
                Log.e("k", "Failed to load maps module, use pre-Chimera", e);
                AtomicBoolean atomicBoolean = PlayServicesAvailability.initialized;
                try {
                    moduleContext = context.createPackageContext("com.google.android.gms", 3);
                } catch (PackageManager.NameNotFoundException e3) {
                    moduleContext = null;
                }
            }
        }
        // A null result is stored too, which leaves the cache empty, so the next call repeats the
        // whole lookup instead of returning null from the cache.
        dynamiteContext = moduleContext;
        return moduleContext;
    }

    /**
     * Loads CreatorImpl through the module's class loader and calls its no-argument constructor.
     * Any failure to find or instantiate the class becomes an IllegalStateException that keeps the
     * original cause.
     */
    public static CreatorStub createCreator(Context context, int i5) {
        Log.i("k", "Making Creator dynamically");
        ClassLoader classLoader = loadModuleContext(context, i5).getClassLoader();
        Object instance;
        try {
            Preconditions.checkNotNull(classLoader);
            Class<?> cls = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl");
            try {
                instance = cls.newInstance();
            } catch (InstantiationException e2) {
                throw new IllegalStateException("Unable to instantiate the dynamic class ".concat(cls.getName()), e2);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Unable to call the default constructor of ".concat(cls.getName()), e);
            }
        } catch (ClassNotFoundException e3) {
            throw new IllegalStateException(
                    "Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e3);
        }
        // A local implementation registered under the ICreator descriptor is used directly.
        // Otherwise the raw binder is wrapped in a new CreatorStub under that descriptor.
        IBinder iBinder = (IBinder) instance;
        CreatorStub creatorStub;
        if (iBinder == null) {
            creatorStub = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
            if (queryLocalInterface instanceof CreatorStub) {
                creatorStub = (CreatorStub) queryLocalInterface;
            } else {
                creatorStub = new CreatorStub(iBinder, "com.google.android.gms.maps.internal.ICreator", 4);
            }
        }
        return creatorStub;
    }

    /**
     * Pops the head of the free list under the lock, detaches it and lowers the byte count. When
     * the pool is empty, a fresh Segment is allocated outside the lock.
     */
    public static Segment obtain() {
        synchronized (MapsHelper.class) {
            Segment segment = pool;
            if (segment != null) {
                pool = segment.next;
                segment.next = null;
                poolSize -= 8192;
                return segment;
            }
        }
        return new Segment();
    }

    // Keeps at most 64 KiB of unshared segments for reuse
    public static void recycle(Segment segment) {
        // Only detached segments may be pooled; a segment still linked on either side is rejected,
        // and a segment marked shared is silently dropped.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        if (segment.shared) {
            return;
        }
        synchronized (MapsHelper.class) {
            // With eight segments pooled the count is 65536, so a ninth recycle computes 73728,
            // fails the check and drops the segment. Accepted segments get pos and limit reset, so
            // obtain always hands out an empty one.
            long j3 = poolSize + 8192;
            if (j3 <= 65536) {
                poolSize = j3;
                segment.next = pool;
                segment.limit = 0;
                segment.pos = 0;
                pool = segment;
            }
        }
    }

    /**
     * Expects a completed task and checks success first, then cancellation, which raises
     * CancellationException. Anything else is wrapped in an ExecutionException carrying the task's
     * exception.
     */
    public static Object getTaskResult(Task task2) throws ExecutionException {
        if (task2.isSuccessful()) {
            return task2.getResult();
        }
        if (task2.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task2.getException());
    }

    /**
     * A null closeable is a no-op. With no earlier throwable, a failure from close propagates
     * unchecked. With one, the close failure is added to it as suppressed and swallowed, so the
     * caller can rethrow the original.
     */
    public static final void closeSafely(Closeable closeable, Throwable throwable) {
        try {
            if (closeable != null) {
                if (throwable == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable throwable2) {
                        ExceptionsKt.addSuppressed(throwable, throwable2);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Blocks the calling thread, so it refuses the main thread and the API handler thread. A task
     * that is already complete returns at once; otherwise the method waits up to the given time
     * and throws TimeoutException when the latch does not open in time.
     */
    public static Object awaitTimeout(Task task2, long time, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotGoogleApiHandlerThread();
        Preconditions.checkNotNull(task2, "Task must not be null");
        Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null");
        if (task2.isComplete()) {
            return MapsHelper.getTaskResult(task2);
        }
        // One listener is registered for success, failure and completion on the immediate
        // executor, so its callbacks run on the thread that finishes the task. flushIfComplete is
        // called only after all three are queued.
        AwaitListener listener = new AwaitListener();
        task2.addOnSuccessListener(TaskExecutors.IMMEDIATE, listener);
        task2.addOnFailureListener(TaskExecutors.IMMEDIATE, listener);
        task2.listenerQueue.add(new TaskListenerAdapter(TaskExecutors.IMMEDIATE, (TaskCompletionListener) listener));
        task2.flushIfComplete();
        if (!((CountDownLatch) listener.target).await(time, timeUnit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return MapsHelper.getTaskResult(task2);
    }

    /**
     * Same steps as awaitTimeout but with no time limit. InterruptedException, ExecutionException
     * and CancellationException all escape through sneakyThrow, although the method declares no
     * checked exceptions.
     */
    public static Object await2(Task task2) {
        try {
            Preconditions.checkNotMainThread("Must not be called on the main application thread");
            Preconditions.checkNotGoogleApiHandlerThread();
            Preconditions.checkNotNull(task2, "Task must not be null");
            if (task2.isComplete()) {
                return MapsHelper.getTaskResult(task2);
            }
            AwaitListener listener = new AwaitListener();
            task2.addOnSuccessListener(TaskExecutors.IMMEDIATE, listener);
            task2.addOnFailureListener(TaskExecutors.IMMEDIATE, listener);
            task2.listenerQueue.add(new TaskListenerAdapter(TaskExecutors.IMMEDIATE, (TaskCompletionListener) listener));
            task2.flushIfComplete();
            ((CountDownLatch) listener.target).await();
            return MapsHelper.getTaskResult(task2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the continuation for block, routes it through any interceptor and resumes it with
     * CoroutineSingletons.INSTANCE. If that throws, the third argument is resumed with the failure
     * and then the throwable is rethrown as well.
     */
    public static void resume(Function2 block, CoroutineContinuation completion, CoroutineContinuation context) {
        try {
            CoroutineUtils.resumeCancellableWith(MapsHelper.resolveContinuation(MapsHelper.intercept(block, completion, context)), CoroutineSingletons.INSTANCE, null);
        } catch (Throwable throwable) {
            context.resumeWith(ResultKt.createFailure(throwable));
            throw throwable;
        }
    }

    /**
     * A block that implements Intercepted builds its own continuation. Otherwise the context is
     * compared by identity with the CoroutineDispatcherKey singleton: a match gives
     * ContinuationImpl, and anything else gives SuspendLambdaImpl carrying that context.
     */
    public static Continuation intercept(Function2 block, CoroutineContinuation continuation, CoroutineContinuation context) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        if (block instanceof Intercepted) {
            return ((Intercepted) block).create(context, continuation);
        }
        CoroutineDispatcherKey emptyContext = CoroutineDispatcherKey.INSTANCE;
        DispatcherKind coroutineContext = context.coroutineContext;
        if (coroutineContext == emptyContext) {
            return new ContinuationImpl(block, context, continuation);
        }
        return new SuspendLambdaImpl(context, coroutineContext, block, continuation);
    }

    /**
     * Anything that is not a SuspendContinuation is returned unchanged. For a SuspendContinuation
     * the result is computed once, as itself when its context has no interceptor or else wrapped
     * in a ContinuationResumer, then cached in its intercepted field so repeat calls return the
     * same object.
     */
    public static Continuation resolveContinuation(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        SuspendContinuation suspendContinuation = continuation instanceof SuspendContinuation ? (SuspendContinuation) continuation : null;
        if (suspendContinuation == null) {
            return continuation;
        }
        Continuation resolved = suspendContinuation.intercepted;
        if (resolved == null) {
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) suspendContinuation.getContext().get(InterceptorKey.INSTANCE);
            if (continuationInterceptor == null) {
                resolved = suspendContinuation;
            } else {
                resolved = new ContinuationResumer((CoroutineContextElement) continuationInterceptor, suspendContinuation);
            }
            suspendContinuation.intercepted = resolved;
        }
        return resolved;
    }

    /**
     * getResourceId gives 0 for inline values such as a literal colour. Those, and ids
     * AppCompatResources cannot resolve, fall back to the TypedArray's own value.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList m10 = AppCompatResources.getColorStateList(context, resourceId);
                if (m10 != null) {
                    return m10;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup order as resolveColorStateList, with TypedArray.getDrawable as the fallback.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable d3 = AppCompatResources.getDrawable(context, resourceId);
                if (d3 != null) {
                    return d3;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Looked up by reflection so that a platform without this class only yields an empty set. The
     * returned set is kept only if every element is an int[]; for example, one String element
     * among int[] values gives an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Class emojiConsistency = Class.forName("android.text.EmojiConsistency");
            Method method = emojiConsistency.getMethod("getEmojiConsistencySet");
            Object result = method.invoke((Object) null, new Object[0]);
            if (result == null) {
                return Collections.emptySet();
            } else {
                Set set = (Set) result;
                Iterator iterator = set.iterator();

                Object element;
                do {
                    if (!iterator.hasNext()) {
                        return set;
                    }

                    element = iterator.next();
                } while (element instanceof int[]);

                return Collections.emptySet();
            }
        } catch (Throwable throwable) {
            return Collections.emptySet();
        }
    }

    /**
     * This uses the same order as resolveColorStateList, with the fallback read through the
     * TintTypedArray.
     */
    public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray tintTypedArray, int index) {
        TypedArray typedArray = tintTypedArray.getWrappedTypeArray();
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(index);
    }

    /**
     * The application context is used when there is one, otherwise the given context. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public static SharedPreferences getPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * True once the system font scale is at least 1.3: a scale of 1.3 gives true and 1.15 gives
     * false.
     */
    public static boolean localeEnumList(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    // Complete means a location, a city and either a place or a street with its number
    public static boolean isAddressComplete(Address address2) {
        if (address2.location == null) {
            return false;
        }
        String place = address2.place;
        String street = address2.street;
        // Either a place or a street must be non-blank to continue. A non-blank place skips the
        // street check; for example place "Mall" with a blank street and city "X" returns true,
        // while a blank place with street "Main" and a blank number returns false.
        if (street != null && !StringsKt.isBlank(street) || place != null && !StringsKt.isBlank(place)) {
            if (place == null || StringsKt.isBlank(place)) {
                if (street == null || StringsKt.isBlank(street)) {
                    return false;
                }
                String streetNumber = address2.streetNumber;
                if (streetNumber == null || StringsKt.isBlank(streetNumber)) {
                    return false;
                }
            }
            String city = address2.city;
            if (city != null && !StringsKt.isBlank(city)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys that are absent or JSON null become null strings, and missing coordinates become 0.0. A
     * JSON object without latitude and longitude therefore still yields a non-null LatLng(0.0,
     * 0.0), which passes the location check in isAddressComplete.
     */
    public static Address parseAddress(JSONObject addressJson) throws JSONException {
        Intrinsics.checkNotNullParameter(addressJson, "addressJson");
        double latitude = addressJson.has("latitude") && !addressJson.isNull("latitude") ? addressJson.getDouble("latitude") : 0.0;
        double longitude = addressJson.has("longitude") && !addressJson.isNull("longitude") ? addressJson.getDouble("longitude") : 0.0;
        String street = addressJson.has("street") && !addressJson.isNull("street") ? addressJson.getString("street") : null;
        String streetNumber = addressJson.has("streetNumber") && !addressJson.isNull("streetNumber") ? addressJson.getString("streetNumber") : null;
        String postalCode = addressJson.has("postalCode") && !addressJson.isNull("postalCode") ? addressJson.getString("postalCode") : null;
        String city = addressJson.has("city") && !addressJson.isNull("city") ? addressJson.getString("city") : null;
        String country = addressJson.has("country") && !addressJson.isNull("country") ? addressJson.getString("country") : null;
        String countryCode = addressJson.has("countryCode") && !addressJson.isNull("countryCode") ? addressJson.getString("countryCode") : null;
        String place = addressJson.has("place") && !addressJson.isNull("place") ? addressJson.getString("place") : null;
        String type = addressJson.has("type") && !addressJson.isNull("type") ? addressJson.getString("type") : null;
        String movitInstanceId = addressJson.has("movitInstanceId") && !addressJson.isNull("movitInstanceId") ? addressJson.getString("movitInstanceId") : null;
        return new Address(
                new LatLng(latitude, longitude),
                street,
                streetNumber,
                postalCode,
                city,
                country,
                countryCode,
                place,
                type,
                movitInstanceId
        );
    }

    /**
     * An empty token makes checkNotEmpty throw. The limit of -1 keeps trailing empty pieces, so
     * "a." splits into two parts, while a token with no dot has one part and yields an empty map.
     */
    public static Map decodeTokenPayload(String jwt) {
        Preconditions.checkNotEmpty(jwt);
        String[] segs = jwt.split("\\.", -1);
        if (segs.length < 2) {
            Log.e("FirebaseAppCheck", "Invalid token (too few subsections)", null);
            return Collections.emptyMap();
        }
        String payload = segs[1];
        String str = null;
        try {

            // The second part is decoded as URL-safe Base64 without padding or line wrapping. An
            // empty decoded string is treated like an absent payload, and the method then returns
            // an empty map.
            byte[] decodedBytes = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            str = new String(decodedBytes, "UTF-8");
            if (TextUtils.isEmpty(str)) {
                str = null;
            }
        } catch (UnsupportedEncodingException e) {
            String message = "Unable to decode token (charset unknown):\n".concat(String.valueOf(e));
            Log.e("FirebaseAppCheck", message, null);
            return Collections.emptyMap();
        }
        Map map = null;
        if (str != null) {
            try {
                Object json = new JSONObject(str);
                // Convert the (potential) JSONObject.NULL JSON object value into a simple null.
                Map parsed = (json == JSONObject.NULL ? null : toMap((JSONObject) json));
                map = parsed;
            } catch (Exception e) {
                String message = "Failed to parse JSONObject into Map:\n".concat(String.valueOf(e));
                if (Log.isLoggable("FirebaseAppCheck", Log.DEBUG)) {
                    Log.d("FirebaseAppCheck", message, null);
                }
                map = Collections.emptyMap();
            }
        }
        return map == null ? Collections.emptyMap() : map;
    }

    /**
     * Converts nested arrays and objects recursively through toMap and toList, keeping element
     * order. Other values, including JSONObject.NULL, are added exactly as the array holds them.
     */
    public static ArrayList toList(JSONArray array) throws JSONException {
        ArrayList<Object> list = new ArrayList<Object>();
        for (int i5 = 0; i5 < array.length(); i5++) {
            Object value = array.get(i5);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Each value is converted recursively like in toList, except that JSONObject.NULL is turned
     * into a plain null.
     */
    public static ArrayMap toMap(JSONObject object) throws JSONException {
        ArrayMap map = new ArrayMap(0);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value.equals(JSONObject.NULL)) {
                value = null;
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * A null or empty list gives a task already completed with a null result. Every element is
     * checked for null before any listener is added, so a bad list throws without attaching
     * anything to the valid tasks.
     */
    public static Task whenAll(List tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            Iterator iterator = tasks.iterator();

            while (iterator.hasNext()) {
                Task task = (Task) iterator.next();
                if (task == null) {
                    throw new NullPointerException("null tasks are not accepted");
                }
            }

            Task completionSource1 = new Task();
            // One TaskCounter, sized to the number of tasks and holding the returned Task,
            // receives the success, failure and completion callbacks of every input on the
            // immediate executor; it drives the outcome of the returned Task.
            TaskCounter countDownLatch1 = new TaskCounter(tasks.size(), completionSource1);
            Iterator taskIterator = tasks.iterator();

            while (taskIterator.hasNext()) {
                Task next = (Task) taskIterator.next();
                ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
                next.addOnSuccessListener(executor, countDownLatch1);
                next.addOnFailureListener(executor, countDownLatch1);
                next.listenerQueue.add(new TaskListenerAdapter(executor, (TaskCompletionListener) countDownLatch1));
                next.flushIfComplete();
            }

            return completionSource1;
        } else {
            return forResult(null);
        }
    }

    /**
     * Both factories return a Task that is already completed when handed back, with either the
     * given result or the given exception.
     */
    public static Task forResult(Object result) {
        Task completionSource = new Task();
        completionSource.setResult(result);
        return completionSource;
    }

    public static Task forException(Exception exception) {
        Task completionSource = new Task();
        completionSource.setException(exception);
        return completionSource;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
