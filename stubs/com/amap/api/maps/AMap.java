/*
 * Stand-in for AMap's map (its renderer is native): a model keeping the camera, the markers, the
 * own-location settings and the click listener. A click at a point of the view is turned into
 * coordinates around the camera's target (Web Mercator scale at the camera's zoom).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private LatLng target = new LatLng(39.909187, 116.397451);
    private float zoom = 10;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;

    private void apply(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /**
     * Jumps at once here; AMap's animateCamera moves the camera over an animation.
     */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * All markers here, seen or not; AMap gives only those in the visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The camera's target latitude, longitude and zoom. */
    double[] camera() {
        return new double[] {target.latitude, target.longitude, zoom};
    }

    /** A tap dx, dy pixels from the view's centre, density dots per dp. */
    void click(float dx, float dy, float density) {
        if (clickListener == null) return;
        double metresPerDp = 156543.03392 * Math.cos(Math.toRadians(target.latitude)) / Math.pow(2, zoom);
        double east = dx / density * metresPerDp;
        double north = -dy / density * metresPerDp;
        double lat = target.latitude + Math.toDegrees(north / 6378137.0);
        double lng = target.longitude + Math.toDegrees(east / (6378137.0 * Math.cos(Math.toRadians(target.latitude))));
        clickListener.onMapClick(new LatLng(lat, lng));
    }
}
