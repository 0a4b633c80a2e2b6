/*
 * Lists three screen kinds, and UNKNOWN comes first with ordinal 0.
 */
package app.home.listeners;

public enum ScreenType {

    UNKNOWN,
    ORDER,
    SETTINGS,
}
