package com.EvneLix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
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
