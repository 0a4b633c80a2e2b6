/*
 * Turns server replies into SettingsManager and favorite state and then reports to a caller's
 * Function1. In mode 0, a sync reply either starts a new favorite fetch or yields an ErrorInfo. In
 * every other mode, a fresh list replaces SettingsManager.settingsInstances, its first element
 * becomes the current instance, and the list is saved as JSON under SessionStore.instanceName +
 * "SETTINGS_LIST". Without fresh data, the list saved under that key is loaded instead. Any
 * exception, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import app.support.ErrorParser;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import model.ApiResult;
import model.AutocompleteResult;
import model.ErrorInfo;
import model.MovitInstance;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single callback whose behaviour depends on mode. Mode 0 takes the ApiResult from a favorite
 * settings sync. Any other mode takes an AutocompleteResult carrying a settings list. The
 * constructor's two branches store the same fields.
 */
public final class SettingsResultHandler extends Lambda implements Function1 {
    
    /**
     * super(1) gives the Lambda an arity of one argument; mode is kept as given, so any value
     * other than 0 selects the list handling.
     */
    public SettingsResultHandler(int mode, Function1 callback, Context ctx) {
        super(1);
        switch (mode) {
            default -> {
                this.context = ctx;
                this.callback = (Lambda) callback;
                this.mode = mode;
            }
            case 0 -> {
                this.context = ctx;
                this.callback = (Lambda) callback;
                this.mode = mode;
            }
        };
    }

