/* Stand-in for the channel SDK's splash screen, which can't be had here. */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Paints the background colour, then ends the splash.
 */
public abstract class QuickSdkSplashActivity extends Activity {

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(getBackgroundColor());
		setContentView(splash);
		onSplashStop();
	}
}
