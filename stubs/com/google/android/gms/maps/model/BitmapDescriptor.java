package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's marker image: the drawable resource it shows.
 */
public final class BitmapDescriptor {
	private final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}
}
