package U;

/**
 * Stand-in for androidx.datastore's undelivered-message handler (library-internal, not public
 * API), called only by the dead library case 21 of app.home.listeners.ActivityResumeLambda.
 */
public abstract class p_2 {
    public static p_2 j;

    public abstract void i(Object element, Throwable cause);
}
