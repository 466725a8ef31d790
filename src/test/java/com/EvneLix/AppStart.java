package com.EvneLix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import dealerfeed.DealerFeed;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start (see README): the dealer feed stand-in comes up as the network, then the
 * manifest's launcher activity is created and resumed under Robolectric as Android would, and what
 * the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AppStart {
	@Test
	public void start() throws Exception {
		HttpServer feed = DealerFeed.start(Paths.get("stubs/dealerfeed/dealers.xml"));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.EvneLix");
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		SplshScreen splash = (SplshScreen) activity;
		for (int i = 0; i < 200 && !splash.next; i++)
			Thread.sleep(50);
		feed.stop(0);
		System.out.println("Started " + activity.getLocalClassName() + ", resumed: " + activity.isResumed());
		System.out.println("Screen: " + splash.splash.Menupage + " image " + splash.splash.splash.getWidth() + "x"
				+ splash.splash.splash.getHeight() + ", music playing: " + shadowOf(splash.mp).isReallyPlaying());
		System.out.println("Dealers loaded: " + Constants.name);
	}
}
