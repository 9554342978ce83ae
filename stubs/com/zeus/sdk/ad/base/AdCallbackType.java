// Zeus SDK stand-in: ad events.
package com.zeus.sdk.ad.base;

public enum AdCallbackType { SHOW_AD, CLICK_AD, PLAY_FINISH, CLOSE_AD }
