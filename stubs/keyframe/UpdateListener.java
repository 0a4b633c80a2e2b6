package keyframe;

/**
 * Stand-in for Lottie's BaseKeyframeAnimation.AnimationListener as R8 renamed it (onAnimationUpdate = onValueChanged),
 * used only by the dead library class app.animation.DrawableUpdateListener.
 */
public interface UpdateListener {
    void onAnimationUpdate();
}