    /**
     * Cast from the Function1 passed in; a callback that is not a Kotlin Lambda makes the
     * constructor throw ClassCastException.
     */
    public final Lambda callback;
    public final Context context;
    public final int mode;

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged, with no wrapper and
     * no throws clause; it never returns, and the RuntimeException return type only lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The argument must match the mode (AutocompleteResult or ApiResult) or the cast throws; every
     * path that returns gives Unit, and results reach the caller only through the callback.
     */
    @Override
    public Object invoke(Object object) {
        try {
            Unit unit = Unit.INSTANCE;
            Context context = this.context;
            Function1 callback = (Function1) this.callback;
            switch (this.mode) {
                default: {
                    AutocompleteResult autocompleteResult2 = (AutocompleteResult)object;
                    Intrinsics.checkNotNullParameter(autocompleteResult2, "it");
                    JSONArray jSONArray = autocompleteResult2.data;
                    // A null data array takes the branch that restores the list saved earlier.
                    if (jSONArray != null) {
                        SettingsManager settingsManager = SettingsManager.instance;
                        Intrinsics.checkNotNullParameter("Settings list received: " + jSONArray, "message");
                        List<MovitInstance> list = SettingsManager.settingsInstances;
                        // The list is emptied before it is refilled, so if getJSONObject throws
                        // for an element, the exception leaves only the elements parsed before it
                        // in the list.
                        list.clear();
                        int n = jSONArray.length();
                        for (int i = 0; i < n; i++) {
                            JSONObject jsonObject = jSONArray.getJSONObject(i);
                            List<MovitInstance> list2 = SettingsManager.settingsInstances;
                            Intrinsics.checkNotNull(jsonObject);
                            list2.add(SettingsManager.parseMovitInstance(jsonObject));
                        }

                        SettingsManager settingsManager2 = SettingsManager.instance;
                        // isEmpty() ^ true is a plain non-empty test.
                        if (((Collection)SettingsManager.settingsInstances).isEmpty() ^ true) {
                            Intrinsics.checkNotNullParameter("Settings list size: " + SettingsManager.settingsInstances.size(), "message");
                            // With three entries received, entry 0 becomes currentSettingsInstance
                            // and, through setCurrentMovitInstance, the current instance.
                            MovitInstance firstInstance = (MovitInstance)SettingsManager.settingsInstances.get(0);
                            Intrinsics.checkNotNullParameter(firstInstance, "<set-?>");
                            SettingsManager.currentSettingsInstance = firstInstance;
                            SettingsManager.setCurrentMovitInstance(firstInstance);
                            SessionStore store = SettingsManager.prefs;
                            List<MovitInstance> settingsList = SettingsManager.settingsInstances;
                            store.getClass();
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(settingsList, "settingsList");
                            // prefs and editor are created from the handler's context when either
                            // one is missing.
                            if (SessionStore.prefs == null || SessionStore.editor == null) {
                                SessionStore.init(context);
                            }
                            Gson gson = new Gson();
                            // Passing the list's raw runtime class means Gson picks each element's
                            // adapter from that element's own class.
                            Class listClass = settingsList.getClass();
                            StringWriter stringWriter = new StringWriter();
                            try {
                                // never taken; declares the IOException handled below
                                if (false) {
                                    throw (IOException) null;
                                }
                                gson.toJson(settingsList, listClass, stringWriter);
                            }
                            catch (IOException iOException) {
                                throw new JsonIOException(iOException);
                            }
                            String json = stringWriter.toString();
                            SharedPreferences.Editor editor = SessionStore.editor;
                            if (editor != null) {
                                // The key is prefixed with SessionStore.instanceName, the same key
                                // the restore branch below reads.
                                editor.putString(SessionStore.instanceName + "SETTINGS_LIST", json);
                                editor = SessionStore.editor;
                                if (editor != null) {
                                    // The callback gets true only after both apply and commit have
                                    // been called; the boolean that commit returns is not checked,
                                    // and a null editor at any step throws Kotlin's
                                    // uninitialised-property exception.
                                    editor.apply();
                                    editor = SessionStore.editor;
                                    if (editor != null) {
                                        editor.commit();
                                        callback.invoke(true);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("editor");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("editor");
                                throw null;
                            }
                        } else {
                            // An empty list from the server is not saved and leaves the current
                            // instance as it was, though settingsInstances has already been
                            // emptied; the callback gets false.
                            callback.invoke(false);
                        }
                    } else {
                        SessionStore store = SettingsManager.prefs;
                        store.getClass();
                        Intrinsics.checkNotNullParameter(context, "context");
                        if (SessionStore.prefs == null || SessionStore.editor == null) {
                            SessionStore.init(context);
                        }
                        // Restore path: the saved JSON is read with the same prefixed key.
                        SharedPreferences preferences = SessionStore.prefs;
                        String json;
                        if (preferences != null) {
                            json = preferences.getString(SessionStore.instanceName + "SETTINGS_LIST", null);
                        } else {
                            json = null;
                        }
                        List storedList;
                        if (json != null) {
                            Gson gson = new Gson();
                            // The full Type from ItemListType is used rather than a raw class, so
                            // element types come from it. The cast on the current instance below
                            // relies on those elements being MovitInstance.
                            Type type = new ItemListType().getType();
                            storedList = (List)gson.fromJson(json, TypeToken.get(type));
                        } else {
                            storedList = null;
                        }
                        if (storedList != null) {
                            SettingsManager settingsManager = SettingsManager.instance;
                            // The restored list becomes the single object behind both
                            // settingsInstances and movitInstances, so a change made through
                            // either name shows in the other.
                            List mutableList = TypeIntrinsics.asMutableList(storedList);
                            SettingsManager.settingsInstances = mutableList;
                            SettingsManager.movitInstances = mutableList;
                            Intrinsics.checkNotNullParameter("Settings list size: " + SettingsManager.settingsInstances.size(), "message");
                            // True only when the restored list has at least one element, which
                            // then becomes current as in the fresh path; an empty saved list or no
                            // saved JSON gives false.
                            if (((Collection)SettingsManager.settingsInstances).isEmpty() ^ true) {
                                MovitInstance firstInstance = (MovitInstance)SettingsManager.settingsInstances.get(0);
                                Intrinsics.checkNotNullParameter(firstInstance, "<set-?>");
                                SettingsManager.currentSettingsInstance = firstInstance;
                                SettingsManager.setCurrentMovitInstance(firstInstance);
                                callback.invoke(true);
                            } else {
                                callback.invoke(false);
                            }
                        } else {
                            callback.invoke(false);
                        }
                    }
                    break;
                }
                case 0: {
                    ApiResult apiResult = (ApiResult)object;
                    Intrinsics.checkNotNullParameter(apiResult, "it");
                    // A non-null data field means the sync went through, so favorites are fetched
                    // again and that result goes to the callback.
                    if (apiResult.data != null) {
                        FavoriteManager favoriteManager = FavoriteManager.INSTANCE;
                        FavoriteManager.fetchFavorites(context, new ResponseHandler(3, callback));
                    } else {
                        FavoriteManager favoriteManager = FavoriteManager.INSTANCE;
                        // A failed sync is mapped through ErrorParser; when that yields null, the
                        // callback gets an ErrorInfo built from 0, a message from the app's string
                        // resources and a fixed text.
                        ErrorInfo errorInfo = new ErrorParser().parseError(apiResult.error);
                        if (errorInfo == null) {
                            String message = context.getResources().getString(2131886273);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            callback.invoke(new ErrorInfo(0, message, "to be added"));
                        } else {
                            callback.invoke(errorInfo);
                        }
                    }
                }
            }
            return unit;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
