// Stand-in for the AIR runtime's API (com.adobe.fre), which can't be had here: only what the project
// and the host example call.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	/** Status events sent to the ActionScript side, in order, as "CODE level", for the host to read. */
	public final List<String> events = new ArrayList<String>();
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The host gives the activity that the app runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		// Only records the event, unlike AIR, which delivers a StatusEvent to ActionScript.
		events.add(code + " " + level);
	}
}
