// Zeus SDK stand-in: sign-in token.
package com.zeus.sdk.param;

public class AresToken {
}
