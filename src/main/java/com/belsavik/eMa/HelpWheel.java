package com.belsavik.eMa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Displays the helpwheel layout when created; no code here ever shows a toast.
 */
public class HelpWheel extends Activity {
	
	Toast mToast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpwheel);
	}
}
