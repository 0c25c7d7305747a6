/*
 * Runs a screen of object buttons: each tap steps an object through a fixed sequence of images,
 * some with a toast caption, while a flame button and a smoke button toggle frame animations.
 * Per-object state lives in objektzustand, indexed by the object constants and holding the shared
 * FORWARD to ALT7 codes. onSaveInstanceState writes those codes to the bundle, and onCreate reads
 * them back and reapplies the matching backgrounds. One banner AdView held in Start is attached in
 * onCreate and onResume and detached in onPause. Horizontal flings leave the screen, a long press
 * opens UseIt, and the options menu opens the help and about screens.
 */
package com.belsavik.eMa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class Altar extends Activity implements GestureDetector.OnGestureListener,	GestureDetector.OnDoubleTapListener {
	/**
	 * The views used here are bound in onCreate, and each click handler below changes only its own
	 * button's background.
	 */
	Button kristall, blumen, kerze, gefaess, yantra, chakren, eging, statue; 
	/**
	 * These are indexes 1 to 8 into objektzustand, not state codes, so they must stay below the
	 * array length of 10.
	 */
	final int KRISTALL = 1; 
	final int BLUMEN = 2;
	final int KERZE = 3;
	final int GEFAESS = 4;
	final int YANTRA = 5;
	final int CHAKREN = 6;
	final int EGING = 7;
	final int STATUE = 8;
	/**
	 * A new int array holds zeros, and zero equals FORWARD, so an object's first tap without a
	 * restore takes the FORWARD branch. For kristall that shows kreuz and label_center02 and moves
	 * it to ALTERNATE.
	 */
	int[] objektzustand = new int[10];
	/**
	 * Each key must match between onSaveInstanceState and the restore in onCreate; the restore
	 * checks containsKey, so a key that doesn't match is skipped.
	 */
	private static final String KRISTALL_STATE_KEY = "KRISTALL_STATE_KEY";
	private static final String BLUMEN_STATE_KEY = "BLUMEN_STATE_KEY";
	private static final String GEFAESS_STATE_KEY = "GEFAESS_STATE_KEY";
	private static final String YANTRA_STATE_KEY = "YANTRA_STATE_KEY";
	private static final String CHAKREN_STATE_KEY = "CHAKREN_STATE_KEY";
	private static final String EGING_STATE_KEY = "EGING_STATE_KEY";
	private static final String STATUE_STATE_KEY = "STATUE_STATE_KEY";

	
	/**
	 * All object handlers share this field. Each one cancels the previous toast before showing a
	 * new one, so rapid taps replace the caption instead of queueing.
	 */
	Toast mToast;
	private Button flameButton;
	/**
	 * This field is reassigned when the flame restarts, because setBackgroundResource creates a
	 * new drawable. onResume starts whatever this field holds at that moment.
	 */
	private AnimationDrawable flameButtonAnimation;
	/**
	 * These values are shared between direction, rauchzustand and objektzustand. Changing a number
	 * changes the saved states and every cycle below.
	 */
	protected static final int FORWARD = 0;
	protected static final int REVERSE = 1;
    protected static final int ALTERNATE = 2;
    protected static final int ALTERNATE2 = 3;
    protected static final int ALT3 = 4;
    protected static final int ALT4 = 5;
    protected static final int ALT5 = 6;
    protected static final int ALT6 = 7;
    protected static final int ALT7 = 8;
    /**
     * Flame toggle: FORWARD while animating, REVERSE while the still image shows. It is not saved,
     * so a recreated activity starts again at FORWARD.
     */
    protected int direction;
    private Button rauchButton;
    private AnimationDrawable rauchButtonAnimation;
    /**
     * Smoke toggle, using the same two codes as direction but starting at REVERSE. It is not saved
     * across recreation either.
     */
    protected int rauchzustand;
	/**
	 * onTouchEvent feeds this detector, and the gesture callbacks at the end of this class receive
	 * its results.
	 */
	private GestureDetector detector;
	RelativeLayout layout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.altar);
		
		// Start.orient holds the orientation the shared banner was built for. A new AdView is
		// created only when the current orientation differs; otherwise the AdView already in Start
		// is reused.
		final int orientation = getResources().getConfiguration().orientation;
	    if(orientation != Start.orient){
	        Start.orient = orientation;
	        Start.adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
			Start.adView.setGravity(Gravity.BOTTOM);
	        Start.adView.loadAd(new AdRequest());
	    }

        layout = (RelativeLayout) findViewById(R.id.relative_layout);
        
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // This add is unconditional because onPause always detaches the banner first, and addView
        // rejects a view that already has a parent. onResume runs next, finds the parent set and
        // skips its own add.
        layout.addView(Start.adView, params);
        
        // While this screen is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        detector = new GestureDetector(Altar.this, this);
		
        flameButton = (Button) findViewById(R.id.flame_button);
        // The cast requires the flame_button background in the layout to be an AnimationDrawable.
        flameButtonAnimation = (AnimationDrawable) flameButton.getBackground();
		direction = FORWARD;
		flameButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A FORWARD tap swaps in the static nullflame drawable, which drops the running
				// animation. A REVERSE tap sets the animation resource again and fetches the new
				// drawable before starting it.
				switch (direction) {
				case FORWARD:
					direction = REVERSE;
					flameButton
							.setBackgroundResource(R.drawable.nullflame);
					break;
				case REVERSE:
					direction = FORWARD;
					flameButton.setBackgroundResource(R.anim.flame_animation);
					// This refetch is required because the new background is a different
					// AnimationDrawable; starting the old reference would start a drawable that is
					// no longer shown.
					flameButtonAnimation = (AnimationDrawable) flameButton
							.getBackground();
					flameButtonAnimation.start();
					break;
				}
			}
		});
		
		// AnimationDrawable.start does not animate before the view is attached to its window, so
		// the first start runs from this timer 100 ms later instead.
		Timer timer = new Timer(false);
		timer.schedule(new AnimationTimer(flameButtonAnimation), 100);
		
		rauchButton = (Button) findViewById(R.id.rauch_button);
        rauchButtonAnimation = (AnimationDrawable) rauchButton.getBackground();
		// Smoke starts off: the animation background read just above is replaced by the still
		// rauch00 image, and only a tap sets the animation again and starts it.
		rauchzustand = REVERSE;
		rauchButton.setBackgroundResource(R.drawable.rauch00);
		rauchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v2) {
				switch (rauchzustand) {
				case FORWARD:
					rauchzustand = REVERSE;
					// The animation is stopped before the background swap. After the swap the
					// stored reference points to a drawable no longer shown, until the REVERSE
					// branch fetches a fresh one.
					rauchButtonAnimation.stop();
					rauchButton.setBackgroundResource(R.drawable.rauch00);
					break;
				case REVERSE:
					rauchzustand = FORWARD;
					rauchButton.setBackgroundResource(R.anim.rauch_animation);
					rauchButtonAnimation = (AnimationDrawable) rauchButton
							.getBackground();
					rauchButtonAnimation.start();
					break;
				}
			}
		});
		
		kristall = (Button)findViewById(R.id.kristall_button);
		blumen = (Button)findViewById(R.id.blumen_button);
	    
		yantra = (Button)findViewById(R.id.yantra_button);
		chakren = (Button)findViewById(R.id.chakren_button);
		eging = (Button)findViewById(R.id.eging_button);
		statue = (Button)findViewById(R.id.statue_button);
		
		// On restore, each key is read only if present, and each code maps to the same drawable
		// the matching click handler sets. A code with no branch leaves the layout's background
		// unchanged.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(KRISTALL_STATE_KEY)) {
				// Example: a saved 4 (ALT3) restores hanging04, and the next tap moves kristall to
				// ALT4 and hanging05.
				objektzustand[KRISTALL] = savedInstanceState.getInt(KRISTALL_STATE_KEY);
				if (objektzustand[KRISTALL] == FORWARD) kristall.setBackgroundResource(R.drawable.kristall); 
				else if (objektzustand[KRISTALL] == ALTERNATE)	kristall.setBackgroundResource(R.drawable.kreuz);
				else if (objektzustand[KRISTALL] == ALTERNATE2) kristall.setBackgroundResource(R.drawable.hanging3); 
				else if (objektzustand[KRISTALL] == ALT3) kristall.setBackgroundResource(R.drawable.hanging04); 
				else if (objektzustand[KRISTALL] == ALT4) kristall.setBackgroundResource(R.drawable.hanging05);
				else if (objektzustand[KRISTALL] == REVERSE) kristall.setBackgroundResource(R.drawable.kristallnull);
				
			}		
			if (savedInstanceState.containsKey(BLUMEN_STATE_KEY)) {
			objektzustand[BLUMEN] = savedInstanceState.getInt(BLUMEN_STATE_KEY);
				if (objektzustand[BLUMEN] == FORWARD) blumen.setBackgroundResource(R.drawable.blumen06); 
				else if (objektzustand[BLUMEN] == ALTERNATE) blumen.setBackgroundResource(R.drawable.blumen02);
				else if (objektzustand[BLUMEN] == REVERSE) blumen.setBackgroundResource(R.drawable.blumen06null); 	
			}	
			
			if (savedInstanceState.containsKey(YANTRA_STATE_KEY)) {
			objektzustand[YANTRA] = savedInstanceState.getInt(YANTRA_STATE_KEY);
				if (objektzustand[YANTRA] == FORWARD) yantra.setBackgroundResource(R.drawable.yantrakl); 
				else if (objektzustand[YANTRA] == ALTERNATE) yantra.setBackgroundResource(R.drawable.yantragr);
				else if (objektzustand[YANTRA] == ALTERNATE2) yantra.setBackgroundResource(R.drawable.imageleft02);
				else if (objektzustand[YANTRA] == REVERSE) yantra.setBackgroundResource(R.drawable.yantranull); 
			}	
			if (savedInstanceState.containsKey(CHAKREN_STATE_KEY)) {
			objektzustand[CHAKREN] = savedInstanceState.getInt(CHAKREN_STATE_KEY);
				if (objektzustand[CHAKREN] == FORWARD) chakren.setBackgroundResource(R.drawable.chakren02reikikl); 
				else if (objektzustand[CHAKREN] == ALTERNATE) chakren.setBackgroundResource(R.drawable.chakren02reikigr);
				else if (objektzustand[CHAKREN] == ALTERNATE2)	chakren.setBackgroundResource(R.drawable.imageright02);
				else if (objektzustand[CHAKREN] == REVERSE) chakren.setBackgroundResource(R.drawable.chakren02reikinull); 
			}	
			if (savedInstanceState.containsKey(STATUE_STATE_KEY)) {
			objektzustand[STATUE] = savedInstanceState.getInt(STATUE_STATE_KEY);
				if (objektzustand[STATUE] == FORWARD) statue.setBackgroundResource(R.drawable.statue04); 
				else if (objektzustand[STATUE] == ALTERNATE) statue.setBackgroundResource(R.drawable.taoguangong);
				else if (objektzustand[STATUE] == ALTERNATE2) statue.setBackgroundResource(R.drawable.engelglass);
				else if (objektzustand[STATUE] == ALT3) statue.setBackgroundResource(R.drawable.gruenetara);
				else if (objektzustand[STATUE] == ALT4) statue.setBackgroundResource(R.drawable.statue05);
				else if (objektzustand[STATUE] == ALT5) statue.setBackgroundResource(R.drawable.statue06);
				else if (objektzustand[STATUE] == ALT6) statue.setBackgroundResource(R.drawable.statue07);
				else if (objektzustand[STATUE] == REVERSE) statue.setBackgroundResource(R.drawable.buddhagoldgrnull);
			}	
			if (savedInstanceState.containsKey(EGING_STATE_KEY)) {
			objektzustand[EGING] = savedInstanceState.getInt(EGING_STATE_KEY);
				// eging has only two codes, so only FORWARD and REVERSE are mapped here.
				if (objektzustand[EGING] == FORWARD) eging.setBackgroundResource(R.drawable.eginglite); 
				else if (objektzustand[EGING] == REVERSE) eging.setBackgroundResource(R.drawable.eginglitenull);
			}	
		}
	}
	
	@Override
    protected void onPause() {
		super.onPause();
		Start.wl.release();
		// Detaching the banner lets the next onCreate or onResume attach it to a layout again
		// without a parent conflict.
		if (Start.adView.getParent() != null) layout.removeView(Start.adView);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the flame after returning, even if it was tapped off. Smoke only restarts when
		// it is in the running state, FORWARD.
		Timer timer = new Timer(false);
		timer.schedule(new AnimationTimer(flameButtonAnimation), 100);
		
		if(rauchzustand==FORWARD){
        	Timer timerrauch = new Timer(false);
        	timerrauch.schedule(new AnimationTimer(rauchButtonAnimation), 100);
        }
		Start.wl.acquire();
		
        if (Start.adView.getParent() == null) layout.addView(Start.adView);
        
	}
	
	/**
	 * This task starts the given drawable once and then cancels itself, so it never repeats. It
	 * keeps the drawable passed when it was scheduled, not any later value of the field.
	 */
	private static class AnimationTimer extends TimerTask {
		AnimationDrawable animation;

		public AnimationTimer(AnimationDrawable animation) {
			this.animation = animation;
		}

		public void run() {
			animation.start();
			cancel();
		}
	}
	
	private static class AnimationTimerRauch extends TimerTask {
		AnimationDrawable animationrauch;

		public AnimationTimerRauch(AnimationDrawable animation) {
			this.animationrauch = animation;
		}

		public void run() {
			animationrauch.start();
			cancel();
		}
	}
    
	@Override
	public void onSaveInstanceState(Bundle saveInstanceState) {
		// Every slot is written, even one still at the default 0 (FORWARD), so the restore finds a
		// key for each object listed here.
		saveInstanceState.putInt(KRISTALL_STATE_KEY, objektzustand[KRISTALL]);
		saveInstanceState.putInt(BLUMEN_STATE_KEY, objektzustand[BLUMEN]);
		saveInstanceState.putInt(GEFAESS_STATE_KEY, objektzustand[GEFAESS]);
		saveInstanceState.putInt(YANTRA_STATE_KEY, objektzustand[YANTRA]);
		saveInstanceState.putInt(CHAKREN_STATE_KEY, objektzustand[CHAKREN]);
		saveInstanceState.putInt(EGING_STATE_KEY, objektzustand[EGING]);
		saveInstanceState.putInt(STATUE_STATE_KEY, objektzustand[STATUE]);

		super.onSaveInstanceState(saveInstanceState);
	}
	
	/**
	 * Cycles through codes 1, 0, 2, 3, 4, 5 and back to 1. Each step into a visible image shows
	 * its caption, label_center01 to label_center05; the step back to REVERSE shows none.
	 */
	public void kristall(View v) {
		if (objektzustand[KRISTALL] == REVERSE) { 		
			objektzustand[KRISTALL] = FORWARD;
			kristall.setBackgroundResource(R.drawable.kristall);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_center01,
					Toast.LENGTH_LONG);
			mToast.show();
		} else if (objektzustand[KRISTALL] == FORWARD) {
			objektzustand[KRISTALL] = ALTERNATE;
			kristall.setBackgroundResource(R.drawable.kreuz);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_center02,
					Toast.LENGTH_LONG);
			mToast.show();
		} else if (objektzustand[KRISTALL] == ALTERNATE) {
			objektzustand[KRISTALL] = ALTERNATE2;
			kristall.setBackgroundResource(R.drawable.hanging3);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_center03,
					Toast.LENGTH_LONG);
			mToast.show();
		} else if (objektzustand[KRISTALL] == ALTERNATE2) {
			objektzustand[KRISTALL] = ALT3;
			kristall.setBackgroundResource(R.drawable.hanging04);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_center04,
					Toast.LENGTH_LONG);
			mToast.show();
		} else if (objektzustand[KRISTALL] == ALT3) {
			objektzustand[KRISTALL] = ALT4;
			kristall.setBackgroundResource(R.drawable.hanging05);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_center05,
					Toast.LENGTH_LONG);
			mToast.show();
		} else if (objektzustand[KRISTALL] == ALT4) {
			objektzustand[KRISTALL] = REVERSE;
			kristall.setBackgroundResource(R.drawable.kristallnull);
		}
	}
	
	/**
	 * Three-step cycle through codes 1, 0, 2 and back to 1, with no captions.
	 */
	public void blumenclick(View v) {
		if (objektzustand[BLUMEN] == REVERSE) {
			objektzustand[BLUMEN] = FORWARD;
			blumen.setBackgroundResource(R.drawable.blumen06);
			
		} else if (objektzustand[BLUMEN] == FORWARD) {
			objektzustand[BLUMEN] = ALTERNATE;
			blumen.setBackgroundResource(R.drawable.blumen02);
			
		} else if (objektzustand[BLUMEN] == ALTERNATE) {
				objektzustand[BLUMEN] = REVERSE;
				blumen.setBackgroundResource(R.drawable.blumen06null);
		}
	}
	
	/**
	 * Cycles through codes 1, 0, 2, 3 and back to 1. Only the steps into ALTERNATE and ALTERNATE2
	 * show a caption, label_left01 and label_left02.
	 */
	public void yantraclick(View v) {
		if (objektzustand[YANTRA] == REVERSE) {
			objektzustand[YANTRA] = FORWARD;
			yantra.setBackgroundResource(R.drawable.yantrakl);
			
		} else if (objektzustand[YANTRA] == FORWARD) {
			objektzustand[YANTRA] = ALTERNATE;
			yantra.setBackgroundResource(R.drawable.yantragr);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_left01,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[YANTRA] == ALTERNATE) {
			objektzustand[YANTRA] = ALTERNATE2;
			yantra.setBackgroundResource(R.drawable.imageleft02);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_left02,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[YANTRA] == ALTERNATE2) {
			objektzustand[YANTRA] = REVERSE;
			yantra.setBackgroundResource(R.drawable.yantranull);
		}
	}
	
	/**
	 * Same four-step cycle as yantraclick, with captions label_right01 and label_right02 on the
	 * steps into ALTERNATE and ALTERNATE2.
	 */
	public void chakrenclick(View v) {
		if (objektzustand[CHAKREN] == REVERSE) {
			objektzustand[CHAKREN] = FORWARD;
			chakren.setBackgroundResource(R.drawable.chakren02reikikl);
			
		} else if (objektzustand[CHAKREN] == FORWARD) {
			objektzustand[CHAKREN] = ALTERNATE;
			chakren.setBackgroundResource(R.drawable.chakren02reikigr);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_right01,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[CHAKREN] == ALTERNATE) {
			objektzustand[CHAKREN] = ALTERNATE2;
			chakren.setBackgroundResource(R.drawable.imageright02);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_right02,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[CHAKREN] == ALTERNATE2) {
			objektzustand[CHAKREN] = REVERSE;
			chakren.setBackgroundResource(R.drawable.chakren02reikinull);
		}
	}

	/**
	 * Longest cycle: codes 1, then 0, then 2 through 7, and back to 1. Every step except the
	 * return to REVERSE shows one of label_statue01 to label_statue07 in order. This method never
	 * sets ALT7.
	 */
	public void statueclick(View v) {
		if (objektzustand[STATUE] == REVERSE) {
			objektzustand[STATUE] = FORWARD;
			statue.setBackgroundResource(R.drawable.statue04);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_statue01,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[STATUE] == FORWARD) {
			objektzustand[STATUE] = ALTERNATE;
			statue.setBackgroundResource(R.drawable.taoguangong);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_statue02,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[STATUE] == ALTERNATE) {
			objektzustand[STATUE] = ALTERNATE2;
			statue.setBackgroundResource(R.drawable.engelglass);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_statue03,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[STATUE] == ALTERNATE2) {
			objektzustand[STATUE] = ALT3;
			statue.setBackgroundResource(R.drawable.gruenetara);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_statue04,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[STATUE] == ALT3) {
			objektzustand[STATUE] = ALT4;
			statue.setBackgroundResource(R.drawable.statue05);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_statue05,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[STATUE] == ALT4) {
			objektzustand[STATUE] = ALT5;
			statue.setBackgroundResource(R.drawable.statue06);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_statue06,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[STATUE] == ALT5) {
			objektzustand[STATUE] = ALT6;
			statue.setBackgroundResource(R.drawable.statue07);
			if (mToast != null)
				mToast.cancel();
			mToast = Toast.makeText(this, R.string.label_statue07,
					Toast.LENGTH_LONG);
			mToast.show();
			
		} else if (objektzustand[STATUE] == ALT6) {
			objektzustand[STATUE] = REVERSE;
			statue.setBackgroundResource(R.drawable.buddhagoldgrnull);
		}
	}
	
	/**
	 * Two-state toggle between FORWARD and REVERSE. Any other code matches neither branch, and the
	 * tap then has no effect.
	 */
	public void egingclick(View v) {
		if (objektzustand[EGING] == REVERSE) {
			objektzustand[EGING] = FORWARD;
			eging.setBackgroundResource(R.drawable.eginglite);
		} else if (objektzustand[EGING] == FORWARD) {
			objektzustand[EGING] = REVERSE;
			eging.setBackgroundResource(R.drawable.eginglitenull);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu2altar, menu);
		return true;
	}

	// Menü-Steuerung 
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) { 
		case R.id.help:
			ret = true;
			startActivity(new Intent(Altar.this, Help.class));
			break;
		case R.id.about:
			ret = true;
			startActivity(new Intent(Altar.this, About.class));
			break;
		case R.id.altar:
			ret = true;
			startActivity(new Intent(Altar.this, HelpAltar.class));
			break;
		}
		return ret;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the detector, but the return value is the superclass result, so the
		// detector's answer does not decide whether the event is consumed.
		this.detector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

    public boolean onDown(MotionEvent event) {
		return false;
	}

	public boolean onDoubleTap(MotionEvent event) {
		return false;
	}

	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	/**
	 * Acts only when the horizontal distance between the two points exceeds 100 pixels. Example:
	 * down at x=400 and up at x=250 gives 150, a right-to-left swipe, so this screen finishes and
	 * Texte opens; down at 250 and up at 400 only finishes. Velocity is ignored and true is
	 * returned either way.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (Math.abs(e1.getX() - e2.getX()) > 100) {
			if (e1.getX() > e2.getX()) {
				Intent intent = new Intent(Altar.this, Texte.class);
				// Calling finish before startActivity still launches Texte, and this screen is not
				// kept under it in the back stack.
				finish();
				startActivity(intent);
			} else if (e1.getX() < e2.getX()) {
				finish();
			}
		}
		return true;
	}

	public boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}


	/**
	 * A long press opens UseIt on top of this screen, which stays in the back stack.
	 */
	public void onLongPress(MotionEvent e) {
		Intent intent = new Intent(Altar.this, UseIt.class);
		startActivity(intent);
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}


	public void onShowPress(MotionEvent event) {
	}


	/**
	 * This callback reports a single tap as handled to the detector; onTouchEvent still returns
	 * the superclass result.
	 */
	public boolean onSingleTapUp(MotionEvent event) {
		return true;
	}
}
