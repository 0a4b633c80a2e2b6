/*
 * Immutable holder for the phone number screen's views that satisfies ViewBinding through getRoot.
 * The constructor takes one object per distinct view and fans it out to the alias fields, so eight
 * parameters fill twelve fields. countryCodeInput, phoneInput, submitButton and nextButton never
 * get objects of their own.
 */
package app.home.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the phone number screen's layout (0x7f0d002d), built by PhoneNumberActivity from
 * the views it looks up. Where the callers use two or three names for one view, each name is a
 * field holding the same view object.
 */
public final class PhoneNumberBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    /** The country code field. */
    public final EditText phoneCodeInput;
    public final EditText countryCodeInput;
    public final FrameLayout countryCodeFrame;
    public final LottieAnimationView loadingAnimation;
    /** The phone number field. */
    public final EditText phoneNumberInput;
    public final EditText phoneInput;
    public final FrameLayout phoneNumberFrame;
    /** The continue button. */
    public final Button continueButton;
    public final Button submitButton;
    public final Button nextButton;

    /**
     * Nothing is checked for null; each parameter is stored exactly as passed.
     */
    public PhoneNumberBinding(ConstraintLayout rootView, ImageView iconView, EditText phoneCodeInput, FrameLayout countryCodeFrame,
            LottieAnimationView loadingAnimation, EditText phoneNumberInput, FrameLayout phoneNumberFrame, Button continueButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.phoneCodeInput = phoneCodeInput;
        this.countryCodeInput = phoneCodeInput;
        this.countryCodeFrame = countryCodeFrame;
        this.loadingAnimation = loadingAnimation;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneInput = phoneNumberInput;
        this.phoneNumberFrame = phoneNumberFrame;
        // continueButton, submitButton and nextButton are one Button, so a click listener set
        // through any of them replaces one set through the others.
        this.continueButton = continueButton;
        this.submitButton = continueButton;
        this.nextButton = continueButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
