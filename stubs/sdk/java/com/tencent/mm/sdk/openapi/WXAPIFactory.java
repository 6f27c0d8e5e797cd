/*
 * Stand-in for WeChat's SDK, which can't be had here. WeChat is a program of the device: it is
 * installed when the package manager knows com.tencent.mm; a request starts it with the message in
 * the intent's extras, and its reply comes back as an intent that handleIntent reads.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ACTION_SEND = "com.tencent.mm.sdk.SEND_MESSAGE";

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!isWXAppInstalled())
                    return false;
                Bundle extras = new Bundle();
                req.toBundle(extras);
                extras.putString("_wxapi_appid", registeredAppId);
                extras.putString("_wxapi_sender_package", context.getPackageName());
                context.startActivity(new Intent(ACTION_SEND).setPackage(WECHAT_PACKAGE).putExtras(extras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(BaseResp.ERROR_CODE))
                    return false;
                BaseResp resp = new BaseResp();
                resp.fromBundle(intent.getExtras());
                handler.onResp(resp);
                return true;
            }
        };
    }
}
