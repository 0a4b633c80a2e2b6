/*
 * Shows the terms of service in a WebView and asks for notification permission. The constructor
 * registers a permission launcher whose results go to a PermissionResultCallback. onCreate checks
 * and binds the views, wires the back, row and button listeners, and loads a Finnish or English
 * terms page chosen by the device language. On API 33 and above, if notification permission is
 * missing, onCreate then either shows an explanatory dialog or launches the request directly. The
 * same callback class also serves as that dialog's negative listener.
 */
package fi.calnebex.optigocustomerapp.activities.onboarding;

import androidx.core.content.ContextCompat;

import app.home.listeners.MultiTypeHandler;
import app.home.listeners.CallbackRegistry;

import app.injection.MessageDialog;

import app.onboarding.listeners.TermsOfServiceButtonListener;
import app.onboarding.listeners.PermissionResultCallback;
import app.onboarding.listeners.TermsWebViewClient;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import bindings.AdditionalInfoBinding;

import java.util.Locale;

public final class TermsOfServiceActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public AdditionalInfoBinding binding;
    public boolean permissionRequested;
    public final String tag = "TermsOfServiceActivity";
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * registerForActivityResult must be called before the activity reaches the STARTED state.
     * Doing it at construction meets that, and onCreate can later launch through the stored
     * launcher.
     */
    public TermsOfServiceActivity() {
        ActivityResultContracts.RequestPermission resultContract = new ActivityResultContracts.RequestPermission();
        this.permissionLauncher = registerForActivityResult(resultContract, new PermissionResultCallback(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
        super.onCreate(bundle);
        // As in the other onboarding screens, i tracks the ID being looked up so that the final
        // exception names the missing view.
        View inflate = getLayoutInflater().inflate(2131558450, null, false);
        int i = 2131361808;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361808);
        if (button != null) {
            i = 2131361998;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361998);
            if (imageView != null) {
                i = 2131361999;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361999);
                if (linearLayout != null) {
                    i = 2131362568;
                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, 2131362568);
                    if (webView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // The binding holds the root, button, image, row layout and web view. The
                        // image is stored but given no listener here.
                        this.binding = new AdditionalInfoBinding(constraintLayout, button, imageView, linearLayout, webView);
                        setContentView(constraintLayout);
                        // Back presses go to a CallbackRegistry with code 23 bound to this
                        // activity.
                        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 23));
                        AdditionalInfoBinding binding = this.binding;
                        if (binding != null) {
                            ((LinearLayout) binding.linearLayout).setOnClickListener(new TermsOfServiceButtonListener(this, 0));
                            AdditionalInfoBinding binding2 = this.binding;
                            if (binding2 != null) {
                                ((Button) binding2.button).setOnClickListener(new TermsOfServiceButtonListener(this, 1));
                                AdditionalInfoBinding binding3 = this.binding;
                                if (binding3 != null) {
                                    ((WebView) binding3.webView).setWebViewClient(new TermsWebViewClient(this));
                                    AdditionalInfoBinding binding4 = this.binding;
                                    if (binding4 != null) {
                                        ((WebView) binding4.webView).getSettings().setJavaScriptEnabled(true);
                                        // Only a language code of exactly "fi" picks the Finnish
                                        // page. Any other code, such as "sv" or "en", falls back
                                        // to the English page.
                                        String language = Locale.getDefault().getLanguage();
                                        // The built strings here and below are only checked for
                                        // null; nothing is shown or stored.
                                        Intrinsics.checkNotNullParameter("Phone language: " + language, "message");
                                        String str = Intrinsics.areEqual(language, "fi") ? "https://app.example/content/App_ToS_fi.html" : "https://app.example/content/App_ToS_en.html";
                                        Intrinsics.checkNotNullParameter("Loading ToS from ".concat(str), "message");
                                        AdditionalInfoBinding binding5 = this.binding;
                                        if (binding5 != null) {
                                            ((WebView) binding5.webView).loadUrl(str);
                                            // POST_NOTIFICATIONS is a runtime permission only from
                                            // API 33. A result other than 0 (PERMISSION_GRANTED)
                                            // means it is not yet granted; when it is already
                                            // granted, nothing is asked.
                                            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                                                // When the system advises showing a rationale, a
                                                // two-button dialog is built from string resources
                                                // first. The positive button goes to a
                                                // MultiTypeHandler with code 9, and the negative
                                                // button goes to PermissionResultCallback. The
                                                // dialog is skipped if the activity is finishing.
                                                if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                                                    String string = getString(2131886527);
                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                    String string2 = getString(2131886526);
                                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                    MessageDialog dialog = new MessageDialog(this);
                                                    ((TextView) dialog.primaryView).setText(string);
                                                    dialog.setMessage(string2);
                                                    String string3 = getString(2131886499);
                                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                                    ((Button) dialog.positiveButton).setText(string3);
                                                    String string4 = getString(2131886493);
                                                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                                    ((Button) dialog.secondaryView).setText(string4);
                                                    dialog.showNegativeButton();
                                                    dialog.setPositiveListener(new MultiTypeHandler(9, this));
                                                    dialog.setNegativeListener(new PermissionResultCallback(this));
                                                    if (!isFinishing()) {
                                                        dialog.show();
                                                    }
                                                } else {
                                                    // Without a rationale, the system prompt is launched
                                                    // directly, and its result arrives at the
                                                    // PermissionResultCallback registered in the
                                                    // constructor.
                                                    this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                                }
                                            }
                                            // The terms page has already been requested at this
                                            // point, whichever permission path was taken.
                                            return;
                                        } else {
                                            // Reached only if a read of binding returns null after
                                            // the assignment above.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID left in i into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
