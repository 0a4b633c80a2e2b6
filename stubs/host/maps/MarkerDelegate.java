/*
 * Stand-in for the map renderer's marker delegate (IMarkerDelegate, zzah in maps 19.0.0), part of the
 * Play services map renderer stand-in (see com.google.android.gms.maps.internal.CreatorImpl). Keeps what
 * the marker was made with and what is set on it; the comment on each method names the Marker method
 * that calls it.
 */
package host.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Setters here only store the value, so nothing is drawn or redrawn. In the Maps SDK, changing a
 * marker's position, icon, rotation, alpha or visibility updates the marker on the map at once.
 */
public final class MarkerDelegate extends Binder implements zzah {
    private final GoogleMapDelegate map;
    public final String id;
    public LatLng position;
    public String title;
    public String snippet;
    /** The icon (see BitmapDescriptorFactoryDelegate.Icon); the default marker when none was given. */
    public BitmapDescriptorFactoryDelegate.Icon icon;
    public View iconView;
    public Object tag;
    public float anchorU;
    public float anchorV;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float alpha;
    public float zIndex;

    MarkerDelegate(GoogleMapDelegate map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon() == null ? BitmapDescriptorFactoryDelegate.Icon.DEFAULT_MARKER
                : (BitmapDescriptorFactoryDelegate.Icon) ObjectWrapper.unwrap(options.getIcon().zza());
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        infoWindowAnchorU = options.getInfoWindowAnchorU();
        infoWindowAnchorV = options.getInfoWindowAnchorV();
        draggable = options.isDraggable();
        visible = options.isVisible();
        flat = options.isFlat();
        rotation = options.getRotation();
        alpha = options.getAlpha();
        zIndex = options.getZIndex();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // getAlpha
    public float zzd() {
        return alpha;
    }

    @Override // getRotation
    public float zze() {
        return rotation;
    }

    @Override // getZIndex
    public float zzf() {
        return zIndex;
    }

    @Override // hashCode
    public int zzg() {
        return id.hashCode();
    }

    @Override // AdvancedMarker.getIconView
    public IObjectWrapper zzh() {
        return ObjectWrapper.wrap(iconView);
    }

    @Override // getTag
    public IObjectWrapper zzi() {
        return ObjectWrapper.wrap(tag);
    }

    @Override // getPosition
    public LatLng zzj() {
        return position;
    }

    @Override // getId
    public String zzk() {
        return id;
    }

    @Override // getSnippet
    public String zzl() {
        return snippet;
    }

    @Override // getTitle
    public String zzm() {
        return title;
    }

    @Override // hideInfoWindow
    public void zzn() {
        map.hideInfoWindow(this);
    }

    @Override // remove
    public void zzo() {
        map.remove(this);
    }

    @Override // setAlpha
    public void zzp(float alpha) {
        this.alpha = alpha;
    }

    @Override // setAnchor
    public void zzq(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    @Override // setDraggable
    public void zzr(boolean draggable) {
        this.draggable = draggable;
    }

    @Override // setFlat
    public void zzs(boolean flat) {
        this.flat = flat;
    }

    @Override // setIcon
    public void zzt(IObjectWrapper icon) {
        this.icon = icon == null ? BitmapDescriptorFactoryDelegate.Icon.DEFAULT_MARKER
                : (BitmapDescriptorFactoryDelegate.Icon) ObjectWrapper.unwrap(icon);
    }

    @Override // AdvancedMarker.setIconView
    public void zzu(IObjectWrapper view) {
        iconView = (View) ObjectWrapper.unwrap(view);
    }

    @Override // setInfoWindowAnchor
    public void zzv(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    @Override // setPosition
    public void zzw(LatLng position) {
        this.position = position;
    }

    @Override // setRotation
    public void zzx(float rotation) {
        this.rotation = rotation;
    }

    @Override // setSnippet
    public void zzy(String snippet) {
        this.snippet = snippet;
    }

    @Override // setTag
    public void zzz(IObjectWrapper tag) {
        this.tag = ObjectWrapper.unwrap(tag);
    }

    @Override // setTitle
    public void zzA(String title) {
        this.title = title;
    }

    @Override // setVisible
    public void zzB(boolean visible) {
        this.visible = visible;
    }

    @Override // setZIndex
    public void zzC(float zIndex) {
        this.zIndex = zIndex;
    }

    @Override // showInfoWindow
    public void zzD() throws RemoteException {
        map.showInfoWindow(this);
    }

    @Override // equals
    public boolean zzE(zzah other) {
        return other == this;
    }

    @Override // isDraggable
    public boolean zzF() {
        return draggable;
    }

    @Override // isFlat
    public boolean zzG() {
        return flat;
    }

    @Override // isInfoWindowShown
    public boolean zzH() {
        return map.isInfoWindowShown(this);
    }

    @Override // isVisible
    public boolean zzI() {
        return visible;
    }
}
