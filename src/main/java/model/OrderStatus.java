/*
 * Maps backend status names to constants by exact, case-sensitive match against value. UNKNOWN
 * carries a null value, so no incoming name can ever match it.
 */
package model;

/**
 * Status of a booking. The constant order is relied on by the switch tables (SwitchMapTable,
 * SwitchMapHolder): UNKNOWN first, then the statuses in the order a trip goes through them.
 */
public enum OrderStatus {
    UNKNOWN(null),
    NEW("New"),
    DISPATCHING("Dispatching"),
    CAR_ASSIGNED("CarAssigned"),
    CAR_ON_THE_WAY("CarOnTheWay"),
    CAR_AT_PICKUP("CarAtPickup"),
    PASSENGER_ON_BOARD("PassengerOnBoard"),
    DONE("Done"),
    NO_SHOW("NoShow"),
    CANCELLED("Cancelled");

    /** The name the backend and the push messages use. */
    public final String value;

    OrderStatus(String value) {
        this.value = value;
    }

    /** Null gives null; a name the app does not know gives UNKNOWN. */
    public static OrderStatus fromString(String value) {
        // Null input returns null, not UNKNOWN, so callers can tell a missing status from an
        // unrecognised one.
        if (value == null) {
            return null;
        }
        for (OrderStatus status : values()) {
            if (value.equals(status.value)) {
                return status;
            }
        }
        // Example: "carassigned" differs in case from "CarAssigned", so it yields UNKNOWN.
        return UNKNOWN;
    }
}
