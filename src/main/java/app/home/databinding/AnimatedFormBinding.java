/*
 * Holds the views of an animated form layout as final fields that the constructor sets once. The
 * constructor also stores the button, the Lottie animation and the input field under second names.
 * Each second name refers to the same object, so saveButton, progressBar, progressView and
 * inputEditText are identical to actionButton, animationView and inputField.
 */
package app.home.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedFormBinding {
    public final FrameLayout container;

    public final EditText inputField;

    public final Button actionButton;

    public final LottieAnimationView animationView;

    public final ImageView imageTop;

    public final ImageView imageBottom;

    /** Second names of the same views, as the edit name / e-mail screens read them. */
    public final Button saveButton;

    public final LottieAnimationView progressBar;

    public final LottieAnimationView progressView;

    public final EditText inputEditText;

    /**
     * rootView is accepted but not kept in any field.
     */
    public AnimatedFormBinding(ConstraintLayout rootView,
            ImageView imageTop,
            ImageView imageBottom,
            Button actionButton,
            LottieAnimationView animationView,
            EditText inputField,
            FrameLayout container) {
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.inputField = inputField;
        this.container = container;
        // These are shared references, not copies, so a change made through saveButton is seen
        // through actionButton as well.
        this.saveButton = actionButton;
        this.progressBar = animationView;
        this.progressView = animationView;
        this.inputEditText = inputField;
    }
}
