// Zeus SDK stand-in: ads; a reward video is ready from init to exit, every ad shows at once.
package com.zeus.sdk.ad;

import static com.zeus.sdk.ad.base.AdCallbackType.*;
import static com.zeus.sdk.ad.base.AdType.*;

import android.app.Activity;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

public class AresAdSdk {
	private static final AresAdSdk INSTANCE = new AresAdSdk();
	private boolean inited;
	private IAdCallbackListener callbackListener;

	public static AresAdSdk getInstance() { return INSTANCE; }

	public void init(Activity activity, IAdListener listener) {
		inited = true;
		listener.onInitResult(0, "init success");
	}

	public void setAdCallbackListener(IAdCallbackListener listener) { callbackListener = listener; }

	public AdType hasRewardAd(Activity activity, String tag) { return inited ? VIDEO : NONE; }

	public void showVideoAd(Activity activity, String tag) {
		callbackListener.onAdCallback(VIDEO, PLAY_FINISH, "showVideoAd");
	}

	public void showRewardAd(Activity activity, String tag) {
		callbackListener.onAdCallback(VIDEO, PLAY_FINISH, "showRewardAd");
	}

	public void showInterstitialAd(Activity activity, String tag) {
		callbackListener.onAdCallback(INTERSTITIAL, SHOW_AD, "showInterstitialAd");
	}

	public void showBannerAd(Activity activity, int offsetHeight, String tag) {
		callbackListener.onAdCallback(BANNER, SHOW_AD, "showBannerAd");
	}

	public void closeAd(AdType type) {
		callbackListener.onAdCallback(type, CLOSE_AD, "closeAd");
	}

	// For a test's own call only: the player taps the ad.
	public void click(AdType type) {
		callbackListener.onAdCallback(type, CLICK_AD, "click");
	}

	public void exit() { inited = false; }

	public boolean showAdTip() { return inited; }

	public boolean isIncludeAd() { return inited; }
}
