/*
 * Checks, under Robolectric, that the package's launch intent resolves to the splash activity and
 * that building it through setup leaves it resumed, with a splash view as the content root's first
 * child and its Menupage set to "splash".
 */
package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherFromManifestIsResumedShowingTheSplash() throws Exception {
		Host.prepare();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.EvneLix");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// The cast throws ClassCastException if the manifest's launcher is some other activity,
		// which also fails this test.
		SplshScreen activity = (SplshScreen) Robolectric.buildActivity(launcher, launch).setup().get();
		assertTrue(activity.isResumed());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof SplshScreen.Splash);
		assertEquals("splash", activity.splash.Menupage);
	}
}
