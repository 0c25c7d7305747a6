/*
 * Shows a screen of collapsible text sections. Every section TextView starts hidden, a matching
 * click handler toggles it, and an int array holds the open or closed state. The screen borrows
 * Start's static banner, rebuilding it first when the device orientation differs from the one it
 * was made for, and detaches and re-adds it on pause and resume the same way Start does. Touches
 * on the scroll view go through a GestureDetector. Its inner listener turns a long horizontal
 * fling into navigation, either on to Spiral or back, and a confirmed single tap into opening
 * UseIt.
 */
package com.belsavik.eMa;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Texte extends Activity implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener{
    TextView medi1;
    TextView medi2;
    TextView medi3;
    TextView medi4;
    TextView medi11;
    TextView medi12;
    TextView medi13;
    TextView medi5;
    TextView medi6;
    TextView medi7;
    TextView medi8;
    TextView medi14;
    TextView medi16;
    TextView medi15;
    TextView medi9;
    TextView medi10;
    
    /**
     * Toggle flags indexed by the number in each TextView's name (1 to 16): 0 means hidden, 1
     * means shown. Java zero-fills the array, which matches every view being set GONE in onCreate.
     */
    int [] textexpand = new int [30];
    
    /**
     * Last toast shown, cancelled before a new one appears.
     */
    Toast mToast;
    
	/**
	 * Built in onCreate and fed both from the scroll view's touch listener and from onTouchEvent.
	 */
	private GestureDetector detector;

	RelativeLayout layout;
  
	/** Called when the activity is first created. */  
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.texte); 
		
		//Prüft ob die Orientanten übereinstimmt; wenn nicht wird die Werbe-Banner von neu geladen  
	    if (getResources().getConfiguration().orientation != Start.orient){
	    	// The new banner uses this activity as its context and replaces the shared one, so
	    	// Start's onResume later re-adds this instance. Updating orient first lets later
	    	// screens in the same orientation reuse it.
	    	Start.orient = getResources().getConfiguration().orientation;
			Start.adView = new AdView(Texte.this, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID"); 
			Start.adView.setGravity(Gravity.BOTTOM);  
			Start.adView.loadAd(new AdRequest());
	    }
	    
		layout = (RelativeLayout)findViewById(R.id.relative_layout);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(  
                RelativeLayout.LayoutParams.WRAP_CONTENT,  
                RelativeLayout.LayoutParams.WRAP_CONTENT);  
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Start is paused before this onCreate runs and removes the banner from its layout there,
        // which lets this addView take the shared view.
        layout.addView(Start.adView, adParams);    
        
        
	    //Lautstärkeregler
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);         
        
        ScrollView scroller0 = (ScrollView)findViewById(R.id.scriptScrollTexte);
        // The callbacks go to the inner MyGestureDetector, not to the listener methods this
        // activity implements itself.
        detector = new GestureDetector(new MyGestureDetector());
        scroller0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Events the detector does not report as handled go on to the ScrollView, so
                // normal scrolling keeps working.
                return detector.onTouchEvent(event);
            }
        });
        
        medi1 = (TextView)findViewById(R.id.medi1);  
        // Every section starts collapsed, in step with the zero flags in textexpand.
        medi1.setVisibility(View.GONE);
        medi2 = (TextView)findViewById(R.id.medi2);
        medi2.setVisibility(View.GONE);
        medi3 = (TextView)findViewById(R.id.medi3);
        medi3.setVisibility(View.GONE);
        medi4 = (TextView)findViewById(R.id.medi4);  
        medi4.setVisibility(View.GONE);
        medi11 = (TextView)findViewById(R.id.medi11);
        medi11.setVisibility(View.GONE);
        medi12 = (TextView)findViewById(R.id.medi12);
        medi12.setVisibility(View.GONE);
        medi13 = (TextView)findViewById(R.id.medi13);  
        medi13.setVisibility(View.GONE);
        medi5 = (TextView)findViewById(R.id.medi5);
        medi5.setVisibility(View.GONE);
        medi6 = (TextView)findViewById(R.id.medi6);
        medi6.setVisibility(View.GONE);
        medi7 = (TextView)findViewById(R.id.medi7);  
        medi7.setVisibility(View.GONE);
        medi8 = (TextView)findViewById(R.id.medi8);  
        medi8.setVisibility(View.GONE);
        medi14 = (TextView)findViewById(R.id.medi14);
        medi14.setVisibility(View.GONE);
        medi16 = (TextView)findViewById(R.id.medi16);
        medi16.setVisibility(View.GONE);
        medi15 = (TextView)findViewById(R.id.medi15);  
        medi15.setVisibility(View.GONE);
        medi9 = (TextView)findViewById(R.id.medi9);  
        medi9.setVisibility(View.GONE);
        medi10 = (TextView)findViewById(R.id.medi10);
        medi10.setVisibility(View.GONE);
      }
	
	// Textbereich 1
	
	public void medi1(View v) {
		// Only 0 and 1 are ever written, so each tap flips the flag. Example: the first tap sets
		// textexpand[1] to 1 and shows medi1, the next sets it back to 0 and hides it. Each
		// handler below repeats this with its own index.
		if (textexpand[1] == 0) {
			textexpand[1] = 1; 
			medi1.setVisibility(View.VISIBLE);
		} else if (textexpand[1] == 1) {
			textexpand[1] = 0; 
			medi1.setVisibility(View.GONE);
		}
    }
	
	public void medi2(View v) {
		if (textexpand[2] == 0) {
			textexpand[2] = 1; 
			medi2.setVisibility(View.VISIBLE);
		} else if (textexpand[2] == 1) {
			textexpand[2] = 0; 
			medi2.setVisibility(View.GONE);
		}
    }
	
	public void medi3(View v) {
		if (textexpand[3] == 0) {
			textexpand[3] = 1; 
			medi3.setVisibility(View.VISIBLE);
		} else if (textexpand[3] == 1) {
			textexpand[3] = 0; 
			medi3.setVisibility(View.GONE);
		}
    }
	
	public void medi4(View v) {
		if (textexpand[4] == 0) {
			textexpand[4] = 1; 
			medi4.setVisibility(View.VISIBLE);
		} else if (textexpand[4] == 1) {
			textexpand[4] = 0; 
			medi4.setVisibility(View.GONE);
		}
    }
	
	// Textbereich 2
	
	public void medi11(View v) {
		// The index follows the view's number, not its place on screen, so this second group uses
		// 11 to 13.
		if (textexpand[11] == 0) {
			textexpand[11] = 1; 
			medi11.setVisibility(View.VISIBLE);
		} else if (textexpand[11] == 1) {
			textexpand[11] = 0; 
			medi11.setVisibility(View.GONE);
		}
    }
	
	public void medi12(View v) {
		if (textexpand[12] == 0) {
			textexpand[12] = 1; 
			medi12.setVisibility(View.VISIBLE);
		} else if (textexpand[12] == 1) {
			textexpand[12] = 0; 
			medi12.setVisibility(View.GONE);
		}
    }
	
	public void medi13(View v) {
		if (textexpand[13] == 0) {
			textexpand[13] = 1; 
			medi13.setVisibility(View.VISIBLE);
		} else if (textexpand[13] == 1) {
			textexpand[13] = 0; 
			medi13.setVisibility(View.GONE);
		}
    }
	
	// Textbereich 3
	
	public void medi5(View v) {
		if (textexpand[5] == 0) {
			textexpand[5] = 1; 
			medi5.setVisibility(View.VISIBLE);
		} else if (textexpand[5] == 1) {
			textexpand[5] = 0; 
			medi5.setVisibility(View.GONE);
		}
    }
	
	public void medi6(View v) {
		if (textexpand[6] == 0) {
			textexpand[6] = 1; 
			medi6.setVisibility(View.VISIBLE);
		} else if (textexpand[6] == 1) {
			textexpand[6] = 0; 
			medi6.setVisibility(View.GONE);
		}
    }
	
	public void medi7(View v) {
		if (textexpand[7] == 0) {
			textexpand[7] = 1; 
			medi7.setVisibility(View.VISIBLE);
		} else if (textexpand[7] == 1) {
			textexpand[7] = 0; 
			medi7.setVisibility(View.GONE);
		}
    }
	
	public void medi8(View v) {
		if (textexpand[8] == 0) {
			textexpand[8] = 1; 
			medi8.setVisibility(View.VISIBLE);
		} else if (textexpand[8] == 1) {
			textexpand[8] = 0; 
			medi8.setVisibility(View.GONE);
		}
    }
	
	// Textbereich 4
	
	public void medi14(View v) {
		// Listed as 14, 16, 15 in view order, but each handler still uses its own number as the
		// index.
		if (textexpand[14] == 0) {
			textexpand[14] = 1; 
			medi14.setVisibility(View.VISIBLE);
		} else if (textexpand[14] == 1) {
			textexpand[14] = 0; 
			medi14.setVisibility(View.GONE);
		}
    }
	
	public void medi16(View v) {
		if (textexpand[16] == 0) {
			textexpand[16] = 1; 
			medi16.setVisibility(View.VISIBLE);
		} else if (textexpand[16] == 1) {
			textexpand[16] = 0; 
			medi16.setVisibility(View.GONE);
		}
    }
	
	public void medi15(View v) {
		if (textexpand[15] == 0) {
			textexpand[15] = 1; 
			medi15.setVisibility(View.VISIBLE);
		} else if (textexpand[15] == 1) {
			textexpand[15] = 0; 
			medi15.setVisibility(View.GONE);
		}
    }
	
	// Textbereich 5
	
	public void medi9(View v) {
		if (textexpand[9] == 0) {
			textexpand[9] = 1; 
			medi9.setVisibility(View.VISIBLE);
		} else if (textexpand[9] == 1) {
			textexpand[9] = 0; 
			medi9.setVisibility(View.GONE);
		}
    }
	
	public void medi10(View v) {
		if (textexpand[10] == 0) {
			textexpand[10] = 1; 
			medi10.setVisibility(View.VISIBLE);
		} else if (textexpand[10] == 1) {
			textexpand[10] = 0; 
			medi10.setVisibility(View.GONE);
		}
    }
	
	@Override  
    public void onPause() {  
        super.onPause(); 
		//Entfernt die Adview(AdMob)
    	if(Start.adView.getParent() != null) {  
    	   // Detached so that the next screen can add the same shared banner to its own layout.
    	   layout.removeView(Start.adView);  
    	}  
    }
	
	@Override  
    public void onResume() {  
        super.onResume();  
    	
        
        //Setzt die Adview(AdMob) wieder ein
    	if(Start.adView.getParent() == null) {  
    	   // Re-added without layout params, so the layout's defaults apply instead of the
    	   // centered params from onCreate.
    	   layout.addView(Start.adView);  
    	} 
    }
	
	//Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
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
			// Unknown items return false so the system can handle them.
			result = false;
		break;
		}
		return result;
	} 
	
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Sends touches that reach the activity itself to the same detector; the return value
        // comes from the default handling, not from the detector.
        detector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }
    
    /**
     * Overrides only onFling and onSingleTapConfirmed; every other gesture keeps
     * SimpleOnGestureListener's default.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                // Only the horizontal distance counts; velocity and vertical movement are ignored.
                // Example: a fling from x=600 to x=300 covers 300 px, more than 200, and starts
                // right of where it ends, so it opens Spiral.
                if (Math.abs(e1.getX() - e2.getX()) > 200) {
                    if (e1.getX() > e2.getX()) {
                        Intent intent = new Intent(Texte.this, Spiral.class);
                        // finish() runs before startActivity, so Texte is not kept behind Spiral.
                        Texte.this.finish();
                        Texte.this.startActivity(intent);
                    } else if (e1.getX() < e2.getX()) {
                        // A left-to-right fling only closes this screen and returns to the
                        // previous one.
                        Texte.this.finish();
                    } 
                } 
                // Reports true for every fling that threw nothing, including ones shorter than 200
                // px.
                result = true;
            } catch (Exception e) {
                // nothing 
            }
            // An exception while reading the events leaves result false.
            return result;
        }  

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
		// Called only once the detector has ruled out the start of a double tap.
		Intent intent = new Intent(Texte.this, UseIt.class);
        Texte.this.startActivity(intent); 
      return true;
    }
    }

	/**
	 * The listener methods this activity implements itself return false here, reporting the event
	 * as not consumed.
	 */
	public boolean onDoubleTap(MotionEvent e) {
		return false;
	}

	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;

	}

	public void onLongPress(MotionEvent e) {
		// Cancelling the previous toast keeps repeated long presses from queueing messages.
		if(mToast != null) {
			mToast.cancel();	
		}
		//Toast
		mToast = Toast.makeText(Texte.this, R.string.longpress01, Toast.LENGTH_LONG);
		mToast.show();
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
		
	}

	public boolean onSingleTapUp(MotionEvent e) {
		
		// Returns true, unlike the other listener methods here, so single tap-ups are reported as
		// handled.
		return true;
	

    }
}
