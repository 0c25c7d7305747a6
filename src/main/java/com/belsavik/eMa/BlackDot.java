package com.belsavik.eMa;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the black dot to rest the eyes on.
 */
public class BlackDot extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout holds the dot picture; StartTest expects R.drawable.blackdot in its first
		// ImageView.
		setContentView(R.layout.blackdot);
	}
}
