/*
 * Robolectric tests that open Altar from Start and drive it with taps, swipes, a long press and a
 * recreation. Before every test, openAltar sets up a fresh Start and taps its button to get the
 * Altar it starts. The picture helper reads which drawable resource a button's background came
 * from. Cycle builds on it to walk one object through its states, checking the picture and whether
 * a toast appeared. The static Start.adView and Start.wl are checked to follow whichever screen is
 * in front.
 */
package com.belsavik.eMa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the altar, opened from Start. */
@RunWith(RobolectricTestRunner.class)
public class AltarTest {

    /**
     * Kept so a test can go back from the altar to it, as the wake-lock test does.
     */
    private ActivityController<Start> start;
    private ActivityController<Altar> altar;

    /**
     * Runs before each test, and the swipe test calls it again to get a fresh Altar once the first
     * has finished.
     */
    @Before
    public void openAltar() {
        start = Robolectric.buildActivity(Start.class).setup();
        // Host.open taps the view labelled start_but04 and sets up the Altar from the intent that
        // tap started.
        altar = Host.open(start, R.string.start_but04, Altar.class);
    }

    /**
     * A state is compared by the resource its picture was created from, not by the drawable
     * object, which changes on every tap.
     */
    private static int picture(Activity screen, int button) {
        return shadowOf(screen.findViewById(button).getBackground()).getCreatedFromResId();
    }

