package results;

/**
 * Stand-in for the R8 outline of kotlin.ResultKt.createFailure (a Result.Failure value),
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class ExceptionFactory {
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
