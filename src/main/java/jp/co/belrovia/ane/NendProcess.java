/*
 * Holds one ad view and its settings for the whole process, shared through getInstance by the
 * extension functions. setNendId and an assigned freContext must come before load. load creates
 * the view once, later only resumes it, and then shows it. The view is added to the activity on
 * its first show and after that only changes visibility. As the ad listener, it passes results
 * back to ActionScript as status events.
 */
package jp.co.belrovia.ane;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

/**
 * 処理実装クラス
 *
 */
public class NendProcess implements NendAdListener {

	public FREContext freContext;
	
	private static NendProcess instance;
	
	public NendAdView nendAdView;
	public String apiKey;
	public int spotId;
	public boolean addedView;
	public boolean isFirst;
	public int retryCount;

	private NendProcess() {
		
	}

	public static NendProcess getInstance() {
		if (instance	== null) {
			instance	= new NendProcess();
		}
		return instance;
	}
	
	/**
	 * 初期化
	 */
	public void setNendId(String api_key, String spot_id) {
		apiKey			= api_key;
		// Throws NumberFormatException if spot_id is not a decimal integer, by which point apiKey
		// has already been replaced.
		spotId			= Integer.parseInt(spot_id);
	}
	
	/**
	 * 広告取得
	 */

	public void load() {
		Activity activity	= freContext.getActivity();
		Context context	= activity.getApplicationContext();
		
		if (nendAdView	== null) {
			// Stays true from creating the view until its first received ad, so COMPLETE_LOADING
			// fires once per view.
			isFirst	= true;
			nendAdView	= new NendAdView(context, spotId, apiKey);
			nendAdView.setListener(this);
		}
		else {
			nendAdView.resume();
		}
			
		showAd();
	}

	/**
	 * 広告を表示
	 */
	public void showAd() {
		if (nendAdView	== null) return;
		// addContentView must run only once per view, because Android rejects a child that already
		// has a parent, so later shows only set visibility.
		if (!addedView) {
			Activity activity	= freContext.getActivity();
			activity.addContentView(nendAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			nendAdView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			
			addedView	= true;
		}
		else {
			nendAdView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 広告を隠す
	 */
	public void hideAd() {
		if (nendAdView	== null) return;
		nendAdView.setVisibility(View.INVISIBLE);
	}
	
	public void pause() {
		if (nendAdView	== null) return;
		nendAdView.pause();
	}
	
	public void resume() {
		if (nendAdView	== null) return;
		nendAdView.resume();
	}
	
	public void dispose() {
		if (nendAdView	== null) return;
		nendAdView.pause();
		hideAd();
	}

	/*----------------------------------------------------------------------
	 * NendAdListenerインターフェース
	 *----------------------------------------------------------------------*/
	@Override
	public void onReceiveAd(NendAdView adView) {
		// A received ad clears any retries still pending.
		retryCount	= 0;
		try {
			freContext.dispatchStatusEventAsync("RECEIVE_AD", "status");

			if (isFirst) {
				freContext.dispatchStatusEventAsync("COMPLETE_LOADING", "status");
				isFirst	= false;
			}
		} catch (IllegalArgumentException e) {
		}
	}

	@Override
	public void onFailedToReceiveAd(NendAdView adView) {
		try {
			freContext.dispatchStatusEventAsync("FAIL_TO_RECEIVE_AD", "status");
		} catch (IllegalArgumentException e) {
		}
		// Left by LoadWithRetry: ask again at once.
		if (retryCount > 0) {
			retryCount--;
			adView.resume();
		}
	}
}
