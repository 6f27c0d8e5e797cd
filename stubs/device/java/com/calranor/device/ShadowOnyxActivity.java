/*
 * The engine stand-in (the native engine is not in this repo): OnyxActivity's native callbacks
 * land here. Each call is recorded with its name and arguments, for the Start class and the tests
 * to read, and logged.
 */
package com.calranor.device;

import android.util.Log;

import com.calranor.OnyxEngine.OnyxActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(OnyxActivity.class)
public class ShadowOnyxActivity extends ShadowNativeActivity {
    /** One call the engine received. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return name + Arrays.toString(args);
        }
    }

    public static final List<Call> calls = new ArrayList<Call>();

    private static void record(String name, Object... args) {
        Call call = new Call(name, args);
        synchronized (calls) {
            calls.add(call);
        }
        Log.i("Engine", call.toString());
    }

    /** The calls of that name, oldest first. */
    public static List<Object[]> callsTo(String name) {
        List<Object[]> found = new ArrayList<Object[]>();
        synchronized (calls) {
            for (Call call : calls)
                if (call.name.equals(name))
                    found.add(call.args);
        }
        return found;
    }

    @Implementation
    protected static void OnUserNameEntered(String txt) {
        record("OnUserNameEntered", txt);
    }

    @Implementation
    protected static void onUbisoftSDKPayFinished(String itemID, String productID, String ext, int resultCode, long ptr) {
        record("onUbisoftSDKPayFinished", itemID, productID, ext, resultCode, ptr);
    }

    @Implementation
    protected static void onUbisoftSDKSocialPostFinish(boolean success, long ptr) {
        record("onUbisoftSDKSocialPostFinish", success, ptr);
    }

    @Implementation
    protected static void onUbisoftSDKSocialLoginFinish(boolean success, String userId, String token, long expireTime) {
        record("onUbisoftSDKSocialLoginFinish", success, userId, token, expireTime);
    }

    @Implementation
    protected static void onUbisoftSDKInitSuccess() {
        record("onUbisoftSDKInitSuccess");
    }

    @Implementation
    protected static void on360OperationFinished(int opCode, int result, long ptr) {
        record("on360OperationFinished", opCode, result, ptr);
    }

    @Implementation
    protected static void onBaiduOperationFinished(int opCode, boolean success, long ptr) {
        record("onBaiduOperationFinished", opCode, success, ptr);
    }

    @Implementation
    protected static void onPinchDetected(float x, float y, float scaleFactor, int gestureState) {
        record("onPinchDetected", x, y, scaleFactor, gestureState);
    }

    @Implementation
    protected static void onDragDetected(float startX, float startY, float x, float y, int gestureState) {
        record("onDragDetected", startX, startY, x, y, gestureState);
    }

    @Implementation
    protected static void onSwipeDetected(float x, float y, int direction) {
        record("onSwipeDetected", x, y, direction);
    }

    @Implementation
    protected static void onLongPressDetected(float x, float y) {
        record("onLongPressDetected", x, y);
    }

    @Implementation
    protected static void onDoubleTapDetected(float x, float y) {
        record("onDoubleTapDetected", x, y);
    }

    @Implementation
    protected static void onSingleTapDetected(float x, float y) {
        record("onSingleTapDetected", x, y);
    }

    @Implementation
    protected static void onQuitApplication() {
        record("onQuitApplication");
    }

    @Implementation
    protected static void onKeyPressed(char keyCode) {
        record("onKeyPressed", keyCode);
    }

    @Implementation
    protected static void onBackPressedNative() {
        record("onBackPressedNative");
    }

    @Implementation
    protected static void onCreateOptionsMenuNative() {
        record("onCreateOptionsMenuNative");
    }

    @Implementation
    protected static void onActivityResultNative(int reqCode, int resultCode, Object data) {
        record("onActivityResultNative", reqCode, resultCode, data);
    }

    @Implementation
    protected static void onActivityStopNative() {
        record("onActivityStopNative");
    }

    @Implementation
    protected static void onActivityRestartNative() {
        record("onActivityRestartNative");
    }
}
