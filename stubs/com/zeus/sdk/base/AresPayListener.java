// Zeus SDK stand-in: order check listener.
package com.zeus.sdk.base;

public interface AresPayListener {
	void onResult(int code, String msg);
}
