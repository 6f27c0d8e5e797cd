/* Stand-in for the Xiaomi game center SDK's app type, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    offline
}
