package coroutines;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): ContinuationInterceptor.Key,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
