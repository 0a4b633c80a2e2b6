package functions;

/**
 * kotlin.jvm.functions.Function2 under the R8 name kept in the dead copy of the coroutine start
 * helpers in app.maps.MapsHelper.
 */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