    /**
     * Taps the object through its states. Each step gives a picture and the toast that comes with
     * it, or 0 where none comes; the last step is the picture it started on.
     */
    private void cycle(int button, int[] pictures, int[] toasts) {
        for (int i = 0; i < pictures.length; i++) {
            // Count before the tap, so a silent step can be shown to add no toast.
            int shown = ShadowToast.shownToastCount();
            altar.get().findViewById(button).performClick();
            assertEquals(pictures[i], picture(altar.get(), button));
            if (toasts[i] == 0) {
                // For a silent step the count must stay the same; comparing only the latest text
                // would wrongly pass on the previous step's toast.
                assertEquals(shown, ShadowToast.shownToastCount());
            } else {
                assertEquals(altar.get().getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void eachObjectCyclesThroughItsPicturesAndToasts() {
        // Start.adView is one shared banner, so it must now sit under this screen's layout.
        assertSame(altar.get().findViewById(R.id.relative_layout), Start.adView.getParent());
        // Six taps on the crystal: cross, three hangings, kristallnull with no toast, then
        // kristall again with label_center01. This proves the cycle wraps back to its first
        // picture.
        cycle(R.id.kristall_button,
                new int[] {R.drawable.kreuz, R.drawable.hanging3, R.drawable.hanging04, R.drawable.hanging05,
                        R.drawable.kristallnull, R.drawable.kristall},
                new int[] {R.string.label_center02, R.string.label_center03, R.string.label_center04,
                        R.string.label_center05, 0, R.string.label_center01});
        cycle(R.id.blumen_button,
                new int[] {R.drawable.blumen02, R.drawable.blumen06null, R.drawable.blumen06},
                new int[] {0, 0, 0});
        cycle(R.id.yantra_button,
                new int[] {R.drawable.yantragr, R.drawable.imageleft02, R.drawable.yantranull, R.drawable.yantrakl},
                new int[] {R.string.label_left01, R.string.label_left02, 0, 0});
        cycle(R.id.chakren_button,
                new int[] {R.drawable.chakren02reikigr, R.drawable.imageright02, R.drawable.chakren02reikinull,
                        R.drawable.chakren02reikikl},
                new int[] {R.string.label_right01, R.string.label_right02, 0, 0});
        // The statue has eight states; only the seventh, buddhagoldgrnull, comes without a toast.
        cycle(R.id.statue_button,
                new int[] {R.drawable.taoguangong, R.drawable.engelglass, R.drawable.gruenetara,
                        R.drawable.statue05, R.drawable.statue06, R.drawable.statue07,
                        R.drawable.buddhagoldgrnull, R.drawable.statue04},
                new int[] {R.string.label_statue02, R.string.label_statue03, R.string.label_statue04,
                        R.string.label_statue05, R.string.label_statue06, R.string.label_statue07, 0,
                        R.string.label_statue01});
        cycle(R.id.eging_button,
                new int[] {R.drawable.eginglitenull, R.drawable.eginglite},
                new int[] {0, 0});
    }

    @Test
    public void theFlameGoesOutAndIsLitAgainAndTheSmokeStartsAndStops() {
        View flame = altar.get().findViewById(R.id.flame_button);
        // The flame starts as an animation, goes out to the still nullflame on a tap, and the next
        // tap starts the animation again.
        assertTrue(flame.getBackground() instanceof AnimationDrawable);
        flame.performClick();
        assertEquals(R.drawable.nullflame, picture(altar.get(), R.id.flame_button));
        flame.performClick();
        assertTrue(((AnimationDrawable) flame.getBackground()).isRunning());

        View smoke = altar.get().findViewById(R.id.rauch_button);
        // The smoke starts still on rauch00; one tap runs its animation, the next shows rauch00
        // again.
        assertEquals(R.drawable.rauch00, picture(altar.get(), R.id.rauch_button));
        smoke.performClick();
        assertTrue(((AnimationDrawable) smoke.getBackground()).isRunning());
        smoke.performClick();
        assertEquals(R.drawable.rauch00, picture(altar.get(), R.id.rauch_button));
    }

    @Test
    public void theObjectsKeepTheirStatesOverARecreation() {
        // One tap each puts the crystal on kreuz, the yantra on yantragr and the candle on
        // eginglitenull.
        altar.get().findViewById(R.id.kristall_button).performClick();
        altar.get().findViewById(R.id.yantra_button).performClick();
        altar.get().findViewById(R.id.eging_button).performClick();
        // Three taps move the statue to its third picture, gruenetara.
        for (int i = 0; i < 3; i++) altar.get().findViewById(R.id.statue_button).performClick();

        // The recreation goes through saving and restoring the instance state, so every state
        // below must come back from the saved bundle.
        altar.recreate();
        assertEquals(R.drawable.kreuz, picture(altar.get(), R.id.kristall_button));
        assertEquals(R.drawable.yantragr, picture(altar.get(), R.id.yantra_button));
        assertEquals(R.drawable.eginglitenull, picture(altar.get(), R.id.eging_button));
        assertEquals(R.drawable.gruenetara, picture(altar.get(), R.id.statue_button));
        // Never tapped, the flowers must still show their starting picture.
        assertEquals(R.drawable.blumen06, picture(altar.get(), R.id.blumen_button));
        // A further tap must continue from the restored state to statue05, not start the cycle
        // again.
        altar.get().findViewById(R.id.statue_button).performClick();
        assertEquals(R.drawable.statue05, picture(altar.get(), R.id.statue_button));
    }

    @Test
    public void swipesOpenTexteOrCloseAndALongPressOpensUseIt() {
        // A leftward swipe of 80 px must neither start a screen nor finish the altar.
        Host.swipe(altar.get()::dispatchTouchEvent, 250, 170);
        assertNull(shadowOf(altar.get()).peekNextStartedActivity());
        assertFalse(altar.get().isFinishing());

        // A long press opens UseIt; going back from it resumes the same altar.
        Host.longPress(altar.get()::dispatchTouchEvent);
        Host.back(Host.next(altar, UseIt.class), altar);

        // A leftward swipe of 250 px finishes the altar and starts Texte.
        Host.swipe(altar.get()::dispatchTouchEvent, 300, 50);
        assertTrue(altar.get().isFinishing());
        Host.next(altar, Texte.class);

        // The finished altar cannot be used again, so a fresh Start and Altar are built.
        openAltar();
        // A rightward swipe of 250 px finishes the altar without starting anything.
        Host.swipe(altar.get()::dispatchTouchEvent, 50, 300);
        assertTrue(altar.get().isFinishing());
        assertNull(shadowOf(altar.get()).peekNextStartedActivity());
    }

    @Test
    public void theScreenStaysAwakeWhileShownAndNotOnceLeft() {
        // Start.wl is static, so it shows the lock held while the altar is in front and released
        // once Host.back has paused and destroyed it.
        assertTrue(Start.wl.isHeld());
        Host.back(altar, start);
        assertFalse(Start.wl.isHeld());
    }
}
