/*
 * Shows a static screen whose buttons open outside pages. Each click handler builds an ACTION_VIEW
 * intent for one fixed URI and passes it to startActivity. Only the store-search handler catches a
 * missing handler and reports it in a toast.
 */
package com.belsavik.eMa;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class About extends Activity {
	
	/**
	 * Only onClickApps sets this field, and it holds the last toast that method showed.
	 */
	Toast mToast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
	
	/**
	 * The market scheme only resolves where a store app is installed. With no handler,
	 * startActivity throws ActivityNotFoundException, and a toast says so.
	 */
	public void onClickApps(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Publisher"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			mToast = Toast.makeText(this, R.string.about_no_store, Toast.LENGTH_LONG);
			mToast.show();
		}
	}
	
	/**
	 * Like every handler below, this one passes a fixed http URI to whatever app handles
	 * ACTION_VIEW, with no toast fallback.
	 */
	public void onClickQuads(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.maker-site.example/quadcores/"));
		startActivity(intent);
	}
	
	public void onClickPrecollection(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://sample-artist.example/album/precollection-i-guitaristic"));
		startActivity(intent);
	}
	
	public void onClickSignorita(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.maker-site.example/01-signorita_sample_artist.mp3"));
		startActivity(intent);
	}
	
	public void onClickFlowers(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.maker-site.example/?page_id=381"));
		startActivity(intent);
	}
	
	public void onClick3D(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.turbosquid.com/Search/Artists/Sample_Modeler"));
		startActivity(intent);
	}
	
	public void onClickUfo(View v) {
		// The query string, square brackets included, goes to Uri.parse exactly as written.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.secondlife.com/stores/43660?id=43660&lang=en-US&search[page]=2&search[store_id]=43660"));
		startActivity(intent);
	}
	
}
