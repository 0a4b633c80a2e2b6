package app.home.listeners;

/**
 * Distinguishes creating a new order from editing an existing one.
 */
public enum OrderMode {
    NEW_ORDER,
    EDIT_ORDER
}
