/*
 * Stand-in for Firebase App Check (firebase-appcheck is not served by the registry, and its attestation
 * servers can't be reached here). Keeps the installed provider factory of the default FirebaseApp and
 * asks the provider for a token, as the real client does; without a provider the token task fails.
 */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private final FirebaseApp app;
    private AppCheckProvider provider;

    private FirebaseAppCheck(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck(FirebaseApp.getInstance());
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        provider = factory.create(app);
    }

    /**
     * Ignores forceRefresh and caches nothing, so every call asks the provider; Firebase App Check
     * reuses an unexpired token unless a refresh is forced.
     */
    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (provider == null) {
            return Tasks.forException(new IllegalStateException("No AppCheckProvider installed."));
        }
        return provider.getToken();
    }

    public Task<AppCheckToken> getLimitedUseAppCheckToken() {
        return getAppCheckToken(true);
    }
}
