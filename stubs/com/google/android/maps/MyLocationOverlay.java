package com.google.android.maps;

/**
 * Stand-in for the old Maps add-on's MyLocationOverlay: ServiceCentre only names the type.
 */
public class MyLocationOverlay {
}
