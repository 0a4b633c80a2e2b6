/*
 * Watches the terms screen's WebView navigation. Every link tap passes through
 * shouldOverrideUrlLoading, while page completion and load errors only write to the activity's log
 * tag. Nothing here changes the activity's state.
 */
package app.onboarding.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity;

/**
 * Keeps the terms page and its web links inside the terms screen's WebView. Links of other schemes
 * (mailto:, tel:) are handed to the app that handles them. A failed load of the page is logged.
 */
public final class TermsWebViewClient extends WebViewClient {
    public final TermsOfServiceActivity activity;

    public TermsWebViewClient(TermsOfServiceActivity termsOfServiceActivity) {
        this.activity = termsOfServiceActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load http and https itself. A link with a null scheme
        // fails both checks and takes the intent path.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.w(this.activity.tag, "No app to open " + uri);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i(this.activity.tag, "Terms page loaded: " + url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of images, scripts and other subresources are ignored; only a failure of the page
        // itself is logged.
        if (request.isForMainFrame()) {
            Log.w(this.activity.tag, "Loading the terms page failed: " + error.getDescription());
        }
    }
}
