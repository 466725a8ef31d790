/*
 * Robolectric tests of the ServiceCentre screen: its tabs and rows, the dealer map opened by
 * restarting the screen with row 0 open, the dealer dialog's call and email actions, the emergency
 * numbers, and the feedback, web and social links. Dealers are put straight into the parallel
 * lists in Constants, which Host.prepare empties before every test. The map is read through marker
 * views found by content description.
 */
package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceCentreTest {
	ServiceCentre centre;

	@Before
	public void start() {
		Host.prepare();
		centre = Robolectric.buildActivity(ServiceCentre.class, new Intent(Intent.ACTION_VIEW)).setup().get();
	}

	/**
	 * Appends one dealer to every parallel list, so a dealer's index is the same in each; the
	 * marker titles below are these indexes.
	 */
	static void dealer(String lat, String lng, String name, String address, String email, String phone) {
		Constants.lat.add(lat);
		Constants.long1.add(lng);
		Constants.name.add(name);
		Constants.address.add(address);
		Constants.city.add("Town");
		Constants.postcode.add("");
		Constants.email.add(email);
		Constants.phone.add(phone);
	}

	/** Opens the dealer map as the screen's restart with the row open does. */
	MapFragmentD map() {
		// Places three dealers around a user at 28.7, 77.1; extra id 0 is what the location row's
		// restart passes, and idling runs posted work before the fragment is looked up.
		dealer("28.6", "77.2", "Central", "12 Ring Road", "central@dealers.example", "1125550101");
		dealer("28.4", "77.0", "South", "", "south@dealers.example", "");
		dealer("28.5", "77.3", "East", "88 Expressway", "", "1205550103");
		Constants.latval = 28.7;
		Constants.longval = 77.1;
		centre = Robolectric.buildActivity(ServiceCentre.class,
				new Intent(Intent.ACTION_VIEW).putExtra("id", 0)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (MapFragmentD) centre.getSupportFragmentManager().findFragmentById(R.id.mainl);
	}

	static View marker(MapFragmentD map, String title) {
		ArrayList<View> found = new ArrayList<>();
		map.getView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return found.get(0);
	}

	/**
	 * Zero tolerance: the camera must sit exactly on the point.
	 */
	static void assertCamera(GoogleMap map, double lat, double lng, float zoom) {
		assertEquals(lat, map.getCameraPosition().target.latitude, 0);
		assertEquals(lng, map.getCameraPosition().target.longitude, 0);
		assertEquals(zoom, map.getCameraPosition().zoom, 0);
	}

	/**
	 * Data of the newest started activity, which is the page a link opened.
	 */
	String browsed() {
		return shadowOf(centre).getNextStartedActivity().getDataString();
	}

	@Test
	public void tabBarOpensTheFourScreens() {
		Host.tabBar(ServiceCentre.class, 3, R.drawable.newcontactussel);
	}

	@Test
	public void rowsOpenOneAtATimeAndBackClosesThenFinishes() {
		// Rows 1 and 3 are used because row 0 restarts the screen instead of opening.
		Host.rowsOpenOneAtATime(centre, centre.clicklayout, centre.parentText, centre.plusImage, 1, 3);
	}

	@Test
	public void locationRowRestartsTheScreenWithTheMapOpen() {
		centre.clicklayout[0].performClick();
		assertTrue(centre.isFinishing());
		Intent restart = shadowOf(centre).getNextStartedActivity();
		assertEquals(ServiceCentre.class.getName(), restart.getComponent().getClassName());
		// id 0 tells the restarted screen to open row 0 with the map.
		assertEquals(0, restart.getIntExtra("id", -1));
	}

	@Test
	public void mapShowsTheDealersAndTheUserAndATapOpensTheDealer() {
		MapFragmentD map = map();
		assertTrue(Host.isOpen(centre.parentText, centre.plusImage, 0));
		// The user's marker is titled NA and shares a parent with the three dealer markers, four
		// in all.
		assertEquals(4, ((ViewGroup) marker(map, "NA").getParent()).getChildCount());
		// The camera starts on the user at zoom 12.
		assertCamera(map.getMap(), 28.7, 77.1, 12);
		marker(map, "NA").performClick();
		// Tapping the user's own marker opens no dialog.
		assertNull(ShadowDialog.getLatestDialog());

		marker(map, "0").performClick();
		// The dialog shows name, address and city on separate lines, and the stored phone with a 0
		// in front.
		assertEquals("Central\n12 Ring Road\nTown", Host.dialogText(R.id.res));
		assertEquals("01125550101", Host.dialogText(R.id.contact));
		Host.latestDialog().findViewById(R.id.call).performClick();
		Intent call = shadowOf(centre).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:01125550101"), call.getData());
		Host.latestDialog().findViewById(R.id.emailtext).performClick();
		Intent chooser = shadowOf(centre).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("central@dealers.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// Moving the camera elsewhere first shows that the current-location button returns it to
		// the user at zoom 12.
		map.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(1, 2), 5));
		centre.findViewById(R.id.current_location).performClick();
		assertCamera(map.getMap(), 28.7, 77.1, 12);
	}

	@Test
	public void dealerWithoutPhoneOrEmailShowsNeither() {
		MapFragmentD map = map();
		marker(map, "1").performClick();
		// An empty address is left out of the text, and an empty phone hides the call button.
		assertEquals("South\nTown", Host.dialogText(R.id.res));
		assertEquals(View.INVISIBLE, Host.latestDialog().findViewById(R.id.call).getVisibility());
		marker(map, "2").performClick();
		// An empty email shows No email, while a present phone keeps the call button visible.
		assertEquals("No email", Host.dialogText(R.id.emailtext));
		assertEquals(View.VISIBLE, Host.latestDialog().findViewById(R.id.call).getVisibility());
	}

	@Test
	public void emergencyContactsDialTheirNumbers() {
		// Row 1 holds the emergency contacts; each opens a dialog with its number.
		centre.clicklayout[1].performClick();
		centre.innerLayout[1].findViewById(R.id.youconnect).performClick();
		assertEquals("09555501001", Host.dialogText(R.id.contact2));
		assertEquals(Color.rgb(107, 207, 246),
				((ColorDrawable) Host.latestDialog().findViewById(R.id.l1).getBackground()).getColor());
		Host.latestDialog().findViewById(R.id.call2).performClick();
		assertEquals(Uri.parse("tel:09555501001"), shadowOf(centre).getNextStartedActivity().getData());
		centre.innerLayout[1].findViewById(R.id.yousecure).performClick();
		assertEquals("18005550102", Host.dialogText(R.id.contact1));
		// Tapping the whole l1 layout dials as well, not only a call button.
		Host.latestDialog().findViewById(R.id.l1).performClick();
		Intent call = shadowOf(centre).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:18005550102"), call.getData());
	}

	@Test
	public void feedbackAndKnowMoreOpenTheirPages() {
		centre.clicklayout[2].performClick();
		ImageView write = centre.innerLayout[2].findViewById(R.id.onlineicon);
		assertEquals(R.drawable.writeicon, Host.resId(write.getDrawable()));
		write.performClick();
		assertTrue(browsed().endsWith("/ContactUs/index.html"));
		// Rows 2 and 4 share the onlineicon id, with a different image and page in each.
		centre.clicklayout[4].performClick();
		ImageView visit = centre.innerLayout[4].findViewById(R.id.onlineicon);
		assertEquals(R.drawable.visiticon, Host.resId(visit.getDrawable()));
		visit.performClick();
		assertEquals("http://www.carmaker.example/in", browsed());
	}

	@Test
	public void snsIconsOpenTheirPages() {
		centre.clicklayout[3].performClick();
		int[] icons = { R.id.fb, R.id.twiter, R.id.ytube, R.id.googlebutton, R.id.pintrestbutton };
		// The five icons open urls in the screen's order.
		for (int i = 0; i < 5; i++) {
			centre.innerLayout[3].findViewById(icons[i]).performClick();
			assertEquals(centre.urls[i], browsed());
		}
	}
}
