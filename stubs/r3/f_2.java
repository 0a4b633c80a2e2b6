package r3;

/**
 * Stand-in for a kotlinx.coroutines internal exception carrying a symbol name (library-internal),
 * used only by the dead library form of app.support.ErrorParser.
 */
public class f_2 extends RuntimeException {
    public f_2(String message) {
        super(message);
    }
}
