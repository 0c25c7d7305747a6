package com.belsavik.eMa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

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
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.belsavik.eMa/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1500, 0));
        }
    }

    /** Pauses the screen in front and shows the screen that it started, which must be of type. */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> type) {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        from.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Leaves screen, as the back key does, and brings back the screen under it. */
    static void back(ActivityController<?> screen, ActivityController<?> under) {
        screen.pause().stop().destroy();
        under.resume();
    }

    /** Taps the one view of the screen that shows the text of the given string. */
    static void click(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }
}
