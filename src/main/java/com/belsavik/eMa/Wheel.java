/*
 * Shows a scrolling screen that turns touch gestures into navigation and keeps a shared banner ad
 * in its layout. A GestureDetector fed from both the scroll container and the activity's own touch
 * events dispatches to the inner MyGestureDetector. A long horizontal swipe to the left opens
 * Altar, a swipe to the right closes the screen, a confirmed single tap opens UseIt, and a long
 * press shows a hint toast. The ad view and the last seen orientation live in static fields on
 * Start, so the banner is rebuilt only after an orientation change. It is detached in onPause and
 * reattached in onResume, and an options menu opens help and about screens.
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
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Wheel extends Activity implements
		GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener {

	// Für alle Scrollview
	private GestureDetector detector;
	
	Toast mToast;
	
	// AdMob
	RelativeLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel);
		// Start.orient records the orientation the current Start.adView was built for. A new view
		// is created only when this screen's orientation differs; otherwise the existing one is
		// reused.
		int orient = this.getResources().getConfiguration().orientation;
		if (orient != Start.orient ) {
			Start.orient = orient;
			Start.adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
			Start.adView.setGravity(Gravity.BOTTOM);	
			Start.adView.loadAd(new AdRequest());
		}
		layout = (RelativeLayout)findViewById(R.id.relative_layout);
		RelativeLayout.LayoutParams params =
			    new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);        
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// A view can have only one parent, which is why onPause removes the shared ad view again.
		layout.addView(Start.adView, params);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Für alle Scrollview
		final ViewGroup scroller0 = (ViewGroup) findViewById(R.id.scriptScroll);
		// Gestures from this detector go to MyGestureDetector, not to the activity's own listener
		// methods.
		detector = new GestureDetector(new MyGestureDetector());
		scroller0.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// When the detector returns false, the scroller's own touch handling still runs,
				// so scrolling keeps working.
				return detector.onTouchEvent(event);
			}
		});
	}

	
	@Override
	public void onPause() {
		super.onPause();
		// The acquire in onResume, which follows every onCreate, is balanced by a release here.
		Start.wl.release();
		// The parent check avoids removing a view that is not attached at that moment.
		if (Start.adView.getParent() != null) {
            layout.removeView(Start.adView);
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Start.wl.acquire();
		// After onCreate the view is already attached, so only a return from an earlier onPause
		// re-adds it here.
		if (Start.adView.getParent() == null) {
            layout.addView(Start.adView);
        }
	}
	
	//Optionsmenu
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu2wheel, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
		case R.id.help:
			Intent intent = new Intent(Wheel.this, Help.class);
			startActivity(intent);
			break;
		case R.id.about:
			startActivity(new Intent(Wheel.this, About.class));
			break;
		case R.id.wheel:
			startActivity(new Intent(Wheel.this, HelpWheel.class));
			break;	
		default:
			// Unknown items report false so that the framework can handle them elsewhere.
			consumed = false;
			break;
		}
		return consumed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches outside the scroller reach the same detector; its result is ignored and the
		// default handling follows.
		this.detector.onTouchEvent(e);
		return super.onTouchEvent(e);
	}

	// Anfang Kontrolle Kringle
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
		if (mToast != null) mToast.cancel();
		mToast = Toast.makeText(Wheel.this, R.string.longpress01,
				Toast.LENGTH_LONG);
		mToast.show();

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
	// Ende Kontrolle Kringle

	public boolean onDoubleTap(MotionEvent e) {
		return false;
	}

	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// Example: a press at x=400 lifted at x=250 gives 150 > 100, and since 400 > 250 Altar
			// opens. An 80-pixel swipe does nothing but is still reported as consumed.
			if (Math.abs(e1.getX() - e2.getX()) > 100) {

				if (e1.getX() > e2.getX()) {
					Intent intent = new Intent(Wheel.this, Altar.class);
					// Calling finish before startActivity still starts Altar, and this screen is
					// not left on the back stack.
					finish();
					startActivity(intent);
				} else if (e1.getX() < e2.getX()) {
					finish();

				}
			}
			return true;
		}

		public boolean onSingleTapConfirmed(MotionEvent e) {
			// This screen is not finished, so Back from UseIt returns here.
			Intent intent = new Intent(Wheel.this, UseIt.class);
			startActivity(intent);
			return true;
		}

		public void onLongPress(MotionEvent e) {
			// Cancelling the previous toast keeps repeated long presses from queueing messages.
			if (mToast != null) mToast.cancel();
			mToast = Toast.makeText(Wheel.this, R.string.longpress01,
					Toast.LENGTH_LONG);
			mToast.show();
		}
	}
}
