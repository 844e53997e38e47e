/* Stand-in for the Google Maps Android client (Play services), which no registry here serves: just the members that the app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the camera, the markers and the map type that the app sets. */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private final List<Marker> markers = new ArrayList<Marker>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private OnMapClickListener clickListener;
    private OnMapLongClickListener longClickListener;

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    /**
     * The stub moves the camera at once, while the real map animates the move over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * The stub reports the camera target as the touched point, while the real map passes the point
     * that was actually tapped.
     */
    void click() {
        clickListener.onMapClick(camera.target);
    }

    void longClick() {
        longClickListener.onMapLongClick(camera.target);
    }
}
