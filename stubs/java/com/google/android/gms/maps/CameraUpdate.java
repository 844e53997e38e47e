/* Stand-in for the Google Maps Android client (Play services), which no registry here serves: just the members that the app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A camera move: a new target, with a new zoom or the current one. */
public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    /** A null zoom keeps the camera's current one. */
    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return CameraPosition.fromLatLngZoom(target, zoom == null ? current.zoom : zoom);
    }
}
