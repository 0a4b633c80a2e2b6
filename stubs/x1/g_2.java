package x1;

/**
 * Stand-in for play-services-maps' parcel codec (library-internal, not public API), whose class
 * initialisation the dead UiSettings copies w/x/y/z of app.adapter.ObjectAdapter trigger.
 */
public class g_2 {
    public static final Object a = new Object();
}
