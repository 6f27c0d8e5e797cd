/*
 * Drives OnyxActivity's static billing entry points, CnMsdkPay and CnMsdkPayOnline, under
 * Robolectric and checks which billing SDK each device setup picks and what reaches the engine.
 * Game.device sets the SIM and the config text, and the stub SDKs (EgamePay, GameInterface,
 * MiCommplatform) are given their answers through static setters. Results are read back as the
 * argument arrays of onUbisoftSDKPayFinished: item id, product, extra, result code and callback
 * pointer. In these tests code 1 means paid, 3 means cancelled or failed, and 2 means the purchase
 * was refused before any SDK ran.
 */
package com.calranor.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.calranor.MonkeyKingEscape.UMC.egame.R;
import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.components.billing.UbiBillingComponent;
import com.calranor.device.OrderServer;
import com.calranor.interfaces.IUbiCNSDKListener;
import com.calranor.main.UbiCNSDKManager;
import com.calranor.main.UbiComponentManager;
import com.calranor.util.UConfig;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /** Index 3 of the billing tables: telecom, CMGC and Unicom "001", CMMM "30000843106708", price 100. */
    private static final String COINS = "com.calranor.mkd.stack_of_coins";
    /**
     * The engine callback that every purchase ends in; results are looked up by this name.
     */
    private static final String PAID = "onUbisoftSDKPayFinished";

    /**
     * The stub answers are set statically and outlive a test, so each test ends by queuing nothing
     * further and putting back the declining answers: Egame cancelled, exit not confirmed, Mi
     * login -1 and Mi pay -18004.
     */
    @After
    public void unpaidAgain() {
        Game.idle();
        EgamePay.setPayAnswer(EgamePay.CANCELLED);
        EgamePay.setConfirmExit(false);
        MiCommplatform.setLoginAnswer(-1);
        MiCommplatform.setPayAnswer(-18004);
    }

    /**
     * Starts a purchase of COINS, then runs queued main-looper work so the stub SDK's answer
     * arrives. It returns the newest pay callback, whose last element echoes the pointer passed in
     * (7L gives 7L), so each row can be matched to its call.
     */
    private static Object[] pay(long callback) {
        OnyxActivity.CnMsdkPay(0, COINS, callback);
        Game.idle();
        return Game.lastEngine(PAID);
    }

    @Test
    public void offlinePurchaseGoesToEgameAndItsAnswerToTheEngine() {
        // PAY_INTERVAL=0 allows purchases back to back; the throttling test shows that with 5 the
        // next purchase is refused.
        Game.device(Game.TELECOM_SIM, "PAY_INTERVAL=0");
        Game.launch();

        EgamePay.setPayAnswer(EgamePay.PAID);
        // A Telecom SIM goes to Egame: the item id is the telecom code, the extra is null, and the
        // answer maps to 1 when paid and 3 when cancelled.
        assertArrayEquals(new Object[]{"001", COINS, null, 1, 7L}, pay(7L));

        EgamePay.setPayAnswer(EgamePay.CANCELLED);
        assertArrayEquals(new Object[]{"001", COINS, null, 3, 8L}, pay(8L));
    }

    @Test
    public void theSimAndTheSettingsPickTheBillingSdk() {
        Game.launch();
        Game.device(null, "PAY_INTERVAL=0");
        // With no SIM no SDK is tried: item "3", code 3 and the no-SIM toast.
        assertArrayEquals(new Object[]{"3", COINS, "can't find valid carrier", 3, 1L}, pay(1L));
        assertEquals(Game.string(R.string.alarm_no_sim_card), ShadowToast.getTextOfLatestToast());

        // With a mobile SIM and CMGC on, GameInterface answers. Its answer 3 gives "cancelled" and
        // code 3, answer 1 gives code 1, and 3 is put back for the rows below.
        Game.device(Game.MOBILE_SIM, "CMGC=true\nCMMM=true\nUNICOM=true");
        assertArrayEquals(new Object[]{"001", COINS, "cancelled", 3, 2L}, pay(2L));
        GameInterface.setPayAnswer(1);
        assertEquals(1, pay(3L)[3]);
        GameInterface.setPayAnswer(3);

        Game.device(Game.MOBILE_SIM, "CMGC=false");
        // With CMGC off the purchase goes to CMMM: the item id is null and the extra carries the
        // CMMM code of the item.
        assertArrayEquals(new Object[]{null, COINS, "30000843106708", 3, 4L}, pay(4L));

        Game.device(Game.MOBILE_SIM, "CMMM=false");
        assertArrayEquals(new Object[]{"0", COINS, "cancelled", 3, 5L}, pay(5L));

        Game.device(Game.UNICOM_SIM, null);
        assertArrayEquals(new Object[]{"0", COINS, "cancelled", 3, 6L}, pay(6L));

        // MIPAD picks Mi even with no SIM. A failed login gives ext "-1" and code 2, while login 0
        // and pay 0 give "success" and code 1.
        Game.device(null, "UNICOM=false\nMIPAD=true");
        assertArrayEquals(new Object[]{"", COINS, "-1", 2, 7L}, pay(7L));
        MiCommplatform.setLoginAnswer(0);
        MiCommplatform.setPayAnswer(0);
        assertArrayEquals(new Object[]{"", COINS, "success", 1, 8L}, pay(8L));
    }

    @Test
    public void aSecondPurchaseWhileOneRunsOrTooSoonFails() {
        Game.device(Game.TELECOM_SIM, "PAY_INTERVAL=0");
        Game.launch();

        // The second call comes before the first is answered, as nothing is idled between them. It
        // is refused at once with code 2 and the pay-locked toast, and the lock still shows as
        // held.
        OnyxActivity.CnMsdkPay(0, COINS, 1L);
        OnyxActivity.CnMsdkPay(0, COINS, 2L);
        assertArrayEquals(new Object[]{"3", COINS, "one billing is in the background", 2, 2L}, Game.lastEngine(PAID));
        assertEquals(Game.string(R.string.alarm_pay_locked), ShadowToast.getTextOfLatestToast());
        assertTrue(OnyxActivity.CnMsdkIsBillingInBackground());
        // Advancing the shadow clock 3.5 s clears the in-background flag even though the first
        // purchase has not answered yet.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3500));
        assertFalse(OnyxActivity.CnMsdkIsBillingInBackground());

        // Idling now delivers the first purchase's cancelled result.
        Game.idle();
        assertEquals(3, Game.lastEngine(PAID)[3]);

        // A pay interval of 5 refuses a purchase right after another, with the wait-pay toast.
        Game.device(Game.TELECOM_SIM, "PAY_INTERVAL=5");
        assertArrayEquals(new Object[]{"3", COINS, "one billing is in the background", 2, 3L}, pay(3L));
        assertEquals(Game.string(R.string.alarm_wait_pay), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlinePurchaseAsksTheOrderServerFirst() throws Exception {
        OrderServer server = new OrderServer();
        try {
            Game.device(Game.TELECOM_SIM, "PAY_INTERVAL=0\nMSDK_CN_SERVER=" + server.url());
            Game.launch();
            EgamePay.setPayAnswer(EgamePay.PAID);

            OnyxActivity.CnMsdkPayOnline(0, COINS, 5L);
            assertArrayEquals(new Object[]{"null", COINS, null, 1, 5L}, Game.awaitEngine(PAID, 1));
            JSONObject order = server.requests.get(0);
            assertEquals("Telecom", order.getString("carrier"));
            assertEquals("telecom", order.getString("channel"));
            assertEquals("MonkeyKingEscape", order.getString("game"));
            assertEquals(COINS, order.getString("item"));
            assertTrue(Game.logged("Egame", "cpParams=ORDER-1"));
            assertTrue(Game.logged("Egame", "toolsPrice=1"));

            server.stop();
            OnyxActivity.CnMsdkPayOnline(0, COINS, 6L);
            assertArrayEquals(new Object[]{"-1", COINS, "can't get order Id, pay cancel", 3, 6L}, Game.awaitEngine(PAID, 2));

            shadowOf(Game.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            OnyxActivity.CnMsdkPayOnline(0, COINS, 7L);
            assertArrayEquals(new Object[]{"3", COINS, "wait 20s to call next pay", 2, 7L}, Game.lastEngine(PAID));
            Game.idle();
            assertEquals(Game.string(R.string.alarm_no_internet), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void moreGamesAndExitGoToTheConfiguredSdk() {
        OnyxActivity activity = Game.launch().get();
        final List<String> heard = new ArrayList<String>();
        UbiComponentManager.getInstance(UbiBillingComponent.class).mListener = (IUbiCNSDKListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IUbiCNSDKListener.class},
                (proxy, method, args) -> heard.add(method.getName()));

        UbiCNSDKManager.getInstance().moreGame();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("egame"));

        UbiCNSDKManager.getInstance().exitGame();
        Game.idle();
        EgamePay.setConfirmExit(true);
        UbiCNSDKManager.getInstance().exitGame();
        Game.idle();
        assertEquals(Arrays.asList("UbisoftSDKOnExitCanceled", "UbisoftSDKOnExit"), heard);

        UConfig.setData("TELECOM=false");
        UbiCNSDKManager.getInstance().exitGame();
        assertEquals("UbisoftSDKOnExit", heard.get(2));
        UbiCNSDKManager.getInstance().moreGame();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.ExitCmgcApp();
        Game.idle();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownProductStopsBeforeAnyPayment() {
        Game.device(Game.TELECOM_SIM, "PAY_INTERVAL=0");
        Game.launch();
        assertThrows(NullPointerException.class, () -> OnyxActivity.CnMsdkPay(0, "com.calranor.mkd.unknown", 1L));
        assertThrows(NullPointerException.class, () -> OnyxActivity.CnMsdkPayOnline(0, "com.calranor.mkd.unknown", 2L));
        Game.idle();
        assertTrue(Game.engine(PAID).isEmpty());
        assertFalse(Game.logged("UBISDK", "UniPay"));
    }
}
