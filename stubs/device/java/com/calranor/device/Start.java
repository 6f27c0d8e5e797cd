/*
 * Starts the game on the Robolectric device as Android would: the application from the manifest,
 * then OnyxActivity through create, start and resume. It prints the channel, the carrier, the
 * settings read from ubisoft.cfg and the engine calls received, plays a purchase as the engine
 * would, then pauses, stops and destroys the activity. Run by the README's start command.
 */
package com.calranor.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.main.UbiCNSDKManager;
import com.calranor.util.UConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final String[] SETTINGS = {"CHANNEL", "GAME", "MSDK_CN_SERVER", "CMGC", "CMMM", "3C_CMGC",
            "3C_CMMM", "UNICOM", "TELECOM", "MIPAD", "PAY_INTERVAL", "FLURRY", "UMENG", "WECHAT_APPID",
            "WECHAT_WEBPAGE", "WEIBO_APPKEY", "WEIBO_CALLBACK"};

    @Test
    public void start() {
        ActivityController<OnyxActivity> game = Robolectric.buildActivity(OnyxActivity.class).create().start().resume();
        OnyxActivity activity = game.get();

        System.out.println("channel: " + activity.getChannelID());
        System.out.println("carrier: " + UbiCNSDKManager.getInstance().getCurrentCarrier());
        System.out.println("settings read from ubisoft.cfg:");
        for (String key : SETTINGS)
            System.out.println("  " + key + "=" + UConfig.getString(key));

        System.out.println("engine buys com.calranor.mkd.stack_of_coins");
        OnyxActivity.CnMsdkPay(3, "com.calranor.mkd.stack_of_coins", 1L);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("engine calls received:");
        for (ShadowOnyxActivity.Call call : ShadowOnyxActivity.calls)
            System.out.println("  " + call);

        game.pause().stop().destroy();
        System.out.println("game paused, stopped and destroyed");
    }
}
