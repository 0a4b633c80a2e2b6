/*
 * Lets the user edit one text value, prefilled from the secondary field of
 * SettingsManager.userInfo. onCreate checks the required child views one by one and throws with
 * the missing view's name if any is absent. It then builds the binding and attaches the back
 * callback and the click, focus and text listeners. Last, it fills and focuses the input and sets
 * the action button's visibility. updateSaveButton keeps that button shown only while the text is
 * not blank.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.FocusHighlightListener;
import app.home.listeners.TextChangeWatcher;

import app.clicks.EditEmailClickListener;

import app.home.databinding.AnimatedFormBinding;

import session.OrderSession;

import api.SettingsManager;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.text.StringsKt;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

public final class EditEmailActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Assigned in onCreate after all required views are found; updateSaveButton dereferences it,
     * so that method must not run before onCreate has built the binding.
     */
    public AnimatedFormBinding binding;
    public final String tag;
    public final SettingsManager repository;

    public EditEmailActivity() {
        this.tag = "EditEmailActivity";
        // SettingsManager.instance is a static field, so all instances of this activity share the
        // same object.
        this.repository = SettingsManager.instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558433, null, false);
        // id tracks the view currently being looked up so the exception after the nested ifs can
        // name the one that is missing.
        int id = 2131361941;
        ImageView imageTop = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
        if (imageTop != null) {
            id = 2131362003;
            ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(view, 2131362003);
            if (imageBottom != null) {
                id = 2131362013;
                Button actionButton = (Button) ViewBindings.findChildViewById(view, 2131362013);
                if (actionButton != null) {
                    id = 2131362052;
                    // This view is checked for presence only and is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, 2131362052) != null) {
                        id = 2131362078;
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362078);
                        if (animationView != null) {
                            id = 2131362107;
                            EditText inputField = (EditText) ViewBindings.findChildViewById(view, 2131362107);
                            if (inputField != null) {
                                id = 2131362108;
                                FrameLayout inputFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362108);
                                if (inputFrame != null) {
                                    id = 2131362333;
                                    if (ViewBindings.findChildViewById(view, 2131362333) != null) {
                                        // The inflated root is cast directly, so the layout's top
                                        // element must be a ConstraintLayout.
                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                        this.binding = new AnimatedFormBinding(rootView, imageTop, imageBottom, actionButton, animationView, inputField, inputFrame);
                                        setContentView(rootView);
                                        // Registering with this as lifecycle owner removes the
                                        // back callback automatically when the activity is
                                        // destroyed.
                                        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 12));
                                        this.binding.imageTop.setOnClickListener(new EditEmailClickListener(this, 0));
                                        this.binding.actionButton.setOnClickListener(new EditEmailClickListener(this, 1));
                                        this.binding.imageBottom.setOnClickListener(new EditEmailClickListener(this, 2));
                                        this.binding.inputField.setOnFocusChangeListener(new FocusHighlightListener(3, this));
                                        // The text watcher is added before setText below, so it is
                                        // also notified of the prefilled value.
                                        this.binding.inputField.addTextChangedListener(new TextChangeWatcher(4, this));
                                        // userInfo may be null; then str stays null, and
                                        // setText(null) leaves the field empty.
                                        OrderSession orderSession = SettingsManager.userInfo;
                                        String str = null;
                                        if (orderSession != null) {
                                            // The cast means a non-String value in secondary
                                            // throws ClassCastException here.
                                            str = (String) orderSession.secondary;
                                        }
                                        this.binding.inputField.setText(str);
                                        // Focus goes to the field after it is filled, so editing
                                        // starts on the existing value.
                                        this.binding.inputField.requestFocus();
                                        // Run once here so the button matches the prefilled text:
                                        // it is hidden when userInfo is null or its value is empty
                                        // or blank.
                                        updateSaveButton();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message carries the resource name of
        // the id stored last.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    /**
     * The action button is VISIBLE only when the current text is not blank. Otherwise
     * it is GONE and takes no layout space.
     */
    public final void updateSaveButton() {
        Editable text = this.binding.inputField.getText();
        // isBlank treats whitespace-only text as blank, so "   " hides the button just as an empty
        // field does.
        if (!StringsKt.isBlank(text)) {
            this.binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.actionButton.setVisibility(View.GONE);
        }
    }
}
