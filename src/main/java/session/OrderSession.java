/*
 * Untyped three-slot holder. The typed accessors cast primary and secondary on every call, so they
 * fit only kind 3, where primary is the requirement list and secondary the vehicle type id.
 */
package session;

import java.util.ArrayList;

import fi.calnebex.optigocustomerapp.models.Requirement;

/**
 * Three-value holder used in two roles, chosen by kind:
 * kind 2, the user info: primary the name, secondary the email, tertiary the phone number;
 * kind 3, the session settings: primary the selected requirements (a list of Requirement),
 * secondary the vehicle type id, tertiary the language.
 */
public final class OrderSession {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public OrderSession(int kind) {
        this.kind = kind;
    }

    // The names below are how the Kotlin screens read and write the session settings.

    @SuppressWarnings("unchecked")
    public ArrayList<Requirement> getRequirements() {
        // Unchecked cast: a primary that is not an ArrayList throws ClassCastException here, and a
        // list of other elements fails later, where the caller reads it.
        return (ArrayList<Requirement>) primary;
    }

    /**
     * Default and current values share one slot, so this and getRequirements, like
     * getDefaultCarTypeId and getVehicleType, always return the same object.
     */
    public ArrayList<Requirement> getDefaultRequirements() {
        return getRequirements();
    }

    public String getVehicleType() {
        return (String) secondary;
    }

    public void setVehicleType(String vehicleType) {
        secondary = vehicleType;
    }

    public String getDefaultCarTypeId() {
        return getVehicleType();
    }
}
