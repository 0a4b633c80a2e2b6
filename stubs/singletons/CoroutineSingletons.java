package singletons;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): kotlin.coroutines.intrinsics.CoroutineSingletons as R8 merged it,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class CoroutineSingletons {
    /**
     * Kotlin's real type is an enum.
     */
    public static final CoroutineSingletons INSTANCE = new CoroutineSingletons();
}
