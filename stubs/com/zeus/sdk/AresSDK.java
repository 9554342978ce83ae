// Zeus SDK stand-in: activity hooks; logs each event that reaches it.
package com.zeus.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

public class AresSDK {
	private static final String TAG = "AresSDK";
	private static final AresSDK INSTANCE = new AresSDK();

	public static AresSDK getInstance() {
		return INSTANCE;
	}

	public void onCreate() { Log.d(TAG, "onCreate"); }
	public void onStart() { Log.d(TAG, "onStart"); }
	public void onRestart() { Log.d(TAG, "onRestart"); }
	public void onResume() { Log.d(TAG, "onResume"); }
	public void onPause() { Log.d(TAG, "onPause"); }
	public void onStop() { Log.d(TAG, "onStop"); }
	public void onDestroy() { Log.d(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent"); }
	public void onConfigurationChanged(Configuration newConfig) { Log.d(TAG, "onConfigurationChanged"); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { Log.d(TAG, "onActivityResult"); }
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) { Log.d(TAG, "onRequestPermissionResult"); }
}
