/*
 * Stand-in for the map renderer's GoogleMap delegate (IGoogleMapDelegate), part of the Play services
 * map renderer stand-in (see com.google.android.gms.maps.internal.CreatorImpl). Nothing is drawn; the map
 * keeps what the app sets: the camera (moves and animations end at once), markers, polylines, UI
 * settings, zoom limits, padding, my-location layer, the info-window adapter and the camera listeners.
 * Camera changes are reported as the renderer reports them, after the call returns, on the main looper:
 * move started (with its reason), move, idle. When the map has loaded (right after onMapReady), the
 * map-loaded callback runs and idle is reported unless a camera move already reported it. dragTo stands
 * for the user panning the map with a finger, click for a tap on a marker.
 */
package host.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera updates are applied at once in moveTo, which queues one started, move and idle report on
 * the main looper; mapLoaded queues the loaded callback and an idle report that any queued move
 * cancels.
 */
public final class GoogleMapDelegate extends Binder implements IGoogleMapDelegate {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettingsDelegate uiSettings = new UiSettingsDelegate();
    /** Markers and polylines on the map, in the order they were added. */
    public final List<MarkerDelegate> markers = new ArrayList<>();
    public final List<PolylineDelegate> polylines = new ArrayList<>();
    private int nextMarkerId;
    private int nextPolylineId;
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    public float minZoomPreference = MIN_ZOOM;
    public float maxZoomPreference = MAX_ZOOM;
    private final int[] padding = new int[4];
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    public MarkerDelegate infoWindowMarker;
    /** The view the info-window adapter gave for the marker whose info window is shown. */
    public View infoWindowView;
    private com.google.android.gms.maps.internal.zzi infoWindowAdapter;
    private com.google.android.gms.maps.internal.zzv cameraMoveStartedListener;
    private com.google.android.gms.maps.internal.zzt cameraMoveListener;
    private com.google.android.gms.maps.internal.zzp cameraIdleListener;
    private com.google.android.gms.maps.internal.zzap mapLoadedCallback;
    private com.google.android.gms.maps.internal.zzav markerClickListener;
    private boolean loadStarted;
    private boolean loaded;
    private boolean loadIdlePending;

    GoogleMapDelegate(GoogleMapOptions options) {
        if (options != null && options.getCamera() != null) {
            camera = options.getCamera();
        }
    }

    /** The map of a SupportMapFragment (through its view), for tests. */
    public static GoogleMapDelegate of(androidx.fragment.app.Fragment mapFragment) {
        return find(mapFragment.getView());
    }

