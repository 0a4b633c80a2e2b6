package t1;

/**
 * Stand-in for a play-services-base parcel helper (library-internal, not public API), whose class
 * initialisation the dead library method b of app.delegates.MultiHandler triggers.
 */
public class a_2 {
    public static final Object a = new Object();
}
