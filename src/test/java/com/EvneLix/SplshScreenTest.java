/*
 * Robolectric tests of SplshScreen's drawn splash and menu, on a 480x800 dp screen unless a test
 * sets another. Host.frames draws the Splash view a given number of times and returns what the
 * last frame drew, so frame counts add up across calls; taps are single ACTION_DOWN events sent to
 * the view. The tests trace the 200-frame splash, the menu pictures appearing in turn, the
 * 30-frame glow before a screen opens, the hit boxes, and the exit confirmation.
 */
package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SplshScreenTest {
	ActivityController<SplshScreen> controller;
	SplshScreen activity;

	@Before
	public void start() {
		Host.prepare();
		controller = Robolectric.buildActivity(SplshScreen.class).setup();
		activity = controller.get();
	}

	void tap(int x, int y) {
		activity.splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Taps, then shows that 30 frames of glow start nothing and the 31st starts the item's screen,
	 * which is returned.
	 */
	Intent tapItemAndWait(int x, int y) {
		tap(x, y);
		Host.frames(activity.splash, 30);
		assertNull(shadowOf(activity).getNextStartedActivity());
		Host.frames(activity.splash, 1);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void splashShowsItsImageAndLoopsTheSoundUntilPaused() {
		// One frame draws only the splash bitmap.
		assertEquals(Arrays.asList(activity.splash.splash), Host.frames(activity.splash, 1));
		assertTrue(activity.mp.isLooping());
		assertTrue(shadowOf(activity.mp).isReallyPlaying());
		controller.pause();
		assertFalse(shadowOf(activity.mp).isReallyPlaying());
		controller.resume();
		assertTrue(shadowOf(activity.mp).isReallyPlaying());
	}

	@Test
	public void splashMovesOnToTheMenuAfter200FramesOnceTheDealerListIsReady() {
		// next is already true after setup here, with no network and the empty dealer lists of
		// Host.prepare.
		assertTrue(activity.next);
		// 200 frames still draw only the splash; the 201st switches Menupage to main, and the one
		// after draws the menu background first.
		assertEquals(Arrays.asList(activity.splash.splash), Host.frames(activity.splash, 200));
		Host.frames(activity.splash, 1);
		assertEquals("main", activity.splash.Menupage);
		assertEquals(activity.splash.bg, Host.frames(activity.splash, 1).get(0));
	}

	@Test
	public void tapOnSplashOpensMenuWhoseItemsAppearInTurn() {
		tap(10, 10);
		assertEquals("main", activity.splash.Menupage);
		SplshScreen.Splash menu = activity.splash;
		// Counts are cumulative: after 1 frame the first picture shows its first image, and after
		// 10 its third. The second picture joins at 21 frames, the third at 40, and by 80 all four
		// show their third image.
		assertEquals(Arrays.asList(menu.bg, activity.selimages_myelantra[0]), Host.frames(menu, 1));
		assertEquals(Arrays.asList(menu.bg, activity.selimages_myelantra[2]), Host.frames(menu, 9));
		assertEquals(Arrays.asList(menu.bg, activity.selimages_myelantra[2], activity.selimages_tip[0]),
				Host.frames(menu, 11));
		assertEquals(Arrays.asList(menu.bg, activity.selimages_myelantra[2], activity.selimages_tip[2],
				activity.selimages_contactus[0]), Host.frames(menu, 19));
		assertEquals(Arrays.asList(menu.bg, activity.selimages_myelantra[2], activity.selimages_tip[2],
				activity.selimages_contactus[2], activity.selimages_gallary[2]), Host.frames(menu, 40));
	}

	@Test
	public void tapOnEachMenuPictureOpensItsScreenAfterTheGlow() {
		tap(10, 10);
		Class<?>[] screens = { Manual.class, Tips.class, Gallary.class, ServiceCentre.class };
		Bitmap[] pictures = { activity.selimages_myelantra[2], activity.selimages_tip[2],
				activity.selimages_gallary[2], activity.selimages_contactus[2] };
		// Tapping the centre of each picture, its top-left corner plus half its size, hits its
		// box.
		int[][] corners = activity.xy_480_800;
		for (int i = 0; i < 4; i++) {
			Intent next = tapItemAndWait(corners[i][0] + pictures[i].getWidth() / 2,
					corners[i][1] + pictures[i].getHeight() / 2);
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void hitBoxBorderCountsAndOnePixelOutsideDoesNot() {
		tap(10, 10);
		// The Manual box starts at 216, 467: offsets 125 and 139 still hit and the corner itself
		// hits, while 126 across or 140 down miss.
		assertEquals(Manual.class.getName(), tapItemAndWait(216 + 125, 467 + 139).getComponent().getClassName());
		assertEquals(Manual.class.getName(), tapItemAndWait(216, 467).getComponent().getClassName());
		tap(216 + 126, 467 + 139);
		tap(216 + 60, 467 + 140);
		Host.frames(activity.splash, 40);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// After the two misses, no glow has started and nothing opens.
		assertFalse(activity.splash.click);
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void otherScreenSizeUsesItsOwnHitBoxes() {
		// On this screen size, both hit-box fields hold the same array.
		assertTrue(activity.click_480_800 == activity.click_320_480);
		tap(10, 10);
		assertEquals(Manual.class.getName(), tapItemAndWait(183, 320).getComponent().getClassName());
	}

	@Test
	public void launchWithExtrasSkipsTheSplash() {
		SplshScreen menu = Robolectric.buildActivity(SplshScreen.class,
				new Intent().putExtra("val", 0)).setup().get();
		assertEquals("main", menu.splash.Menupage);
		Host.frames(menu.splash, 1);
		assertTrue(menu.splash.anim2);
	}

	@Test
	public void backAsksBeforeExitingAndYesStopsTheServiceAndEndsTheApp() {
		tap(10, 10);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit Confirmation", shadowOf(dialog).getTitle().toString());
		assertEquals("ARE YOU SURE YOU WANT TO EXIT?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// No closes the dialog and leaves the menu in place.
		assertFalse(dialog.isShowing());
		assertEquals("main", activity.splash.Menupage);

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("exit", activity.splash.Menupage);
		// Yes shows the exit page, which draws the splash image for 100 frames; on the 101st it
		// finishes, kills the process and stops MyService.
		assertEquals(Arrays.asList(activity.splash.splash), Host.frames(activity.splash, 100));
		assertFalse(activity.isFinishing());
		Host.frames(activity.splash, 1);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(MyService.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void yesLateInTheSplashStillShowsTheExitScreenFirst() {
		// After 150 of the 200 splash frames, Yes still gets the full 100 exit frames rather than
		// the splash's remaining 50.
		Host.frames(activity.splash, 150);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Host.frames(activity.splash, 100);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusicVolume() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// Each volume key moves the music stream by one step: 5 up to 6, then down twice to 4.
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
