/*
 * Stand-in for the entry point of Google Play services' map renderer (the "maps dynamite module" that
 * Play services, a host program, provides on a device; it can't be had here). The real Maps SDK client
 * (play-services-maps) loads this class by name from Play services' code and asks it, through the
 * creator interface (ICreator, zzf in maps 19.0.0), for the delegates behind SupportMapFragment,
 * GoogleMap, CameraUpdateFactory and BitmapDescriptorFactory. The delegates in host.maps keep the map's
 * state (camera, markers, polylines, settings, listeners) and draw nothing. host.PlayServicesHost says how
 * the client finds this class under Robolectric.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import host.maps.BitmapDescriptorFactoryDelegate;
import host.maps.CameraUpdateFactoryDelegate;
import host.maps.MapFragmentDelegate;

public final class CreatorImpl extends Binder implements zzf {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICreator";

    public CreatorImpl() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // The renderer version; 2 would make the client hand over its context first (zzm).
    @Override
    public int zzd() {
        return 1;
    }

    // CameraUpdateFactory's delegate (MapsInitializer).
    @Override
    public ICameraUpdateFactoryDelegate zze() {
        return CameraUpdateFactoryDelegate.INSTANCE;
    }

    // SupportMapFragment's delegate; the argument wraps the fragment's activity.
    @Override
    public IMapFragmentDelegate zzf(IObjectWrapper activity) {
        // The activity argument is ignored, unlike Play services' renderer, which builds its
        // fragment delegate for that activity.
        return new MapFragmentDelegate();
    }

    // MapView: the app shows its maps in SupportMapFragments only.
    @Override
    public IMapViewDelegate zzg(IObjectWrapper context, GoogleMapOptions options) {
        throw new UnsupportedOperationException("MapView is not provided by the map renderer stand-in");
    }

    @Override
    public IStreetViewPanoramaFragmentDelegate zzh(IObjectWrapper activity) {
        throw new UnsupportedOperationException("Street View is not provided by the map renderer stand-in");
    }

    @Override
    public IStreetViewPanoramaViewDelegate zzi(IObjectWrapper context, StreetViewPanoramaOptions options) {
        throw new UnsupportedOperationException("Street View is not provided by the map renderer stand-in");
    }

    // BitmapDescriptorFactory's delegate (MapsInitializer).
    @Override
    public com.google.android.gms.internal.maps.zzi zzj() {
        return BitmapDescriptorFactoryDelegate.INSTANCE;
    }

    // Start-up hand-overs from the client (its resources and version, its renderer preference, its
    // context); a renderer that draws nothing needs none of them.
    @Override
    public void zzk(IObjectWrapper resources, int clientVersion) {
    }

    @Override
    public void zzl(IObjectWrapper resources, int preferredRenderer) {
    }

    @Override
    public void zzm(IObjectWrapper context) {
    }
}
