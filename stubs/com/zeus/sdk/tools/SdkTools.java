// Zeus SDK stand-in: tools; switches and codes are set only by a test.
package com.zeus.sdk.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresPlatform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SdkTools {
	private static final String TAG = "SdkTools";
	public static final Set<String> switchesOn = new HashSet<>();
	public static final Map<String, String> redemptionCodes = new HashMap<>();

	public static boolean swichState(String name) {
		return switchesOn.contains(name);
	}

	public static String getChannelName() {
		return "default";
	}

	public static void gameReceivePayResultEvent(String orderId, String productId) {
		Log.d(TAG, "pay reported: orderId=" + orderId + ", productId=" + productId);
	}

	public static void gotoMarket(AresAwardCallback callback) {
		Activity activity = AresPlatform.getInstance().getActivity();
		String url = "market://details?id=" + activity.getPackageName();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		callback.onAward(url);
	}

	public static void useRedemptionCode(String code, DataCallback<String> callback) {
		String productId = redemptionCodes.remove(code);
		if (productId == null) {
			callback.onFailed(1, "兑换码无效");
		} else {
			callback.onSuccess(productId);
		}
	}
}
