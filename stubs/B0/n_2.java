package B0;

import java.util.List;

/**
 * Stand-in for a Lottie keyframe animation (library-internal, not public API), built only by the
 * dead library method e of app.delegates.MultiHandler.
 */
public class n_2 extends e {
    public final List<?> keyframes;

    public n_2(List<?> keyframes) {
        this.keyframes = keyframes;
    }
}
