package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Maps SDK's map: it keeps the camera's last target and zoom, and shows each
 * added marker as a view in the fragment's view; a tap on it goes to the marker click listener.
 */
public final class GoogleMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final ViewGroup view;
	private OnMarkerClickListener onMarkerClickListener;
	private CameraPosition cameraPosition;

	GoogleMap(ViewGroup view) {
		this.view = view;
	}

	public final Marker addMarker(MarkerOptions options) {
		final Marker marker = new Marker(options.getPosition(), options.getTitle());
		ImageView pin = new ImageView(view.getContext());
		pin.setImageResource(options.getIcon().getResourceId());
		pin.setContentDescription(marker.getTitle());
		pin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onMarkerClickListener != null)
					onMarkerClickListener.onMarkerClick(marker);
			}
		});
		view.addView(pin);
		return marker;
	}

	public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	public final void animateCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	public final CameraPosition getCameraPosition() {
		return cameraPosition;
	}
}
