/*
 * Chooses the app's language code: a language stored in SettingsManager.sessionSettings wins, and
 * otherwise the device locale decides.
 */
package api;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LanguageProvider {
    
    public static final LanguageProvider INSTANCE;
    public static final SettingsManager settings;

    public static String getLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsManager settingsManager = settings;
        settingsManager.getClass();
        String language = (String)SettingsManager.sessionSettings.tertiary;
        // A stored value is returned as it is, without being limited to "fi" or "en"; with nothing
        // stored, a device locale of "sv" gives "en" and "fi" gives "fi".
        if (language != null) {
            Intrinsics.checkNotNull(language);
            return language;
        }
        language = Locale.getDefault().getLanguage();
        // anything other than Finnish falls back to English
        String result = "fi";
        if (!Intrinsics.areEqual(language, "fi")) {
            result = "en";
            Intrinsics.areEqual(language, "en");
        }
        return result;
    }

    static {
        LanguageProvider languageProvider;
        INSTANCE = languageProvider = new LanguageProvider();
        settings = SettingsManager.instance;
    }
}
