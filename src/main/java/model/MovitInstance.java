/*
 * Mutable service area record whose fields are set directly; the getters below expose the same
 * fields under additional names.
 */
package model;

import java.util.ArrayList;

import fi.calnebex.optigocustomerapp.models.Requirement;

/**
 * A service area of the backend with its vehicle types, requirements, taxi centre phone number
 * and time zone. name is the area's region name.
 */
public final class MovitInstance {
    public String instanceId;
    public ArrayList<CarType> vehicleTypes;
    public String taxiCenterPhoneNumber;
    public ArrayList<Requirement> requirements;
    public String timeZoneId;
    public String name;

    // The names below are how the Kotlin screens read the same values.

    public String getId() {
        return instanceId;
    }

    /**
     * getId, getUrl and getCode all return instanceId unchanged; none of them builds a URL or code
     * from it.
     */
    public String getUrl() {
        return instanceId;
    }

    public String getCode() {
        return instanceId;
    }

    /**
     * The live list is returned, so a caller that changes it changes this record.
     */
    public ArrayList<CarType> getCarTypes() {
        return vehicleTypes;
    }

    public String getTimeZone() {
        return timeZoneId;
    }
}
