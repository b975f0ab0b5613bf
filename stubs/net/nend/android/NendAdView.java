// Stand-in for the nend banner SDK's ad view, which can't be had here. It asks no server: an ad
// "arrives" when the spot id is above 0 and the api key is not empty, else the request fails.
package net.nend.android;

import android.content.Context;
import android.widget.RelativeLayout;

public class NendAdView extends RelativeLayout {
	private static final long ROTATION_MILLIS = 60 * 1000;

	private final int spotId;
	private final String apiKey;
	private NendAdListener listener;

	/** One request: schedules the next rotation, then answers the listener. */
	private final Runnable request = new Runnable() {
		@Override
		public void run() {
			postDelayed(this, ROTATION_MILLIS);
			if (spotId > 0 && apiKey != null && !apiKey.isEmpty()) {
				listener.onReceiveAd(NendAdView.this);
			} else {
				listener.onFailedToReceiveAd(NendAdView.this);
			}
		}
	};

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
		this.spotId = spotId;
		this.apiKey = apiKey;
	}

	public void setListener(NendAdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		resume();
	}

	/** Asks for an ad now; the answer comes later on the main thread. */
	public void resume() {
		pause();
		post(request);
	}

	public void pause() {
		removeCallbacks(request);
	}
}
