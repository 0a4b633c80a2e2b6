package O2;

/**
 * Stand-in for Firebase Crashlytics' FileStore (library-internal, not public API; field c = files dir), read
 * only by the dead library constructor TaskDispatcher(O2.c_2).
 */
public class c_2 {
    public Object c;
}
