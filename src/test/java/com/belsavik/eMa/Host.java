package com.belsavik.eMa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part, which Robolectric leaves to its caller: a decoder's media info for the app's
 * sounds, and a device's hand-over from one screen to the next.
 */
final class Host {

    private Host() {
    }

    /** Registers the app's sounds as a device's decoder would read them: 1.5 s each. */
    static void registerSounds() {
        for (int sound : new int[] {R.raw.kantilan2, R.raw.vvfirstcrash}) {
            // The key must be the URI the shadow player builds from the package name and resource
            // id. The MediaInfo gives each sound a length of 1500 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.belsavik.eMa/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1500, 0));
        }
    }

    /** Pauses the screen in front and shows the screen that it started, which must be of type. */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> type) {
        // This takes the intent off the queue, so the next call sees the following start. If
        // nothing was started the intent is null and the assertion cannot pass.
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The old screen is only paused, so back() can later resume it under the new one.
        from.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps the button on the screen in front and shows the screen that it opens, which must be of type. */
    static <T extends Activity> ActivityController<T> open(ActivityController<?> from, int button, Class<T> type) {
        click(from.get(), button);
        return next(from, type);
    }

    /** Leaves screen, as the back key does, and brings back the screen under it. */
    static void back(ActivityController<?> screen, ActivityController<?> under) {
        // Only the top screen is stopped and destroyed. The screen under it was just paused by
        // next(), so resume brings it back.
        screen.pause().stop().destroy();
        under.resume();
    }

    /** Taps the one view of the screen that shows the text of the given string. */
    static void click(Activity screen, int text) {
        String label = screen.getString(text);
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings and ignores case, so only views whose whole text
        // equals the label are kept.
        found.removeIf(view -> !((TextView) view).getText().toString().equals(label));
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** A finger's touch at (x, 100), given to the screen's touch handling after wait ms. */
    private static void touch(Predicate<MotionEvent> screen, long downTime, int action, float x, long wait) {
        // idleFor moves SystemClock forward and runs delayed main-looper messages, such as a
        // gesture detector's long-press callback, as real time between touches would.
        if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        // All events of one gesture share downTime. The y position is fixed at 100.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 100, 0);
        screen.test(event);
        event.recycle();
    }

    /** A short tap, confirmed as single once the double-tap time has passed. */
    static void tap(Predicate<MotionEvent> screen) {
        long down = SystemClock.uptimeMillis();
        touch(screen, down, MotionEvent.ACTION_DOWN, 150, 0);
        touch(screen, down, MotionEvent.ACTION_UP, 150, 20);
        // Until the double-tap timeout passes, a gesture detector still waits for a second tap and
        // does not confirm the single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
    }

    /** A finger held still past the long-press time. */
    static void longPress(Predicate<MotionEvent> screen) {
        long down = SystemClock.uptimeMillis();
        touch(screen, down, MotionEvent.ACTION_DOWN, 150, 0);
        // The finger lifts only after twice the long-press timeout, so the long-press callback has
        // fired while the finger is still down.
        touch(screen, down, MotionEvent.ACTION_UP, 150, 2L * ViewConfiguration.getLongPressTimeout());
    }

    /** A quick swipe from fromX to toX. */
    static void swipe(Predicate<MotionEvent> screen, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        touch(screen, down, MotionEvent.ACTION_DOWN, fromX, 0);
        // There is a move halfway at 10 ms and the lift at 20 ms. Going from 250 to 170, that is
        // 80 px in 20 ms, a fast fling.
        touch(screen, down, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10);
        touch(screen, down, MotionEvent.ACTION_UP, toX, 10);
        // This runs whatever the gesture posted, such as a finish or the start of a screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
