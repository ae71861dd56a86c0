// Stand-in for play-services-maps' SupportMapFragment: its view is a MapCanvas; T holds the map delegate
// and the callbacks that asked for the map before the view existed. Like the real fragment it runs
// MapsInitializer (the library copy in maps.dynamic.MapsUtils) before making the map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.eB;
import com.google.android.gms.maps.internal.MapCanvas;

import java.util.ArrayList;

import common.MapDelegateHolder;
import maps.dynamic.MapReadyCallback;
import maps.dynamic.MapsUtils;

public class SupportMapFragment extends Fragment {
    public final MapDelegateHolder T = new MapDelegateHolder();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapsUtils.initialize(requireActivity());
        MapCanvas map = new MapCanvas(requireContext());
        eB delegate = new eB(map);
        T.delegate = delegate;
        ArrayList<Object> waiting = new ArrayList<>(T.pendingCallbacks);
        T.pendingCallbacks.clear();
        for (Object callback : waiting) {
            delegate.h((MapReadyCallback) callback);
        }
        return map;
    }

    @Override
    public void onDestroyView() {
        T.delegate = null;
        super.onDestroyView();
    }
}
