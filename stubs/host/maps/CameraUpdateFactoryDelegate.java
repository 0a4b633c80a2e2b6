/*
 * Stand-in for the map renderer's camera update factory (ICameraUpdateFactoryDelegate), part of the Play
 * services map renderer stand-in (see com.google.android.gms.maps.internal.CreatorImpl). A CameraUpdate
 * wraps a Move that GoogleMapDelegate applies to its camera. Fitting bounds and scrolling use the Web
 * Mercator projection of Google Maps (the world is 256 dp wide at zoom 0) and the map view's size.
 */
package host.maps;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each factory method returns a Move that computes the new CameraPosition only when
 * GoogleMapDelegate applies it, from the camera and view size at that moment.
 */
public final class CameraUpdateFactoryDelegate extends Binder implements ICameraUpdateFactoryDelegate {
    public static final CameraUpdateFactoryDelegate INSTANCE = new CameraUpdateFactoryDelegate();

    /** What a CameraUpdate does to the camera of a map. */
    interface Move {
        CameraPosition apply(GoogleMapDelegate map, CameraPosition camera);
    }

    private static IObjectWrapper wrap(Move move) {
        return ObjectWrapper.wrap(move);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public IObjectWrapper newCameraPosition(CameraPosition position) {
        return wrap((map, camera) -> position);
    }

    @Override
    public IObjectWrapper newLatLng(LatLng target) {
        return wrap((map, camera) -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
    }

    @Override
    public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
        return wrap((map, camera) -> new CameraPosition(target, zoom, camera.tilt, camera.bearing));
    }

    @Override
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        return wrap((map, camera) -> {
            if (map.width() <= 0 || map.height() <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely,"
                        + " layout has not yet occured for the map view.  Either wait until layout has occurred or use"
                        + " newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
            }
            return fit(map, bounds, map.width(), map.height(), padding);
        });
    }

    @Override
    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
        return wrap((map, camera) -> fit(map, bounds, width, height, padding));
    }

    @Override
    public IObjectWrapper scrollBy(float xPixel, float yPixel) {
        return wrap((map, camera) -> {
            double scale = worldSize(map, camera.zoom);
            // Pixels are added straight to the Web Mercator x and y as if the map were north-up
            // and flat; the Maps SDK scrolls in screen directions, so with a bearing or tilt its
            // result differs from this one.
            double x = x(camera.target.longitude) + xPixel / scale;
            double y = y(camera.target.latitude) + yPixel / scale;
            return new CameraPosition(latLng(x, y), camera.zoom, camera.tilt, camera.bearing);
        });
    }

    @Override
    public IObjectWrapper zoomBy(float amount) {
        return wrap((map, camera) -> new CameraPosition(camera.target, camera.zoom + amount, camera.tilt, camera.bearing));
    }

    // The point under the focus pixel stays where it is.
    @Override
    public IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) {
        return wrap((map, camera) -> {
            float zoom = map.clampZoom(camera.zoom + amount);
            double before = worldSize(map, camera.zoom);
            double after = worldSize(map, zoom);
            // As in scrollBy, the focus offset ignores bearing and tilt, which the Maps SDK takes
            // into account when it keeps the focus point in place.
            double dx = focusX - map.width() / 2.0;
            double dy = focusY - map.height() / 2.0;
            double focusWorldX = x(camera.target.longitude) + dx / before;
            double focusWorldY = y(camera.target.latitude) + dy / before;
            return new CameraPosition(latLng(focusWorldX - dx / after, focusWorldY - dy / after), zoom, camera.tilt, camera.bearing);
        });
    }

    @Override
    public IObjectWrapper zoomIn() {
        return zoomBy(1f);
    }

    @Override
    public IObjectWrapper zoomOut() {
        return zoomBy(-1f);
    }

    @Override
    public IObjectWrapper zoomTo(float zoom) {
        return wrap((map, camera) -> new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
    }

    // The camera that shows bounds in a width x height pixel view with padding on each side.
    private static CameraPosition fit(GoogleMapDelegate map, LatLngBounds bounds, int width, int height, int padding) {
        double west = x(bounds.southwest.longitude);
        double spanX = x(bounds.northeast.longitude) - west;
        if (spanX < 0) {
            spanX += 1;
        }
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        double spanY = south - north;
        double worldAtZoom0 = worldSize(map, 0);
        double zoomX = spanX == 0 ? GoogleMapDelegate.MAX_ZOOM : log2(Math.max(1, width - 2 * padding) / (worldAtZoom0 * spanX));
        double zoomY = spanY == 0 ? GoogleMapDelegate.MAX_ZOOM : log2(Math.max(1, height - 2 * padding) / (worldAtZoom0 * spanY));
        LatLng center = latLng(west + spanX / 2, (north + south) / 2);
        return new CameraPosition(center, (float) Math.min(zoomX, zoomY), 0f, 0f);
    }

    // Pixels across the whole world at a zoom level.
    private static double worldSize(GoogleMapDelegate map, float zoom) {
        return 256 * map.density() * Math.pow(2, zoom);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    // Web Mercator world coordinates, 0..1 from the west and from the north.
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng latLng(double x, double y) {
        double longitude = x * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * Math.max(0, Math.min(1, y))))));
        return new LatLng(latitude, longitude);
    }
}
