/*
 * Activity that, on creation, only inflates the chartres layout and keeps no state of its own.
 */
package com.belsavik.eMa;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the Chartres picture.
 */
public class Chartres extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chartres);
	}
}
