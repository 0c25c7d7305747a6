package com.belsavik.eMa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the spiral. It has no layout of its own, only the picture.
 */
public class Spiral extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView bild = new ImageView(this);
		bild.setImageResource(R.drawable.spirale03);
		// The ImageView is the whole content, so StartTest finds it as the first ImageView under
		// android.R.id.content.
		setContentView(bild);
	}
}
