/*
 * Drives the splash activity's startup data loading against a local dealer feed and the
 * SharedPreferences file "sp". Tests start DealerFeed, which points the JVM's HTTP proxy at
 * itself, then launch the activity with a simulated Wi-Fi connection and wait on its next flag.
 * Results are read from the static lists in Constants and from the cached strings, where each
 * value is followed by "~". stopFeed stops the server and clears the proxy properties after every
 * test so the next test doesn't reach a closed proxy. Location tests push fixes through the shadow
 * LocationManager and idle the main looper so the listener runs.
 */
package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import dealerfeed.DealerFeed;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartupDataTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer feed;
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void prepare() {
		Host.prepare();
	}

	/**
	 * Marks a connected Wi-Fi network as active on the shadow ConnectivityManager;
	 * withoutNetworkNothingIsFetched skips this call.
	 */
	void network() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	@After
	public void stopFeed() {
		if (feed != null)
			feed.stop(0);
		// Cleared even when feed is null, because failedFetchLetsTheSplashGoOnAndCachesNothing
		// nulls feed after stopping it, while its start call had already set these properties.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	SharedPreferences sp() {
		return app.getSharedPreferences("sp", Context.MODE_PRIVATE);
	}

	SplshScreen launchAndWait() throws InterruptedException {
		network();
		SplshScreen activity = Robolectric.buildActivity(SplshScreen.class).setup().get();
		// next may turn true only after setup returns, so this polls up to 200 times at 50 ms,
		// about 10 seconds, before the assert fails.
		for (int i = 0; i < 200 && !activity.next; i++)
			Thread.sleep(50);
		assertTrue(activity.next);
		return activity;
	}

	@Test
	public void firstLaunchFetchesTheDealersAndCachesThem() throws Exception {
		feed = DealerFeed.start(Paths.get("stubs/dealerfeed/dealers.xml"));
		launchAndWait();
		assertEquals(Arrays.asList("Central Service Point", "South Motors", "East Car Care", "North Workshop",
				"Link Auto Service"), Constants.name);
		// long1 and phone run parallel to name, so index 1 is South Motors; its phone comes back
		// as "", so an empty value keeps its slot.
		assertEquals("77.0266", Constants.long1.get(1));
		assertEquals("", Constants.phone.get(1));
		assertTrue(sp().getBoolean("isavailable", false));
		// Five dealers give five "~" separators; the fourth dealer has no postcode, which shows as
		// the empty field in "~~".
		assertEquals("28.6139~28.4595~28.5355~28.7041~28.6692~", sp().getString("lat", null));
		assertEquals("110001~122001~201301~~201001~", sp().getString("postcode", null));
	}

	@Test
	public void laterLaunchFillsTheListsFromTheCacheWithoutFetching() throws Exception {
		// Seeds a cache of two dealers; "e~~" and "~123~" keep empty fields in place, which the
		// phone list ["", "123"] below confirms.
		sp().edit().putBoolean("isavailable", true).putString("lat", "1.5~2.5~").putString("long1", "3.5~4.5~")
				.putString("address", "a~b~").putString("city", "c~d~").putString("name", "First~Second~")
				.putString("email", "e~~").putString("phone", "~123~").putString("postcode", "p~q~").commit();
		network();
		SplshScreen activity = Robolectric.buildActivity(SplshScreen.class).setup().get();
		// No polling is needed here: with isavailable set, next is already true when setup
		// returns.
		assertTrue(activity.next);
		assertEquals(Arrays.asList("First", "Second"), Constants.name);
		assertEquals(Arrays.asList("1.5", "2.5"), Constants.lat);
		assertEquals(Arrays.asList("", "123"), Constants.phone);
		// Waits, then checks the size again, showing that nothing appended feed data to the two
		// cached entries afterwards.
		Thread.sleep(200);
		assertEquals(2, Constants.lat.size());
		// A second launch still leaves exactly two names, so reloading from the cache does not
		// duplicate entries.
		Robolectric.buildActivity(SplshScreen.class).setup();
		assertEquals(Arrays.asList("First", "Second"), Constants.name);
	}

	@Test
	public void failedFetchLetsTheSplashGoOnAndCachesNothing() throws Exception {
		feed = DealerFeed.start(Paths.get("stubs/dealerfeed/dealers.xml"));
		// Stopping the just-started feed leaves the proxy properties pointing at a closed port, so
		// the request fails; feed is nulled so stopFeed does not stop it twice.
		feed.stop(0);
		feed = null;
		launchAndWait();
		assertTrue(Constants.name.isEmpty());
		assertFalse(sp().contains("isavailable"));
	}

	@Test
	public void malformedOrShortRepliesAreNotCached() throws Exception {
		File data = folder.newFile("dealers.xml");
		// A truncated reply: one complete id element followed by an unclosed one.
		Files.write(data.toPath(), "<info><id lat=\"1.5\" long=\"2\" name=\"Only\"/><id".getBytes());
		feed = DealerFeed.start(data.toPath());
		launchAndWait();
		assertFalse(sp().contains("isavailable"));

		// Called again before the second launch, just as the @Before does before the first.
		Host.prepare();
		// Two well-formed dealers reach Constants.name, yet isavailable stays absent, so this
		// reply is used but not cached.
		Files.write(data.toPath(), "<info><id lat=\"28.6139\" name=\"A\"/><id lat=\"28.4595\" name=\"B\"/></info>"
				.getBytes());
		launchAndWait();
		assertEquals(Arrays.asList("A", "B"), Constants.name);
		assertFalse(sp().contains("isavailable"));
	}

	@Test
	public void withoutNetworkNothingIsFetched() throws Exception {
		feed = DealerFeed.start(Paths.get("stubs/dealerfeed/dealers.xml"));
		// The feed is running, but network() is not called, so no network is active; next is set
		// during setup and the lists are still empty 200 ms later.
		SplshScreen activity = Robolectric.buildActivity(SplshScreen.class).setup().get();
		assertTrue(activity.next);
		Thread.sleep(200);
		assertTrue(Constants.name.isEmpty());
	}

	@Test
	public void firstLocationFixIsStoredAndUpdatesStop() {
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Only GPS is enabled, so the fix has to arrive through the GPS provider.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Robolectric.buildActivity(SplshScreen.class).setup();
		shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 28.61, 77.20));
		// Idling the main looper delivers the queued location callback before the asserts read the
		// values.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(28.61, Constants.latval, 0);
		assertEquals(77.20, Constants.longval, 0);
		shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 10, 20));
		shadowOf(Looper.getMainLooper()).idle();
		// The second fix (10, 20) leaves 28.61 in place, so only the first fix is stored.
		assertEquals(28.61, Constants.latval, 0);
	}

	@Test
	public void withNoProviderEnabledNoFixArrives() {
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Robolectric.buildActivity(SplshScreen.class).setup();
		shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 28.61, 77.20));
		shadowOf(Looper.getMainLooper()).idle();
		// latval stays 0 when no enabled provider delivers the fix.
		assertEquals(0, Constants.latval, 0);
	}

	static Location fix(String provider, double lat, double lng) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		location.setLongitude(lng);
		return location;
	}
}
