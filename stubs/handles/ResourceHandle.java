package handles;

/**
 * Stand-in for an unidentified library resource handle (library-internal), released only by the
 * dead default case of app.home.listeners.ScreenActionLambda.
 */
public interface ResourceHandle {
    void release();
}
