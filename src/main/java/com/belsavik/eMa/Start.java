/*
 * Runs the app's start screen. It picks one of thirteen background images at random and keeps that
 * choice when the screen is recreated. Duration buttons schedule a one-shot broadcast to
 * OneShotAlarm after 3 to 60 minutes, a gong button plays a sound, and click handlers open the
 * other screens. One banner AdView lives in a static field so other activities reuse it, and each
 * screen detaches it on pause and re-adds it on resume so it has only one parent at a time. An
 * interstitial is requested on resume while none is ready, is flagged ready by onReceiveAd, and is
 * shown once at the next screen change.
 */
package com.belsavik.eMa;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Calendar;
import java.util.Random;

/**
 * Implements AdListener itself so that onReceiveAd can mark the interstitial as ready.
 */
public class Start extends Activity implements AdListener {
	
    private Random generator = new Random();
	
	/**
	 * Static, so the chosen background number outlives this instance; onCreate writes it and
	 * onSaveInstanceState stores it in the bundle.
	 */
	private static int zufallszahl;
	private static final String BGRDVIEW_STATE_KEY = "BGRDVIEW_STATE_KEY";
	/**
	 * Kept as a field so the next gong tap can release the previous player before creating a new
	 * one.
	 */
	private MediaPlayer mp;
	/**
	 * Timer length in seconds, set by each duration listener just before alarmLosung reads it.
	 */
	int alarmLaenge;

	private InterstitialAd interstitialAd;
	/**
	 * Set only by onReceiveAd for the current interstitial and cleared when that ad is shown, so
	 * each loaded ad is displayed at most once.
	 */
	private boolean interstitialReady = false;
	static PowerManager.WakeLock wl;
	/**
	 * Last toast shown; each handler cancels it before showing a new one, so repeated taps replace
	 * the message instead of queueing several.
	 */
	Toast mToast;
	
	/**
	 * Shared banner: Texte adds this same view to its own layout and may replace it with a new one
	 * built for another orientation.
	 */
	public static AdView adView;  
	RelativeLayout layoutStart;

