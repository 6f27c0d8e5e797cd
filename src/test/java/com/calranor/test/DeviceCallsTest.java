/*
 * Drives OnyxActivity's device-facing calls under Robolectric and checks what each one does to the
 * shadowed system: dialogs and toasts, the process kill and System.exit, alarms and notifications,
 * started activities, device queries, and the channel hooks. Each test launches through Game,
 * which also clears the record of engine calls that ShadowOnyxActivity keeps, so Game.engine lists
 * only calls from that test. Dialog steps idle the main looper before reading a dialog or toast
 * and after each click. The last test puts hook classes into OnyxApplication's private fields by
 * reflection and clears them in finally.
 */
package com.calranor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.calranor.MonkeyKingEscape.UMC.egame.R;
import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.OnyxEngine.OnyxApplication;
import com.calranor.OnyxEngine.OnyxNotificationService;
import com.calranor.OnyxEngine.TencentAdActivity;
import com.calranor.device.ShadowOnyxActivity;

import java.security.Permission;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {
    /**
     * Pending main-looper work runs first, so a dialog the activity posts is shown before the
     * latest one is read.
     */
    private static AlertDialog dialog() {
        Game.idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the click's work, such as a kill or an engine call, finish
     * before the test asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Game.idle();
    }

    @Test
    public void exitAsksThenKillsOrQuits() {
        OnyxActivity activity = Game.launch().get();

        // Custom texts are used as given. The negative button only closes the dialog and leaves
        // the process alive.
        activity.handleTerminateApplication("Quit?", "Sure", "Stay");
        AlertDialog asked = dialog();
        assertEquals("Quit?", shadowOf(asked).getMessage());
        assertEquals("Sure", asked.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        click(asked, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(asked.isShowing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // Empty texts fall back to defaults: the message becomes "Exit Game Now?" and the negative
        // button "No". The positive button kills this process.
        activity.handleTerminateApplication("", "", "");
        asked = dialog();
        assertEquals("Exit Game Now?", shadowOf(asked).getMessage());
        assertEquals("No", asked.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        click(asked, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // System.exit would end the test JVM, so a security manager turns the exit into a
        // SecurityException that carries the status. checkPermission is overridden empty so every
        // other check passes while this manager is installed.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        // onTerminateApp must reach System.exit(0), which the exception proves. The finally puts
        // the JVM's own manager back even if an assertion fails.
        try {
            activity.onTerminateApp();
            fail("the process goes on");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        // Before exiting, the activity told the engine once and started finishing.
        assertEquals(1, Game.engine("onQuitApplication").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagesShowAsToastsOrDialogs() {
        Game.launch();
        // A non-fatal message becomes a centered toast; a fatal one becomes a dialog titled Error.
        OnyxActivity.startShowErrorMessage("network error", false);
        Game.idle();
        assertEquals("network error", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

        OnyxActivity.startShowErrorMessage("fatal", true);
        AlertDialog shown = dialog();
        assertEquals("Error", shadowOf(shown).getTitle());
        assertEquals("fatal", shadowOf(shown).getMessage());

        // Codes 0 and 1 each pick their own string resource.
        OnyxActivity.startShowCanNotOpenActivityMessage(0);
        Game.idle();
        assertEquals(Game.string(R.string.can_not_open_activity_0), ShadowToast.getTextOfLatestToast());
        OnyxActivity.startShowCanNotOpenActivityMessage(1);
        Game.idle();
        assertEquals(Game.string(R.string.can_not_open_activity_1), ShadowToast.getTextOfLatestToast());

        OnyxActivity.ShowRegisterUserFailedMsg();
        assertEquals("Register Failed！Please check your input and network first!", shadowOf(dialog()).getMessage());
        OnyxActivity.ShowNoInternetConnectionMsg();
        assertEquals("Error！Please check your network connnection first!", shadowOf(dialog()).getMessage());
    }

    /**
     * Opens the nickname prompt, types into its EditText view and presses the given button.
     */
    private static void nickname(String text, int button) {
        OnyxActivity.InputUserName();
        AlertDialog asked = dialog();
        ((EditText) shadowOf(asked).getView()).setText(text);
        click(asked, button);
    }

    @Test
    public void theNicknameReachesTheEngineOnOk() {
        Game.launch();
        nickname("Wukong", DialogInterface.BUTTON_POSITIVE);
        // An empty name on OK still reaches the engine, while Cancel sends nothing, so three
        // prompts give two calls.
        nickname("", DialogInterface.BUTTON_POSITIVE);
        nickname("Bajie", DialogInterface.BUTTON_NEGATIVE);
        List<Object[]> names = Game.engine("OnUserNameEntered");
        assertEquals(2, names.size());
        assertEquals("Wukong", names.get(0)[0]);
        assertEquals("", names.get(1)[0]);
    }

    @Test
    public void aNotificationIsScheduledPostedAndCancelled() throws Exception {
        OnyxActivity activity = Game.launch().get();
        ShadowAlarmManager alarms = shadowOf(Game.app().getSystemService(AlarmManager.class));
        ShadowNotificationManager notifications = shadowOf(Game.app().getSystemService(NotificationManager.class));

        // For example, a 60-second delay becomes an ELAPSED_REALTIME alarm 60000 ms after now. The
        // second argument is the id that CancelNotification takes later on.
        activity.PushNotification(60, 5, "The peaches are ripe");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(SystemClock.elapsedRealtime() + 60000, alarm.getTriggerAtMs());

        // Firing the alarm by hand runs OnyxNotificationReceiver, which starts the service. The
        // service is then built from that very intent, so the message travels the whole path.
        alarm.operation.send();
        Game.idle();
        Intent start = shadowOf(Game.app()).getNextStartedService();
        assertEquals(OnyxNotificationService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(OnyxNotificationService.class, start).create().startCommand(0, 1);
        // Notification id 0 carries the fixed title, the message, the notify icon, and a tap
        // intent that opens OnyxActivity.
        Notification posted = notifications.getNotification(0);
        assertEquals("MonkeyKing", shadowOf(posted).getContentTitle());
        assertEquals("The peaches are ripe", shadowOf(posted).getContentText());
        assertEquals(R.drawable.notify, posted.icon);
        assertEquals(OnyxActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Scheduling and then cancelling the same id leaves the number of alarms where it was.
        int scheduled = alarms.getScheduledAlarms().size();
        activity.PushNotification(120, 6, "Come back");
        activity.CancelNotification(6);
        assertEquals(scheduled, alarms.getScheduledAlarms().size());

        Game.app().getSystemService(NotificationManager.class).cancelAll();
        // After the manager has been emptied, a start intent without a message leaves no
        // notification.
        Robolectric.buildService(OnyxNotificationService.class, new Intent()).create().startCommand(0, 2);
        assertEquals(0, notifications.size());
    }

    @Test
    public void webPageAndSplashAdOpenTheirActivities() {
        OnyxActivity activity = Game.launch().get();
        // A URL opens as an ACTION_VIEW intent for that address.
        activity.DisplayWebPage("http://example.com/news");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://example.com/news", page.getDataString());

        activity.StartTencentAD();
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(TencentAdActivity.class.getName(), splash.getComponent().getClassName());
        ActivityController<TencentAdActivity> ad = Robolectric.buildActivity(TencentAdActivity.class, splash).create();
        assertTrue(ad.get().findViewById(R.id.splash_container) instanceof FrameLayout);
        // The splash screen consumes both Back and Home. It does not finish at once, only after
        // the looper runs its posted work.
        assertTrue(ad.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ad.get().onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(ad.get().isFinishing());
        Game.idle();
        assertTrue(ad.get().isFinishing());
    }

    @Test
    public void deviceQueriesAnswerFromTheDevice() throws Exception {
        OnyxActivity activity = Game.launch().get();
        // The weekday is computed in UTC+8, from 1 for Monday to 7 for Sunday. The device time is
        // the shadow clock in whole seconds, checked after moving the clock on by one day.
        assertEquals(LocalDate.now(ZoneOffset.ofHours(8)).getDayOfWeek().getValue(), activity.GetWeekday());
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertEquals(ShadowSystem.currentTimeMillis() / 1000, activity.GetDeviceTime());

        // The default locale is restored so the change does not leak into later tests.
        Locale system = Locale.getDefault();
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("zh", OnyxActivity.GetSystemLanguage());
        Locale.setDefault(system);

        assertTrue(OnyxActivity.IsNetworkAvailable());
        // With no active network info, the network counts as unavailable.
        shadowOf(Game.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(OnyxActivity.IsNetworkAvailable());

        // Grants phone-state permission, puts in no SIM and no new settings, and reruns the
        // application-start step.
        Game.device(null, null);
        shadowOf(Game.app().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("00:11:22:33:44:55");
        shadowOf(Game.app().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        Settings.Secure.putString(Game.app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // device_id falls back in order: first the telephony device id, then the Wi-Fi MAC once
        // the device id is null, then ANDROID_ID once the MAC is empty.
        JSONObject info = new JSONObject(OnyxActivity.getDeviceInfo(activity));
        assertEquals("00:11:22:33:44:55", info.getString("mac"));
        assertEquals("860000000000001", info.getString("device_id"));
        shadowOf(Game.app().getSystemService(TelephonyManager.class)).setDeviceId(null);
        assertEquals("00:11:22:33:44:55", new JSONObject(OnyxActivity.getDeviceInfo(activity)).getString("device_id"));
        shadowOf(wifi).setMacAddress("");
        assertEquals("a1b2c3d4", new JSONObject(OnyxActivity.getDeviceInfo(activity)).getString("device_id"));

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, OnyxActivity.class);
        shadowOf(Game.app().getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
        // GetCurActivity reports the top task's class only through the onyx log.
        activity.GetCurActivity();
        assertTrue(Game.logged("onyx", "TKR::cls:" + OnyxActivity.class.getName()));

        // Without the IDS hook the user id is "invalid", and the activity-page request is only run
        // through the looper here.
        assertEquals("invalid", activity.getIdsUserId());
        OnyxActivity.startShowActivityPage();
        Game.idle();
    }

    @Test
    public void channelHooksOnlyLogInThisBuild() {
        OnyxActivity activity = Game.launch().get();
        // At launch the channel classes are looked up by name and only logged as missing. The
        // account and exit calls then reach no engine callback.
        assertTrue(Game.logged("onyx", "Can't find class com.calranor.OnyxEngine.CnmsdkOppoApplication"));
        assertTrue(Game.logged("onyx", "Can't find class com.calranor.OnyxEngine.CnmsdkBaiduActivity"));
        assertTrue(Game.logged("onyx", "Can't find class com.calranor.OnyxEngine.IdsCommon"));

        OnyxActivity.BaiduAccountOperation(1, 2L);
        OnyxActivity.C360AccountOperation(1, 3L);
        activity.ThirdSdkExit();
        assertTrue(ShadowOnyxActivity.calls.isEmpty());
    }

    /**
     * The three hook classes share this list and add to it in call order. Nothing here clears it,
     * so only one test may rely on it.
     */
    private static final List<String> hookCalls = new ArrayList<String>();

    /** The hooks of channels that other builds ship, recording their calls. */
    public static class OppoHooks {
        public static void onResume(OnyxActivity activity) { hookCalls.add("oppo resume"); }
        public static void onPause(OnyxActivity activity) { hookCalls.add("oppo pause"); }
        public static void onExit(OnyxActivity activity) { hookCalls.add("oppo exit"); }
    }

    public static class BaiduHooks {
        public static void onResume(OnyxActivity activity) { hookCalls.add("baidu resume"); }
        public static void onPause(OnyxActivity activity) { hookCalls.add("baidu pause"); }
        public static void onExit(OnyxActivity activity) { hookCalls.add("baidu exit"); }
    }

    /**
     * Anzhi has only an exit hook, so it appears once, last.
     */
    public static class AnzhiHooks {
        public static void onExit(OnyxActivity activity) { hookCalls.add("anzhi exit"); }
    }

    @Test
    public void hooksOfOtherChannelBuildsRunForEachChannelAndStopAtDestroy() throws Exception {
        // The hook classes go into OnyxApplication's static fields before launch, so the activity
        // finds them as a build of those channels would.
        Game.field(OnyxApplication.class, "oppoClass").set(null, OppoHooks.class);
        Game.field(OnyxApplication.class, "baiduClass").set(null, BaiduHooks.class);
        Game.field(OnyxApplication.class, "anzhiClass").set(null, AnzhiHooks.class);
        try {
            ActivityController<OnyxActivity> game = Game.launch();
            game.pause().resume();
            game.get().ThirdSdkExit();
            // Each resume and each pause calls Oppo, then Baidu. The launch, the pause–resume pair
            // and the exit give this order, with Anzhi only at exit.
            assertEquals(Arrays.asList("oppo resume", "baidu resume", "oppo pause", "baidu pause", "oppo resume", "baidu resume",
                    "oppo exit", "baidu exit", "anzhi exit"), hookCalls);

            // The 360 build's watcher, scheduled as onCreate does when its hook is present.
            Handler handler = (Handler) Game.field(OnyxActivity.class, "handler").get(game.get());
            // The watcher is posted by hand because its 360 hook is absent. Destroying the
            // activity must remove it from the handler.
            Runnable watcher = (Runnable) Game.field(OnyxActivity.class, "runnable360").get(game.get());
            handler.postDelayed(watcher, 1000);
            game.pause().stop().destroy();
            assertFalse(handler.hasCallbacks(watcher));
        } finally {
            // The fields are reset to null so later tests launch as this channel's build.
            for (String channel : Arrays.asList("oppoClass", "baiduClass", "anzhiClass"))
                Game.field(OnyxApplication.class, channel).set(null, null);
        }
    }
}
