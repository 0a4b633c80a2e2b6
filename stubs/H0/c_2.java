package H0;

/**
 * Stand-in for a release-build wrapper holding a Toolbar (library-internal), read only by the dead
 * library method f of app.delegates.MultiHandler.
 */
public class c_2 {
    public Object j;
}
