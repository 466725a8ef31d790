/*
 * Shows a Google map centred on a stored own position, with one marker per service centre whose
 * coordinates come from parallel string lists in Constants. Tapping a centre marker turns its
 * title back into a list index. It then opens a dialog built from the name, address, city,
 * postcode, email and phone at that index. The own-position marker opens nothing.
 */
package com.EvneLix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

public class MapFragmentD extends SupportMapFragment {

	/**
	 * Set in onActivityCreated; when getMap() returns null, no markers or listener are added.
	 */
	GoogleMap map;

	HashMap<Marker, String> dealMarker;
	/**
	 * Index of the last tapped centre marker. The email click handler reads it when the email text
	 * is tapped, not when the dialog opens.
	 */
	int index;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);

	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		map = getMap();
		if (map != null) {
			MarkerOptions markerOptions;
			{
				LatLng latLng = new LatLng(Constants.latval, Constants.longval);
				markerOptions = new MarkerOptions();
				markerOptions.draggable(true);
				// "NA" marks the own position; service centre markers carry their list index
				markerOptions.title("NA");
				markerOptions.position(latLng);
				markerOptions.icon(BitmapDescriptorFactory.defaultMarker());

				map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
						12));
				// Constants.lat and Constants.long1 need an entry for every j, and so do the text
				// lists read in the dialog, because the title j later indexes all of them. A
				// non-numeric coordinate makes Double.parseDouble throw.
				for (int j = 0; j < Constants.lat.size(); j++) {

					LatLng lng = new LatLng(
							Double.parseDouble(Constants.lat.elementAt(j).toString()),
							Double.parseDouble(Constants.long1.elementAt(j).toString()));

					map.addMarker(new MarkerOptions().position(lng)
							.title(j + "")
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.sercenteicon)));

				}

				map.addMarker(markerOptions);

			}

			map.setOnMarkerClickListener(new OnMarkerClickListener()

			{

				@Override
				public boolean onMarkerClick(final Marker marker) {

					// Any title other than NA must be a decimal index as set in the loop above, or
					// parseInt throws.
					if (!marker.getTitle().equals("NA")) {
						index = Integer.parseInt(marker.getTitle());
						Dialog dialog = new Dialog(getActivity());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.serviceresultdialog);
						TextView res = (TextView) dialog.findViewById(R.id.res);
						TextView emailtext = (TextView) dialog
								.findViewById(R.id.emailtext);
						// Only non-empty fields are appended, each after a newline: name "A",
						// empty address, city "B" and postcode "1" give "A\nB\n1".
						String text = Constants.name.elementAt(index)
								.toString();

						if (Constants.address.elementAt(index).toString()
								.length() > 0)
							text = text
									+ "\n"
									+ Constants.address.elementAt(index)
											.toString();

						if (Constants.city.elementAt(index).toString().length() > 0)
							text = text
									+ "\n"
									+ Constants.city.elementAt(index)
											.toString();

						if (Constants.postcode.elementAt(index).toString()
								.length() > 0)
							text = text
									+ "\n"
									+ Constants.postcode.elementAt(index)
											.toString();

						if (Constants.email.elementAt(index).toString()
								.length() > 0)

						{
							emailtext.setText(Constants.email.elementAt(index)
									.toString());

						}

						emailtext.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								final Intent emailIntent = new Intent(
										Intent.ACTION_SEND);
								emailIntent.setType("plain/text");
								emailIntent
										.putExtra(
												Intent.EXTRA_EMAIL,
												new String[] { Constants.email
														.elementAt(index)
														.toString() });
								emailIntent
										.putExtra(
												Intent.EXTRA_SUBJECT,
												"");
								emailIntent.putExtra(
										Intent.EXTRA_TEXT, "");
								startActivity(Intent.createChooser(emailIntent,
										"Send mail..."));

							}
						});

						ImageView call = (ImageView) dialog
								.findViewById(R.id.call);
						// A "0" is prepended to the stored number for both display and dialing, so
						// stored 123456 becomes 0123456.
						final String num = "0"
								+ Constants.phone.elementAt(index).toString();

						if (Constants.phone.elementAt(index).toString()
								.length() > 0) {
							TextView contact = (TextView) dialog
									.findViewById(R.id.contact);

							contact.setText("0"
									+ Constants.phone.elementAt(index)
											.toString());
							res.setText(text);

							call.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									String uri = "tel:" + num;
									Intent callIntent = new Intent(
											Intent.ACTION_CALL);
									callIntent.setData(Uri.parse(uri));
									startActivity(callIntent);

								}
							});

						} else {
							res.setText(text);
							// With no phone number the call icon is hidden but still keeps its
							// space in the layout.
							call.setVisibility(View.INVISIBLE);

						}

						dialog.setCanceledOnTouchOutside(true);
						dialog.show();

					}
					// Returning true for every marker, the own one included, consumes the tap, so
					// the map does not centre on the marker or show its info window.
					return true;

				}
			});

		}

	}
}
