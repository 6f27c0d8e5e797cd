package com.calranor.test;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.calranor.OnyxEngine.OnyxActivity;
import com.calranor.device.ShadowOnyxActivity;
import com.calranor.main.UbiComponentManager;
import com.calranor.util.UConfig;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The device and the engine's half, as the tests drive them. */
final class Game {
    static final String TELECOM_SIM = "460030000000001";
    static final String MOBILE_SIM = "460000000000001";
    static final String UNICOM_SIM = "460010000000001";

    static ActivityController<OnyxActivity> launch() {
        ShadowOnyxActivity.calls.clear();
        return Robolectric.buildActivity(OnyxActivity.class).create().start().resume().visible();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a SIM in the device and adds settings, then lets the SDK read both as at the application's start. */
    static void device(String imsi, String settings) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app().getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
        if (settings != null)
            UConfig.setData(settings);
        UbiComponentManager.onApplicationCreate(app());
    }

    static List<Object[]> engine(String name) {
        return ShadowOnyxActivity.callsTo(name);
    }

    /** The arguments of the latest call of that name the engine received, or null. */
    static Object[] lastEngine(String name) {
        List<Object[]> calls = engine(name);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** Runs the main loop until the engine has received that many calls of that name, for at most 10 s. */
    static Object[] awaitEngine(String name, int count) throws InterruptedException {
        for (int i = 0; i < 200 && engine(name).size() < count; i++) {
            Thread.sleep(50);
            idle();
        }
        return engine(name).size() < count ? null : engine(name).get(count - 1);
    }

    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (item.msg.contains(text))
                return true;
        return false;
    }

    /** A private field of the game's code, opened for a test that plays a part no build of this channel ships. */
    static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static String string(int id) {
        return app().getString(id);
    }
}
