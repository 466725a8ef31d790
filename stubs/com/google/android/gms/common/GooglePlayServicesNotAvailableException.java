package com.google.android.gms.common;

/**
 * Stand-in for the Play services exception that MapsInitializer declares.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
