/*
 * Holds the selected service area (a MovitInstance with its vehicle types, requirements, phone
 * number and time zone), the list of all areas, the user's profile and the stored session
 * settings, all in static fields. parseMovitInstance and parseUserInfo turn server JSON into these
 * objects. The lookup helpers then search the current area's requirements and vehicle types by
 * type or id. loadSettings and saveSettings move the vehicle type, language and requirement
 * choices between SharedPreferences, through SessionStore, and the shared sessionSettings object.
 * Every network call first runs SessionStore.refreshAccessToken and hands the request to a
 * callback object that ends in the caller's continuation.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import app.home.listeners.ActivityResumeLambda;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.models.Requirement;
import fi.calnebex.optigocustomerapp.models.Requirement.RequirementCompanion;

import model.CarType;
import model.MovitInstance;
import session.OrderSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsManager {
    /**
     * Set by parseUserInfo, with the name, email and phone in primary, secondary and tertiary;
     * null until user info has been parsed.
     */
    public static OrderSession userInfo;
    public static final SettingsManager instance = new SettingsManager();
    public static final SettingsManager INSTANCE = instance;
    public static final SessionStore prefs = SessionStore.instance;
    public static final ApiClient api = ApiClient.instance;
    /**
     * Starts as an empty instance rather than null, so the lookup helpers can read its lists
     * before any settings arrive. While its lists are null or empty, those helpers report nothing
     * found.
     */
    public static MovitInstance currentMovitInstance = new MovitInstance();
    /**
     * Every area known to the app; selectMovitInstance and getRequirementIconRes search it by
     * instanceId. It is a raw list, so entries are cast to MovitInstance on use.
     */
    public static List movitInstances = new ArrayList<>();
    /**
     * One shared object for the whole app. loadSettings puts the vehicle type in secondary and the
     * language in tertiary, and setRequirements puts the chosen Requirement objects in primary,
     * where hasMatchingRequirement reads them.
     */
    public static final OrderSession sessionSettings = new OrderSession(3);
    /**
     * Other screens read the current instance, the instance list and the user info under these
     * names. setCurrentMovitInstance and parseUserInfo keep each alias the same object as the
     * field it stands for.
     */
    public static MovitInstance currentInstance = currentMovitInstance;
    public static MovitInstance cachedInstance = currentMovitInstance;
    public static MovitInstance currentSettingsInstance = currentMovitInstance;
    public static List settingsInstances = movitInstances;
    public static OrderSession userProfile;

    /**
     * Writes the area under all four names at once; assigning only currentMovitInstance would
     * leave the other names pointing at the old area.
     */
    public static void setCurrentMovitInstance(MovitInstance selected) {
        currentMovitInstance = selected;
        currentInstance = selected;
        cachedInstance = selected;
        currentSettingsInstance = selected;
    }

    public static MovitInstance getCurrentMovitInstance() {
        return currentMovitInstance;
    }

    /**
     * Builds a fresh area from server JSON. Each field is set only when its key is present and not
     * JSON null, so absent keys leave the MovitInstance defaults. getJSONArray and getJSONObject
     * throw JSONException when a value has the wrong shape, and the exception propagates to the
     * caller.
     */
    public static final MovitInstance parseMovitInstance(JSONObject json) throws JSONException {
        ArrayList vehicleTypes = new ArrayList();
        ArrayList requirements = new ArrayList();
        MovitInstance result = new MovitInstance();
        if (json.has("movitInstanceId") && !json.isNull("movitInstanceId")) {
            result.instanceId = json.getString("movitInstanceId");
        }
        boolean has = json.has("vehicleTypes");
        // Each array entry becomes a CarType with an id, iconId, title and subtitle, any of which
        // may be null. The list replaces result.vehicleTypes only when the key exists, so an empty
        // array gives an empty list, not null.
        if (has && !json.isNull("vehicleTypes")) {
            JSONArray vehicleTypesArr = json.getJSONArray("vehicleTypes");
            int len = vehicleTypesArr.length();
            for (int i2 = 0; i2 < len; i2++) {
                JSONObject vtJson = vehicleTypesArr.getJSONObject(i2);
                Intrinsics.checkNotNullExpressionValue(vtJson, "getJSONObject(...)");
                String id = vtJson.has("id") && !vtJson.isNull("id") ? vtJson.getString("id") : null;
                String iconId = vtJson.has("iconId") && !vtJson.isNull("iconId") ? vtJson.getString("iconId") : null;
                String title = vtJson.has("title") && !vtJson.isNull("title") ? vtJson.getString("title") : null;
                String subtitle = vtJson.has("subtitle") && !vtJson.isNull("subtitle")
                        ? vtJson.getString("subtitle") : null;
                // maxPassengers is read but not stored
                if (vtJson.has("maxPassengers") && !vtJson.isNull("maxPassengers")) {
                    vtJson.getInt("maxPassengers");
                }
                CarType car = new CarType();
                car.id = id;
                car.iconId = iconId;
                car.title = title;
                car.subtitle = subtitle;
                vehicleTypes.add(car);
            }
            result.vehicleTypes = vehicleTypes;
        }
        boolean has2 = json.has("taxiCenterPhoneNumber");
        if (has2 && !json.isNull("taxiCenterPhoneNumber")) {
            result.taxiCenterPhoneNumber = json.getString("taxiCenterPhoneNumber");
        }
        // Only requirements of type Accessible, Animal or Electric are kept; any other type, or a
        // missing one, is dropped. Example: [{id 1, Animal}, {id 2, Luggage}] leaves a list
        // holding just the Animal entry.
        if (json.has("requirements") && !json.isNull("requirements")) {
            JSONArray reqArr = json.getJSONArray("requirements");
            int len2 = reqArr.length();
            for (int i3 = 0; i3 < len2; i3++) {
                RequirementCompanion companion = Requirement.Companion;
                JSONObject reqJson = reqArr.getJSONObject(i3);
                Intrinsics.checkNotNullExpressionValue(reqJson, "getJSONObject(...)");
                companion.getClass();
                Integer reqId = reqJson.has("id") && !reqJson.isNull("id")
                        ? Integer.valueOf(reqJson.getInt("id")) : null;
                String name = reqJson.has("name") && !reqJson.isNull("name") ? reqJson.getString("name") : null;
                String type;
                if (reqJson.has("type") && !reqJson.isNull("type")) {
                    type = reqJson.getString("type");
                } else {
                    type = null;
                }
                Requirement requirement = null;
                if (type != null) {
                    // String switch: the hash picks a case and equals confirms it, so a different
                    // string with the same hash still ends with requirement null.
                    switch (type.hashCode()) {
                        case 852064214:
                            if (type.equals("Accessible")) {
                                requirement = new Requirement(reqId, name, type);
                                break;
                            }
                            break;
                        case 1965718044:
                            if (type.equals("Animal")) {
                                requirement = new Requirement(reqId, name, type);
                                break;
                            }
                            break;
                        case 47520061:
                            if (type.equals("Electric")) {
                                requirement = new Requirement(reqId, name, type);
                                break;
                            }
                            break;
                    }
                }
                if (requirement != null) {
                    requirements.add(requirement);
                }
            }
            result.requirements = requirements;
        }
        boolean has3 = json.has("timeZoneId");
        if (has3 && !json.isNull("timeZoneId")) {
            result.timeZoneId = json.getString("timeZoneId");
        }
        boolean has4 = json.has("region");
        if (has4 && !json.isNull("region")) {
            // The region key fills the instance's name.
            result.name = json.getString("region");
        }
        return result;
    }

    /**
     * Missing or null keys become empty strings, never null, so the casts and appends below always
     * get a string. The single new OrderSession is stored in both userInfo and userProfile and
     * then logged.
     */
    public static final void parseUserInfo(JSONObject json) throws JSONException {
        String name = "";
        String email = "";
        String phone = "";
        if (json.has("name") && !json.isNull("name")) {
            name = json.getString("name");
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        }
        if (json.has("email") && !json.isNull("email")) {
            email = json.getString("email");
            Intrinsics.checkNotNullExpressionValue(email, "getString(...)");
        }
        if (json.has("phoneNumber") && !json.isNull("phoneNumber")) {
            phone = json.getString("phoneNumber");
            Intrinsics.checkNotNullExpressionValue(phone, "getString(...)");
        }
        OrderSession orderSession = new OrderSession(2);
        orderSession.primary = name;
        orderSession.secondary = email;
        orderSession.tertiary = phone;
        userInfo = orderSession;
        userProfile = orderSession;
        StringBuilder sb = new StringBuilder();
        sb.append("User info parsed: ");
        OrderSession orderSession2 = userInfo;
        Intrinsics.checkNotNull(orderSession2);
        sb.append((String) orderSession2.primary);
        sb.append(", ");
        OrderSession orderSession3 = userInfo;
        Intrinsics.checkNotNull(orderSession3);
        sb.append((String) orderSession3.secondary);
        sb.append(", ");
        OrderSession orderSession4 = userInfo;
        Intrinsics.checkNotNull(orderSession4);
        LogUtil.log(sb, (String) orderSession4.tertiary, "message");
    }

    /**
     * Compares by type, not id, against the requirements saved in sessionSettings.primary. Returns
     * false when setRequirements has never stored a list there or stored an empty one.
     */
    public static boolean hasMatchingRequirement(Requirement requirement) {
        Intrinsics.checkNotNullParameter(requirement, "requirement");
        OrderSession orderSession = sessionSettings;
        ArrayList list = (ArrayList) orderSession.primary;
        if (list == null || list.isEmpty()) {
            return false;
        }
        ArrayList list2 = (ArrayList) orderSession.primary;
        Intrinsics.checkNotNull(list2);
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            Requirement sessionRequirement = (Requirement) it.next();
            String type = sessionRequirement.getType();
            if (Intrinsics.areEqual(type, requirement.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the current area's requirements for this type; a null type, or an area without
     * requirements, gives false.
     */
    public static boolean hasRequirementType(String type) {
        if (type == null) {
            return false;
        }
        MovitInstance movitInstance = currentMovitInstance;
        List list = movitInstance.requirements;
        if (list == null || list.isEmpty()) {
            return false;
        }
        List list2 = movitInstance.requirements;
        Intrinsics.checkNotNull(list2);
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            Requirement req = (Requirement) it.next();
            String reqType = req.getType();
            if (Intrinsics.areEqual(reqType, type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on CarType.id, within the current area only.
     */
    public static boolean hasVehicleType(String vehicleTypeId) {
        Intrinsics.checkNotNullParameter(vehicleTypeId, "vehicleTypeId");
        MovitInstance movitInstance = currentMovitInstance;
        List list = movitInstance.vehicleTypes;
        if (list == null || list.isEmpty()) {
            return false;
        }
        List list2 = movitInstance.vehicleTypes;
        Intrinsics.checkNotNull(list2);
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            CarType car = (CarType) it.next();
            if (Intrinsics.areEqual(car.id, vehicleTypeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same search as hasRequirementType, but returns the first matching Requirement object, which
     * setRequirements stores. Returns null when the type or the list is missing, or when nothing
     * matches.
     */
    public static Requirement findRequirementByType(String type) {
        if (type == null) {
            return null;
        }
        MovitInstance movitInstance = currentMovitInstance;
        List list = movitInstance.requirements;
        if (list == null || list.isEmpty()) {
            return null;
        }
        List list2 = movitInstance.requirements;
        Intrinsics.checkNotNull(list2);
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            Requirement req = (Requirement) it.next();
            String reqType = req.getType();
            if (Intrinsics.areEqual(reqType, type)) {
                return req;
            }
        }
        return null;
    }

    /**
     * Maps a requirement id to its icon: Accessible to the wheelchair drawable, Animal to the paw
     * and Electric to the electric one, with 0 when there is no match. With an instance id, the
     * areas in movitInstances with that id are searched; with null, the current area is used.
     * Example: id 4 of type Electric in the current area returns ic_requirement_electric.
     */
    public static int getRequirementIconRes(String movitInstanceId, int requirementId) {
        if (movitInstanceId != null) {
            Intrinsics.checkNotNullParameter("Getting requirement icon by id: " + requirementId + ", Movit: " + movitInstanceId, "message");
            for (MovitInstance movit : (List<MovitInstance>) movitInstances) {
                if (Intrinsics.areEqual(movit.instanceId, movitInstanceId)) {
                    List reqs = movit.requirements;
                    if (reqs != null && !reqs.isEmpty()) {
                        List reqs2 = movit.requirements;
                        Intrinsics.checkNotNull(reqs2);
                        for (Requirement req : (List<Requirement>) reqs2) {
                            Integer id = req.getId();
                            if (id == null || id.intValue() != requirementId) {
                                continue;
                            }
                            String type = req.getType();
                            // A requirement found by id whose type is null makes checkNotNull
                            // throw here instead of returning 0.
                            Intrinsics.checkNotNull(type);
                            switch (type.hashCode()) {
                                case 852064214:
                                    if (type.equals("Accessible")) {
                                        return R.drawable.ic_requirement_wheelchair;
                                    }
                                    break;
                                case 1965718044:
                                    if (type.equals("Animal")) {
                                        return R.drawable.ic_requirement_paw;
                                    }
                                    break;
                                case 47520061:
                                    if (type.equals("Electric")) {
                                        return R.drawable.ic_requirement_electric;
                                    }
                                    break;
                            }
                            // The first requirement with a matching id decides the result; an
                            // unknown type returns 0 without looking at later entries.
                            return 0;
                        }
                        // No requirement with this id here; keep checking further instances with the same id
                        continue;
                    }
                    // A matching area whose requirement list is empty ends the search with 0, even
                    // if a later area has the same id.
                    return 0;
                }
            }
            return 0;
        }
        Intrinsics.checkNotNullParameter("Getting requirement icon by id: " + requirementId, "message");
        List reqs3 = currentMovitInstance.requirements;
        if (reqs3 == null || reqs3.isEmpty()) {
            return 0;
        }
        List reqs4 = currentMovitInstance.requirements;
        Intrinsics.checkNotNull(reqs4);
        for (Requirement req2 : (List<Requirement>) reqs4) {
            Integer id2 = req2.getId();
            if (id2 == null || id2.intValue() != requirementId) {
                continue;
            }
            String type2 = req2.getType();
            Intrinsics.checkNotNull(type2);
            switch (type2.hashCode()) {
                case 852064214:
                    if (type2.equals("Accessible")) {
                        return R.drawable.ic_requirement_wheelchair;
                    }
                    break;
                case 1965718044:
                    if (type2.equals("Animal")) {
                        return R.drawable.ic_requirement_paw;
                    }
                    break;
                case 47520061:
                    if (type2.equals("Electric")) {
                        return R.drawable.ic_requirement_electric;
                    }
                    break;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Wraps the continuation in a ResponseHandler of kind 7, wraps that in an ActivityResumeLambda
     * of kind 9, and then starts the token refresh, which drives the request.
     */
    public static void fetchRequirements(Context context, Function1 continuation) {
        Intrinsics.checkNotNullParameter(context, "context");
        ResponseHandler handler = new ResponseHandler(7, continuation);
        ApiClient apiClient = api;
        apiClient.getClass();
        ActivityResumeLambda lambda = new ActivityResumeLambda(context, 9, handler);
        ApiClient.settings.getClass();
        SessionStore.refreshAccessToken(context, lambda);
    }

    /**
     * Same pattern as fetchRequirements, but with a SettingsResultHandler of kind 1, which also
     * receives the context, and an ActivityResumeLambda of kind 10.
     */
    public static void fetchVehicleTypes(Context context, Function1 continuation) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsResultHandler result = new SettingsResultHandler(1, continuation, context);
        ApiClient apiClient = api;
        apiClient.getClass();
        ActivityResumeLambda lambda = new ActivityResumeLambda(context, 10, result);
        ApiClient.settings.getClass();
        SessionStore.refreshAccessToken(context, lambda);
    }

    /**
     * Returns the shared sessionSettings object, not a copy, after refreshing its three slots from
     * storage, so every caller sees the same values. The language is null when there are no
     * preferences or nothing was saved. The requirement types are matched through setRequirements
     * against the current area, so loading before that area's requirements arrive stores an empty
     * list.
     */
    public static OrderSession loadSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SessionStore sessionStore = prefs;
        sessionStore.getClass();
        String carType = SessionStore.getVehicleType(context);
        OrderSession result = sessionSettings;
        result.secondary = carType;
        // SessionStore.init must run before prefs can be read; the null check limits it to first
        // use.
        if (SessionStore.prefs == null) {
            SessionStore.init(context);
        }
        SharedPreferences sharedPreferences = SessionStore.prefs;
        String language = sharedPreferences != null ? sharedPreferences.getString(SessionStore.instanceName + "LANGUAGE", null) : null;
        result.tertiary = language;
        ArrayList requirementTypes = SessionStore.getRequirementTypes(context);
        setRequirements(requirementTypes);
        return result;
    }

    /**
     * Each value is written only when it is non-null, so passing null keeps the stored vehicle
     * type or language. Keys carry the SessionStore.instanceName prefix, and the language key is
     * the same one loadSettings reads. apply and then commit both persist the edit.
     */
    public static void saveSettings(Context context, String carType, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        SessionStore store = prefs;
        if (carType != null) {
            store.getClass();
            // Init runs when either prefs or the editor is missing, because the editor is used
            // below. If init still leaves the editor null,
            // throwUninitializedPropertyAccessException raises an error.
            if (SessionStore.prefs == null || SessionStore.editor == null) {
                SessionStore.init(context);
            }
            SharedPreferences.Editor editor = SessionStore.editor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor.putString(SessionStore.instanceName + "VEHICLE_TYPE", carType);
            SharedPreferences.Editor editor2 = SessionStore.editor;
            if (editor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor2.apply();
            SharedPreferences.Editor editor3 = SessionStore.editor;
            if (editor3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor3.commit();
        }
        if (language != null) {
            store.getClass();
            if (SessionStore.prefs == null || SessionStore.editor == null) {
                SessionStore.init(context);
            }
            SharedPreferences.Editor editor4 = SessionStore.editor;
            if (editor4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor4.putString(SessionStore.instanceName + "LANGUAGE", language);
            SharedPreferences.Editor editor5 = SessionStore.editor;
            if (editor5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor5.apply();
            SharedPreferences.Editor editor6 = SessionStore.editor;
            if (editor6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            editor6.commit();
        }
    }

    /**
     * Picks the first area in movitInstances with this id and makes it current under all four
     * names. An unknown id only logs and leaves the current area unchanged.
     */
    public static void selectMovitInstance(String instanceId) {
        Object candidate;
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        List list = movitInstances;
        Iterator it = list.iterator();
        Object match = null;
        while (true) {
            boolean hasNext = it.hasNext();
            if (hasNext) {
                candidate = it.next();
                MovitInstance movitInstance = (MovitInstance) candidate;
                if (Intrinsics.areEqual(movitInstance.instanceId, instanceId)) {
                    match = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        MovitInstance selectedInstance = (MovitInstance) match;
        if (selectedInstance != null) {
            currentMovitInstance = selectedInstance;
            setCurrentMovitInstance(selectedInstance);
            Intrinsics.checkNotNullParameter("Settings updated according to Movit instance: " + instanceId, "message");
            return;
        }
        Intrinsics.checkNotNullParameter("Movit instance not found: " + instanceId, "message");
    }

    /**
     * The new name, email and phone go to a UserTask that runs after the token refresh; a
     * ResponseHandler of kind 9 carries the outcome to the continuation.
     */
    public static void updateUserInfo(Context context, String newName, String newEmail, String newPhone, Function1 continuation) {
        Intrinsics.checkNotNullParameter(context, "context");
        ResponseHandler handler = new ResponseHandler(9, continuation);
        ApiClient apiClient = api;
        apiClient.getClass();
        UserTask task = new UserTask(newName, newEmail, newPhone, context, handler);
        ApiClient.settings.getClass();
        SessionStore.refreshAccessToken(context, task);
    }

    /**
     * Turns stored requirement type strings into the current area's Requirement objects, dropping
     * types the area lacks. Example: [Animal, Electric] in an area that has only Animal stores
     * [Animal]. A null or empty input leaves sessionSettings.primary as it was, while a non-empty
     * input with no matches stores an empty list.
     */
    public static void setRequirements(ArrayList requirements) {
        if (requirements != null && !requirements.isEmpty()) {
            ArrayList updatedRequirements = new ArrayList();
            Iterator it = requirements.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                Requirement requirement = findRequirementByType((String) item);
                if (requirement != null) {
                    updatedRequirements.add(requirement);
                }
            }
            sessionSettings.primary = updatedRequirements;
        }
    }
    /**
     * Start-up flow (StartupFlowHandler): the current instance's settings are loaded first; when
     * that fails the instance list is loaded instead. Each reports true or false to continuation.
     */
    public static void checkRegistration(Context context, Function1 continuation) {
        fetchRequirements(context, continuation);
    }

    /**
     * Starts the same request as fetchVehicleTypes, with the caller's continuation.
     */
    public static void register(Context context, Function1 continuation) {
        fetchVehicleTypes(context, continuation);
    }

    /**
     * Loads the stored session settings once the instance settings are there, so that the stored
     * requirement types can be matched against the instance's requirements. The service areas are
     * loaded into movitInstances too, where a pickup's or an order's area is looked up; the current
     * area stays the one that the settings gave.
     */
    public static void initialize(Context context) {
        loadSettings(context);
        // The area to restore is captured here, before the request, so the area that is current at
        // this call is the one that comes back when the list arrives.
        fetchVehicleTypes(context, new KeepCurrentInstance(currentMovitInstance));
    }

    /** Makes the given area current again once the list of service areas has arrived. */
    static final class KeepCurrentInstance extends Lambda implements Function1 {
        final MovitInstance current;

        KeepCurrentInstance(MovitInstance current) {
            super(1);
            this.current = current;
        }

        @Override
        public Object invoke(Object loaded) {
            // The loaded value is not read; only the captured area is restored, under all four
            // names.
            setCurrentMovitInstance(current);
            return Unit.INSTANCE;
        }
    }
}
