package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part in the tests: media info for the splash sound, empty dealer lists, no network
 * unless a test asks for one, and frames drawn the way Android draws the view.
 */
final class Host {
	static void prepare() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Constants.lat.clear();
		Constants.long1.clear();
		Constants.address.clear();
		Constants.city.clear();
		Constants.name.clear();
		Constants.email.clear();
		Constants.phone.clear();
		Constants.postcode.clear();
		Constants.latval = 0;
		Constants.longval = 0;
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static Dialog latestDialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	static String dialogText(int id) {
		return ((TextView) latestDialog().findViewById(id)).getText().toString();
	}

	/**
	 * Each of the four tabs opens its screen and finishes this one; the tab of this screen, if
	 * any, shows its selected image.
	 */
	static void tabBar(Class<? extends Activity> screen, int selectedTab, int selectedImage) {
		int[] tabs = { R.id.manual, R.id.tips, R.id.gallery, R.id.servicing };
		Class<?>[] targets = { Manual.class, Tips.class, Gallary.class, ServiceCentre.class };
		for (int i = 0; i < 4; i++) {
			Activity activity = Robolectric.buildActivity(screen, new Intent(Intent.ACTION_VIEW)).setup().get();
			ImageView tab = activity.findViewById(tabs[i]);
			if (i == selectedTab)
				assertEquals(selectedImage, resId(tab.getDrawable()));
			tab.performClick();
			assertTrue(activity.isFinishing());
			assertEquals(targets[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	static boolean isOpen(TextView[] texts, ImageView[] plus, int row) {
		return texts[row].getCurrentTextColor() == Color.rgb(0, 175, 255)
				&& resId(plus[row].getDrawable()) == R.drawable.minus;
	}

	/**
	 * Rows a and b open one at a time (highlighted, with the minus image) and close on a second
	 * tap; Back closes an open row, then finishes the screen.
	 */
	static void rowsOpenOneAtATime(Activity screen, View[] headers, TextView[] texts, ImageView[] plus, int a,
			int b) {
		headers[a].performClick();
		assertTrue(isOpen(texts, plus, a));
		headers[b].performClick();
		assertFalse(isOpen(texts, plus, a));
		assertTrue(isOpen(texts, plus, b));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(isOpen(texts, plus, b));
		assertFalse(screen.isFinishing());
		headers[b].performClick();
		headers[b].performClick();
		assertFalse(isOpen(texts, plus, b));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}

	static final Path SDCARD = Paths.get("/sdcard");

	/**
	 * Android's /sdcard, which the code names: here a link to a test folder, which is also the
	 * external storage directory.
	 */
	static void linkSdcard(File folder) throws IOException {
		if (!Files.exists(SDCARD, LinkOption.NOFOLLOW_LINKS))
			Files.createSymbolicLink(SDCARD, folder.toPath());
		ShadowEnvironment.setExternalStorageDirectory(SDCARD);
	}

	static void unlinkSdcard() throws IOException {
		if (Files.isSymbolicLink(SDCARD))
			Files.delete(SDCARD);
	}

	/** Draws count frames and returns the bitmaps that the last one drew, in order. */
	static List<Bitmap> frames(View view, int count) {
		final List<Bitmap> drawn = new ArrayList<>();
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn.add(bitmap);
			}
		};
		for (int i = 0; i < count; i++) {
			drawn.clear();
			view.draw(canvas);
		}
		return drawn;
	}
}
