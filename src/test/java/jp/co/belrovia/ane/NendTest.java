/*
 * Checks the extension's functions end to end under Robolectric, where the main looper is paused.
 * Posted ad requests run only when a test idles the looper, and events pile up in the stub context
 * until read. The NendProcess singleton outlives each test, so setUp puts its fields back before
 * making a new context and activity.
 */
package jp.co.belrovia.ane;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import air.jp.co.belrovia.uranai.GetVersionCode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NendTest {
	private static final String RECEIVE = "RECEIVE_AD status", FAIL = "FAIL_TO_RECEIVE_AD status";

	private final NendProcess process = NendProcess.getInstance();
	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() {
		// Reset by hand, since the singleton keeps the view, flags and retry count left by the
		// test before.
		process.nendAdView = null;
		process.addedView = false;
		process.isFirst = false;
		process.retryCount = 0;
		context = new NendExtension().createContext("");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	/** Calls a function by its ActionScript name, then returns the events of what the main looper has due. */
	private List<String> call(String name, String... values) {
		functions.get(name).call(context, NendExample.args(values));
		return waitSeconds(0);
	}

	private List<String> waitSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		// Copied before clearing, so the returned list is not emptied along with the context's.
		List<String> events = new ArrayList<String>(context.events);
		context.events.clear();
		return events;
	}

	@Test
	public void loadShowsAdInContent() {
		call("SetNendID", "key", "5");
		// With spot 5 and a key, the stub view gets an ad once attached, and a second Load gives
		// only RECEIVE.
		assertEquals(asList(RECEIVE, "COMPLETE_LOADING status"), call("Load"));
		assertSame(activity.findViewById(android.R.id.content), process.nendAdView.getParent());
		assertEquals(View.VISIBLE, process.nendAdView.getVisibility());
		assertEquals(asList(RECEIVE), call("Load"));
	}

	@Test
	public void badIdsBringNoAd() {
		call("SetNendID", "key", "8");
		call("SetNendID", "key", "abc");
		// A spot id that is not a number leaves the earlier one in place.
		assertEquals(8, process.spotId);
		call("SetNendID", "key", "0");
		assertEquals(asList(FAIL), call("Load"));
	}

	@Test
	public void loadWithRetryAsksThreeTimesMore() {
		call("SetNendID", "key", "0");
		// Spot 0 fails every request. The first request and three retries all answer at once, and
		// after that only the 60-second rotation asks again.
		assertEquals(nCopies(4, FAIL), call("LoadWithRetry"));
		assertEquals(asList(), waitSeconds(59));
		assertEquals(asList(FAIL), waitSeconds(1));
		// Starts over within the same test, with a new context and activity and a reset singleton.
		setUp();
		call("SetNendID", "key", "7");
		assertEquals(asList(RECEIVE, "COMPLETE_LOADING status"), call("LoadWithRetry"));
		// After a success the retry count is back at 0.
		assertEquals(0, process.retryCount);
	}

	@Test
	public void hideThenShow() {
		// With no view yet, these calls must not throw.
		for (String name : asList("Hide", "Show", "Pause", "Resume")) call(name);
		context.dispose();
		call("Load");
		call("Hide");
		assertEquals(View.INVISIBLE, process.nendAdView.getVisibility());
		call("Show");
		assertEquals(View.VISIBLE, process.nendAdView.getVisibility());
	}

	@Test
	public void pauseStopsRotationUntilResume() {
		call("SetNendID", "key", "5");
		call("Load");
		// The view asks again every 60 seconds.
		assertEquals(asList(RECEIVE), waitSeconds(60));
		call("Pause");
		assertEquals(asList(), waitSeconds(60));
		assertEquals(asList(RECEIVE), call("Resume"));
	}

	@Test
	public void disposeHidesAndStopsAds() {
		call("SetNendID", "key", "5");
		call("Load");
		context.dispose();
		assertEquals(View.INVISIBLE, process.nendAdView.getVisibility());
		// No request comes during a full rotation period after dispose.
		assertEquals(asList(), waitSeconds(60));
	}

	@Test
	public void getVersionCodePrintsVersion() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		GetVersionCode.main(null);
		// Restored before the assertion, so a failure prints to the real output.
		System.setOut(stdout);
		assertEquals("1.2.2", out.toString().trim());
	}
}
