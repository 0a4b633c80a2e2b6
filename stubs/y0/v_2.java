package y0;

/**
 * Stand-in for Lottie's LottieResult as the release build merged it, returned only to the dead
 * library method t of app.adapter.ObjectAdapter.
 */
public class v_2 {
    public Object a;
}
