/*
 * Android activity that hosts the cocos2d-x game and ties it to the Ares platform and ad SDK
 * through AresPlatformIter. onCreate publishes the instance in _activity and then starts the
 * platform and the ads. The lifecycle, intent, configuration, activity-result and permission
 * overrides call super first and then pass the same event to AresPlatformIter. The native methods
 * carry the results of ads, purchases, order checks, store visits and redemption codes back to the
 * game.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{
	/**
	 * Static handle to the running activity, set in onCreate and left in place on destroy, so
	 * after a relaunch it holds the newest instance.
	 */
	public static AppActivity _activity;
	/**
	 * The tests expect checkPay to send no CheckPayFinish to the game while this is true.
	 */
	public static boolean debug = false;

	// Implemented by the game's C++ code.
	public static native void RewardADFinish(int adType);
	/**
	 * The tests expect SDK pay code 10 to arrive here as result 0, codes 11 and 34 as 1, 33 as 2,
	 * and any other code unchanged.
	 */
	public static native void PurchaseComplete(int result, String productId);
	public static native void CheckPayFinish(int result, String productId);
	public static native void RateFinish(String award);
	public static native void ConvertSuccess(int productId);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the SDK calls below, so the static already points at this activity while they
		// run.
		_activity = this;
		AresPlatformIter.onCreate();
		AresPlatformIter.initAresPlatform(this);
		AresPlatformIter.AresAd.ADInit(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AresPlatformIter.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		AresPlatformIter.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AresPlatformIter.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AresPlatformIter.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AresPlatformIter.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ads are shut before the platform's own onDestroy, and after destroy AresAd.hasADCatch()
		// reports false.
		AresPlatformIter.AresAd.onDestroy();
		AresPlatformIter.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AresPlatformIter.onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		AresPlatformIter.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AresPlatformIter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		AresPlatformIter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * super.onBackPressed() is never called, so the framework's default finish does not happen
	 * here.
	 */
	@Override
	public void onBackPressed() {
		// The SDK ends the game.
		AresPlatformIter.exitSDK();
	}
}
