package j3;

/**
 * Stand-in for androidx.datastore's SimpleActor (library-internal, not public API). Only the
 * message queue field read by the dead library case 21 of app.home.listeners.ActivityResumeLambda.
 */
public class q_2 {
    public Object k;
}
