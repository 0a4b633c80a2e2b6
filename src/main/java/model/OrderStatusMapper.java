/*
 * Lookup table from a status's ordinal to a switch case label, sized to the enum so every constant
 * has a slot; statusOrdinalMap is the same array under a second name.
 */
package model;

/**
 * Case labels of the home screen's status switches (ScreenActionLambda kind 8 and
 * HomeActionHandler 13): trips under way first (1 to 3), then orders still waiting for their car
 * (4 to 6); every other status is 0, the switches' default.
 */
public final class OrderStatusMapper {
    public static final int[] statusMapping = new int[OrderStatus.values().length];
    public static final int[] statusOrdinalMap = statusMapping;

    static {
        // Slots not set here keep Java's default 0; e.g. CAR_AT_PICKUP maps to 2, while DONE and
        // CANCELLED map to 0.
        statusMapping[OrderStatus.CAR_ON_THE_WAY.ordinal()] = 1;
        statusMapping[OrderStatus.CAR_AT_PICKUP.ordinal()] = 2;
        statusMapping[OrderStatus.PASSENGER_ON_BOARD.ordinal()] = 3;
        statusMapping[OrderStatus.NEW.ordinal()] = 4;
        statusMapping[OrderStatus.DISPATCHING.ordinal()] = 5;
        statusMapping[OrderStatus.CAR_ASSIGNED.ordinal()] = 6;
    }

    private OrderStatusMapper() {
    }
}
