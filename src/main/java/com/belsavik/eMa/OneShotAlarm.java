package com.belsavik.eMa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * Plays a sound and shows a toast when the alarm broadcast arrives.
 */
public class OneShotAlarm extends BroadcastReceiver {

    private MediaPlayer mp;

    /** Releases a player once its sound has ended, freeing its native resources. */
    static final MediaPlayer.OnCompletionListener RELEASE_WHEN_DONE = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer player) {
            player.release();
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast gets a new receiver, so mp is still null here and the player releases
        // itself once the sound has ended.
        if (mp != null) mp.release();
        mp = MediaPlayer.create(context, R.raw.vvfirstcrash);
        mp.start();
        mp.setOnCompletionListener(RELEASE_WHEN_DONE);
        Toast.makeText(context, R.string.timer_end, Toast.LENGTH_LONG).show();
    }
}
