/*
 * Checks that OnyxActivity's lifecycle and tracking entry points and UbiCNSDKManager's tracking
 * calls reach the Flurry stub, whose static counters and lists are read back. Counters are
 * compared against a value taken before each step, as they persist across tests.
 */
package com.calranor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.components.tracking.UbiTrackingComponent.SOCIAL_PLATFORM;
import com.calranor.components.tracking.UbiTrackingComponent.USER_GENDER;
import com.calranor.main.UbiCNSDKManager;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    /**
     * Newest Flurry event; it throws if no event was logged.
     */
    private static FlurryAgent.Event lastFlurryEvent() {
        return FlurryAgent.events.get(FlurryAgent.events.size() - 1);
    }

    @Test
    public void startAndStopOpenAndClosePlaySessions() {
        // Launch opens one Flurry session and pause then stop closes it, so the count returns to
        // the baseline.
        int open = FlurryAgent.openSessions;
        ActivityController<OnyxActivity> game = Game.launch();
        assertEquals(open + 1, FlurryAgent.openSessions);
        game.pause().stop();
        assertEquals(open, FlurryAgent.openSessions);
    }

    @Test
    public void engineEventsReachFlurry() {
        Game.launch();

        // The engine sends an object whose key is the event name and whose value is an array of
        // parameter objects. Keys get the array index appended: two "k" entries become k_0 and
        // k_1.
        OnyxActivity.CnMsdkTracking("{\"name\":[{\"k\":\"v\"},{\"k\":\"w\"}]}");
        FlurryAgent.Event event = lastFlurryEvent();
        assertEquals("name", event.name);
        Map<String, String> params = new HashMap<String, String>();
        params.put("k_0", "v");
        params.put("k_1", "w");
        assertEquals(params, event.params);

        int flurryEvents = FlurryAgent.events.size();
        // A top-level array is rejected: no event is logged, and an error is written under the
        // "onyx" tag.
        OnyxActivity.CnMsdkTracking("[\"name\"]");
        assertEquals(flurryEvents, FlurryAgent.events.size());
        assertTrue(Game.logged("onyx", "CnMsdkTracking GI json log parse Error"));
    }

    @Test
    public void theFacadesOtherTrackingCalls() {
        OnyxActivity activity = Game.launch().get();
        UbiCNSDKManager sdk = UbiCNSDKManager.getInstance();

        sdk.startTimedEvent("level", new String[]{"world"}, new String[]{"1"});
        assertTrue(lastFlurryEvent().timed);
        sdk.endTimedEvent("level", (Map<String, String>) null);
        assertTrue(lastFlurryEvent().ended);

        // An error is logged with the message formed as name, colon, version: "crash: 1.0".
        sdk.onErrorEvent("crash", "1.0", new IllegalStateException());
        assertEquals("crash: 1.0", FlurryAgent.errors.get(FlurryAgent.errors.size() - 1));

        // A start and end pair for one page counts as a single page view.
        int pageViews = FlurryAgent.pageViews;
        sdk.addFragmentViewTracking();
        sdk.onPageStartEvent(activity, "shop");
        sdk.onPageEndEvent(activity, "shop");
        assertEquals(pageViews + 1, FlurryAgent.pageViews);

        // FEMALE is sent as gender 0. An UNKNOWN platform or a null user id leaves the earlier
        // user id and gender in place.
        sdk.onSocialEvent(SOCIAL_PLATFORM.SINA_WEIBO, "player1", USER_GENDER.FEMALE, 20);
        assertEquals("player1", FlurryAgent.userId);
        assertEquals(0, FlurryAgent.gender);
        assertEquals(20, FlurryAgent.age);
        sdk.onSocialEvent(SOCIAL_PLATFORM.UNKNOWN, "player2", USER_GENDER.MALE, 30);
        sdk.onSocialEvent(SOCIAL_PLATFORM.SINA_WEIBO, null, USER_GENDER.MALE, 30);
        assertEquals("player1", FlurryAgent.userId);
        assertEquals(0, FlurryAgent.gender);

        // When the key and value arrays differ in length, the event is still logged, with no
        // parameters.
        sdk.logEvent("unpaired", new String[]{"a", "b"}, new String[]{"1"});
        assertEquals("unpaired", lastFlurryEvent().name);
        assertTrue(lastFlurryEvent().params.isEmpty());
    }
}
