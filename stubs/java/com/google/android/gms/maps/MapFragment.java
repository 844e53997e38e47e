/* Stand-in for the Google Maps Android client (Play services), which no registry here serves: just the members that the app calls. */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Shows a plain coloured panel for the map: a tap is a map click, a long press a map long click, at the camera's target. */
public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View panel = new View(getActivity());
        panel.setBackgroundColor(Color.rgb(170, 211, 223));
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.click();
            }
        });
        panel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                map.longClick();
                return true;
            }
        });
        return panel;
    }

    public GoogleMap getMap() {
        return map;
    }
}
