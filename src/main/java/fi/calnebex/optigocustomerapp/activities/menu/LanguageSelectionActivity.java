/*
 * Lets the user choose between Finnish and English. onCreate inflates the layout, checks its
 * required views, builds an AdditionalInfoBinding and wires the back button and both language
 * options to LanguageSelectionClickListener, using indices 0, 1 and 2. It then marks the language
 * stored in the saved settings with a trailing icon. applyLanguage recreates the activity, shows
 * the progress bar and asks SettingsManager.fetchRequirements to continue with a
 * ScreenActionLambda callback.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.ScreenActionLambda;
import app.home.listeners.CallbackRegistry;

import app.clicks.LanguageSelectionClickListener;

import api.SettingsManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import bindings.AdditionalInfoBinding;

public final class LanguageSelectionActivity extends BaseActivity {

    public final String tag = "LanguageSelectionActivity";

    public final SettingsManager languageRepository = SettingsManager.INSTANCE;
    public AdditionalInfoBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558438, null, false);
        ImageView backButton = (ImageView) requireView(view, 2131361941);
        TextView englishOption = (TextView) requireView(view, 2131362112);
        TextView finnishOption = (TextView) requireView(view, 2131362133);
        // Checked for existence only; the view is not kept.
        requireView(view, 2131362333);
        ProgressBar progressBar = (ProgressBar) requireView(view, 2131362492);
        ConstraintLayout root = (ConstraintLayout) view;
        // The constructor takes the root first, then the back button, the English option, the
        // Finnish option and the progress bar, in that order.
        binding = new AdditionalInfoBinding(root, backButton, englishOption, finnishOption, progressBar);
        setContentView(root);

        // Tied to this activity's lifecycle, like the back callbacks on the other menu screens.
        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 16));

        AdditionalInfoBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.backButton).setOnClickListener(new LanguageSelectionClickListener(this, 0));

        // Finnish
        AdditionalInfoBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding2.finnishOption).setOnClickListener(new LanguageSelectionClickListener(this, 1));

        // English
        AdditionalInfoBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding3.englishOption).setOnClickListener(new LanguageSelectionClickListener(this, 2));

        // Retrieve selected language
        languageRepository.getClass();
        // The settings are loaded twice, once for this null check and once to read the value. If
        // the value is null, neither option is marked.
        if (((String) SettingsManager.loadSettings(this).tertiary) != null) {
            String language = ((String) SettingsManager.loadSettings(this).tertiary);
            // Only "fi" and "en" are recognised; any other saved code leaves both options
            // unmarked.
            if (Intrinsics.areEqual(language, "fi")) { // If Finnish, indicate by showing img on Finnish
                AdditionalInfoBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding4.finnishOption).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_language_selected, 0);
            } else if (Intrinsics.areEqual(language, "en")) {
                AdditionalInfoBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding5.englishOption).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_language_selected, 0);
            }
        }
    }

    public final void applyLanguage() {
        recreate(); // Restart activity

        // Show progress bar
        AdditionalInfoBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) binding2.progressBar).setVisibility(0);

        languageRepository.getClass();
        // Passes this activity and a ScreenActionLambda built with 4 and this activity as the
        // callback.
        SettingsManager.fetchRequirements(
                this,
                new ScreenActionLambda(4, this));
    }

    // Fails fast when the inflated layout lacks a view this screen needs
    private static View requireView(View root, int id) {
        // Searches the descendants of root for a view with this id.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The message names the missing view's resource, so a layout that lacks it fails right
            // away during onCreate.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
