package G1;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s consent status enum (library-internal, not public API), used only by
 * the dead library method fromStatus of app.adapter.TaskDispatcher.
 */
public enum G0_2 {
    UNINITIALIZED
}