	/**
	 * Orientation the current banner was built for; Texte compares the device orientation against
	 * it to decide whether to rebuild the banner.
	 */
	public static int orient = 0;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);  
        
        orient = getResources().getConfiguration().orientation;
		
        
      //***************************************************************************************************
    	//	AdMob
    	adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
    	adView.setGravity(Gravity.BOTTOM);  
    	adView.loadAd(new AdRequest());  
    	
 		// relay is the layout that hosts the banner here and in onPause and onResume.
 		layoutStart = (RelativeLayout)findViewById(R.id.relay);  
 		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(  
	             RelativeLayout.LayoutParams.WRAP_CONTENT,  
	             RelativeLayout.LayoutParams.WRAP_CONTENT);  
 		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);  
 		// Centered horizontally at first; later re-adds in onResume pass no params and get the
 		// layout's defaults.
 		layoutStart.addView(adView, adParams);  
    //***************************************************************************************************
    	
    	
    	
        //Lautstärkeregler
        setVolumeControlStream(AudioManager.STREAM_MUSIC);        
        
        //Buttons
        Button buttonMin3 = (Button)findViewById(R.id.min3);  
        buttonMin3.setOnClickListener(min3Listener); 
        Button buttonMin5 = (Button)findViewById(R.id.min5);  
        buttonMin5.setOnClickListener(min5Listener);
        Button buttonMin10 = (Button)findViewById(R.id.min10);  
        buttonMin10.setOnClickListener(min10Listener); 
        Button buttonMin15 = (Button)findViewById(R.id.min15);  
        buttonMin15.setOnClickListener(min15Listener); 
        Button buttonMin20 = (Button)findViewById(R.id.min20);  
        buttonMin20.setOnClickListener(min20Listener); 
        Button buttonMin25 = (Button)findViewById(R.id.min25);  
        buttonMin25.setOnClickListener(min25Listener); 
        Button buttonMin30 = (Button)findViewById(R.id.min30);  
        buttonMin30.setOnClickListener(min30Listener); 
        Button buttonMin40 = (Button)findViewById(R.id.min40);  
        buttonMin40.setOnClickListener(min40Listener); 
        Button buttonMin60 = (Button)findViewById(R.id.min60);  
        buttonMin60.setOnClickListener(min60Listener); 
        Button buttonGong = (Button)findViewById(R.id.gong);  
        buttonGong.setOnClickListener(gongListener);
        
        //WakeLock
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen and keyboard lit while held, and ON_AFTER_RELEASE keeps
        // the screen on a little longer after release.
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "TAG"); 
                
        //Wallpaper
        ImageView hgrd1 = (ImageView)findViewById(R.id.hgrd1);            
		// A saved number takes priority, so a recreated screen, for example after rotation, keeps
		// the same background.
		if (savedInstanceState != null && savedInstanceState.containsKey(BGRDVIEW_STATE_KEY)) {
			zufallszahl = savedInstanceState.getInt(BGRDVIEW_STATE_KEY);
		} else {
	        // nextInt(13) yields 0 to 12, so the stored number is always 1 to 13, one per case
	        // below.
	        zufallszahl = generator.nextInt(13) + 1;
		}
		
        // The numbers map to images in a fixed order that does not follow the file numbering;
        // default only matters for a restored value outside 1 to 13.
        switch(zufallszahl)  
		{  
        	case 1: hgrd1.setImageResource(R.drawable.icedflowers01);break;
			case 2: hgrd1.setImageResource(R.drawable.icedflowers11);break;
			case 3: hgrd1.setImageResource(R.drawable.icedflowers03);break;
			case 4: hgrd1.setImageResource(R.drawable.icedflowers04);break;
			case 5: hgrd1.setImageResource(R.drawable.icedflowers05);break;
			case 6: hgrd1.setImageResource(R.drawable.icedflowers06);break;
			case 7: hgrd1.setImageResource(R.drawable.icedflowers12);break;
			case 8: hgrd1.setImageResource(R.drawable.icedflowers13);break;
			case 9: hgrd1.setImageResource(R.drawable.icedflowers14);break;
			case 10: hgrd1.setImageResource(R.drawable.icedflowers10);break;
			case 11: hgrd1.setImageResource(R.drawable.icedflowers02);break;
			case 12: hgrd1.setImageResource(R.drawable.icedflowers07);break;
			case 13: hgrd1.setImageResource(R.drawable.icedflowers08);break;
			default: hgrd1.setImageResource(R.drawable.icedflowers01);break;
		}

    }
    
    @Override  
    public void onPause() {  
    	super.onPause(); 
    	//Entfernt die Adview(AdMob)
    	if(adView.getParent() != null) {  
    	   // Android pauses this screen before the next activity's onCreate runs, and that
    	   // onCreate adds the same static adView to its own layout; a view that still has a
    	   // parent cannot be added there.
    	   layoutStart.removeView(adView);  
    	}  
        
    }
    
    @Override  
    public void onResume() {  
    	// Runs on every return to this screen, so a new interstitial is requested after the
    	// previous one was shown or if none has loaded yet.
    	super.onResume();
    	//Setzt die Adview(AdMob) wieder ein
    	if(adView.getParent() == null) {  
    	   // Re-added without layout params, so the RelativeLayout's default params apply instead
    	   // of the centered ones from onCreate.
    	   layoutStart.addView(adView);  
    	} 
    	
    	//Interstitial AdMob
    	generateInterstitialAd();

    } 
    
  //Interstitial AdMob
    @Override
    public void onDestroy() {
        super.onDestroy();
        // interstitialAd stays null until the first onResume; stopLoading ends a request still in
        // progress.
        if (interstitialAd != null) {
            interstitialAd.stopLoading();
        }
    }
    
 @Override
