/*
 * Robolectric tests of the Gallary screen: its tab bar and expandable rows, the mileage row that
 * hands over to MileageCalculator, the picture gallery that saves a picture under /sdcard and sets
 * it as wallpaper, and the service-booking link. Each test begins with Host.prepare and a newly
 * set-up activity, and the /sdcard link made by the save test is removed after every test.
 * Pictures are matched by the colour of one pixel at (25, 25), not by object.
 */
package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GallaryTest {
	/**
	 * Target of the /sdcard link; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Gallary gallary;

	@Before
	public void start() {
		Host.prepare();
		gallary = Robolectric.buildActivity(Gallary.class, new Intent(Intent.ACTION_VIEW)).setup().get();
	}

	@After
	public void unlink() throws Exception {
		Host.unlinkSdcard();
	}

	/**
	 * Reference colour for a drawable: the pixel at (25, 25) of its decoded bitmap, the same point
	 * where the saved and wallpaper bitmaps are read.
	 */
	int pixel(int drawable) {
		return BitmapFactory.decodeResource(gallary.getResources(), drawable).getPixel(25, 25);
	}

	/**
	 * Idles the main looper first so queued switcher changes take effect, then returns the
	 * switcher inside row 1's content.
	 */
	View shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return gallary.innerLayout[1].findViewById(R.id.switcher1);
	}

	@Test
	public void tabBarOpensTheFourScreens() {
		Host.tabBar(Gallary.class, 2, R.drawable.newelantraplussel);
	}

	@Test
	public void rowsOpenOneAtATimeAndBackClosesThenFinishes() {
		// Rows 1 and 2 are used because row 0 finishes the screen and opens the calculator.
		Host.rowsOpenOneAtATime(gallary, gallary.clicklayout, gallary.parentText, gallary.plusImage, 1, 2);
	}

	@Test
	public void mileageRowOpensTheCalculator() {
		gallary.clicklayout[0].performClick();
		assertTrue(gallary.isFinishing());
		assertEquals(MileageCalculator.class.getName(),
				shadowOf(gallary).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void galleryShowsTheSelectedPictureAndSavesIt() throws Exception {
		Host.linkSdcard(folder.getRoot());
		gallary.clicklayout[1].performClick();
		assertEquals(6, gallary.g.getCount());
		// Before any selection, the switcher shows gallery4.
		assertEquals(R.drawable.gallery4, Host.resId(shown().getBackground()));
		gallary.g.setSelection(1);
		assertEquals(R.drawable.gallery2, Host.resId(shown().getBackground()));
		gallary.innerLayout[1].findViewById(R.id.downloads).performClick();
		// linkSdcard made /sdcard point at the temporary folder, so the save lands there and can
		// be read back.
		Bitmap saved = BitmapFactory.decodeFile("/sdcard/EvneLix/1.png");
		assertEquals(pixel(R.drawable.gallery2), saved.getPixel(25, 25));
		assertEquals("Wallpaper saved :\n/sdcard/EvneLix/1.png", ShadowToast.getTextOfLatestToast());
	}

	/** The host's wallpaper service: Robolectric's own shadow of it needs classes of a later SDK. */
	@Implements(WallpaperManager.class)
	public static class Wallpaper {
		static Bitmap set;

		@Implementation
		protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
			set = bitmap;
			return 1;
		}
	}

	@Test
	@Config(shadows = Wallpaper.class)
	public void tapOnThePictureAsksAndYesSetsTheWallpaper() {
		gallary.clicklayout[1].performClick();
		// Cleared after opening the row, so only a set made from the dialog below counts.
		Wallpaper.set = null;
		shown().performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to set the image as wallpaper", shadowOf(ask).getMessage().toString());
		// No leaves the wallpaper unset; idling runs whatever the click posted before the check.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(Wallpaper.set);
		shown().performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(pixel(R.drawable.gallery4), Wallpaper.set.getPixel(25, 25));
	}

	@Test
	public void serviceSchedulingOpensTheBookingPage() {
		gallary.clicklayout[2].performClick();
		gallary.innerLayout[2].findViewById(R.id.onlineicon).performClick();
		Intent browser = shadowOf(gallary).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().endsWith("/OnLineServiceBooking.aspx"));
	}
}
