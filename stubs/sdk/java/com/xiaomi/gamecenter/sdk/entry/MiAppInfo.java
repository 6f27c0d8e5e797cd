/* Stand-in for the Xiaomi game center SDK's app info, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;

    public void setAppType(MiAppType appType) {
    }

    public void setOrientation(ScreenOrientation orientation) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
    }
}
