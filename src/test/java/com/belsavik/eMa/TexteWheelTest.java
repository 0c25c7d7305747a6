/*
 * Robolectric tests of Texte and Wheel, both opened from Start, and of the swipes, taps and long
 * press on their scroll views. The open helper also checks that the shared banner moved under the
 * new screen. Gestures runs one scripted sequence: short swipes do nothing, a tap opens UseIt, a
 * long leftward swipe closes the screen and starts the next one, and a long rightward swipe only
 * closes it. Each screen's finger function decides where the touch events are delivered.
 */
package com.belsavik.eMa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 and 10: Texte and Wheel, opened from Start, with gestures on their scroll views. */
@RunWith(RobolectricTestRunner.class)
public class TexteWheelTest {

    private ActivityController<Start> start;

    @Before
    public void openStart() {
        start = Robolectric.buildActivity(Start.class).setup();
    }

    /**
     * Every screen opened here must take over the static Start.adView.
     */
    private <T extends Activity> ActivityController<T> open(int button, Class<T> type) {
        ActivityController<T> screen = Host.open(start, button, type);
        assertSame(screen.get().findViewById(R.id.relative_layout), Start.adView.getParent());
        return screen;
    }

    /**
     * A swipe up to limit px does nothing; a longer one right closes, left opens next; a tap opens
     * UseIt. The finger touches where finger points it.
     */
    private <T extends Activity> void gestures(Class<T> type, int button, Function<T, Predicate<MotionEvent>> finger,
            int limit, Class<?> next) {
        ActivityController<T> screen = open(button, type);
        Predicate<MotionEvent> touch = finger.apply(screen.get());
        // Swipes of exactly limit px, leftward then rightward, must start nothing and leave the
        // screen open. For Texte, with a limit of 200, that is 300 to 100 and then 100 to 300.
        Host.swipe(touch, 100 + limit, 100);
        Host.swipe(touch, 100, 100 + limit);
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
        assertFalse(screen.get().isFinishing());

        Host.tap(touch);
        // UseIt is backed out of, so the same screen is resumed for the next swipe.
        Host.back(Host.next(screen, UseIt.class), screen);
        // 270 px to the left is longer than either limit; it must finish the screen and start the
        // next one.
        Host.swipe(touch, 300, 30);
        assertTrue(screen.get().isFinishing());
        // The screen has finished, so the way back is to Start.
        Host.back(Host.next(screen, next.asSubclass(Activity.class)), start);

        // A finished screen cannot take more gestures, so a new one is opened.
        screen = open(button, type);
        // 270 px to the right must finish the screen without starting any.
        Host.swipe(finger.apply(screen.get()), 30, 300);
        assertTrue(screen.get().isFinishing());
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
        Host.back(screen, start);
    }

    /** The titles take their own taps, so the finger touches the text of the first section, shown. */
    private static Predicate<MotionEvent> onFirstText(Texte texte) {
        // Tapping titel1 shows medi1; idling lets the posted layout run, so the section's top and
        // height are real before they are read.
        Host.click(texte, R.string.titel1);
        shadowOf(Looper.getMainLooper()).idle();
        View text = texte.findViewById(R.id.medi1);
        View scroll = texte.findViewById(R.id.scriptScrollTexte);
        return event -> {
            // Each event is moved vertically to the middle of the text. With a top of 400 and a
            // height of 200, an event at y 100 is shifted by 400 to y 500.
            event.offsetLocation(0, text.getTop() + text.getHeight() / 2f - event.getY());
            return scroll.dispatchTouchEvent(event);
        };
    }

    @Test
    public void texteTogglesEachSectionAndFollowsTheGestures() {
        ActivityController<Texte> controller = open(R.string.start_but03, Texte.class);
        Texte texte = controller.get();
        int[] titles = {R.string.titel1, R.string.titel2, R.string.titel3, R.string.titel4, R.string.titel5,
                R.string.titel6, R.string.titel7, R.string.titel8, R.string.titel9, R.string.titel10,
                R.string.titel11, R.string.titel12, R.string.titel13, R.string.titel14, R.string.titel15,
                R.string.titel16};
        int[] sections = {R.id.medi1, R.id.medi2, R.id.medi3, R.id.medi4, R.id.medi5, R.id.medi6, R.id.medi7,
                R.id.medi8, R.id.medi9, R.id.medi10, R.id.medi11, R.id.medi12, R.id.medi13, R.id.medi14,
                R.id.medi15, R.id.medi16};
        // Each of the sixteen titles must toggle its own section from gone to visible and back to
        // gone.
        for (int i = 0; i < titles.length; i++) {
            View section = texte.findViewById(sections[i]);
            assertEquals(View.GONE, section.getVisibility());
            Host.click(texte, titles[i]);
            assertEquals(View.VISIBLE, section.getVisibility());
            Host.click(texte, titles[i]);
            assertEquals(View.GONE, section.getVisibility());
        }
        // Texte is left, so gestures starts from Start with a fresh Texte.
        Host.back(controller, start);

        // Texte's limit is 200 px, and its long leftward swipe leads to Spiral.
        gestures(Texte.class, R.string.start_but03, TexteWheelTest::onFirstText, 200, Spiral.class);
    }

    @Test
    public void wheelFollowsTheGesturesAndStaysAwakeOnlyWhileShown() {
        // Wheel's events go straight to its scroll view; its limit is 100 px, and its long
        // leftward swipe leads to Altar.
        gestures(Wheel.class, R.string.start_but05, wheel -> wheel.findViewById(R.id.scriptScroll)::dispatchTouchEvent,
                100, Altar.class);

        ActivityController<Wheel> wheel = open(R.string.start_but05, Wheel.class);
        // On Wheel, a long press must show the longpress01 toast.
        Host.longPress(wheel.get().findViewById(R.id.scriptScroll)::dispatchTouchEvent);
        assertEquals(wheel.get().getString(R.string.longpress01), ShadowToast.getTextOfLatestToast());
        // The static wake lock is held while Wheel is in front and released once it is destroyed.
        assertTrue(Start.wl.isHeld());
        Host.back(wheel, start);
        assertFalse(Start.wl.isHeld());
    }
}
