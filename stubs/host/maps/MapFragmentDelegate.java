/*
 * Stand-in for the map renderer's SupportMapFragment delegate (IMapFragmentDelegate), part of the
 * Play services map renderer stand-in (see com.google.android.gms.maps.internal.CreatorImpl). Its view
 * is an empty MapSurface that holds the fragment's map; getMapAsync hands the map to the callback on the
 * main looper once the fragment exists, as the renderer does when the map has loaded.
 */
package host.maps;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzat;

/**
 * The map exists from onCreate on, gets a MapSurface as its view in onCreateView and loses it in
 * onDestroyView; getMapAsync also starts the map's load.
 */
public final class MapFragmentDelegate extends Binder implements IMapFragmentDelegate {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMapOptions options;
    private GoogleMapDelegate map;

    /** The fragment's map view: draws nothing, holds the map (tests reach the map's state through it). */
    public static final class MapSurface extends FrameLayout {
        public final GoogleMapDelegate map;

        MapSurface(Context context, GoogleMapDelegate map) {
            super(context);
            this.map = map;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedState) {
        this.options = options;
    }

    @Override
    public void onCreate(Bundle savedState) {
        if (map == null) {
            map = new GoogleMapDelegate(options);
        }
    }

    @Override
    public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedState) {
        onCreate(savedState);
        Context context = ((LayoutInflater) ObjectWrapper.unwrap(inflater)).getContext();
        MapSurface view = new MapSurface(context, map);
        map.attach(view);
        return ObjectWrapper.wrap(view);
    }

    @Override
    public IGoogleMapDelegate getMap() {
        return map;
    }

    @Override
    public void getMapAsync(zzat callback) {
        mainHandler.post(() -> {
            try {
                callback.zzb(map);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            map.mapLoaded();
        });
    }

    @Override
    public boolean isReady() {
        return map != null;
    }

    // Lifecycle of the fragment: nothing is rendered, so there is nothing to start, stop or save.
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
    public void onDestroyView() {
        map.attach(null);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * Nothing is written and onCreate ignores savedState, so a recreated fragment's map starts
     * from the options' camera, while the Maps SDK restores the saved camera.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
    }

    @Override
    public void onExitAmbient() {
    }
}
