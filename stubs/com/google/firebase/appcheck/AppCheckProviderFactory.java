/*
 * Stand-in for Firebase App Check's provider factory interface (firebase-appcheck is not served here).
 */
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}
