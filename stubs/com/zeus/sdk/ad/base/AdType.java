// Zeus SDK stand-in: ad types.
package com.zeus.sdk.ad.base;

public enum AdType { NONE, BANNER, VIDEO, INTERSTITIAL }
