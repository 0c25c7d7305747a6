/*
 * Robolectric tests of the timer buttons on Start and UseIt, the alarm they schedule, the sound
 * played when it fires, and the gong. Before each test the app's sounds get media info, and every
 * MediaPlayer created hands its shadow to players. This lets a test see which sound each player
 * was given and the state it is in. SetTimer taps one button and checks the single alarm, its time
 * window, its receiver and its toast. Gong taps twice and checks that the first player was
 * released.
 */
package com.belsavik.eMa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3, 4 and 7: the timer, its end, the gong and the timer screen UseIt. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    /**
     * Filled in creation order by the create listener; gong clears it, so its indexes count only
     * its own players.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void registerSounds() {
        Host.registerSounds();
        // The listener is set before any screen is built, so players created while Start sets up
        // are included.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Taps the timer button and checks the one alarm that it leaves, and its toast. */
    private static ShadowAlarmManager.ScheduledAlarm setTimer(Activity screen, int button, int seconds, int toast) {
        // Clock readings taken before and after the tap bound the trigger time. For the 180 s
        // button tapped at t ms, the alarm must fall between t + 180000 and the after reading +
        // 180000.
        long before = System.currentTimeMillis();
        screen.findViewById(button).performClick();
        long after = System.currentTimeMillis();
        ShadowAlarmManager alarms = shadowOf(screen.getSystemService(AlarmManager.class));
        // Exactly one alarm after every tap, so in the loop each new timer must replace the
        // earlier one rather than add to it.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + seconds * 1000L);
        assertTrue(alarm.getTriggerAtMs() <= after + seconds * 1000L);
        // The pending intent must be aimed at OneShotAlarm.
        assertEquals(OneShotAlarm.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(screen.getString(toast), ShadowToast.getTextOfLatestToast());
        return alarm;
    }

    @Test
    public void eachTimerButtonOnStartSchedulesTheAlarmAndANewOneReplacesTheEarlier() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        int[] buttons = {R.id.min3, R.id.min5, R.id.min10, R.id.min15, R.id.min20, R.id.min25,
                R.id.min30, R.id.min40, R.id.min60};
        int[] seconds = {180, 300, 600, 900, 1200, 1500, 1800, 2400, 3600};
        int[] toasts = {R.string.timer_text01, R.string.timer_text02, R.string.timer_text03,
                R.string.timer_text04, R.string.timer_text05, R.string.timer_text06,
                R.string.timer_text07, R.string.timer_text08, R.string.timer_text09};
        // All nine buttons are tapped on the same Start, so each call also proves the earlier
        // alarm is gone.
        for (int i = 0; i < buttons.length; i++) setTimer(start, buttons[i], seconds[i], toasts[i]);
    }

    @Test
    public void theDeliveredAlarmPlaysTheEndSoundWithItsToast() throws Exception {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        // send fires the pending intent as the alarm would, and idling lets the broadcast run on
        // the main looper.
        setTimer(start, R.id.min3, 180, R.string.timer_text01).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The alarm must create exactly one player, for vvfirstcrash, and start it.
        assertEquals(1, players.size());
        assertEquals(R.raw.vvfirstcrash, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(start.getString(R.string.timer_end), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the gong twice: it plays, with its toast, and the earlier player is released. */
    private void gong(Activity screen) {
        // Clearing drops the players created before this point, so indexes 0 and 1 are the two
        // taps.
        players.clear();
        screen.findViewById(R.id.gong).performClick();
        screen.findViewById(R.id.gong).performClick();
        assertEquals(2, players.size());
        // END is the state a player reaches once released, so the second tap must release the
        // first player.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(R.raw.kantilan2, players.get(1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(screen.getString(R.string.timer_text10), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGongPlaysOnStart() {
        gong(Robolectric.buildActivity(Start.class).setup().get());
    }

    @Test
    public void useItSchedulesAndClosesAndOpensChartres() {
        ActivityController<Start> start = Robolectric.buildActivity(Start.class).setup();
        ActivityController<Wheel> wheel = Host.open(start, R.string.start_but05, Wheel.class);
        View scroll = wheel.get().findViewById(R.id.scriptScroll);

        // On Wheel, a single tap on the scroll view opens UseIt.
        Host.tap(scroll::dispatchTouchEvent);
        ActivityController<UseIt> useIt = Host.next(wheel, UseIt.class);
        gong(useIt.get());
        setTimer(useIt.get(), R.id.min10, 600, R.string.timer_text03);
        // Setting a timer from UseIt must also close it.
        assertTrue(useIt.get().isFinishing());
        Host.back(useIt, wheel);

        Host.tap(scroll::dispatchTouchEvent);
        useIt = Host.next(wheel, UseIt.class);
        // The zurueck button only closes UseIt.
        useIt.get().findViewById(R.id.zurueck).performClick();
        assertTrue(useIt.get().isFinishing());
        Host.back(useIt, wheel);

        Host.tap(scroll::dispatchTouchEvent);
        useIt = Host.next(wheel, UseIt.class);
        // The view labelled start_but01 closes UseIt and starts Chartres.
        Host.click(useIt.get(), R.string.start_but01);
        assertTrue(useIt.get().isFinishing());
        Host.next(useIt, Chartres.class);
    }
}
