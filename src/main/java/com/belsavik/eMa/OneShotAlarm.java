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

    @Override
    public void onReceive(Context context, Intent intent) {
        final int song = R.raw.vvfirstcrash;
        // Any player still held by this receiver is released before it is replaced, freeing its
        // resources.
        if (mp != null) mp.release();
        mp = MediaPlayer.create(context, song);
        mp.start();
        Toast.makeText(context, R.string.timer_end, Toast.LENGTH_LONG).show();
    }
}
