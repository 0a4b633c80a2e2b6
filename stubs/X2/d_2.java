package X2;

/**
 * Stand-in for firebase-encoders-json's JsonDataEncoderBuilder state (library-internal, not public
 * API), read only by the dead library method serialize of app.home.listeners.MultiTypeHandler.
 */
public class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public boolean d;
}
