/* Stand-in for the Google Maps Android client (Play services), which no registry here serves: just the members that the app calls. */
package com.google.android.gms.maps.model;

/** A marker placed on the map. */
public final class Marker {

    private final LatLng position;
    private boolean draggable;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
