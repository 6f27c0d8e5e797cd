/*
 * Checks how the game starts and how the activity's lifecycle spreads to the SDK components. Probe
 * is a UbiComponentBase subclass; once UbiComponentManager.getInstance has been asked for it, it
 * records each lifecycle call it is handed in a static list, which the tests clear before acting.
 * The tests cover the telecom build's settings and channel, the debug settings file, the order of
 * lifecycle calls, the home-key receiver being registered only while the activity lives, and which
 * close-dialogs broadcasts count as the home key.
 */
package com.calranor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.OnyxEngine.OnyxApplication;
import com.calranor.components.billing.UbiBillingComponent;
import com.calranor.components.social.UbiSocialComponent;
import com.calranor.components.tracking.UbiTrackingComponent;
import com.calranor.main.UbiApplication;
import com.calranor.main.UbiBroadcastReceiver;
import com.calranor.main.UbiCNSDKManager;
import com.calranor.main.UbiComponentBase;
import com.calranor.main.UbiComponentManager;
import com.calranor.util.UConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    /** A component that records the lifecycle calls UbiComponentManager hands it. */
    public static class Probe extends UbiComponentBase {
        /**
         * The list is static and shared across tests, so each test clears it after obtaining the
         * instance.
         */
        static final List<String> calls = new ArrayList<String>();

        @Override public void onStop() { calls.add("stop"); }
        @Override public void onStart() { calls.add("start"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onResume() { calls.add("resume"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
        @Override public void onHomePressed() { calls.add("home"); }
        @Override public void onApplicationCreate(Context context) { calls.add("application"); }
    }

    @Test
    public void startsAsTheTelecomBuildWithItsSettings() {
        // The settings are already loaded at application start, before any activity exists.
        assertTrue(Game.app() instanceof OnyxApplication);
        assertTrue(UConfig.getBoolean("TELECOM"));
        assertFalse(UConfig.getBoolean("CMGC"));
        assertEquals(5, UConfig.getInt("PAY_INTERVAL"));
        assertEquals("MonkeyKingEscape", UConfig.getString("GAME"));

        OnyxActivity activity = Game.launch().get();

        // After launch this activity is the static current one, its channel is telecom, and every
        // listed component holds it as mActivity.
        assertSame(activity, OnyxActivity.getActivity());
        assertEquals("telecom", activity.getChannelID());
        assertEquals("telecom", OnyxActivity.cnMsdkChannel);
        assertTrue(Game.logged("onyx", "UbisoftSDK init success"));
        for (Class<?> component : Arrays.asList(UbiBillingComponent.class, UbiSocialComponent.class, UbiTrackingComponent.class))
            assertSame(activity, UbiComponentManager.getInstance(component).mActivity);
    }

    @Test
    public void aMissingSettingsFileGivesNoSettings() throws Exception {
        // Debug mode reads ubisoft.properties, which this build does not ship.
        UbiCNSDKManager.getInstance().openDebug();
        // The finally turns debug off through the private mDebug field and reads the settings
        // again, so later tests get the normal settings back.
        try {
            UbiApplication.init(Game.app());
            assertNull(UConfig.getString("GAME"));
        } finally {
            Game.field(UbiCNSDKManager.class, "mDebug").setBoolean(UbiCNSDKManager.getInstance(), false);
            UbiApplication.init(Game.app());
        }
    }

    /**
     * Scans the application's registered receivers for the SDK's home-key receiver.
     */
    private static boolean homeKeyReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(Game.app()).getRegisteredReceivers())
            if (wrapper.broadcastReceiver instanceof UbiBroadcastReceiver)
                return true;
        return false;
    }

    @Test
    public void lifecycleReachesTheComponentsAndNotTheEngine() {
        UbiComponentManager.getInstance(Probe.class);
        Probe.calls.clear();

        ActivityController<OnyxActivity> game = Game.launch();
        assertTrue(homeKeyReceiverRegistered());
        // Expected order: the launch gives start and resume; pause, stop, restart and resume give
        // pause, stop, start and resume; then comes the result with request code 7; destruction
        // ends with destroy. The engine gets no stop, restart or result callbacks.
        game.pause().stop().restart().resume();
        game.get().onActivityResult(7, Activity.RESULT_OK, null);
        game.pause().stop().destroy();

        assertEquals(Arrays.asList("start", "resume", "pause", "stop", "start", "resume", "result 7", "pause", "stop", "destroy"),
                Probe.calls);
        // Destroying the activity unregisters the receiver.
        assertFalse(homeKeyReceiverRegistered());
        assertTrue(Game.engine("onActivityStopNative").isEmpty());
        assertTrue(Game.engine("onActivityRestartNative").isEmpty());
        assertTrue(Game.engine("onActivityResultNative").isEmpty());
    }

    @Test
    public void homeKeyReachesTheComponents() {
        UbiComponentManager.getInstance(Probe.class);
        Game.launch();
        Probe.calls.clear();

        // Only the reason "homekey" counts; "recentapps" reaches no component.
        Game.app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        Game.idle();
        assertTrue(Probe.calls.isEmpty());

        Game.app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Game.idle();
        assertEquals(Arrays.asList("home"), Probe.calls);
    }
}
