/*
 * Lets the user edit one text value, prefilled from the primary field of SettingsManager.userInfo.
 * onCreate checks the required child views in order and throws with the missing view's name if one
 * is absent. It then builds the binding and registers the back callback and the click, focus and
 * text listeners. Last, it fills and focuses the input and calls updateSaveButton so the action
 * button appears only for non-blank text.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.FocusHighlightListener;
import app.home.listeners.TextChangeWatcher;

import app.clicks.EditNameClickListener;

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

public final class EditNameActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Set in onCreate once all required views exist; updateSaveButton reads it, so it must not be
     * called before that.
     */
    public AnimatedFormBinding binding;
    public final String tag;
    public final SettingsManager repository;

    public EditNameActivity() {
        this.tag = "EditNameActivity";
        // SettingsManager.instance is a static field, so all instances of this activity reference
        // the same object.
        this.repository = SettingsManager.instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558435, null, false);
        // id tracks the view being looked up; when one is missing, control falls out of the nested
        // ifs and the final exception names it.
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
                    // Presence-only check; this view is not stored in the binding.
                    if (ViewBindings.findChildViewById(view, 2131362052) != null) {
                        id = 2131362078;
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362078);
                        if (animationView != null) {
                            id = 2131362290;
                            EditText inputField = (EditText) ViewBindings.findChildViewById(view, 2131362290);
                            if (inputField != null) {
                                id = 2131362291;
                                FrameLayout inputFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362291);
                                if (inputFrame != null) {
                                    id = 2131362333;
                                    if (ViewBindings.findChildViewById(view, 2131362333) != null) {
                                        // The inflated root is cast directly, so the layout's top
                                        // element must be a ConstraintLayout.
                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                        this.binding = new AnimatedFormBinding(rootView, imageTop, imageBottom, actionButton, animationView, inputField, inputFrame);
                                        setContentView(rootView);
                                        // Using this as lifecycle owner means the back callback is
                                        // dropped automatically when the activity is destroyed.
                                        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 14));
                                        this.binding.imageTop.setOnClickListener(new EditNameClickListener(this, 0));
                                        this.binding.actionButton.setOnClickListener(new EditNameClickListener(this, 1));
                                        this.binding.imageBottom.setOnClickListener(new EditNameClickListener(this, 2));
                                        this.binding.inputField.setOnFocusChangeListener(new FocusHighlightListener(4, this));
                                        // Added before the setText call below, so the watcher also
                                        // sees the prefilled value.
                                        this.binding.inputField.addTextChangedListener(new TextChangeWatcher(5, this));
                                        // When userInfo is null, str stays null and setText(null)
                                        // leaves the field empty.
                                        OrderSession orderSession = SettingsManager.userInfo;
                                        String str = null;
                                        if (orderSession != null) {
                                            // The cast means a non-String value in primary throws
                                            // ClassCastException here.
                                            str = (String) orderSession.primary;
                                        }
                                        this.binding.inputField.setText(str);
                                        // Focus is requested after filling, so editing starts on
                                        // the current value.
                                        this.binding.inputField.requestFocus();
                                        // Syncs the button with the prefilled text: it stays
                                        // hidden when there is no stored value or the value is
                                        // blank.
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
        // Reached only when a lookup returned null; the message uses the resource name of the id
        // stored last.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    /**
     * Shows the action button only when the current text is not blank. Otherwise it is
     * GONE, so it takes no layout space.
     */
    public final void updateSaveButton() {
        Editable text = this.binding.inputField.getText();
        // isBlank counts whitespace-only text as blank, so a field holding only spaces hides the
        // button, the same as an empty one.
        if (!StringsKt.isBlank(text)) {
            this.binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.actionButton.setVisibility(View.GONE);
        }
    }
}
