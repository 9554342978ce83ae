/*
 * Connects the Cocos game code in AppActivity to the Ares SDK for ads, in-app payment, order
 * checks, redemption codes, store rating and feature switches, and forwards Activity lifecycle and
 * result events to the SDK. SDK callbacks are turned into small result codes and handed to
 * AppActivity static methods through runOnGLThread, while toasts go through runOnUiThread. The
 * payment, order-check, redemption and rating paths reach the game through AppActivity._activity,
 * so that field must be set before those results arrive. Payment results only reach the game
 * through the listener registered in initAresPlatform. The static m_ProductId is shared between
 * buyPurchase and that pay-result listener.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

public class AresPlatformIter{
	private static String TAG = "AresPlatformIter";
	private static final int ADTYPE_VIDEO = 1;
    private static final int ADTYPE_INTERSTITIAL = 2;

	/**
	 * Product id of the latest purchase. buyPurchase sets it to the requested id, and a successful
	 * pay result replaces it with the productId parsed from the SDK message. Failed, cancelled and
	 * other results keep the last value, and that value is what PurchaseComplete receives.
	 */
	private static String m_ProductId = "";


	/**
	 * Result codes passed to the game: 0 for success, 1 for failure (also used for unknown
	 * errors), and 2 for cancel.
	 */
	private static final int Result_Success = 0;
	private static final int Result_Failure = 1;
	private static final int Result_Cancel = 2;
	public static class AresAd{
		public AresAd(){

		}

		/**
		 * True when the SDK reports a reward ad of any type other than AdType.NONE for the "gift"
		 * tag. It reads the global AppActivity._activity, so that field must already be set.
		 */
		public static  boolean hasADCatch(){
			return AresAdSdk.getInstance().hasRewardAd(AppActivity._activity, "gift") != AdType.NONE;
		}

		/**
		 * Starts the ad SDK with an empty init listener and installs the listener that reports ad
		 * events to the game. The cast requires the passed Activity to be an AppActivity, or a
		 * ClassCastException is thrown.
		 */
		public static void ADInit(Activity activity){
			final AppActivity appActivity = (AppActivity)activity;
			AresAdSdk.getInstance().init(activity, new IAdListener() {
				@Override
				public void onInitResult(int code, String msg) {

				}
				@Override
				public void onAward(String s) {

				}
			});
			AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
				@Override
				public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType) {
					Log.d(TAG, "onAdCallback: adType=" + adType + ",adCallbackType=" + adCallbackType + ",eventType=" + eventType);
					// A finished video play maps to 1 and an interstitial click maps to 2. Every
					// other ad event keeps 0, and RewardADFinish is still called with that 0.
					int ad_Type = 0;
					if (adType == AdType.VIDEO && adCallbackType == AdCallbackType.PLAY_FINISH) {
						ad_Type = ADTYPE_VIDEO;
					} else if (adType == AdType.INTERSTITIAL && adCallbackType == AdCallbackType.CLICK_AD) {
						ad_Type = ADTYPE_INTERSTITIAL;
					}
					final int finalAdType = ad_Type;
					// Posting to the GL thread keeps the call into game code on the Cocos thread.
					appActivity.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							AppActivity.RewardADFinish(finalAdType);
						}
					});
				}
			});
		}

		/**
		 * Shuts down only the ad SDK; the outer onDestroy notifies AresSDK separately.
		 */
		public static void onDestroy(){
			AresAdSdk.getInstance().exit();
		}

		public static void ShowBanner(Activity activity, int offsetHeight, String tag){
			AresAdSdk.getInstance().showBannerAd(activity, offsetHeight, tag);
		}

		/**
		 * With bRewardAd set, the tag is shown as a reward ad instead of a plain video ad.
		 * showInterstitial below follows the same rule.
		 */
		public static void ShowVideo(Activity activity,String tag, boolean bRewardAd){
			if(bRewardAd)
			{
				AresAdSdk.getInstance().showRewardAd(activity, tag);
			}
			else {
				AresAdSdk.getInstance().showVideoAd(activity, tag);
			}

		}

		public static void CloseAd(AdType theType){
			AresAdSdk.getInstance().closeAd(theType);
		}

		public static void showInterstitial(Activity activity, String tag, boolean bRewardAd){
			if(bRewardAd){
				AresAdSdk.getInstance().showRewardAd(activity, tag);
			}
			else {
				AresAdSdk.getInstance().showInterstitialAd(activity, tag);
			}
		}

		/**
		 * Both the SDK's ad-tip flag and the "removead" switch must be on.
		 */
		public static boolean showAdTip(){
			//打开关闭广告提示
			return AresAdSdk.getInstance().showAdTip() && SdkTools.swichState("removead");
		}

		/**
		 * Incentive ads are offered only when the SDK includes ads and the "incentive_ad" switch
		 * is on.
		 */
		public static boolean showIncentiveAD(){
			return AresAdSdk.getInstance().isIncludeAd() && SdkTools.swichState("incentive_ad");
		}
	}


	protected static String getChangleName() {
		return SdkTools.getChannelName();
	}

	static void initAresPlatform(final Activity a) {

		AresPlatform.getInstance().init(a, new AresInitListener() {
			@Override
			public void onInitResult(int code, String msg) {

			}

			@Override
			public void onPayResult(int code, final String message) {
				int result;
				// Pay codes map as follows: 10 is success, 11 is failure, 33 is cancel, and 34 is
				// an unknown error reported as failure. For example, code 33 sends 2 to the game.
				switch (code) {
					case 10:
						//支付成功
						JSONObject json = JSON.parseObject(message);
						String orderId = json.getString("orderID");
						m_ProductId = json.getString("productId");
						//上报
						SdkTools.gameReceivePayResultEvent(orderId, m_ProductId);
						result = Result_Success;
						Log.d("PayResult", "支付成功");
						break;
					case 11:
						//支付失败
						result = Result_Failure;
						Log.d("PayResult", "支付失败");
						break;
					case 33:
						//支付取消
						result = Result_Cancel;
						Log.d("PayResult", "支付取消");
						break;
					case 34:
						//未知错误
						result = Result_Failure;
						Log.d("PayResult", "未知错误");
						break;
					// Any other code is passed to the game unchanged, so the game may see values
					// outside 0 to 2.
					default:
						//其他结果码原样传回
						result = code;
						break;
				}

				final int payResultCode = result;
				// m_ProductId is read when the runnable runs on the GL thread, not when it is
				// posted.
				AppActivity._activity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						//支付结果回调给Cocos代码
						AppActivity.PurchaseComplete(payResultCode,m_ProductId);
					}
				});
			}

			@Override
			public void onLoginResult(int code, AresToken token) {
			}
			@Override
			public void onLogout() {

			}
			@Override
			public void onSwitchAccount(AresToken token) {
			}
		});

	}

	/**
	 * Exits the platform SDK only; the ad SDK has its own exit in AresAd.onDestroy.
	 */
	static void exitSDK(){
		AresPlatform.getInstance().exitSDK();
	}

	public static void buyPurchase(Activity a, String productId, String productName, String productDesc, int price) {
		Log.i("buyPurchaseItem___", "productId:" + productId + ", productName:" + productName);
		// Stored before paying so that non-success results still report the requested product.
		m_ProductId = productId;
		PayParams pay = new PayParams();
		pay.setProductId(productId);
		pay.setProductName(productName);
		pay.setProductDesc(productDesc);
		pay.setPrice(price);
		// Each call buys exactly one unit, and the price is passed through as given.
		pay.setBuyNum(1);
		AresPlatform.getInstance().pay(a, pay);
	}

	public static void checkPay(Activity a){
		AresPlatform.getInstance().checkPay(new AresPayListener() {
			/**
			 * @param code 结果码，10 表示发货成功
			 * @param msg  商品ID
			 */
			@Override
			public void onResult(int code, final String msg) {
				Log.d(TAG, "code=" + code + ", msg=" + msg);
				int result;
				// Only code 10 counts as delivered; any other code reports failure. msg is passed
				// along as the product id in both cases.
				if (code == 10) {
					result = Result_Success;
					Log.d("onResult", "发货成功");
				} else {
					result = Result_Failure;
					Log.d("onResult", "发货失败");
				}

				final int resultCode = result;
				AppActivity._activity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// While AppActivity.debug is true, the result is dropped and the game
						// never gets CheckPayFinish.
						if(!AppActivity.debug){
							AppActivity.CheckPayFinish(resultCode,msg);
						}
					}
				});
			}
		});
	}

	public static void buyPurchaseItem(Activity activity, String productId, String productName, String productDesc, int price, boolean flag)
	{
		// flag true skips the "pay_estimate" switch. With flag false, the purchase only starts
		// when that switch is on; otherwise a short toast is shown on the UI thread and nothing is
		// bought.
		if (flag)
		{
			Log.e(TAG, "无开关");
			buyPurchase(activity, productId, productName, productDesc, price);
		}
		else
		{
			boolean show_cost = SdkTools.swichState("pay_estimate");
			if(show_cost){
				Log.e(TAG, "有开关");
				buyPurchase(activity, productId, productName, productDesc, price);
			}else{
				AppActivity._activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(AppActivity._activity.getApplicationContext(), "该计费暂不可用", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}
	public static boolean isShowShare(){
		return SdkTools.swichState("share");
	}

	public static boolean isShowRateEntery(){
		return SdkTools.swichState("showMarket");
	}

	public static void goToShop(){
		AppActivity._activity.runOnUiThread(new Runnable() {
			public void run() {
				// The market is opened on the UI thread. The award string goes straight to
				// RateFinish without being posted to the GL thread, unlike the other results.
				SdkTools.gotoMarket(new AresAwardCallback() {
					@Override
					public void onAward(String s) {
						AppActivity.RateFinish(s);
					}
				});
			}
		});
	}


	public static void commitConvertCode(String text) {
		SdkTools.useRedemptionCode(text, new DataCallback<String>() {
			@Override
			public void onSuccess(final String s) {
				Log.e(TAG, "发货,兑换商品ID:" + s);
				// The redeemed value must be a decimal integer. For example, "105" yields 105,
				// while a non-numeric string throws NumberFormatException before anything is
				// posted.
				final int productID = Integer.parseInt(s);
				AppActivity._activity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						AppActivity.ConvertSuccess(productID);
					}
				});
			}

			@Override
			public void onFailed(int code, final String msg) {
				Log.e(TAG, "Failed,code:" + code + " ,msg:" + msg);
				// On failure, the SDK's message is shown as a toast and the game is not notified.
				AppActivity._activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(AppActivity._activity, msg, Toast.LENGTH_SHORT).show();
					}
				});
			}

		});
	}

	/**
	 * This and each lifecycle method below pass their arguments unchanged to the same-named
	 * AresSDK method. The host Activity must call each one from its matching callback for the SDK
	 * to see those events.
	 */
	static void onActivityResult(int requestCode, int resultCode, Intent data){
		AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}


	static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	static void onStart(){
		AresSDK.getInstance().onStart();
	}

	static void onPause(){
		AresSDK.getInstance().onPause();
	}

	static void onResume(){
		AresSDK.getInstance().onResume();
	}

	static void onStop(){
		AresSDK.getInstance().onStop();
	}

	static void onRestart(){
		AresSDK.getInstance().onRestart();
	}

	static void onConfigurationChanged(Configuration newConfig){
		AresSDK.getInstance().onConfigurationChanged(newConfig);
	}

	static void onDestroy(){
		AresSDK.getInstance().onDestroy();
	}

	static void onNewIntent(Intent intent){
		AresSDK.getInstance().onNewIntent(intent);
	}


	static void onCreate(){
		AresSDK.getInstance().onCreate();
	}
}
