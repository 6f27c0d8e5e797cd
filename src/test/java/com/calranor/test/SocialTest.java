/*
 * Drives OnyxActivity's static social entry points under Robolectric, checks the intents handed to
 * WeChat and Weibo, then feeds their replies back through the callback activities. The engine side
 * is read as the arguments of onUbisoftSDKSocialPostFinish (success, pointer) and
 * onUbisoftSDKSocialLoginFinish (success, user id, token, expiry). An app counts as present only
 * after install() adds its package to the shadow package manager, and each share keeps its pointer
 * until a reply or a cancel ends it.
 */
package com.calranor.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.components.social.UbiSocialComponent.WEIBO_SHARE_TAG;
import com.calranor.components.social.WechatCallbackActivity;
import com.calranor.components.social.WeiboCallbackActivity;
import com.calranor.main.UbiCNSDKManager;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private static final String POSTED = "onUbisoftSDKSocialPostFinish";
    private static final String LOGGED_IN = "onUbisoftSDKSocialLoginFinish";

    /** Installs an app on the device. */
    private static void install(String packageName, int versionCode) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.versionCode = versionCode;
        shadowOf(Game.app().getPackageManager()).installPackage(app);
    }

    @Test
    public void installedOnlyWhenTheDeviceHasTheApp() {
        Game.launch();
        // Before any install, both checks are false; they turn true once the package is added.
        assertFalse(OnyxActivity.CnMsdkIsWeChatInstalled());
        assertFalse(OnyxActivity.CnMsdkIsWeboInstalled());
        install("com.tencent.mm", 1);
        install("com.sina.weibo", 10351);
        assertTrue(OnyxActivity.CnMsdkIsWeChatInstalled());
        assertTrue(OnyxActivity.CnMsdkIsWeboInstalled());
    }

    @Test
    public void weChatShareAndItsReplyReachTheEngine() {
        OnyxActivity activity = Game.launch().get();
        // With WeChat absent the share fails at once, reporting false with its pointer 3.
        OnyxActivity.CnMsdkSendToWeChat("text", "title", "description", 3L);
        assertArrayEquals(new Object[]{false, 3L}, Game.lastEngine(POSTED));

        install("com.tencent.mm", 1);
        // With WeChat present the share becomes an intent for the WeChat package, carrying a
        // webpage object with title, description, page URL and thumbnail bytes.
        OnyxActivity.CnMsdkSendToWeChat("text", "title", "description", 4L);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getPackage());
        assertEquals("WXWebpageObject", request.getStringExtra("_wxobject_type"));
        assertEquals("title", request.getStringExtra("_wxobject_title"));
        assertEquals("description", request.getStringExtra("_wxobject_description"));
        assertEquals("http://example.com/monkeyking", request.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertNotNull(request.getByteArrayExtra("_wxobject_thumbdata"));
        // Only the earlier failed post has been reported; this share waits for WeChat's reply.
        assertEquals(1, Game.engine(POSTED).size());

        // An error code of 0 in the reply reports success for pointer 4, and the callback activity
        // finishes itself.
        Intent reply = new Intent(Game.app(), WechatCallbackActivity.class).putExtra(BaseResp.ERROR_CODE, 0);
        WechatCallbackActivity callback = Robolectric.buildActivity(WechatCallbackActivity.class, reply).create().get();
        assertArrayEquals(new Object[]{true, 4L}, Game.lastEngine(POSTED));
        assertTrue(callback.isFinishing());
    }

    @Test
    public void weiboShareAndItsReplyReachTheEngine() {
        install("com.sina.weibo", 10351);
        OnyxActivity activity = Game.launch().get();
        // A Weibo share first starts WeiboCallbackActivity with the share fields as extras. That
        // activity, once started, sends the request to the Weibo package.
        OnyxActivity.CnMsdkSendToWeibo("text", "title", "description", 5L);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiboCallbackActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("title", share.getStringExtra(WEIBO_SHARE_TAG.URL_TITLE.toString()));

        ActivityController<WeiboCallbackActivity> callback = Robolectric.buildActivity(WeiboCallbackActivity.class, share).create().start();
        Intent request = shadowOf(callback.get()).getNextStartedActivity();
        assertEquals("com.sina.weibo", request.getPackage());
        assertEquals("text", request.getBundleExtra("_weibo_message_text").getString("text"));
        Bundle page = request.getBundleExtra("_weibo_message_media");
        assertEquals("title", page.getString("title"));
        assertEquals("description", page.getString("description"));
        assertEquals("http://example.com/monkeyking", page.getString("actionUrl"));
        assertNotNull(page.getByteArray("thumbData"));
        // Coming back from Weibo, or being recreated, sends the share no second time.
        callback.pause().stop().restart().resume();
        // Recreating the activity also must not send again, so no further intent is started.
        callback.recreate();
        assertNull(shadowOf(callback.get()).getNextStartedActivity());

        // Weibo's reply comes in through onNewIntent: error code 0 reports true, and any other
        // code, such as 1 below, reports false for that share's pointer.
        callback.newIntent(new Intent().putExtra(BaseResponse.ERROR_CODE, 0));
        assertArrayEquals(new Object[]{true, 5L}, Game.lastEngine(POSTED));
        assertTrue(callback.get().isFinishing());

        OnyxActivity.CnMsdkSendToWeibo("text", "title", "description", 6L);
        // Each new share builds a fresh callback activity from the intent the game started.
        callback = Robolectric.buildActivity(WeiboCallbackActivity.class, shadowOf(activity).getNextStartedActivity()).create().start();
        callback.newIntent(new Intent().putExtra(BaseResponse.ERROR_CODE, 1));
        assertArrayEquals(new Object[]{false, 6L}, Game.lastEngine(POSTED));
    }

    @Test
    public void weiboLoginReachesTheEngine() {
        install("com.sina.weibo", 10351);
        OnyxActivity activity = Game.launch().get();

        // The login intent carries the app key and redirect URI. On RESULT_OK the engine gets uid,
        // token and an expiry in milliseconds of about now plus expires_in seconds: 3600 gives at
        // least before + 3,600,000. A cancel gives false, nulls and 0.
        OnyxActivity.CnMsdkloginToWeibo();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("weiboAppKeyPlaceholder", login.getStringExtra("appKey"));
        assertEquals("http://example.com/monkeyking", login.getStringExtra("redirectUri"));
        Intent token = new Intent().putExtra("uid", "u1").putExtra("access_token", "t1").putExtra("expires_in", "3600");
        long before = System.currentTimeMillis();
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, token);
        Object[] result = Game.lastEngine(LOGGED_IN);
        assertArrayEquals(new Object[]{true, "u1", "t1"}, new Object[]{result[0], result[1], result[2]});
        assertTrue((Long) result[3] >= before + 3600 * 1000);

        OnyxActivity.CnMsdkloginToWeibo();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertArrayEquals(new Object[]{false, null, null, 0L}, Game.lastEngine(LOGGED_IN));
    }

    @Test
    public void cancellingEndsThePendingPostAsFailed() {
        install("com.tencent.mm", 1);
        Game.launch();
        OnyxActivity.CnMsdkSendToWeChat("text", "", "", 9L);
        // cancelSendToSocial ends a WeChat share that has had no reply as failed, with its pointer
        // 9.
        UbiCNSDKManager.getInstance().cancelSendToSocial();
        assertArrayEquals(new Object[]{false, 9L}, Game.lastEngine(POSTED));
    }
}
