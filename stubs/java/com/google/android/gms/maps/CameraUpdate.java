/* Stand-in for the Google Maps Android client (Play services), which no registry here serves: just the members that the app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move: a new target, with a new zoom or the current one. */
public final class CameraUpdate {

    private final CameraPosition position;
    private final boolean keepZoom;

    CameraUpdate(CameraPosition position, boolean keepZoom) {
        this.position = position;
        this.keepZoom = keepZoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return keepZoom ? CameraPosition.fromLatLngZoom(position.target, current.zoom) : position;
    }
}
