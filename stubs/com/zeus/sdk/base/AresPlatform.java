// Zeus SDK stand-in: platform; pays unpaid, no undelivered order unless a test sets them.
package com.zeus.sdk.base;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.param.PayParams;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AresPlatform {
	private static final AresPlatform INSTANCE = new AresPlatform();
	public int payCode = 11;
	public final List<String> undelivered = new ArrayList<>();
	private Activity activity;
	private AresInitListener listener;

	public static AresPlatform getInstance() {
		return INSTANCE;
	}

	public Activity getActivity() {
		return activity;
	}

	public void init(Activity activity, AresInitListener listener) {
		this.activity = activity;
		this.listener = listener;
		listener.onInitResult(0, "init success");
	}

	public void pay(Activity activity, PayParams params) {
		String message = "pay result " + payCode;
		if (payCode == 10) {
			JSONObject json = new JSONObject();
			json.put("orderID", UUID.randomUUID().toString());
			json.put("productId", params.getProductId());
			message = json.toJSONString();
		}
		listener.onPayResult(payCode, message);
	}

	public void checkPay(AresPayListener payListener) {
		if (undelivered.isEmpty()) {
			payListener.onResult(11, "");
		}
		while (!undelivered.isEmpty()) {
			payListener.onResult(10, undelivered.remove(0));
		}
	}

	public void exitSDK() {
		activity.finish();
	}
}
