/*
 * Stand-in for the map renderer's bitmap descriptor factory (IBitmapDescriptorFactoryDelegate, zzi in
 * maps 19.0.0), part of the Play services map renderer stand-in (see
 * com.google.android.gms.maps.internal.CreatorImpl). A BitmapDescriptor wraps an Icon that says where the
 * image comes from; markers keep it. The comment on each method names the BitmapDescriptorFactory method
 * that calls it.
 */
package host.maps;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.PinConfig;

/**
 * Each factory method only records the image's kind and its source object in an Icon; nothing is
 * read or decoded, so, unlike the Maps SDK, the image's pixels and size are never known here.
 */
public final class BitmapDescriptorFactoryDelegate extends Binder implements zzi {
    public static final BitmapDescriptorFactoryDelegate INSTANCE = new BitmapDescriptorFactoryDelegate();

    /** A marker image: kind is "default", "hue", "asset", "bitmap", "file", "path", "pin" or "resource". */
    public static final class Icon {
        static final Icon DEFAULT_MARKER = new Icon("default", null);
        public final String kind;
        public final Object source;

        Icon(String kind, Object source) {
            this.kind = kind;
            this.source = source;
        }
    }

    private static IObjectWrapper icon(String kind, Object source) {
        return ObjectWrapper.wrap(new Icon(kind, source));
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // defaultMarker()
    public IObjectWrapper zzd() {
        return ObjectWrapper.wrap(Icon.DEFAULT_MARKER);
    }

    @Override // defaultMarker(hue)
    public IObjectWrapper zze(float hue) {
        return icon("hue", hue);
    }

    @Override // fromAsset
    public IObjectWrapper zzf(String assetName) {
        return icon("asset", assetName);
    }

    @Override // fromBitmap
    public IObjectWrapper zzg(Bitmap bitmap) {
        return icon("bitmap", bitmap);
    }

    @Override // fromFile
    public IObjectWrapper zzh(String fileName) {
        return icon("file", fileName);
    }

    @Override // fromPath
    public IObjectWrapper zzi(String absolutePath) {
        return icon("path", absolutePath);
    }

    @Override // fromPinConfig
    public IObjectWrapper zzj(PinConfig pinConfig) {
        return icon("pin", pinConfig);
    }

    @Override // fromResource
    public IObjectWrapper zzk(int resourceId) {
        return icon("resource", resourceId);
    }
}
