package app.clicks;

import api.SettingsManager;

import android.view.View;
import android.widget.TextView;

import fi.calnebex.optigocustomerapp.activities.menu.LanguageSelectionActivity;

import bindings.AdditionalInfoBinding;

// One listener class serves several buttons of the screen; index selects the action.
public final class LanguageSelectionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 closes the screen, 1 selects Finnish, any other value selects
     * English.
     */
    public final int index;
    public final LanguageSelectionActivity activity;


    public LanguageSelectionClickListener(LanguageSelectionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onClick(View it) {
        LanguageSelectionActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                activity.finish();
                activity.overridePendingTransition(2130772011, 2130772016);
                break;
            }
            case 1: {
                // mark Finnish as selected and English as not selected
                AdditionalInfoBinding binding = activity.binding;
                ((TextView) binding.finnishOption).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230981, 0);
                // Both branches swap the same two end drawables, so exactly one option carries the
                // selected mark.
                AdditionalInfoBinding binding2 = activity.binding;
                ((TextView) binding2.englishOption).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230982, 0);
                // applyLanguage runs after the language change so it can pick up the new language.
                SettingsManager.saveSettings(activity, null, "fi");
                activity.applyLanguage();
                break;
            }
            default: {
                // mark English as selected and Finnish as not selected
                AdditionalInfoBinding binding = activity.binding;
                ((TextView) binding.finnishOption).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230982, 0);
                AdditionalInfoBinding binding2 = activity.binding;
                ((TextView) binding2.englishOption).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230981, 0);
                SettingsManager.saveSettings(activity, null, "en");
                activity.applyLanguage();
                break;
            }
        }
    }
}
