package B0;

import java.util.List;

/**
 * Stand-in for a Lottie keyframe animation (library-internal, not public API), built only by the
 * dead library method e of app.delegates.MultiHandler.
 */
public class j_2 extends e {
    public final int type;
    public final List<?> keyframes;

    public j_2(int type, List<?> keyframes) {
        this.type = type;
        this.keyframes = keyframes;
    }
}
