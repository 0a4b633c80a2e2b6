package coroutines;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): kotlin.coroutines.ContinuationInterceptor,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public interface ContinuationInterceptor {
}
