/*
 * Exercises the Tips activity's expandable rows under Robolectric. Row 0 holds fuel saving tips
 * chosen by icon and paged by a ViewFlipper, row 1 an A/C panel whose numbers open dialogs, rows 2
 * to 4 web pages, and row 5 a manual copied from assets to /sdcard/EvneLix and opened in a PDF
 * viewer. Each test builds a fresh activity after Host.prepare, and unlink calls Host.unlinkSdcard
 * after each test.
 */
package com.EvneLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Tips tips;

	@Before
	public void start() {
		Host.prepare();
		tips = Robolectric.buildActivity(Tips.class, new Intent(Intent.ACTION_VIEW)).setup().get();
	}

	@After
	public void unlink() throws Exception {
		Host.unlinkSdcard();
	}

	void open(int row) {
		// Each click toggles the row, which is why fuelTipIconShowsItsTipUntilTheRowCloses calls
		// open(0) twice to close and reopen.
		tips.clicklayout[row].performClick();
	}

	String tipText() {
		// Reads from innerLayout[0], the fuel tips row, so it only makes sense once row 0 is open.
		return ((TextView) tips.innerLayout[0].findViewById(R.id.text)).getText().toString();
	}

	/** The one selected tip: its text, its icon and its picture. */
	void assertTip(int id) {
		// Tip numbers in the text are 1-based: id 5 expects "Fuel saving tip 6\n", and the newline
		// keeps tip 1 from matching tip 10 or 11.
		assertTrue(tipText().contains("Fuel saving tip " + (id + 1) + "\n"));
		// Each of the 11 icons must show its tips_sel drawable if it is the chosen one and its
		// tips_unsel drawable otherwise.
		for (int i = 0; i < 11; i++)
			assertEquals(i == id ? tips.tips_sel[i] : tips.tips_unsel[i], Host.resId(tips.tips_selicon[i].getDrawable()));
		assertEquals(tips.tips_subicon[id],
				Host.resId(((ImageView) tips.innerLayout[0].findViewById(R.id.tyre)).getDrawable()));
	}

	@Test
	public void tabBarOpensTheFourScreens() {
		Host.tabBar(Tips.class, 1, R.drawable.newtipssel);
	}

	@Test
	public void rowsOpenOneAtATimeAndBackClosesThenFinishes() {
		Host.rowsOpenOneAtATime(tips, tips.clicklayout, tips.parentText, tips.plusImage, 2, 4);
	}

	@Test
	public void fuelTipIconShowsItsTipUntilTheRowCloses() {
		open(0);
		assertTrue(tipText().contains("Fuel saving tip 1\n"));
		tips.innerLayout[0].findViewById(R.id.icon6).performClick();
		assertTip(5);
		open(0);
		// Closing and reopening the row resets the choice to tip 1.
		open(0);
		assertTrue(tipText().contains("Fuel saving tip 1\n"));
	}

	@Test
	public void flipperPagesWrapBothWaysAndSelectTheirFirstTip() {
		open(0);
		ViewFlipper flipper = tips.innerLayout[0].findViewById(R.id.flipper);
		// Left from page 0 wraps to page 2, whose first tip is index 8. Right wraps back to page 0
		// (tip 0), and right again gives page 1 (tip 4), so the pages start at tips 0, 4 and 8.
		tips.innerLayout[0].findViewById(R.id.left).performClick();
		assertEquals(2, flipper.getDisplayedChild());
		assertTip(8);
		tips.innerLayout[0].findViewById(R.id.right).performClick();
		assertEquals(0, flipper.getDisplayedChild());
		assertTip(0);
		tips.innerLayout[0].findViewById(R.id.right).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		assertTip(4);
	}

	@Test
	public void acPanelNumbersAndInfoOpenTheirDialogs() {
		// Opening row 1 shows a hint dialog straight away; its submit button dismisses it.
		open(1);
		assertEquals("Tap on number to\n view information", Host.dialogText(R.id.t));
		Host.latestDialog().findViewById(R.id.submit).performClick();
		assertFalse(Host.latestDialog().isShowing());
		tips.innerLayout[1].findViewById(R.id.img1).performClick();
		assertEquals("1. Passenger's temperature control button", Host.dialogText(R.id.text));
		tips.innerLayout[1].findViewById(R.id.img12).performClick();
		assertEquals("12. A/C (Air conditioning) button", Host.dialogText(R.id.text));
		tips.innerLayout[1].findViewById(R.id.infoiconimage).performClick();
		assertTrue(Host.dialogText(R.id.text).startsWith("1) If the interior of the car is hot"));
	}

	@Test
	public void tipPagesShowInAWebView() {
		String[] headings = { "Tyre change and maintenance", "General driving tips", "Gear shifting tips" };
		// Rows 2 to 4 map to headings[row - 2], and each row's first child is the WebView whose
		// data was loaded with a base URL.
		for (int row = 2; row <= 4; row++) {
			open(row);
			WebView page = (WebView) tips.innerLayout[row].getChildAt(0);
			assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(headings[row - 2]));
		}
	}

	@Test
	public void maintenanceManualIsCopiedOnceAndOpenedAsPdf() throws Exception {
		Host.linkSdcard(folder.getRoot());
		// The copy is read back at this path after Host.linkSdcard has been called with the temp
		// folder.
		File pdf = new File("/sdcard/EvneLix/tips.pdf");
		open(5);
		tips.innerLayout[5].findViewById(R.id.onlineicon).performClick();
		try (InputStream asset = tips.getAssets().open("tips.pdf")) {
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(pdf.toPath()));
		}
		Intent viewer = shadowOf(tips).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(Uri.fromFile(pdf), viewer.getData());
		assertEquals("application/pdf", viewer.getType());

		// Overwriting the copy with "kept" and clicking again shows that the asset is not copied
		// over an existing file, and the same URI still opens.
		Files.write(pdf.toPath(), "kept".getBytes());
		tips.innerLayout[5].findViewById(R.id.onlineicon).performClick();
		assertEquals("kept", new String(Files.readAllBytes(pdf.toPath())));
		assertEquals(Uri.fromFile(pdf), shadowOf(tips).getNextStartedActivity().getData());

		// With checkActivities(true), starting an activity that nothing resolves throws, so the
		// click takes the path that shows the "No application found" toast.
		shadowOf(tips.getApplication()).checkActivities(true);
		tips.innerLayout[5].findViewById(R.id.onlineicon).performClick();
		assertEquals("No application found to open the PDF", ShadowToast.getTextOfLatestToast());
	}
}
