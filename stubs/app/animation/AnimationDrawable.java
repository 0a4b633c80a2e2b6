package app.animation;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Lottie's BaseLayer (library-internal state: its in/out animation, visibility and owning LottieDrawable),
 * used only by the dead library class app.animation.DrawableUpdateListener.
 */
public class AnimationDrawable {
    public Animation visibilityAnimation;
    public boolean visible;
    public Drawable parentDrawable;

    /** The layer's in/out keyframe animation. */
    public static class Animation {
        public float getValue() {
            // This is fixed at 1. Lottie's in/out animation follows its keyframes as progress
            // moves.
            return 1.0f;
        }
    }
}
