// Zeus SDK stand-in: platform listener.
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {
	void onInitResult(int code, String msg);

	void onPayResult(int code, String message);

	void onLoginResult(int code, AresToken token);

	void onLogout();

	void onSwitchAccount(AresToken token);
}
