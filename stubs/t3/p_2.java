package t3;

/**
 * Stand-in for a kotlinx.coroutines internal interface (library-internal; m = the call that fails with the symbol),
 * used only by the dead library form of app.support.ErrorParser (kotlinx.coroutines.internal.Symbol).
 */
public interface p_2 {
    Object m();
}
