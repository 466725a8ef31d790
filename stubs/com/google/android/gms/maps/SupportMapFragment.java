package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the Maps SDK's map fragment: it draws no map tiles; its view lists the markers of
 * its GoogleMap as small tappable views.
 */
public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout view = new LinearLayout(getActivity());
		map = new GoogleMap(view);
		return view;
	}

	/** The map, or null before the fragment's view exists. */
	public final GoogleMap getMap() {
		return map;
	}
}
