/*
 * Base for the app's activities; it applies a stored language to each activity's context and
 * reacts on resume to a changed language. The constructor captures the current language from the
 * application context. attachBaseContext wraps the incoming context in a configuration with that
 * language's locale. onResume starts StartActivity when no language was captured, and recreates
 * the activity whenever the language now stored differs from the captured one.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import api.AppUtils;
import api.LanguageProvider;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Runtime simple class name, so each subclass gets its own name; subclasses that declare their
     * own tag field hide this one.
     */
    public final String tag;
    public final LanguageProvider languageProvider;
    public final String initTag;

    public BaseActivity() {
        String simpleName = getClass().getSimpleName();
        this.tag = simpleName;
        this.languageProvider = LanguageProvider.INSTANCE;
        Context applicationContext = AppUtils.getApplicationContext();
        // Null when no application context is available at construction. In that case onResume
        // launches StartActivity, and the comparison below also differs from any non-null
        // language.
        this.initTag = applicationContext != null ? LanguageProvider.getLanguage(applicationContext) : null;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        LanguageProvider provider = this.languageProvider;
        // A null context skips the locale wrapping and goes to super unchanged.
        if (newBase != null) {
            provider.getClass();
            Locale locale = new Locale(LanguageProvider.getLanguage(newBase));
            // Sets the process-wide default, which later Locale.getDefault() calls also see, such
            // as the time formatter in OrderDateActivity.
            Locale.setDefault(locale);
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.setLocale(locale);
            // Setting the layout direction from the locale makes right-to-left languages mirror
            // the layout.
            configuration.setLayoutDirection(locale);
            // createConfigurationContext returns a new context; the original newBase keeps its old
            // configuration, so the result must replace it before reaching super.
            newBase = newBase.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(newBase, "createConfigurationContext(...)");
        } else {
            provider.getClass();
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.initTag == null) {
            Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
            startActivity(new Intent(this, StartActivity.class));
            overridePendingTransition(2130772012, 2130772015);
        }

        languageProvider.getClass();
        String currentLanguage = LanguageProvider.getLanguage(this);
        // For example, if "en" was captured and the stored language is now "fi", the activity is
        // recreated. The new instance's constructor then captures "fi", so it does not recreate
        // again.
        if (!Intrinsics.areEqual(this.initTag, currentLanguage)) {
            Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
            Intrinsics.checkNotNullParameter("Language changed, recreating activity with ".concat(LanguageProvider.getLanguage(this)), "message");
            recreate();
        }
    }
}
