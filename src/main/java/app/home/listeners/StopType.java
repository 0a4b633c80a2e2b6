/*
 * Marks which address field, pickup or destination, last gained focus.
 */
package app.home.listeners;

public enum StopType {
    PICKUP,
    DESTINATION
}
