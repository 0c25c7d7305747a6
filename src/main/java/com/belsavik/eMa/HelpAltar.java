/*
 * Displays the helpaltar layout when created and keeps no state.
 */
package com.belsavik.eMa;

import android.app.Activity;
import android.os.Bundle;

public class HelpAltar extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpaltar);
	}
}
