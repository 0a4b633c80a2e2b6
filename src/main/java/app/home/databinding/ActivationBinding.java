/*
 * Inflates the activation code layout, or takes one already inflated, and finds sixteen views
 * under its root by id, failing at once if any is missing. Every path ends in bind, which calls
 * find once per view and passes the results to the private constructor. The constructor copies
 * several arguments into two or three fields, so code written against either field name gets the
 * very same view object.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fi.calnebex.optigocustomerapp.R;

/**
 * Views of the activation code screen (layout activity_activation_code). Fields that callers know
 * under two names hold the same view under both.
 */
public final class ActivationBinding {
    public final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final ImageView cancelButton;

    public final TextView phoneNumberText;

    public final FrameLayout digit1Frame;

    public final FrameLayout digit2Frame;

    public final FrameLayout digit3Frame;

    public final FrameLayout digit4Frame;

    public final EditText codeDigit1;

    public final EditText codeDigit2;

    public final EditText codeDigit3;

    public final EditText codeDigit4;

    public final EditText digit1;

    public final EditText digit2;

    public final EditText digit3;

    public final EditText digit4;

    public final EditText codeInput;

    public final Button submitButton;

    public final ProgressBar progressBar;

    public final LinearLayout countdownContainer;

    public final LinearLayout countdownLayout;

    public final TextView countdownLabel;

    public final TextView countdownText;

    public final TextView helpText;

    public final Button resendButton;

    /**
     * Takes seventeen views but fills twenty-five fields: closeButton, the four digits,
     * countdownContainer and countdownText are each stored more than once.
     */
    private ActivationBinding(ConstraintLayout rootView, ImageView closeButton, TextView phoneNumberText,
            FrameLayout digit1Frame, FrameLayout digit2Frame, FrameLayout digit3Frame, FrameLayout digit4Frame,
            EditText digit1, EditText digit2, EditText digit3, EditText digit4, Button submitButton,
            ProgressBar progressBar, LinearLayout countdownContainer, TextView countdownText, TextView helpText,
            Button resendButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        // cancelButton is the close button under a second name, so a listener set through either
        // name lands on the one view.
        this.cancelButton = closeButton;
        this.phoneNumberText = phoneNumberText;
        this.digit1Frame = digit1Frame;
        this.digit2Frame = digit2Frame;
        this.digit3Frame = digit3Frame;
        this.digit4Frame = digit4Frame;
        // The codeDigit and digit fields are the same four EditTexts, so text typed through one
        // name reads back through the other.
        this.codeDigit1 = digit1;
        this.codeDigit2 = digit2;
        this.codeDigit3 = digit3;
        this.codeDigit4 = digit4;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        // The first digit is the field that gets focus and the keyboard when the screen opens.
        this.codeInput = digit1;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.countdownContainer = countdownContainer;
        this.countdownLayout = countdownContainer;
        // countdownLabel and countdownText are one TextView, so setting the label's text replaces
        // the countdown text.
        this.countdownLabel = countdownText;
        this.countdownText = countdownText;
        this.helpText = helpText;
        this.resendButton = resendButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivationBinding inflate(LayoutInflater inflater) {
        // No parent: the root is inflated without layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the parent only supplies layout params. The view
        // is added below only when asked, so it is never added twice; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_activation_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivationBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. Each
        // find result is likewise cast to its parameter type, so a view of the wrong class also
        // fails here.
        return new ActivationBinding((ConstraintLayout) rootView,
                find(rootView, R.id.activation_close_button),
                find(rootView, R.id.activation_phone_number_text),
                find(rootView, R.id.activation_digit1_frame),
                find(rootView, R.id.activation_digit2_frame),
                find(rootView, R.id.activation_digit3_frame),
                find(rootView, R.id.activation_digit4_frame),
                find(rootView, R.id.activation_digit1),
                find(rootView, R.id.activation_digit2),
                find(rootView, R.id.activation_digit3),
                find(rootView, R.id.activation_digit4),
                find(rootView, R.id.activation_submit_button),
                find(rootView, R.id.activation_progress_bar),
                find(rootView, R.id.activation_countdown_container),
                find(rootView, R.id.activation_countdown_text),
                find(rootView, R.id.activation_help_text),
                find(rootView, R.id.activation_resend_button));
    }

    // A required view missing from the layout fails here, naming its id.
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches the views under rootView. The generic T is unchecked, so the
        // real type check happens where the caller uses the result.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
