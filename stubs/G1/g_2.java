package G1;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s consent source enum (library-internal, not public API; field i is
 * its one-character code), used only by the dead library kind 9 of app.delegates.MultiHandler.
 */
public enum g_2 {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    public final char i;

    g_2(char code) {
        this.i = code;
    }
}
