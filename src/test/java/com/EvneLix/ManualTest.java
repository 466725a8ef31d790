/*
 * Robolectric tests of the Manual screen: the tab bar and rows, the overview page's JavaScript
 * alert, the feature slideshows, the twelve know-your-car pages with their hotspot dialogs, and
 * the maintenance tables opened in MyTableActivity. Paging goes through the left and right arrows,
 * which wrap at both ends. Hotspot and heading checks read text views inside manual.view and
 * manual.view1.
 */
package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ManualTest {
	Manual manual;

	@Before
	public void start() {
		Host.prepare();
		manual = Robolectric.buildActivity(Manual.class, new Intent(Intent.ACTION_VIEW)).setup().get();
	}

	void open(int row) {
		manual.clicklayout[row].performClick();
	}

	String caption() {
		return ((TextView) manual.view.findViewById(R.id.text)).getText().toString();
	}

	String heading() {
		return ((TextView) manual.view1.findViewById(R.id.text)).getText().toString();
	}

	/**
	 * Presses right until myindex, which counts from zero, equals index; index must be a page the
	 * arrows reach, or the loop never ends.
	 */
	void page(int index) {
		while (manual.myindex != index)
			manual.right.performClick();
	}

	/** The picture the switcher was last given (Robolectric's ViewAnimator keeps it on the next view). */
	int picture() {
		return Host.resId(((ImageView) manual.imageSwitcher.getNextView()).getDrawable());
	}

	/**
	 * Taps a hotspot and returns the text of the dialog it opens; Host.dialogText idles the looper
	 * first so that the dialog exists.
	 */
	String hotspot(int id) {
		manual.view.findViewById(id).performClick();
		return Host.dialogText(R.id.text);
	}

	@Test
	public void tabBarOpensTheFourScreens() {
		Host.tabBar(Manual.class, 0, R.drawable.newmyelantrasel);
	}

	@Test
	public void rowsOpenOneAtATimeAndBackClosesThenFinishes() {
		Host.rowsOpenOneAtATime(manual, manual.clicklayout, manual.parentText, manual.plusImage, 1, 2);
	}

	@Test
	public void overviewPageAlertOpensTheEngineDialog() {
		open(0);
		WebView web = (WebView) manual.innerLayout[0].getChildAt(0);
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
		assertTrue(page.data.contains("function myFunction(){alert("));
		assertTrue(page.data.contains("onclick=\"myFunction()\""));
		// The chrome client is called as WebView would call it on alert(); returning true means
		// the screen shows its own dialog instead.
		JsResult result = new JsResult(null);
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Hello World!", result));
		assertTrue(Host.dialogText(R.id.text).startsWith("Major engineering refinements"));
		// The JsResult stays open while the engine dialog is up.
		assertFalse(shadowOf(result).wasCancelled());
		Host.latestDialog().cancel();
		// Fetching the dialog again idles the looper, so the cancel handler runs and cancels the
		// JsResult.
		Host.latestDialog();
		assertTrue(shadowOf(result).wasCancelled());
	}

	@Test
	public void featureSlideshowsStepAndWrap() {
		open(1);
		// Captions read title, newline, position and count; row 1 has 10 pages, and left from page
		// 1 wraps to page 10.
		assertEquals("Sporty multi-focus reflector Head Lamps\n1\\10", caption());
		manual.left.performClick();
		assertEquals("Dual Zone Fully Automatic Temperature Control\n10\\10", caption());
		assertEquals(R.drawable.keyfeature9, picture());
		// Two rights from page 10 go through page 1 to page 2.
		manual.right.performClick();
		manual.right.performClick();
		assertEquals("LED side mirror repeaters\n2\\10", caption());
		open(2);
		assertEquals("Safety multiplied with multi-airbag protection\n1\\9", caption());
		// Eight rights go from page 1 to page 9 of row 2's nine pages; one more wraps to page 1.
		for (int i = 0; i < 8; i++)
			manual.right.performClick();
		assertEquals("Power Windows\n9\\9", caption());
		manual.right.performClick();
		assertEquals("Safety multiplied with multi-airbag protection\n1\\9", caption());
		assertEquals(R.drawable.safetyfeature0, picture());
	}

	@Test
	public void knowYourCarPagesWrapAndHotspotsOpenTheirParts() {
		open(3);
		assertEquals("Tap on number to\n view information", Host.dialogText(R.id.t));
		// Opening row 3 first shows an instruction dialog whose submit button dismisses it.
		Host.latestDialog().findViewById(R.id.submit).performClick();
		assertFalse(Host.latestDialog().isShowing());
		assertEquals("Manual Transmission\n1 \\ 12", heading());
		assertEquals("17. Steering wheel tilt lever", hotspot(R.id.img17));
		// Left from page 1 wraps to page 12, a text page in a WebView rather than hotspots.
		manual.left.performClick();
		assertEquals("Defogging Option Tips\n12 \\ 12", heading());
		assertTrue(shadowOf((WebView) manual.view.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data
				.contains("Defogging options"));
		manual.right.performClick();
		assertEquals("Manual Transmission\n1 \\ 12", heading());
		page(2);
		assertEquals("Instrument Panel Overview\n3 \\ 12", heading());
		assertEquals("14. Glove box", hotspot(R.id.img14));
		page(7);
		assertEquals("3. Side impact air bag*", hotspot(R.id.img3));
		assertTrue(((TextView) manual.view.findViewById(R.id.text2)).getText().toString().contains("Air bags"));
		manual.right.performClick();
		assertTrue(((TextView) manual.view.findViewById(R.id.text1)).getText().toString()
				.contains("Connecting a phone"));
		manual.right.performClick();
		assertEquals("1. Engine oil filter cap", hotspot(R.id.img1));
		assertTrue(((TextView) manual.view.findViewById(R.id.text1)).getText().toString().contains("petrol"));
		manual.right.performClick();
		assertEquals("11. Fuel filter", hotspot(R.id.img11));
	}

	@Test
	public void seatAndChildPagesShowTheirTexts() {
		open(3);
		page(5);
		assertEquals("Seat Adjustment\n6 \\ 12", heading());
		int[] seats = { R.id.click1, R.id.click2, R.id.click3, R.id.click4, R.id.click5 };
		for (int i = 0; i < 5; i++)
			assertEquals(Constants.readRawText(R.raw.seatadjustment0 + i, manual), hotspot(seats[i]));
		manual.right.performClick();
		assertTrue(((TextView) manual.view.findViewById(R.id.text12)).getText().toString()
				.contains("Child restraint"));
		assertEquals("Child-protector rear door lock",
				((TextView) manual.view.findViewById(R.id.text4)).getText().toString());
	}

	@Test
	public void hotspotsStopWhereThePageListEnds() {
		open(3);
		page(3);
		assertEquals("10. Windscreen washer fluid reservoir", hotspot(R.id.img10));
		// Page 4's hotspots end at img10; img11 is hidden there but shown on page 5, where img12
		// is hidden.
		assertEquals(View.GONE, manual.view.findViewById(R.id.img11).getVisibility());
		manual.right.performClick();
		assertEquals("11. Fuel filter", hotspot(R.id.img11));
		assertEquals(View.GONE, manual.view.findViewById(R.id.img12).getVisibility());
	}

	@Test
	public void scheduleTablesOpenInTheTableScreen() {
		open(3);
		page(9);
		manual.view.findViewById(R.id.table1).performClick();
		Intent petrol = shadowOf(manual).getNextStartedActivity();
		// Page 10's table button passes id 0 and page 11's passes id 1; the id picks the petrol or
		// diesel schedule, as table() shows.
		assertEquals(0, petrol.getIntExtra("id", -1));
		manual.right.performClick();
		manual.view.findViewById(R.id.table1).performClick();
		Intent diesel = shadowOf(manual).getNextStartedActivity();
		assertEquals(1, diesel.getIntExtra("id", -1));
		assertEquals(MyTableActivity.class.getName(), diesel.getComponent().getClassName());
		assertTrue(table(petrol).contains("Petrol engine maintenance schedule"));
		assertTrue(table(diesel).contains("Diesel engine maintenance schedule"));
	}

	/**
	 * Starts MyTableActivity with the captured intent and returns the HTML its WebView loaded,
	 * which must contain a table.
	 */
	static String table(Intent intent) {
		MyTableActivity table = Robolectric.buildActivity(MyTableActivity.class, intent).setup().get();
		String data = shadowOf((WebView) table.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
		assertTrue(data.contains("<table"));
		return data;
	}
}
