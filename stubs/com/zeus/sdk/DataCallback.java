// Zeus SDK stand-in: result callback.
package com.zeus.sdk;

public interface DataCallback<T> {
	void onSuccess(T data);

	void onFailed(int code, String msg);
}
