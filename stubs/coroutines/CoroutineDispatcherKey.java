package coroutines;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): kotlin.coroutines.EmptyCoroutineContext,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class CoroutineDispatcherKey extends DispatcherKind {
    public static final CoroutineDispatcherKey INSTANCE = new CoroutineDispatcherKey();
}
