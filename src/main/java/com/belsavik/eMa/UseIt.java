/*
 * Offers a screen of fixed-length timer buttons and a gong button. Each timer button stores its
 * length in seconds in alarmLaenge and calls alarmLosung, which reads that field, so the field
 * must be set first. alarmLosung asks AlarmManager to broadcast to OneShotAlarm once that time has
 * passed. The button then shows a matching toast and closes the screen. The gong button plays a
 * sound at once through the MediaPlayer field and leaves the screen open. Three further handlers
 * close the screen or switch to another activity.
 */
package com.belsavik.eMa;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.Calendar;

public class UseIt extends Activity {

	// Variablen
	int alarmLaenge;
	/**
	 * Holds the last toast shown, so the next one can cancel it instead of queueing behind it.
	 */
	Toast mToast;
	/**
	 * Player for the gong, kept so that a new tap can release the previous one.
	 */
	private MediaPlayer mp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.use);
		// Volume keys then adjust the music stream, which is the stream MediaPlayer plays the gong
		// on by default.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Button button3 = (Button) findViewById(R.id.min3);
		button3.setOnClickListener(min3Listener);

		Button button5 = (Button) findViewById(R.id.min5);
		button5.setOnClickListener(min5Listener);

		Button button10 = (Button) findViewById(R.id.min10);
		button10.setOnClickListener(min10Listener);

		Button button15 = (Button) findViewById(R.id.min15);
		button15.setOnClickListener(min15Listener);

		Button button20 = (Button) findViewById(R.id.min20);
		button20.setOnClickListener(min20Listener);

		Button button25 = (Button) findViewById(R.id.min25);
		button25.setOnClickListener(min25Listener);

		Button button30 = (Button) findViewById(R.id.min30);
		button30.setOnClickListener(min30Listener);

		Button button40 = (Button) findViewById(R.id.min40);
		button40.setOnClickListener(min40Listener);
		
		Button button60 = (Button) findViewById(R.id.min60);
		button60.setOnClickListener(min60Listener);

		Button buttonGong = (Button) findViewById(R.id.gong);
		buttonGong.setOnClickListener(gongListener);

	}

	/**
	 * Every timer listener follows the same order: set the length, schedule, replace the toast,
	 * finish. Here 180 seconds makes the alarm fire 180000 ms after the tap.
	 */
	private View.OnClickListener min3Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 180;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text01,
					Toast.LENGTH_LONG);
			mToast.show();
			// Closing the screen cancels nothing, because the pending alarm is held by
			// AlarmManager and not by this activity.
			finish();
		}
	};

	private View.OnClickListener min5Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 300;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text02,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
		}
	};

	private View.OnClickListener min10Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 600;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text03,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
			
		}
	};

	private View.OnClickListener min15Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 900;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text04,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
		}
	};

	private View.OnClickListener min20Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 1200;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text05,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
		}
	};

	private View.OnClickListener min25Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 1500;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text06,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
			
		}
	};

	private View.OnClickListener min30Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 1800;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text07,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
			
		}
	};
	private View.OnClickListener min40Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 2400;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text08,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
			
		}
	};
	
	private View.OnClickListener min60Listener = new Button.OnClickListener() {
		public void onClick(View v) {
			alarmLaenge = 3600;
			alarmLosung();
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text09,
					Toast.LENGTH_LONG);
			mToast.show();
			finish();
			
		}
	};

	private View.OnClickListener gongListener = new Button.OnClickListener() {
		public void onClick(View v) {

			// Releasing the old player first keeps rapid taps from piling up players that are
			// never freed.
			if (mp != null) {
				mp.release();
			}
			mp = MediaPlayer.create(UseIt.this, R.raw.kantilan2);
			mp.start();
			// The completion listener is taken from OneShotAlarm, so the gong's playback end is
			// handled by the same listener that class provides.
			mp.setOnCompletionListener(OneShotAlarm.RELEASE_WHEN_DONE);
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(UseIt.this, R.string.timer_text10,
					Toast.LENGTH_SHORT);
			mToast.show();
		}
	};

	// Schedules the OneShotAlarm broadcast alarmLaenge seconds from now
	private void alarmLosung() {
		Intent intent = new Intent(this, OneShotAlarm.class);
		// Request code 0 and an unchanged intent produce an equal PendingIntent on every call.
		// AlarmManager.set replaces any alarm with an equal PendingIntent, so a second timer
		// choice overrides the first instead of adding another.
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// With alarmLaenge 600 the calendar moves to ten minutes after the current time, and
		// getTimeInMillis returns that moment in milliseconds.
		calendar.add(Calendar.SECOND, alarmLaenge);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device if it is asleep when the alarm is
		// due.
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
	}

	/**
	 * The View parameter lets this be bound from a layout's onClick attribute; it only closes the
	 * screen.
	 */
	public void onClickZurueck(View v) {
		 finish();
	}

	/**
	 * Starts Chartres and finishes this activity, so Back from Chartres does not return to the
	 * timer screen.
	 */
	public void Chartres(View v) {		
		Intent intent = new Intent(this, Chartres.class);		
		startActivity(intent);
		finish();
	}

	/**
	 * Same pattern as Chartres, for BlackDot.
	 */
	public void BlackDot(View v) {		
		Intent intent = new Intent(this, BlackDot.class);		
		startActivity(intent);
		finish();
	}
	
}
