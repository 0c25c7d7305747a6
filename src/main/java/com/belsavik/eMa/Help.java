package com.belsavik.eMa;

import android.app.Activity;
import android.os.Bundle;

/**
 * Static help page, opened from the options menus.
 */
public class Help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MenuTest expects exactly one view here to show R.string.help_text.
		setContentView(R.layout.help);
	}
}
