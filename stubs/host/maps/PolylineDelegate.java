/*
 * Stand-in for the map renderer's polyline delegate (IPolylineDelegate, zzap in maps 19.0.0), part of
 * the Play services map renderer stand-in (see com.google.android.gms.maps.internal.CreatorImpl). Keeps
 * what the polyline was made with and what is set on it; the comment on each method names the Polyline
 * method that calls it.
 */
package host.maps;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters here only store the value, so nothing is drawn or redrawn. In the Maps SDK, changing a
 * polyline's points, width, color, pattern or visibility updates the line on the map at once.
 */
public final class PolylineDelegate extends Binder implements zzap {
    private final GoogleMapDelegate map;
    public final String id;
    public List<LatLng> points;
    public float width;
    public int color;
    public float zIndex;
    public boolean visible;
    public boolean geodesic;
    public boolean clickable;
    public int jointType;
    public Cap startCap;
    public Cap endCap;
    public List<PatternItem> pattern;
    public List<StyleSpan> spans = new ArrayList<>();
    public Object tag;

    PolylineDelegate(GoogleMapDelegate map, String id, PolylineOptions options) {
        this.map = map;
        this.id = id;
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        geodesic = options.isGeodesic();
        clickable = options.isClickable();
        jointType = options.getJointType();
        startCap = options.getStartCap();
        endCap = options.getEndCap();
        pattern = options.getPattern();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // getWidth
    public float zzd() {
        return width;
    }

    @Override // getZIndex
    public float zze() {
        return zIndex;
    }

    @Override // getColor
    public int zzf() {
        return color;
    }

    @Override // getJointType
    public int zzg() {
        return jointType;
    }

    @Override // hashCode
    public int zzh() {
        return id.hashCode();
    }

    @Override // getTag
    public IObjectWrapper zzi() {
        return ObjectWrapper.wrap(tag);
    }

    @Override // getEndCap
    public Cap zzj() {
        return endCap;
    }

    @Override // getStartCap
    public Cap zzk() {
        return startCap;
    }

    @Override // getId
    public String zzl() {
        return id;
    }

    @Override // getPattern
    public List zzm() {
        return pattern;
    }

    @Override // getPoints
    public List zzn() {
        return new ArrayList<>(points);
    }

    @Override // getSpans
    public List zzo() {
        return spans;
    }

    @Override // remove
    public void zzp() {
        map.remove(this);
    }

    @Override // setClickable
    public void zzq(boolean clickable) {
        this.clickable = clickable;
    }

    @Override // setColor
    public void zzr(int color) {
        this.color = color;
    }

    @Override // setEndCap
    public void zzs(Cap cap) {
        endCap = cap;
    }

    @Override // setGeodesic
    public void zzt(boolean geodesic) {
        this.geodesic = geodesic;
    }

    @Override // setJointType
    public void zzu(int jointType) {
        this.jointType = jointType;
    }

    @Override // setPattern
    public void zzv(List pattern) {
        this.pattern = pattern;
    }

    @Override // setPoints
    public void zzw(List points) {
        this.points = new ArrayList<>((List<LatLng>) points);
    }

    @Override // setSpans
    public void zzx(List spans) {
        this.spans = spans;
    }

    @Override // setStartCap
    public void zzy(Cap cap) {
        startCap = cap;
    }

    @Override // setTag
    public void zzz(IObjectWrapper tag) {
        this.tag = ObjectWrapper.unwrap(tag);
    }

    @Override // setVisible
    public void zzA(boolean visible) {
        this.visible = visible;
    }

    @Override // setWidth
    public void zzB(float width) {
        this.width = width;
    }

    @Override // setZIndex
    public void zzC(float zIndex) {
        this.zIndex = zIndex;
    }

    @Override // equals
    public boolean zzD(zzap other) {
        return other == this;
    }

    @Override // isClickable
    public boolean zzE() {
        return clickable;
    }

    @Override // isGeodesic
    public boolean zzF() {
        return geodesic;
    }

    @Override // isVisible
    public boolean zzG() {
        return visible;
    }
}
