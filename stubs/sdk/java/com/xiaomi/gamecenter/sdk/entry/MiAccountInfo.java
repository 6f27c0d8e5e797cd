/* Stand-in for the Xiaomi game center SDK's account, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
