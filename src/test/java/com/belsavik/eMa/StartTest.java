/*
 * Robolectric tests of Start: the wallpaper it picks and keeps over a restore, the banner, the
 * volume stream, and the six buttons that open other screens. WALLPAPERS is the set of drawables
 * the hgrd1 image may show, and wallpaper reads back which of them it came from. For the picture
 * screens, picture searches the opened screen's content depth first for its first ImageView.
 */
package com.belsavik.eMa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1, 5 and 13: the Start screen, the screens it opens and their pictures. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Boxed so that Arrays.asList gives a list of ids that indexOf can search; an int[] would
     * become one single element. There are thirteen entries, and icedflowers09 is not among them.
     */
    private static final Integer[] WALLPAPERS = {R.drawable.icedflowers01, R.drawable.icedflowers02,
            R.drawable.icedflowers03, R.drawable.icedflowers04, R.drawable.icedflowers05,
            R.drawable.icedflowers06, R.drawable.icedflowers07, R.drawable.icedflowers08,
            R.drawable.icedflowers10, R.drawable.icedflowers11, R.drawable.icedflowers12,
            R.drawable.icedflowers13, R.drawable.icedflowers14};

    private static int wallpaper(Activity start) {
        return shadowOf(((ImageView) start.findViewById(R.id.hgrd1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithAWallpaperAndTheBannerAndKeepsTheWallpaperOverARecreation() {
        ActivityController<Start> controller = Robolectric.buildActivity(Start.class).setup();
        int shown = wallpaper(controller.get());
        // indexOf gives -1 only when the shown drawable is not in the set.
        assertNotEquals(-1, Arrays.asList(WALLPAPERS).indexOf(shown));
        assertSame(controller.get().findViewById(R.id.relay), Start.adView.getParent());
        // The volume keys on Start must control the music stream.
        assertEquals(AudioManager.STREAM_MUSIC, controller.get().getVolumeControlStream());

        controller.recreate();
        assertEquals(shown, wallpaper(controller.get()));
    }

    @Test
    public void aRestoredNumberOutsideTheSetGivesTheFirstWallpaper() {
        Bundle saved = new Bundle();
        // With thirteen wallpapers, 14 lies outside the set, so Start must fall back to
        // icedflowers01.
        saved.putInt("BGRDVIEW_STATE_KEY", 14);
        assertEquals(R.drawable.icedflowers01, wallpaper(Robolectric.buildActivity(Start.class).setup(saved).get()));
    }

    @Test
    public void theSixButtonsOpenTheirScreensAndThePicturesShow() {
        ActivityController<Start> start = Robolectric.buildActivity(Start.class).setup();
        int[] buttons = {R.string.start_but03, R.string.start_but04, R.string.start_but05,
                R.string.start_but01, R.string.start_but02, R.string.start_but06};
        Class<?>[] screens = {Texte.class, Altar.class, Wheel.class, Chartres.class, BlackDot.class, Spiral.class};
        // Parallel to buttons and screens; 0 means that screen's picture is not checked.
        int[] pictures = {0, 0, 0, R.drawable.chartres, R.drawable.blackdot, R.drawable.spirale03};
        for (int i = 0; i < buttons.length; i++) {
            ActivityController<? extends Activity> screen =
                    Host.open(start, buttons[i], screens[i].asSubclass(Activity.class));
            if (pictures[i] != 0) {
                // Found whether the ImageView is the content itself, as in Spiral, or nested in an
                // inflated layout.
                ImageView picture = picture(screen.get().findViewById(android.R.id.content));
                assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            }
            // Each screen is left before the next button, so every tap lands on a resumed Start.
            Host.back(screen, start);
        }
    }

    private static ImageView picture(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ImageView) return (ImageView) group.getChildAt(i);
            // Recurses into child groups; the result is null when no ImageView exists at any
            // depth.
            ImageView inner = group.getChildAt(i) instanceof ViewGroup ? picture((ViewGroup) group.getChildAt(i)) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
