/*
 * Lets the user pick an address by moving a map that has a center marker. onCreate checks the
 * layout, builds the MessageDialog binding and applies edge-to-edge styling. It also reads
 * optional latitude and longitude extras into initialLocation, wires the back, close and confirm
 * controls, and requests the map asynchronously. onMapReady stores the GoogleMap and focuses it on
 * initialLocation, on fallback coordinates from string resources, or on the device's location,
 * then attaches MapCameraListener for camera movement. Address lookups go through reverseGeocode,
 * and applyAddressResult stores a found address, shows its text and recenters the camera.
 * moveCameraTo and focusOnCurrentLocation use googleMap, so onMapReady must have run first.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import androidx.core.content.ContextCompat;

import app.home.listeners.MapCameraListener;
import app.home.listeners.LocationHandler;
import app.home.listeners.ActivityResumeLambda;
import app.home.listeners.MapConfirmClickListener;
import app.home.listeners.CallbackRegistry;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.injection.MessageDialog;

import api.AppUtils;
import api.ApiClient;
import api.LocationManager;

import model.Address;

import app.adapter.TaskDispatcher;

import app.support.ErrorParser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

import java.util.Timer;

public final class SelectAddressMapActivity extends BaseActivity implements OnMapReadyCallback {
    public static final int INITIAL_VALUE = 0;
    /**
     * Null until onCreate has found every required view.
     */
    public MessageDialog binding;
    /**
     * Set only in onMapReady; moveCameraTo and focusOnCurrentLocation dereference it.
     */
    public GoogleMap googleMap;
    public final AppUtils systemBarStyler;
    /**
     * Comes from the latitude and longitude extras, or from string resources when location
     * permission is missing; onMapReady treats exactly (0, 0) as no location.
     */
    public LatLng initialLocation;
    public boolean cameraIdle;
    public Timer timer;
    public Timer idleTimer;
    public String movitInstanceId;
    public Address selectedAddress;
    public final long locationUpdateIntervalMs;
    /**
     * Used by moveCameraTo as a lower bound on zoom, never as an upper bound.
     */
    public final float defaultZoom;
    public final String TAG;
    public final LocationManager locationManager;
    public final ApiClient apiClient;

    /**
     * Takes the shared LocationManager and ApiClient singletons and the app-wide AppUtils
     * instance.
     */
    public SelectAddressMapActivity() {
        this.TAG = "SelectAddressMapActivity";
        this.locationManager = LocationManager.INSTANCE;
        this.apiClient = ApiClient.INSTANCE;
        this.systemBarStyler = OptigoCustomerApp.appUtils;
        this.locationUpdateIntervalMs = 1000L;
        this.defaultZoom = 15.6F;
    }

    /**
     * Static so that callers holding an activity can apply a lookup result to it; a null address
     * changes nothing, and an address without latLng updates selectedAddress and the text but
     * leaves the camera where it is.
     */
    public static final void applyAddressResult(SelectAddressMapActivity activity, Address address) {
        if (address != null) {
            activity.selectedAddress = address;
            String addressText = ErrorParser.formatAddress(address);
            ((TextView) activity.binding.addressText).setText(addressText);
            LatLng location = address.latLng;
            if (location != null) {
                activity.moveCameraTo(location);
            }
        }
    }

    public final void moveCameraTo(LatLng location) {
        String message = "Focusing map to location " + location;
        // The zoom never goes below defaultZoom: a current zoom of 12 becomes 15.6, while 17 is
        // kept, so focusing never zooms the user out.
        float currentZoom = this.googleMap.getCameraPosition().zoom;
        float zoom = currentZoom > this.defaultZoom ? currentZoom : this.defaultZoom;
        Intrinsics.checkNotNull(location, "location must not be null.");
        // Tilt and bearing are reset to 0, and moveCamera jumps to the position without animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, zoom, 0.0F, 0.0F));
        this.googleMap.moveCamera(cameraUpdate);
    }

    public final void focusOnCurrentLocation() {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is granted, so the
        // method goes on if either fine or coarse location is granted and does nothing only when
        // both are denied.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        } else {
            this.googleMap.setMyLocationEnabled(true);
            this.locationManager.getClass();
            // A cached position is used at once for both the camera and the address lookup
            // (LocationHandler code 2); without one, a fresh location is requested and handled by
            // LocationHandler code 4.
            if (LocationManager.getLatLng() != null) {
                String message = "My cached location is " + LocationManager.getLatLng();
                LatLng cachedLocation = LocationManager.getLatLng();
                this.moveCameraTo(cachedLocation);
                cachedLocation = LocationManager.getLatLng();
                this.reverseGeocode(cachedLocation, new LocationHandler(this, 2));
            } else {
                LocationManager.requestLocation(this, new LocationHandler(this, 4));
            }

        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map;
        // The map's built-in my-location button is hidden.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setBuildingsEnabled(true);
        this.locationManager.getClass();
        if (!LocationManager.hasLocationPermission(this)) {
            if (this.initialLocation == null) {
                // Fallback focus coordinates stored as string resources
                String latitudeText = this.getString(2131886235);
                // Double.parseDouble throws NumberFormatException if the resource text is not a
                // number.
                double latitude = Double.parseDouble(latitudeText);
                String longitudeText = this.getString(2131886236);
                double longitude = Double.parseDouble(longitudeText);
                this.initialLocation = new LatLng(latitude, longitude);
            }
        } else {
            // The current location is only shown here; the camera and the address follow below.
            this.googleMap.setMyLocationEnabled(true);
        }

        LatLng location = this.initialLocation;
        // Only exactly (0, 0) counts as missing, so (0, 24.9) is still used; with permission and
        // no extras initialLocation is null, and the device-location path runs instead.
        if (location != null && !location.equals(new LatLng(0.0, 0.0))) {
            // The intent's location is the only camera request and the only address lookup.
            this.moveCameraTo(this.initialLocation);
            this.reverseGeocode(this.initialLocation, new LocationHandler(this, 0));
        } else {
            // Without location permission this call returns immediately and leaves the camera
            // unchanged.
            this.focusOnCurrentLocation();
        }

        ((ImageView) this.binding.centerMarker).setVisibility(0);
        // Each camera event gets its own MapCameraListener instance.
        this.googleMap.setOnCameraMoveStartedListener(new MapCameraListener(this));
        this.googleMap.setOnCameraIdleListener(new MapCameraListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        SupportMapFragment mapFragment = null;
        View view = layoutInflater.inflate(2131558448, null, false);
        // Id of the view being looked up, reported if it is missing from the layout
        int missingId = 2131361881;
        // missingId is set before each lookup so that the throw names the first missing view; the
        // LinearLayout, FrameLayout and FragmentContainerView only have to exist and are not kept.
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361881) != null) {
            missingId = 2131361882;
            ImageView centerMarker = (ImageView) ViewBindings.findChildViewById(view, 2131361882);
            if (centerMarker != null) {
                missingId = 2131361908;
                TextView addressText = (TextView) ViewBindings.findChildViewById(view, 2131361908);
                if (addressText != null) {
                    missingId = 2131361909;
                    if ((FrameLayout) ViewBindings.findChildViewById(view, 2131361909) != null) {
                        missingId = 2131361941;
                        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
                        if (backButton != null) {
                            missingId = 2131362013;
                            Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131362013);
                            if (confirmButton != null) {
                                missingId = 2131362221;
                                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131362221);
                                if (closeButton != null) {
                                    missingId = 2131362228;
                                    if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362228) != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                        // rootLayout is passed twice, as the binding's first and
                                        // last argument.
                                        this.binding = new MessageDialog(rootLayout, centerMarker, addressText, backButton, confirmButton, closeButton, rootLayout);
                                        this.setContentView(rootLayout);
                                        Window window = this.getWindow();
                                        ConstraintLayout rootView = (ConstraintLayout) this.binding.rootView;
                                        this.systemBarStyler.getClass();
                                        // Edge-to-edge styling is applied after setContentView, to
                                        // the root view now held in the binding.
                                        AppUtils.applyEdgeToEdge(window, rootView);
                                        // Both extras must be present; unlike the text-search
                                        // screen, zero values are kept here and only filtered
                                        // later in onMapReady.
                                        if (this.getIntent().hasExtra("latitude") && this.getIntent().hasExtra("longitude")) {
                                            double latitude = this.getIntent().getDoubleExtra("latitude", 0.0D);
                                            double longitude = this.getIntent().getDoubleExtra("longitude", 0.0D);
                                            this.initialLocation = new LatLng(latitude, longitude);
                                            String message = "Initial map focus coordinates are " + this.initialLocation;
                                        }

                                        this.getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 6));
                                        ((ImageView) this.binding.closeButton).setOnClickListener(new MapConfirmClickListener(this, 0));
                                        ((ImageView) this.binding.backButton).setOnClickListener(new MapConfirmClickListener(this, 1));
                                        ((Button) this.binding.confirmButton).setOnClickListener(new MapConfirmClickListener(this, 2));
                                        // The map fragment is looked up by the same id as the
                                        // FragmentContainerView checked above; if it is absent or
                                        // not a SupportMapFragment, getMapAsync is never called,
                                        // onMapReady never runs and googleMap stays null.
                                        Fragment fragment = this.getSupportFragmentManager().findFragmentById(2131362228);
                                        if (fragment instanceof SupportMapFragment) {
                                            mapFragment = (SupportMapFragment) fragment;
                                        }
                                        if (mapFragment != null) {
                                            // onMapReady is called back later, once the map is
                                            // ready, not during onCreate.
                                            mapFragment.getMapAsync(this);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Result code 0 is Activity.RESULT_CANCELED; overridePendingTransition is called after finish
     * to set the exit animation.
     */
    public final void cancelAndFinish() {
        this.setResult(0);
        this.finish();
        this.overridePendingTransition(2130772011, 2130772016);
    }

    /**
     * Wraps the caller's callback in ActivityResumeLambda and asks ApiClient for the address at
     * the location's coordinates; location must be non-null because its fields are read directly.
     */
    public final void reverseGeocode(LatLng location, Function1 callback) {
        double latitude = location.latitude;
        ActivityResumeLambda resultCallback = new ActivityResumeLambda(this, callback);
        this.apiClient.getClass();
        ApiClient.fetchForLocation(latitude, location.longitude, resultCallback, this);
    }
}
