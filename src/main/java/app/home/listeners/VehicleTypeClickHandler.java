/*
 * Handles taps on the vehicle type screen's lists, receiving the tapped row position as the single
 * Function1 argument. Mode 0 selects the vehicle type at that position, and any other mode toggles
 * the requirement there. On the settings screen the toggle edits the default requirements in
 * SettingsManager.sessionSettings.primary and mirrors their types into a string set in
 * SessionStore's shared preferences. On other screens it edits the current order's requirement ids
 * through OrderManager. After either toggle the requirement adapter is refreshed so the rows show
 * the new state.
 */
package app.home.listeners;

import android.content.SharedPreferences;

import adapters.RequirementAdapter;
import api.OrderManager;
import api.SessionStore;
import api.SettingsManager;
import fi.calnebex.optigocustomerapp.activities.main.VehicleTypeActivity;
import fi.calnebex.optigocustomerapp.models.Requirement;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Order;
import session.OrderSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class VehicleTypeClickHandler extends Lambda implements Function1 {
    public final int mode;
    public final VehicleTypeActivity activity;

    public VehicleTypeClickHandler(VehicleTypeActivity vehicleTypeActivity, int i) {
        // super(1) declares an arity of one, matching invoke's single argument.
        super(1);
        this.mode = i;
        this.activity = vehicleTypeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        Requirement bookingRequirement;
        switch (this.mode) {
            case 0:
                // The position arrives boxed, and reading it as a Number accepts any numeric box.
                i = ((Number) obj).intValue();
                this.activity.selectVehicleType(i);
                return Unit.INSTANCE;
            default:
                i = ((Number) obj).intValue();
                // The position must be a valid index into requirementList, otherwise get() throws
                // IndexOutOfBoundsException.
                ArrayList requirementList = this.activity.requirementList;
                // In the settings screen a click toggles a default requirement, otherwise a requirement of the current order
                if (this.activity.source == ScreenType.SETTINGS) {
                    bookingRequirement = (Requirement) requirementList.get(i);
                    // Whether the tapped requirement is already a default decides the direction of
                    // the toggle: a match means remove, no match means add.
                    if (SettingsManager.hasMatchingRequirement(bookingRequirement)) {
                        bookingRequirement = (Requirement) requirementList.get(i);
                        ArrayList requirements = (ArrayList) SettingsManager.sessionSettings.primary;
                        if (requirements != null) {
                            // removeIf drops every entry that the mode-10 ScreenActionLambda
                            // matches; when the list is null, nothing is removed.
                            ScreenActionLambda matcher = new ScreenActionLambda(10, bookingRequirement);
                            requirements.removeIf(item -> (Boolean) matcher.invoke(item));
                        }
                        String type = bookingRequirement.getType();
                        // SessionStore is initialised on demand when either its prefs or its
                        // editor is still missing.
                        if (SessionStore.prefs == null || SessionStore.editor == null) {
                            SessionStore.init(this.activity);
                        }
                        // A requirement without a type changes the in-memory list but writes
                        // nothing to preferences.
                        if (type != null) {
                            SharedPreferences prefs = SessionStore.prefs;
                            Set stringSet;
                            if (prefs != null) {
                                // Reads with a null default so that a missing key can be told
                                // apart from a stored empty set.
                                stringSet = prefs.getStringSet(SessionStore.instanceName + "REQUIREMENT_TYPES", null);
                            } else {
                                stringSet = null;
                            }
                            // With no stored set there is nothing to remove, so preferences are
                            // left untouched.
                            if (stringSet != null) {
                                // Copied into a new list because a set returned by getStringSet
                                // must not be modified in place.
                                ArrayList types = new ArrayList(stringSet);
                                types.remove(type);
                                SharedPreferences.Editor editor = SessionStore.editor;
                                if (editor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                                    throw null;
                                }
                                // Written back as a new set; removing a type that is not present
                                // leaves the stored content the same.
                                editor.putStringSet(SessionStore.instanceName + "REQUIREMENT_TYPES", CollectionsKt.toSet(types));
                                SharedPreferences.Editor editor1 = SessionStore.editor;
                                if (editor1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                                    throw null;
                                }
                                // The same pending edit is written with apply() here and then
                                // again with commit().
                                editor1.apply();
                                SharedPreferences.Editor editor2 = SessionStore.editor;
                                if (editor2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                                    throw null;
                                }
                                editor2.commit();
                            }
                        }
                    } else {
                        bookingRequirement = (Requirement) requirementList.get(i);
                        OrderSession orderSession = SettingsManager.sessionSettings;
                        // The default list is created on first use, so the add below never meets a
                        // null list.
                        if (orderSession.primary == null) {
                            orderSession.primary = new ArrayList<>();
                        }
                        ArrayList requirements = (ArrayList) orderSession.primary;
                        if (requirements != null) {
                            // Added without a duplicate check; this branch runs only when
                            // hasMatchingRequirement found no match.
                            requirements.add(bookingRequirement);
                        }
                        String type = bookingRequirement.getType();
                        if (SessionStore.prefs == null || SessionStore.editor == null) {
                            SessionStore.init(this.activity);
                        }
                        if (type != null) {
                            SharedPreferences prefs = SessionStore.prefs;
                            Set stringSet;
                            if (prefs != null) {
                                stringSet = prefs.getStringSet(SessionStore.instanceName + "REQUIREMENT_TYPES", null);
                            } else {
                                stringSet = null;
                            }
                            if (stringSet != null) {
                                ArrayList types = new ArrayList(stringSet);
                                // Stored types stay unique: a type that is already present causes
                                // no write.
                                if (!types.contains(type)) {
                                    types.add(type);
                                    SharedPreferences.Editor editor = SessionStore.editor;
                                    if (editor == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editor");
                                        throw null;
                                    }
                                    editor.putStringSet(SessionStore.instanceName + "REQUIREMENT_TYPES", CollectionsKt.toSet(types));
                                    SharedPreferences.Editor editor1 = SessionStore.editor;
                                    if (editor1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editor");
                                        throw null;
                                    }
                                    editor1.apply();
                                    SharedPreferences.Editor editor2 = SessionStore.editor;
                                    if (editor2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editor");
                                        throw null;
                                    }
                                    editor2.commit();
                                }
                            } else {
                                // First stored type: a set of just this type is written, so no
                                // stored set plus type "X" gives {"X"}.
                                String[] values = {type};
                                ArrayList types = new ArrayList<>(java.util.Arrays.asList(values));
                                SharedPreferences.Editor editor = SessionStore.editor;
                                if (editor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                                    throw null;
                                }
                                editor.putStringSet(SessionStore.instanceName + "REQUIREMENT_TYPES", CollectionsKt.toSet(types));
                                SharedPreferences.Editor editor1 = SessionStore.editor;
                                if (editor1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                                    throw null;
                                }
                                editor1.apply();
                                SharedPreferences.Editor editor2 = SessionStore.editor;
                                if (editor2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                                    throw null;
                                }
                                editor2.commit();
                            }
                        }
                    }
                } else {
                    // Outside settings, requirements are identified by id, and a null id makes
                    // checkNotNull throw.
                    Integer bookingRequirementId = ((Requirement) requirementList.get(i)).getId();
                    Intrinsics.checkNotNull(bookingRequirementId);
                    int intValue = bookingRequirementId;
                    // hasRequirement decides the direction: an id already on the order is removed,
                    // and any other id is added.
                    if (OrderManager.hasRequirement(intValue)) {
                        Integer requirementId = ((Requirement) requirementList.get(i)).getId();
                        Intrinsics.checkNotNull(requirementId);
                        Order currentOrder = OrderManager.currentOrder;
                        // Without a current order or an id list, the removal is skipped and only
                        // the adapter refresh follows.
                        if (currentOrder != null) {
                            List requirementIds = currentOrder.requirementIds;
                            if (requirementIds != null) {
                                // requirementId is a boxed Integer, so remove(Object) runs and
                                // deletes by value: with ids [7, 2], removing 2 leaves [7]. An int
                                // argument would pick remove(int) and target index 2, which throws
                                // for a two-element list.
                                requirementIds.remove(requirementId);
                            }
                        }
                    } else {
                        // Adding goes through OrderManager.addRequirement instead of editing
                        // requirementIds directly.
                        Integer requirementId = ((Requirement) requirementList.get(i)).getId();
                        Intrinsics.checkNotNull(requirementId);
                        OrderManager.addRequirement(requirementId);
                    }
                }

                RequirementAdapter reqViewAdapter = this.activity.reqViewAdapter;
                if (reqViewAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reqViewAdapter");
                    throw null;
                }
                // Rebinds every row, because the toggle does not report which row changed;
                // reqViewAdapter must be assigned before any requirement tap.
                reqViewAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
