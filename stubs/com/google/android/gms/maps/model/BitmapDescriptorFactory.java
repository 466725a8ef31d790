package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's marker image factory; the default marker is the platform's star.
 */
public final class BitmapDescriptorFactory {
	public static BitmapDescriptor defaultMarker() {
		return new BitmapDescriptor(android.R.drawable.star_on);
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