public void onSaveInstanceState(Bundle saveInstanceState) {
  
 // Read back in onCreate under the same key.
 saveInstanceState.putInt (BGRDVIEW_STATE_KEY,zufallszahl);
 super.onSaveInstanceState(saveInstanceState);
}
	
		//Alarm-Einschlaf-Timer
		private View.OnClickListener min3Listener = new View.OnClickListener() {
			public void onClick(View v) {
				// 180 seconds is 3 minutes; the other duration listeners differ only in the
				// seconds (300 to 3600) and the toast text.
				alarmLaenge = 180;
				// Scheduling comes before the toast; because alarmLosung always builds the same
				// PendingIntent, a new tap replaces a pending timer rather than adding a second
				// one.
				alarmLosung();	
				if(mToast != null) {
					mToast.cancel();	
				}
			
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text01, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min5Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 300;
				alarmLosung();
				if(mToast != null) {
					mToast.cancel();	
				}
				
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text02, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min10Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 600;
				alarmLosung();
				if(mToast != null) {
					mToast.cancel();	
				}
				
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text03, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min15Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 900;
				alarmLosung();
				if(mToast != null) {
					mToast.cancel();	
				}
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text04, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min20Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 1200;
				alarmLosung();	
				if(mToast != null) {
					mToast.cancel();	
				}
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text05, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min25Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 1500;
				alarmLosung();
				if(mToast != null) {
					mToast.cancel();	
				}
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text06, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min30Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 1800;
				alarmLosung();	
				if(mToast != null) {
					mToast.cancel();	
				}
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text07, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min40Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 2400;
				alarmLosung();	
				if(mToast != null) {
					mToast.cancel();	
				}
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text08, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener min60Listener = new View.OnClickListener() {
			public void onClick(View v) {
				alarmLaenge = 3600;
				alarmLosung();	
				if(mToast != null) {
					mToast.cancel();	
				}
				//Toast
				mToast = Toast.makeText(Start.this, R.string.timer_text09, Toast.LENGTH_LONG);
				mToast.show();
						}
		};
		
		private View.OnClickListener gongListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Releasing the previous player first stops an overlapping gong and frees it
				// before a new player is created.
				if (mp != null) { 
					mp.release();  
				}
				
				mp = MediaPlayer.create(Start.this, R.raw.kantilan2);
				mp.start();	
				mp.setOnCompletionListener(OneShotAlarm.RELEASE_WHEN_DONE);
				
				//Toast
				if(mToast != null) {
					mToast.cancel();	
				}
				// Short toast here, unlike the long ones from the timer buttons.
				mToast = Toast.makeText(Start.this, R.string.timer_text10, Toast.LENGTH_SHORT);
				mToast.show();
						}
		};
		
		/**
		 * Turns alarmLaenge into an absolute wall-clock trigger time and registers it with
		 * AlarmManager.
		 */
		private void alarmLosung() {
			
			//Broadcast an OneShotAlarm nach alarmLaenge Sekunden
		    Intent intentAlarm = new Intent(this, OneShotAlarm.class);    
		    // Request code 0 and flags 0 give the same PendingIntent identity on every call, so
		    // AlarmManager.set overwrites any earlier timer.
		    PendingIntent sender = PendingIntent.getBroadcast(this, 0, intentAlarm, 0);
	    	Calendar calendar = Calendar.getInstance();
	        calendar.setTimeInMillis(System.currentTimeMillis());
	        // Example: at 22:00:00 with alarmLaenge 900, the trigger becomes 22:15:00, passed on
	        // in epoch milliseconds.
	        calendar.add(Calendar.SECOND, alarmLaenge);
	        AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);  
			// RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);

			} 
  		
	public void onClickZurueck( View v ) {  
		// Closing this screen returns to whatever started it.
		this.finish(); 
	}
		
	public void Chartres(View v) {
		//Wechselt zur Activity Chartres
		Intent intent = new Intent(Start.this, Chartres.class);
		// The flag is cleared before show so a later navigation does not show the same ad again;
		// the target activity starts either way. The five handlers below repeat this pattern.
		if (interstitialReady) {
		    interstitialReady = false;
		    interstitialAd.show();
		}
		Start.this.startActivity(intent);   
	}
	
	public void BlackDot(View v) {
		//Wechselt zur Activity BlackDot
		Intent intent = new Intent(Start.this, BlackDot.class);
		if (interstitialReady) {
		    interstitialReady = false;
		    interstitialAd.show();
		}
		Start.this.startActivity(intent);   
	}

	public void Texte(View v) {
		//Wechselt zur Activity Texte
		Intent intent = new Intent(Start.this, Texte.class);
		if (interstitialReady) {
		    interstitialReady = false;
		    interstitialAd.show();
		}
		Start.this.startActivity(intent);   
	}
	
	public void Altar(View v) {
		//Wechselt zur Activity Altar
		Intent intent = new Intent(Start.this, Altar.class);
		if (interstitialReady) {
		    interstitialReady = false;
		    interstitialAd.show();
		}
		Start.this.startActivity(intent);   
	} 
	
	public void Wheel(View v) {
		//Wechselt zur Activity Wheel
		Intent intent = new Intent(Start.this, Wheel.class);
		if (interstitialReady) {
		    interstitialReady = false;
		    interstitialAd.show();
		}
		Start.this.startActivity(intent);   
	}
	
	public void Spiral(View v) {
		//Wechselt zur Activity Spiral
		Intent intent = new Intent(Start.this, Spiral.class);
		if (interstitialReady) {
		    interstitialReady = false;
		    interstitialAd.show();
		}
		Start.this.startActivity(intent);   
	}
	
	//Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		switch (item.getItemId()) {
		case R.id.help:
			Intent iHelp = new Intent(this, Help.class);	
			startActivity(iHelp);
			break;
		case R.id.about:
			Intent iAbout = new Intent(this, About.class);
			startActivity(iAbout);	
			break;
		default:
			// false passes items this menu does not handle back to the system.
			result = false;
		break;
		}
		return result;
	}

	// Interstitial AdMob
	public void generateInterstitialAd() {
		// Skips the request while a loaded ad is waiting, so an unshown ad is not replaced.
		if (!interstitialReady) {
		    interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
		    AdRequest adRequest = new AdRequest();
		    interstitialAd.setAdListener(this);
		    interstitialAd.loadAd(adRequest);
		}
	}
	
	@Override
	public void onDismissScreen(Ad ad) {
	}

	/**
	 * Left empty: a failed load leaves interstitialReady false, so the next onResume requests
	 * again.
	 */
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	    // Reference check, so a callback from any other ad object does not mark the current
	    // interstitial ready.
	    if (ad == interstitialAd) {
	        interstitialReady  = true;
	        
	    }
	}
	    
}
