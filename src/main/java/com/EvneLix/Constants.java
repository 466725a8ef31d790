/*
 * Keeps app-wide static state and a raw-resource text reader. The state is a set of shared,
 * unparameterised Vectors named for place fields such as latitude, address and phone, plus a
 * current latitude/longitude pair that starts at 0. Any class in the package can read or change
 * these fields directly.
 */
package com.EvneLix;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Vector;

public class Constants {
	public static Vector lat = new Vector();
	public static Vector long1 = new Vector();
	
	public static Vector address = new Vector();
	public static Vector city = new Vector();
	public static Vector name = new Vector();
	public static Vector type = new Vector();
	
	public static Vector postcode = new Vector();
	public static Vector phone = new Vector();
	public static Vector email = new Vector();
	public static double latval=0;
	public static double longval=0;
	/**
	 * Reads the raw resource one byte at a time and turns each byte into one char, with no charset
	 * decoding. If any exception occurs, the catch block is empty and the method returns null,
	 * because contents is only set after the whole stream has been read.
	 */
	public static  String readRawText(int id, Context context) {
        String contents = null;
        try {
            Resources myResources = context.getResources();
            InputStream myInputStream = myResources.openRawResource(id);
            StringBuffer myStringBuffer = new StringBuffer();
            int i;

            while ((i = myInputStream.read()) != -1) {
                myStringBuffer.append((char) i);
            }
            myInputStream.close();
            contents = myStringBuffer.toString();
            return contents;
        } catch (Exception e) {

        }
        return contents;
    }
}
