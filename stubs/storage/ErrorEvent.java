package storage;

/**
 * Stand-in for androidx.datastore's Final state (library-internal, not public API), built by the
 * dead library case 11 of app.home.listeners.ScreenActionLambda.
 */
public final class ErrorEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
