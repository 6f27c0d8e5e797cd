package com.calranor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.main.UbiCNSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * UMeng keeps the first application context of the process, so it is observed in a test class of its
 * own, with one test. It counts on its own threads and drops events that come in the same instant,
 * so the engine's calls are spaced out here.
 */
@RunWith(RobolectricTestRunner.class)
public class UmengTest {
    private static final Runnable[] ENGINE_CALLS = {
            () -> OnyxActivity.CnMsdkTracking("{\"name\":[{\"k\":\"v\"}]}"),
            () -> OnyxActivity.CnMsdkTrackUmengPayMoneyGold(6, 600),
            () -> OnyxActivity.CnMsdkTrackUmengPayMoneyItem(6, "peaches", 1, 6),
            () -> OnyxActivity.CnMsdkTrackUmengBuyItem("sword", 1, 10),
            () -> OnyxActivity.CnMsdkTrackUmengUseItem("sword", 1, 10),
            () -> OnyxActivity.CnMsdkTrackUmengStartTask("level1"),
            () -> OnyxActivity.CnMsdkTrackUmengFinishTask("level1"),
            () -> OnyxActivity.CnMsdkTrackUmengStartTask("level2"),
            () -> OnyxActivity.CnMsdkTrackUmengFailedTask("level2"),
            () -> UbiCNSDKManager.getInstance().bonusEvent(50, 1),
            () -> UbiCNSDKManager.getInstance().bonusEvent("sword", 1, 10, 1),
    };

    @Test
    public void engineEventsAndPaymentsReachUmeng() throws InterruptedException {
        Game.device(Game.TELECOM_SIM, null);
        ActivityController<OnyxActivity> game = Game.launch();
        for (Runnable call : ENGINE_CALLS) {
            call.run();
            Thread.sleep(100);
        }
        assertTrue(Game.logged("UBISDK", "tracking carrier:7"));
        Game.device(null, null);
        OnyxActivity.CnMsdkTrackUmengPayMoneyGold(6, 600);
        assertTrue(Game.logged("UBISDK", "tracking carrier:0"));

        // Pausing lets UMeng write its counts: a purchase of an item and a bonus item count twice.
        SharedPreferences counts = Game.app().getSharedPreferences("umeng_general_config", 0);
        for (int i = 0; i < 20 && counts.getInt("gkvc", 0) < 13; i++) {
            Thread.sleep(250);
            game.pause();
            Thread.sleep(250);
            game.resume();
        }
        assertEquals(13, counts.getInt("gkvc", 0));
        assertEquals(1, counts.getInt("ekvc", 0));
    }
}
