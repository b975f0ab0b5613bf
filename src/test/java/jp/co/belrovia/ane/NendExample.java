/*
 * Plays the steps of the calls property against a real context and activity under Robolectric.
 * After each step it runs the main looper, then prints the step's events and the ad view's state.
 */
package jp.co.belrovia.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The AIR runtime's part, as a host example: creates the extension and makes the calls given in
 * -Dcalls, e.g. "SetNendID:key,5 Load Wait:60 Pause Dispose", printing a line for each.
 */
@RunWith(RobolectricTestRunner.class)
public class NendExample {

	@Test
	public void run() {
		FREExtension extension = new NendExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		String calls = System.getProperty("calls", "SetNendID:apikey,1 Load Hide Show Pause Resume Dispose");
		for (String step : calls.trim().split(" +")) {
			// A limit of 2 keeps any later colon inside the arguments, and a step without a colon
			// has only a name.
			String[] parts = step.split(":", 2);
			String error = "";
			try {
				if (parts[0].equals("Wait")) {
					// Moves the main looper's clock on, so delayed posts such as ad rotations that
					// fall due within that time run.
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(parts[1])));
				} else if (parts[0].equals("Dispose")) {
					// Dispose is not a function in the map, so it goes to the context directly.
					context.dispose();
				} else {
					// A limit of -1 keeps trailing empty strings, so "SetNendID:key," passes "key"
					// and "". An unknown name gives a NullPointerException, which is caught and
					// printed.
					functions.get(parts[0]).call(context, args(parts.length > 1 ? parts[1].split(",", -1) : new String[0]));
				}
			} catch (Exception e) {
				error = " exception=" + e;
			}
			// Runs what the step posted for now, such as an ad request, before the state is read.
			shadowOf(Looper.getMainLooper()).idle();
			View view = NendProcess.getInstance().nendAdView;
			String state = view == null ? "none" : "inContent=" + (view.getParent() == activity.findViewById(android.R.id.content))
					+ " visible=" + (view.getVisibility() == View.VISIBLE);
			System.out.println(step + " events=" + context.events + error + " view: " + state);
			// Cleared so each line shows only its own step's events.
			context.events.clear();
		}
	}

	/** The arguments of a call, as the runtime hands them to a function. */
	static FREObject[] args(String... values) {
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = FREObject.newObject(values[i]);
		}
		return args;
	}
}
