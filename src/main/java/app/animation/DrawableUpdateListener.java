/*
 * Mirrors an AnimationDrawable's visibility animation into its visible flag and redraws the parent
 * drawable when that flag flips.
 */
package app.animation;

import keyframe.UpdateListener;

public final class DrawableUpdateListener implements UpdateListener {
    public final AnimationDrawable drawable;

    public DrawableUpdateListener(AnimationDrawable drawable) {
        this.drawable = drawable;
    }

    // Shows the drawable only while the animation value is exactly 1.
    @Override
    public final void onAnimationUpdate() {
        boolean visible;
        AnimationDrawable drawable = this.drawable;
        if (drawable.visibilityAnimation.getValue() == 1.0f) {
            visible = true;
        } else {
            visible = false;
        }
        // Invalidating only on a change saves a redraw per frame: starting hidden, values 0.5 then
        // 1.0 invalidate the parent once, at 1.0.
        if (visible != drawable.visible) {
            drawable.visible = visible;
            drawable.parentDrawable.invalidateSelf();
        }
    }
}
