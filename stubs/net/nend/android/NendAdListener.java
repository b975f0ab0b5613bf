// Stand-in for the nend banner SDK's listener, which can't be had here.
package net.nend.android;

public interface NendAdListener {
	void onReceiveAd(NendAdView adView);

	void onFailedToReceiveAd(NendAdView adView);
}
