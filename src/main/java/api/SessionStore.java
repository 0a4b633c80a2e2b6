/*
 * Keeps the app's per-instance session state. It picks an instance key from SharedPreferences,
 * loads that instance's name, base URL and guid from a JSON string resource, and stores tokens and
 * settings under keys prefixed with the instance name. All state is static. Each method that reads
 * or writes preferences first calls init when they are missing, so callers need no set-up step.
 * refreshAccessToken combines these parts: it returns a stored token that is still fresh, or else
 * sends both tokens to auth/refresh with a kind-0 ResponseHandler on the outcome path.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import app.home.listeners.ActivityResumeLambda;
import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.models.Requirement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.LogUtil;

import org.json.JSONObject;

public final class SessionStore {
    /**
     * File name of the single SharedPreferences store; all instances share it and are told apart
     * by key prefix.
     */
    public static final String PREFS_NAME = "customer_app_preferences";
    public static String instanceGuid = "";
    /**
     * Prefix for every per-instance key. init first sets it to the stored instance key, then
     * loadInstanceConfig replaces it with the JSON name, so keys use that name.
     */
    public static String instanceName = "";
    /**
     * Unix time in seconds; refreshAccessToken treats the stored token as fresh only while this is
     * more than 60 seconds ahead of now.
     */
    public static int tokenExpiry;
    /**
     * Set from the instance JSON; refreshAccessToken joins it with auth/refresh.
     */
    public static String baseUrl = "";
    public static final SessionStore instance = new SessionStore();
    public static final SessionStore INSTANCE = instance;
    /**
     * The app id sent as X-App-Id and as the body field appId: the guid of the selected instance,
     * set together with instanceGuid by loadInstanceConfig.
     */
    public static String appId = "";
    /**
     * Both are null until init. editor is one shared Editor, so edits staged by one method are
     * written by whichever apply or commit runs next.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static final ApiClient api = ApiClient.INSTANCE;

    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns early once set up, so repeat calls keep the instance already chosen.
        if (prefs != null && editor != null) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. prefs must be assigned before getInstanceKey below,
        // because that method calls init again whenever prefs is null and would otherwise recurse
        // without end.
        prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        editor = edit;
        String key = getInstanceKey(context);
        // A null key becomes an empty string, so the resource lookup still gets a name.
        if (key == null) {
            key = "";
        }
        instanceName = key;
        loadInstanceConfig(context, key);
        SharedPreferences.Editor editor2 = editor;
        if (editor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // The BACKGROUND_TIME entry is cleared at each fresh start, under the name loaded just
        // above.
        editor2.remove(instanceName + "BACKGROUND_TIME");
        SharedPreferences.Editor editor3 = editor;
        if (editor3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // apply starts an asynchronous write and commit then writes synchronously; the same pair
        // ends each method here that edits preferences.
        editor3.apply();
        SharedPreferences.Editor editor4 = editor;
        if (editor4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor4.commit();
    }

    public static void loadInstanceConfig(Context context, String instanceName2) {
        try {
            // A key of demo selects the string resource instance_demo, whose text must be a JSON
            // object with name, baseUrl and guid.
            String stringResourceName = "instance_" + instanceName2;
            String message = "Resource name " + stringResourceName;
            Intrinsics.checkNotNullParameter(message, "message");
            // getIdentifier returns 0 for an unknown name, and getString then throws
            // Resources.NotFoundException, which is rethrown unchanged.
            int instanceNameResourceId = context.getResources().getIdentifier(stringResourceName, "string", context.getPackageName());
            String message2 = "Resource id " + instanceNameResourceId;
            Intrinsics.checkNotNullParameter(message2, "message");
            String instanceNameString = context.getResources().getString(instanceNameResourceId);
            Intrinsics.checkNotNullExpressionValue(instanceNameString, "getString(...)");
            String message3 = "JSON string " + instanceNameString;
            Intrinsics.checkNotNullParameter(message3, "message");
            // Malformed text throws JSONException here, leaving all fields untouched.
            JSONObject instanceJson = new JSONObject(instanceNameString);
            String string = instanceJson.getString("name");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            instanceName = string;
            // A missing baseUrl or guid throws after instanceName has already been replaced.
            String string2 = instanceJson.getString("baseUrl");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            baseUrl = string2;
            String string3 = instanceJson.getString("guid");
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            instanceGuid = string3;
            appId = string3;
            String str = "Instance name " + instanceName;
            Intrinsics.checkNotNullParameter(str, "message");
            String message4 = "Base URL " + baseUrl;
            Intrinsics.checkNotNullParameter(message4, "message");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String getInstanceKey(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (prefs == null) {
            init(context);
        }
        // The first entry of R.array.instances is the default when no INSTANCE key is stored; an
        // empty array throws ArrayIndexOutOfBoundsException.
        String[] stringArray = context.getResources().getStringArray(R.array.instances);
        String first = stringArray[0];
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getString("INSTANCE", first) : null;
    }

    public static void saveAccessToken(Context context, String accessToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        if (prefs == null || editor == null) {
            init(context);
        }
        SharedPreferences.Editor editor2 = editor;
        if (editor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // Tokens are kept per instance, so switching instance does not reuse another instance's
        // token.
        editor2.putString(instanceName + "ACCESS_TOKEN", accessToken);
        SharedPreferences.Editor editor3 = editor;
        if (editor3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor3.apply();
        SharedPreferences.Editor editor4 = editor;
        if (editor4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor4.commit();
    }

    public static void saveRefreshToken(Context context, String refreshToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        if (prefs == null || editor == null) {
            init(context);
        }
        SharedPreferences.Editor editor2 = editor;
        if (editor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor2.putString(instanceName + "REFRESH_TOKEN", refreshToken);
        SharedPreferences.Editor editor3 = editor;
        if (editor3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor3.apply();
        SharedPreferences.Editor editor4 = editor;
        if (editor4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor4.commit();
    }

    public static void saveFcmToken(Context context, String fcmToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        if (prefs == null || editor == null) {
            init(context);
        }
        SharedPreferences.Editor editor2 = editor;
        // Unlike the other save methods, a null editor here makes the call do nothing instead of
        // throwing.
        if (editor2 != null) {
            editor2.putString(instanceName + "FCM_TOKEN", fcmToken);
            SharedPreferences.Editor editor3 = editor;
            if (editor3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor3.apply();
            SharedPreferences.Editor editor4 = editor;
            if (editor4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor4.commit();
        }
    }

    public static ArrayList getRequirementTypes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (prefs == null) {
            init(context);
        }
        SharedPreferences sharedPreferences = prefs;
        // Older versions stored full requirement objects; migrate them to a set of type names
        if ((sharedPreferences != null ? sharedPreferences.getString(instanceName + "REQUIREMENTS", null) : null) != null) {
            SharedPreferences sharedPreferences2 = prefs;
            String requirementsTypesJson = sharedPreferences2 != null ? sharedPreferences2.getString(instanceName + "REQUIREMENTS", null) : null;
            if (requirementsTypesJson != null) {
                // Gson needs RequirementListType to know the element type of the stored list.
                Object requirements = new Gson().fromJson(requirementsTypesJson, new RequirementListType().getType());
                Intrinsics.checkNotNullExpressionValue(requirements, "fromJson(...)");
                List<Requirement> list = (List) requirements;
                ArrayList requirementTypes = new ArrayList<>();
                for (Requirement it : list) {
                    String type = it.getType();
                    // A stored requirement without a type throws NullPointerException and stops
                    // the migration before anything is written.
                    Intrinsics.checkNotNull(type);
                    requirementTypes.add(type);
                }
                SharedPreferences.Editor editor2 = editor;
                if (editor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                // toSet drops duplicate type names, so three requirements of two types store two
                // names.
                editor2.putStringSet(instanceName + "REQUIREMENT_TYPES", CollectionsKt.toSet(requirementTypes));
                SharedPreferences.Editor editor3 = editor;
                if (editor3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                editor3.remove(instanceName + "REQUIREMENTS");
                SharedPreferences.Editor editor4 = editor;
                if (editor4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                editor4.apply();
                SharedPreferences.Editor editor5 = editor;
                if (editor5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                editor5.commit();
            }
        }
        SharedPreferences sharedPreferences3 = prefs;
        Set typesSet = sharedPreferences3 != null ? sharedPreferences3.getStringSet(instanceName + "REQUIREMENT_TYPES", null) : null;
        String message = "Requirements types loaded: " + typesSet;
        Intrinsics.checkNotNullParameter(message, "message");
        // Returns null when no set is stored. The copy keeps the SharedPreferences set from being
        // changed through the list, and its order is not fixed.
        return typesSet != null ? new ArrayList<>(typesSet) : null;
    }

    public static void refreshAccessToken(Context context, Function1 callback) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            if (prefs == null) {
                init(context);
            }
            // Seconds, to match tokenExpiry. With now at 1000, an expiry of 1061 returns the
            // stored token directly, while 1060 goes on to refresh.
            long currentTime = System.currentTimeMillis() / 1000;
            SharedPreferences sharedPreferences = prefs;
            String accessToken = sharedPreferences != null ? sharedPreferences.getString(instanceName + "ACCESS_TOKEN", null) : null;
            if (accessToken != null && tokenExpiry > currentTime + 60) {
                callback.invoke(accessToken);
                return;
            }
            if (accessToken != null) {
                // Integer division: an expiry 150 seconds in the past reports 2 minutes.
                String str = "Access token expired " + ((currentTime - tokenExpiry) / 60) + " minutes ago";
                Intrinsics.checkNotNullParameter(str, "message");
            }
            // Kind 0 turns a true outcome into the stored access token and a false one into null
            // for callback.
            ResponseHandler handler = new ResponseHandler(0, callback);
            if (prefs == null) {
                init(context);
            }
            SharedPreferences sharedPreferences2 = prefs;
            String refreshToken = sharedPreferences2 != null ? sharedPreferences2.getString(instanceName + "REFRESH_TOKEN", null) : null;
            if (refreshToken == null) {
                // Without a refresh token no request is sent and callback receives null at once.
                handler.invoke(Boolean.FALSE);
                return;
            }
            ActivityResumeLambda lambda = new ActivityResumeLambda(context, 6, handler);
            api.getClass();
            JSONObject requestJson = new JSONObject();
            // org.json drops a key put with a null value, so with no stored access token the body
            // carries only refreshToken.
            requestJson.put("accessToken", accessToken);
            requestJson.put("refreshToken", refreshToken);
            String requestBody = requestJson.toString();
            Intrinsics.checkNotNullExpressionValue(requestBody, "toString(...)");
            StringBuilder builder = new StringBuilder();
            ApiClient.sessionStore.getClass();
            String url = LogUtil.concat(builder, baseUrl, "auth/refresh");
            JsonApiCallback listener = new JsonApiCallback(lambda);
            JsonApiCallback errorListener = new JsonApiCallback(lambda);
            PayloadRequest request = new PayloadRequest(requestBody, context, url, listener, errorListener, 7);
            Intrinsics.checkNotNullParameter("Sending refresh request. Message body: ".concat(requestBody), "message");
            ApiClient.send(context, request);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Instance accessors for the static values, both empty strings until loadInstanceConfig
     * succeeds.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getInstanceGuid() {
        return instanceGuid;
    }

    public static String getVehicleType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (prefs == null) {
            init(context);
        }
        SharedPreferences sharedPreferences = prefs;
        // Read under the instance prefix; null when nothing is stored.
        return sharedPreferences != null ? sharedPreferences.getString(instanceName + "VEHICLE_TYPE", null) : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
