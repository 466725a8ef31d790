package com.google.android.maps;

/**
 * Stand-in for the old Maps add-on's MapView: ServiceCentre only names the type.
 */
public class MapView {
}
