// Zeus SDK stand-in: award callback.
package com.zeus.sdk.base;

public interface AresAwardCallback {
	void onAward(String award);
}
