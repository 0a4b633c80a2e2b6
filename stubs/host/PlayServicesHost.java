/*
 * Stand-in for Google Play services on the host (Robolectric): what the device must hold so that the
 * real Play services clients in the app (play-services-maps, -location, -base) find Play services and
 * reach the stand-ins for its map renderer (com.google.android.gms.maps.internal.CreatorImpl and
 * host.maps) and its fused location service (FusedLocationService). The tests and the start command
 * install it into Robolectric through host.PlayServicesRobolectric (test scope), which:
 * - installs packages() into the package manager: "com.google.android.gms" (a Play services build
 *   newer than the clients require) and "com.android.vending" (the Play Store), both signed with Google's
 *   release certificate as GooglePlayServicesUtilLight.isGooglePlayServicesAvailable requires. The
 *   certificate is Play services' own copy (play-services-basement keeps Google's certificates in
 *   com.google.android.gms.common.zzm.zza, release certificate first).
 *   With them the Maps client loads its renderer from Play services' package context, whose class
 *   loader here is the app's, so it finds CreatorImpl.
 * - answers the clients' bindService calls for Play services' services(): the location service (its
 *   service broker hands out FusedLocationService) and the cloud messaging registration service
 *   (MessagingRegistrationService, which issues messaging tokens).
 * reset() puts the device back at the Helsinki centre with no registered callbacks, online;
 * setLocation moves it; setMessagingOnline(false) makes token requests fail as they do offline.
 */
package host;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class PlayServicesHost {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    /** Play services 24.44; the clients ask for at least 13400000 (maps) and 12451000 (the rest). */
    public static final int GMS_VERSION_CODE = 244433035;
    public static final double HELSINKI_CENTRE_LATITUDE = 60.1699;
    public static final double HELSINKI_CENTRE_LONGITUDE = 24.9384;

    private PlayServicesHost() {
    }

    /** The Play services and Play Store packages, as the availability check wants them. */
    public static List<PackageInfo> packages() {
        Signature google = new Signature(googleReleaseCertificate());
        return Arrays.asList(packageInfo(GMS_PACKAGE, GMS_VERSION_CODE, google),
                packageInfo(PLAY_STORE_PACKAGE, 84432610, google));
    }

    private static PackageInfo packageInfo(String packageName, int versionCode, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.signatures = new Signature[] {signature};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        return info;
    }

    private static byte[] googleReleaseCertificate() {
        try {
            Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
            certificates.setAccessible(true);
            Object release = ((Object[]) certificates.get(null))[0];
            Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
            bytes.setAccessible(true);
            return (byte[]) bytes.invoke(release);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Google's certificate not found in play-services-basement", e);
        }
    }

    /** A Play services service: the intent the client binds it with, its component, what binding gives. */
    public static final class Service {
        public final Intent intent;
        public final ComponentName component;
        public final IBinder binder;

        Service(String action, String className, IBinder binder) {
            this.intent = new Intent(action).setPackage(GMS_PACKAGE);
            this.component = new ComponentName(GMS_PACKAGE, className);
            this.binder = binder;
        }
    }

    /** The location service (Play services' service broker handing out the fused location service) and
     * the cloud messaging registration service. */
    public static List<Service> services() {
        IBinder locationBroker = new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                // The request is not read: whatever service it names, this broker answers SUCCESS
                // with the fused location service, whereas Play services' broker serves the
                // service asked for and checks the caller.
                callbacks.onPostInitComplete(ConnectionResult.SUCCESS, FusedLocationService.INSTANCE, null);
            }
        };
        return Arrays.asList(
                new Service("com.google.android.location.internal.GoogleLocationManagerService.START",
                        "com.google.android.location.internal.GoogleLocationManagerService", locationBroker),
                new Service("com.google.android.c2dm.intent.REGISTER",
                        "com.google.android.gms.gcm.PushMessagingRegistrarProxy", MessagingRegistrationService.INSTANCE.binder()));
    }

    /** The device at the Helsinki centre, no location callbacks registered, online. */
    public static void reset() {
        FusedLocationService.INSTANCE.reset(location(HELSINKI_CENTRE_LATITUDE, HELSINKI_CENTRE_LONGITUDE));
        MessagingRegistrationService.INSTANCE.online = true;
    }

    /** Offline, messaging token requests fail with SERVICE_NOT_AVAILABLE. */
    public static void setMessagingOnline(boolean online) {
        MessagingRegistrationService.INSTANCE.online = online;
    }

    /** The device moves: the fused provider gives the new fix to every registered callback. */
    public static void setLocation(double latitude, double longitude) {
        try {
            FusedLocationService.INSTANCE.setLocation(location(latitude, longitude));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        return location;
    }
}
