package G1;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s consent type enum (library-internal, not public API), used only by
 * the dead library kind 9 of app.delegates.MultiHandler.
 */
public enum D0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
