/*
 * Robolectric tests that drive AresPlatformIter through a launched AppActivity. GameStart.Game
 * shadows the native methods, so each callback that reaches the game becomes a text line in calls.
 * The assertions compare that list, the logcat messages under the SDK tags, and the toasts. setUp
 * resets the shared static state and launches a fresh activity before each test.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.cocos2dx.cpp.AresPlatformIter.*;
import static org.cocos2dx.cpp.GameStart.Game.calls;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Configuration;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.Game.class)
public class AresPlatformIterTest {
	private AppActivity activity;

	@Before
	public void setUp() {
		// switchesOn, payCode and debug are statics that outlive a test, so each test starts from
		// no switches, pay code 11 and debug off.
		SdkTools.switchesOn.clear();
		AresPlatform.getInstance().payCode = 11;
		AppActivity.debug = false;
		activity = GameStart.launch();
		// Cleared after launch, so only the calls made by the test body are compared.
		calls.clear();
	}

	/**
	 * Runs the queued main-looper work before reading calls, so callbacks posted there are already
	 * recorded.
	 */
	private List<String> played() {
		GameStart.idle();
		return calls;
	}

	private static List<String> sdkLog() {
		return ShadowLog.getLogsForTag("AresSDK").stream().map(l -> l.msg).toList();
	}

	@Test
	public void startOpensTheGameAndInitsTheSdk() {
		assertSame(activity, AppActivity._activity);
		// setup() runs create, start and resume, and these are the only SDK events that launch
		// logs, in that order.
		assertEquals(asList("onCreate", "onStart", "onResume"), sdkLog());
		assertTrue(AresAd.hasADCatch());
	}

	@Test
	public void activityEventsReachTheSdkAndDestroyEndsAds() {
		// A second activity separate from setUp's; containsAll is used because the log also holds
		// the first activity's events.
		var controller = Robolectric.buildActivity(AppActivity.class).setup();
		controller.newIntent(new Intent()).configurationChange(new Configuration()).pause().stop().restart().destroy();
		controller.get().onActivityResult(1, 0, null);
		controller.get().onRequestPermissionsResult(1, new String[0], new int[0]);
		// onRequestPermissionsResult is expected to reach the SDK as onRequestPermissionResult, in
		// the singular.
		assertTrue(sdkLog().containsAll(asList("onNewIntent", "onConfigurationChanged", "onPause", "onStop",
				"onRestart", "onDestroy", "onActivityResult", "onRequestPermissionResult")));
		assertFalse(AresAd.hasADCatch());
	}

	@Test
	public void adEventsReachTheGame() {
		AresAd.ShowVideo(activity, "gift", true);
		AresAd.ShowVideo(activity, "gift", false);
		AresAd.showInterstitial(activity, "gift", true);
		AresAd.showInterstitial(activity, "gift", false);
		AresAdSdk.getInstance().click(AdType.INTERSTITIAL);
		AresAd.ShowBanner(activity, 0, "main");
		AresAd.CloseAd(AdType.BANNER);
		// One code per call in order: both videos give 1, the interstitial with true gives 1 and
		// with false gives 0, the click gives 2, and the banner show and close give 0 each.
		assertEquals(asList("RewardADFinish 1", "RewardADFinish 1", "RewardADFinish 1", "RewardADFinish 0",
				"RewardADFinish 2", "RewardADFinish 0", "RewardADFinish 0"), played());
		var log = ShadowLog.getLogsForTag("AresPlatformIter");
		// The first two messages under the AresPlatformIter tag show that ShowVideo with true uses
		// showRewardAd and with false uses showVideoAd.
		assertTrue(log.get(0).msg.endsWith("showRewardAd") && log.get(1).msg.endsWith("showVideoAd"));
	}

	@Test
	public void switchesAndChannel() {
		assertFalse(AresAd.showAdTip() || AresAd.showIncentiveAD() || isShowShare() || isShowRateEntery());
		// With these four switch names on, all four checks turn true.
		SdkTools.switchesOn.addAll(asList("removead", "incentive_ad", "share", "showMarket"));
		assertTrue(AresAd.showAdTip() && AresAd.showIncentiveAD() && isShowShare() && isShowRateEntery());
		assertEquals(SdkTools.getChannelName(), getChangleName());
	}

	@Test
	public void payResultCodes() {
		// Traced: 10 gives 0, 11 gives 1, 33 gives 2, 34 gives 1, and 99 passes through as 99.
		for (int code : new int[] {10, 11, 33, 34, 99}) {
			AresPlatform.getInstance().payCode = code;
			buyPurchase(activity, "gem", "", "", 6);
		}
		assertEquals(asList("PurchaseComplete 0 gem", "PurchaseComplete 1 gem", "PurchaseComplete 2 gem",
				"PurchaseComplete 1 gem", "PurchaseComplete 99 gem"), played());
		// Only pay code 10 carries an order JSON, and its report is the first SdkTools log line,
		// ending in the product id.
		assertTrue(ShadowLog.getLogsForTag("SdkTools").get(0).msg.endsWith("productId=gem"));
	}

	@Test
	public void buyPurchaseItemFollowsFlagAndSwitch() {
		buyPurchaseItem(activity, "a", "A", "", 6, true);
		buyPurchaseItem(activity, "b", "B", "", 6, false);
		// "b" is refused without a call because the flag is false and pay_estimate is off, so only
		// "a" paid, with the default code 11 giving 1.
		assertEquals(asList("PurchaseComplete 1 a"), played());
		assertEquals("该计费暂不可用", ShadowToast.getTextOfLatestToast());
		SdkTools.switchesOn.add("pay_estimate");
		buyPurchaseItem(activity, "c", "C", "", 6, false);
		// calls was not cleared, so index 0 is still "a" and "c" lands at index 1.
		assertEquals("PurchaseComplete 1 c", played().get(1));
	}

	@Test
	public void checkPayDeliversPendingOrders() {
		AresPlatform.getInstance().undelivered.add("gem");
		checkPay(activity);
		checkPay(activity);
		// The first check drains the one order as code 0; the second finds none and gets code 1
		// with an empty product id.
		assertEquals(asList("CheckPayFinish 0 gem", "CheckPayFinish 1 "), played());
		AppActivity.debug = true;
		checkPay(activity);
		assertEquals(2, played().size());
	}

	@Test
	public void goToShopOpensTheStorePage() {
		goToShop();
		// The URL is built from the app's package name and handed back as the award.
		assertEquals(asList("RateFinish market://details?id=org.cocos2dx.cpp"), played());
	}

	@Test
	public void redemptionCodeIsUsedOnce() {
		SdkTools.redemptionCodes.put("GIFT", "7");
		commitConvertCode("GIFT");
		// The code's value "7" arrives as the int 7.
		assertEquals(asList("ConvertSuccess 7"), played());
		commitConvertCode("GIFT");
		commitConvertCode("");
		// The code was used up by the first redemption, so the reuse and the empty code both fail,
		// and the latest toast is the failure message.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyEndsTheGame() {
		activity.onBackPressed();
		// The back key reaches exitSDK, which finishes the activity that AresPlatform was
		// initialised with.
		assertTrue(activity.isFinishing());
	}
}
