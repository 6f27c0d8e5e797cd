/*
 * Feeds synthetic touch and key events to a launched OnyxActivity and checks which gesture and key
 * callbacks the engine side receives, read through Game.engine. The helpers build one-finger and
 * two-finger MotionEvents from a shared down time plus an offset. They then advance the main
 * looper's clock so that timed gestures, such as the long press and the wait before a single tap,
 * can fire. The tests cover drags, swipes by direction, long press, double versus single tap, a
 * pinch that keeps the other gestures away, and how key downs, repeats, text and the Back and Menu
 * keys map to engine calls.
 */
package com.calranor.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.calranor.OnyxEngine.OnyxActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
    private OnyxActivity activity;

    /**
     * All events of one gesture share downTime; after is each event's offset from it in
     * milliseconds.
     */
    private void touch(long downTime, long after, int action, float x, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + after, action, x, y, 0));
    }

    /** One finger stays at (100, 300); the second is at (x, 300). */
    private void twoFingers(long downTime, long after, int action, float x) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] places = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            places[i].x = i == 0 ? 100 : x;
            places[i].y = 300;
        }
        // Two pointers with ids 0 and 1 on the touchscreen. For POINTER_DOWN and POINTER_UP, the
        // caller ORs the pointer index into the action.
        activity.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + after, action, 2, fingers, places, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * Advancing the looper's clock lets delayed gesture work run as if that much time had passed.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The third argument of each swipe call is its direction code.
     */
    private static List<Integer> swipes() {
        List<Integer> directions = new ArrayList<Integer>();
        for (Object[] swipe : Game.engine("onSwipeDetected"))
            directions.add((Integer) swipe[2]);
        return directions;
    }

    /**
     * A 20 ms stroke from (500, 500) through its midpoint to (500+dx, 500+dy), followed by a
     * one-second pause.
     */
    private void fling(float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        touch(t, 0, MotionEvent.ACTION_DOWN, 500, 500);
        touch(t, 10, MotionEvent.ACTION_MOVE, 500 + dx / 2, 500 + dy / 2);
        touch(t, 20, MotionEvent.ACTION_UP, 500 + dx, 500 + dy);
        pass(1000);
    }

    @Test
    public void touchGesturesReachTheEngine() {
        activity = Game.launch().get();

        long t = SystemClock.uptimeMillis();
        touch(t, 0, MotionEvent.ACTION_DOWN, 100, 100);
        touch(t, 20, MotionEvent.ACTION_MOVE, 200, 100);
        touch(t, 40, MotionEvent.ACTION_MOVE, 300, 100);
        touch(t, 1000, MotionEvent.ACTION_UP, 300, 100);
        pass(1000);
        // Each drag call gives the start point, the current point and a phase, which is 1 on the
        // first move and 2 on the second.
        assertArrayEquals(new Object[]{100f, 100f, 200f, 100f, 1}, Game.engine("onDragDetected").get(0));
        assertArrayEquals(new Object[]{100f, 100f, 300f, 100f, 2}, Game.engine("onDragDetected").get(1));
        // Swipes caught from the drag are counted first, so that only the flings' swipes are
        // compared.
        int swipes = swipes().size();

        fling(200, 0);
        fling(-200, 0);
        fling(0, -200);
        fling(0, 200);
        fling(200, -200);
        // Right gives 0, left 1, up 2 and down 3. A diagonal up-right stroke with equal sides, as
        // in fling(200, -200), counts as up and gives 2.
        assertEquals(List.of(0, 1, 2, 3, 2), swipes().subList(swipes, swipes().size()));

        t = SystemClock.uptimeMillis();
        touch(t, 0, MotionEvent.ACTION_DOWN, 50, 50);
        // Holding for a full second without moving fires a long press at the down point.
        pass(1000);
        touch(t, 1000, MotionEvent.ACTION_UP, 50, 50);
        assertArrayEquals(new Object[]{50f, 50f}, Game.lastEngine("onLongPressDetected"));

        t = SystemClock.uptimeMillis();
        touch(t, 0, MotionEvent.ACTION_DOWN, 60, 60);
        touch(t, 50, MotionEvent.ACTION_UP, 60, 60);
        touch(t + 100, 0, MotionEvent.ACTION_DOWN, 60, 60);
        touch(t + 100, 50, MotionEvent.ACTION_UP, 60, 60);
        pass(1000);
        // Two taps 100 ms apart make a double tap and no single tap. A lone tap gives a single tap
        // only after the wait.
        assertArrayEquals(new Object[]{60f, 60f}, Game.lastEngine("onDoubleTapDetected"));
        assertTrue(Game.engine("onSingleTapDetected").isEmpty());

        t = SystemClock.uptimeMillis();
        touch(t, 0, MotionEvent.ACTION_DOWN, 70, 70);
        touch(t, 50, MotionEvent.ACTION_UP, 70, 70);
        pass(1000);
        assertArrayEquals(new Object[]{70f, 70f}, Game.lastEngine("onSingleTapDetected"));
    }

    @Test
    public void aPinchReachesTheEngineAloneWithItsCumulatedFactor() {
        activity = Game.launch().get();
        long t = SystemClock.uptimeMillis();
        touch(t, 0, MotionEvent.ACTION_DOWN, 100, 300);
        twoFingers(t, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400);
        twoFingers(t, 20, MotionEvent.ACTION_MOVE, 700);
        twoFingers(t, 30, MotionEvent.ACTION_MOVE, 1000);
        twoFingers(t, 40, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1000);
        touch(t, 1000, MotionEvent.ACTION_UP, 100, 300);
        pass(1000);

        // Finger two moves 400→700→1000 while finger one stays at 100. The engine gets four pinch
        // calls with phases 1, 2, 2 and 3, and the last call keeps the factor 1.5 reached before
        // it.
        List<Object[]> pinch = Game.engine("onPinchDetected");
        assertEquals(4, pinch.size());
        assertArrayEquals(new Object[]{400f, 300f, 1f, 1}, pinch.get(0));
        assertArrayEquals(new Object[]{400f, 300f, 1f, 2}, pinch.get(1));
        assertArrayEquals(new Object[]{550f, 300f, 1.5f, 2}, pinch.get(2));
        assertArrayEquals(new Object[]{100f, 300f, 1.5f, 3}, pinch.get(3));
        // While two fingers are down, no drag, tap or swipe reaches the engine.
        assertTrue(Game.engine("onDragDetected").isEmpty());
        assertTrue(Game.engine("onSingleTapDetected").isEmpty());
        assertTrue(swipes().isEmpty());
    }

    private static List<Character> keys() {
        List<Character> keys = new ArrayList<Character>();
        for (Object[] key : Game.engine("onKeyPressed"))
            keys.add((Character) key[0]);
        return keys;
    }

    @Test
    public void keysReachTheEngine() {
        activity = Game.launch().get();
        View window = activity.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
        // A repeat count of 3 yields three b's, and Shift alone adds nothing. A text event sends
        // its characters, but the emoji's surrogate pair is dropped, which leaves h and i.
        window.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_B, 3));
        window.dispatchKeyEvent(new KeyEvent(0, "h\uD83D\uDE00i", KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        assertEquals(List.of('a', 'b', 'b', 'b', 'h', 'i'), keys());

        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back reaches the engine once per press and does not finish the activity; Menu likewise
        // calls the options-menu callback once.
        assertEquals(1, Game.engine("onBackPressedNative").size());
        assertFalse(activity.isFinishing());

        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(1, Game.engine("onCreateOptionsMenuNative").size());
    }
}
