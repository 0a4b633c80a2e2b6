/*
 * Installs the Google Play services stand-in (host.PlayServicesHost, in stubs/) into Robolectric: the
 * Play services and Play Store packages in the package manager, and Play services' services as the
 * answers to the clients' bindService calls. The test base and the start command call
 * install(application) before the app starts.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.robolectric.shadows.ShadowPackageManager;

public final class PlayServicesRobolectric {
    private PlayServicesRobolectric() {
    }

    public static void install(Application application) {
        // shadowOf gives Robolectric's shadow of the real PackageManager; its installPackage adds
        // each PackageInfo to what the app's package queries return.
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        for (PackageInfo info : PlayServicesHost.packages()) {
            packageManager.installPackage(info);
        }
        for (PlayServicesHost.Service service : PlayServicesHost.services()) {
            // When the app later calls bindService with an Intent matching service.intent,
            // Robolectric connects it to service.component with service.binder as the service's
            // IBinder.
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(service.intent, service.component, service.binder);
        }
        // Called last, after both loops have read packages() and services().
        PlayServicesHost.reset();
    }
}