    private static GoogleMapDelegate find(View view) {
        if (view instanceof MapFragmentDelegate.MapSurface) {
            return ((MapFragmentDelegate.MapSurface) view).map;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GoogleMapDelegate map = find(group.getChildAt(i));
                if (map != null) {
                    return map;
                }
            }
        }
        return null;
    }

    void attach(View view) {
        this.view = view;
    }

    int width() {
        return view == null ? 0 : view.getWidth() - padding[0] - padding[2];
    }

    int height() {
        return view == null ? 0 : view.getHeight() - padding[1] - padding[3];
    }

    float density() {
        return view == null ? 1f : view.getResources().getDisplayMetrics().density;
    }

    float clampZoom(float zoom) {
        return Math.max(minZoomPreference, Math.min(maxZoomPreference, zoom));
    }

    /** The map has loaded: the map-loaded callback runs, and the camera is idle. */
    void mapLoaded() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        loadIdlePending = true;
        mainHandler.post(() -> {
            loaded = true;
            com.google.android.gms.maps.internal.zzap callback = mapLoadedCallback;
            mapLoadedCallback = null;
            call(callback == null ? null : callback::zzb);
            if (loadIdlePending) {
                loadIdlePending = false;
                call(cameraIdleListener == null ? null : cameraIdleListener::zzb);
            }
        });
    }

    /** The user pans the map to target with a finger. */
    public void dragTo(LatLng target) {
        moveTo(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing),
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, null);
    }

    /**
     * The user taps the marker: the marker-click listener runs, and unless it consumes the tap, the
     * marker's info window opens and the camera moves to the marker, as the renderer does by default.
     */
    public void click(MarkerDelegate marker) throws RemoteException {
        if (markerClickListener != null && markerClickListener.zzb(marker)) {
            return;
        }
        showInfoWindow(marker);
        // Reported with REASON_GESTURE, where the Maps SDK gives REASON_API_ANIMATION for the
        // camera move that follows a marker click.
        moveTo(new CameraPosition(marker.position, camera.zoom, camera.tilt, camera.bearing),
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, null);
    }

    private void moveTo(CameraPosition position, int reason, com.google.android.gms.maps.internal.zzd animationCallback) {
        camera = new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
        mainHandler.post(() -> {
            loadIdlePending = false;
            com.google.android.gms.maps.internal.zzv started = cameraMoveStartedListener;
            // The Maps SDK calls onCameraMove many times while the camera travels; here each move
            // reports it exactly once.
            call(started == null ? null : () -> started.zzb(reason));
            call(cameraMoveListener == null ? null : cameraMoveListener::zzb);
            call(animationCallback == null ? null : animationCallback::zzc); // CancelableCallback.onFinish
            call(cameraIdleListener == null ? null : cameraIdleListener::zzb);
        });
    }

    private interface RemoteCall {
        void run() throws RemoteException;
    }

    private static void call(RemoteCall call) {
        if (call == null) {
            return;
        }
        try {
            call.run();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private CameraPosition apply(IObjectWrapper update) {
        return ((CameraUpdateFactoryDelegate.Move) ObjectWrapper.unwrap(update)).apply(this, camera);
    }

    void remove(MarkerDelegate marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            hideInfoWindow(marker);
        }
    }

    void remove(PolylineDelegate polyline) {
        polylines.remove(polyline);
    }

    /**
     * When there is no adapter, or it gives null from both calls, infoWindowView stays null; the
     * Maps SDK then shows its default window built from the marker's title and snippet.
     */
    void showInfoWindow(MarkerDelegate marker) throws RemoteException {
        infoWindowMarker = marker;
        infoWindowView = null;
        if (infoWindowAdapter != null) {
            infoWindowView = (View) ObjectWrapper.unwrap(infoWindowAdapter.zzb(marker));
            if (infoWindowView == null) {
                infoWindowView = (View) ObjectWrapper.unwrap(infoWindowAdapter.zzc(marker));
            }
        }
    }

    void hideInfoWindow(MarkerDelegate marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    boolean isInfoWindowShown(MarkerDelegate marker) {
        return infoWindowMarker == marker;
    }

    private static UnsupportedOperationException unsupported(String what) {
        return new UnsupportedOperationException(what + " is not provided by the map renderer stand-in");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public void moveCamera(IObjectWrapper update) {
        moveTo(apply(update), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    @Override
    public void animateCamera(IObjectWrapper update) {
        moveTo(apply(update), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    @Override
    public void animateCameraWithCallback(IObjectWrapper update, com.google.android.gms.maps.internal.zzd callback) {
        moveTo(apply(update), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * durationMs is ignored and the camera jumps at once, where the Maps SDK animates over that
     * many milliseconds.
     */
    @Override
    public void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs,
            com.google.android.gms.maps.internal.zzd callback) {
        moveTo(apply(update), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * Empty: the camera is already at its target, so no CancelableCallback ever gets onCancel,
     * which the Maps SDK sends when an animation is stopped.
     */
    @Override
    public void stopAnimation() {
    }

    /**
     * A fixed limit, where the Maps SDK gives the maximum for the current map type and camera
     * position, which can be lower for satellite or terrain and in some places.
     */
    @Override
    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    @Override
    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    @Override
    public void setMaxZoomPreference(float zoom) {
        maxZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        minZoomPreference = Math.min(minZoomPreference, maxZoomPreference);
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom), camera.tilt, camera.bearing);
    }

    @Override
    public void setMinZoomPreference(float zoom) {
        minZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        maxZoomPreference = Math.max(maxZoomPreference, minZoomPreference);
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom), camera.tilt, camera.bearing);
    }

    @Override
    public void resetMinMaxZoomPreference() {
        minZoomPreference = MIN_ZOOM;
        maxZoomPreference = MAX_ZOOM;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    @Override
    public MarkerDelegate addMarker(MarkerOptions options) {
        MarkerDelegate marker = new MarkerDelegate(this, "m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    @Override
    public PolylineDelegate addPolyline(PolylineOptions options) {
        PolylineDelegate polyline = new PolylineDelegate(this, "pl" + nextPolylineId++, options);
        polylines.add(polyline);
        return polyline;
    }

    @Override
    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        infoWindowView = null;
    }

    @Override
    public UiSettingsDelegate getUiSettings() {
        return uiSettings;
    }

    @Override
    public void setInfoWindowAdapter(com.google.android.gms.maps.internal.zzi adapter) {
        infoWindowAdapter = adapter;
    }

    @Override
    public void setOnCameraMoveStartedListener(com.google.android.gms.maps.internal.zzv listener) {
        cameraMoveStartedListener = listener;
    }

    @Override
    public void setOnCameraMoveListener(com.google.android.gms.maps.internal.zzt listener) {
        cameraMoveListener = listener;
    }

    @Override
    public void setOnCameraIdleListener(com.google.android.gms.maps.internal.zzp listener) {
        cameraIdleListener = listener;
    }

    // Called once when the map has loaded; at once (on the main looper) when it already has.
    @Override
    public void setOnMapLoadedCallback(com.google.android.gms.maps.internal.zzap callback) {
        if (!loaded) {
            mapLoadedCallback = callback;
        } else if (callback != null) {
            mainHandler.post(() -> call(callback::zzb));
        }
    }

    // The renderer refuses the my-location layer without a location permission.
    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view != null
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    @Override
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    @Override
    public int getMapType() {
        return mapType;
    }

    @Override
    public void setMapType(int type) {
        mapType = type;
    }

    @Override
    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Override
    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    @Override
    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    @Override
    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        // Always true; the Maps SDK returns false, and changes nothing, when indoor maps are still
        // enabled on another map.
        return true;
    }

    @Override
    public boolean setMapStyle(MapStyleOptions style) {
        // The style is ignored and always reported as accepted; the Maps SDK returns false when
        // the style cannot be parsed.
        return true;
    }

    @Override
    public void setContentDescription(String description) {
        if (view != null) {
            view.setContentDescription(description);
        }
    }

    @Override
    public boolean useViewLifecycleWhenInFragment() {
        return false;
    }

    // Lifecycle of a MapView's map: nothing is rendered.
    @Override
    public void onCreate(Bundle savedState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
    }

    @Override
    public void onExitAmbient() {
    }

    // Not used by the app: the stand-in does not provide them.
    @Override
    public int getMapColorScheme() {
        throw unsupported("getMapColorScheme");
    }

    @Override
    public void setMapColorScheme(int scheme) {
        throw unsupported("setMapColorScheme");
    }

    @Override
    public Location getMyLocation() {
        throw unsupported("getMyLocation");
    }

    @Override
    public IProjectionDelegate getProjection() {
        throw unsupported("getProjection");
    }

    @Override
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        throw unsupported("setLatLngBoundsForCameraTarget");
    }

    @Override
    public void setLocationSource(ILocationSourceDelegate source) {
        throw unsupported("setLocationSource");
    }

    @Override
    public void setWatermarkEnabled(boolean enabled) {
        throw unsupported("setWatermarkEnabled");
    }

    @Override
    public com.google.android.gms.internal.maps.zzl addCircle(CircleOptions options) {
        throw unsupported("addCircle");
    }

    @Override
    public com.google.android.gms.internal.maps.zzs getFeatureLayer(FeatureLayerOptions options) {
        throw unsupported("getFeatureLayer");
    }

    @Override
    public com.google.android.gms.internal.maps.zzv addGroundOverlay(GroundOverlayOptions options) {
        throw unsupported("addGroundOverlay");
    }

    @Override
    public com.google.android.gms.internal.maps.zzy getFocusedBuilding() {
        throw unsupported("getFocusedBuilding");
    }

    @Override
    public com.google.android.gms.internal.maps.zzae getMapCapabilities() {
        throw unsupported("getMapCapabilities");
    }

    @Override
    public com.google.android.gms.internal.maps.zzam addPolygon(PolygonOptions options) {
        throw unsupported("addPolygon");
    }

    @Override
    public com.google.android.gms.internal.maps.zzau addTileOverlay(TileOverlayOptions options) {
        throw unsupported("addTileOverlay");
    }

    @Override
    public void addOnMapCapabilitiesChangedListener(com.google.android.gms.maps.internal.zzal listener) {
        throw unsupported("addOnMapCapabilitiesChangedListener");
    }

    @Override
    public void removeOnMapCapabilitiesChangedListener(com.google.android.gms.maps.internal.zzal listener) {
        throw unsupported("removeOnMapCapabilitiesChangedListener");
    }

    @Override
    public void getMapAsync(com.google.android.gms.maps.internal.zzat callback) {
        throw unsupported("GoogleMap.getMapAsync");
    }

    @Override
    public void setOnCameraChangeListener(com.google.android.gms.maps.internal.zzn listener) {
        throw unsupported("setOnCameraChangeListener");
    }

    @Override
    public void setOnCameraMoveCanceledListener(com.google.android.gms.maps.internal.zzr listener) {
        throw unsupported("setOnCameraMoveCanceledListener");
    }

    @Override
    public void setOnCircleClickListener(com.google.android.gms.maps.internal.zzx listener) {
        throw unsupported("setOnCircleClickListener");
    }

    @Override
    public void setOnGroundOverlayClickListener(com.google.android.gms.maps.internal.zzz listener) {
        throw unsupported("setOnGroundOverlayClickListener");
    }

    @Override
    public void setOnIndoorStateChangeListener(com.google.android.gms.maps.internal.zzab listener) {
        throw unsupported("setOnIndoorStateChangeListener");
    }

    @Override
    public void setOnInfoWindowClickListener(com.google.android.gms.maps.internal.zzad listener) {
        throw unsupported("setOnInfoWindowClickListener");
    }

    @Override
    public void setOnInfoWindowCloseListener(com.google.android.gms.maps.internal.zzaf listener) {
        throw unsupported("setOnInfoWindowCloseListener");
    }

    @Override
    public void setOnInfoWindowLongClickListener(com.google.android.gms.maps.internal.zzah listener) {
        throw unsupported("setOnInfoWindowLongClickListener");
    }

    @Override
    public void setOnMapClickListener(com.google.android.gms.maps.internal.zzan listener) {
        throw unsupported("setOnMapClickListener");
    }


    @Override
    public void setOnMapLongClickListener(com.google.android.gms.maps.internal.zzar listener) {
        throw unsupported("setOnMapLongClickListener");
    }

    @Override
    public void setOnMarkerClickListener(com.google.android.gms.maps.internal.zzav listener) {
        markerClickListener = listener;
    }

    @Override
    public void setOnMarkerDragListener(com.google.android.gms.maps.internal.zzax listener) {
        throw unsupported("setOnMarkerDragListener");
    }

    @Override
    public void setOnMyLocationButtonClickListener(com.google.android.gms.maps.internal.zzaz listener) {
        throw unsupported("setOnMyLocationButtonClickListener");
    }

    @Override
    public void setOnMyLocationChangeListener(com.google.android.gms.maps.internal.zzbb listener) {
        throw unsupported("setOnMyLocationChangeListener");
    }

    @Override
    public void setOnMyLocationClickListener(com.google.android.gms.maps.internal.zzbd listener) {
        throw unsupported("setOnMyLocationClickListener");
    }

    @Override
    public void setOnPoiClickListener(com.google.android.gms.maps.internal.zzbf listener) {
        throw unsupported("setOnPoiClickListener");
    }

    @Override
    public void setOnPolygonClickListener(com.google.android.gms.maps.internal.zzbh listener) {
        throw unsupported("setOnPolygonClickListener");
    }

    @Override
    public void setOnPolylineClickListener(com.google.android.gms.maps.internal.zzbj listener) {
        throw unsupported("setOnPolylineClickListener");
    }

    @Override
    public void snapshot(com.google.android.gms.maps.internal.zzbw callback, IObjectWrapper bitmap) {
        throw unsupported("snapshot");
    }

    @Override
    public void snapshotForTest(com.google.android.gms.maps.internal.zzbw callback) {
        throw unsupported("snapshotForTest");
    }
}
