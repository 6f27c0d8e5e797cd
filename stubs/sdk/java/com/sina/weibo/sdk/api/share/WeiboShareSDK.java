/*
 * Stand-in for Weibo's SDK, which can't be had here. Weibo is a program of the device: it is
 * installed when the package manager knows com.sina.weibo, whose version code is the API it
 * supports; a request starts it with the share in the intent's extras, and its reply comes back as
 * an intent that handleWeiboResponse reads.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WeiboShareSDK {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String ACTION_SHARE = "com.sina.weibo.sdk.action.SHARE";

    public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return isWeiboAppInstalled();
            }

            @Override
            public boolean isWeiboAppInstalled() {
                return getWeiboAppSupportAPI() >= 0;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                try {
                    return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return -1;
                }
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                if (!isWeiboAppInstalled())
                    return false;
                Bundle extras = new Bundle();
                request.toBundle(extras);
                extras.putString("_weibo_appkey", appKey);
                extras.putString("_weibo_sender_package", activity.getPackageName());
                activity.startActivity(new Intent(ACTION_SHARE).setPackage(WEIBO_PACKAGE).putExtras(extras));
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra(BaseResponse.ERROR_CODE))
                    return false;
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(BaseResponse.ERROR_CODE, -1);
                response.errMsg = intent.getStringExtra(BaseResponse.ERROR_TEXT);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
