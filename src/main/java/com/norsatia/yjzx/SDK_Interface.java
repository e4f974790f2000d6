/*
 * Mirrors every activity callback MainActivity forwards, plus the game's calls. Most results reach
 * the game through MainActivity.DoCallBack; only Report and ExecCmd return strings.
 */
package com.norsatia.yjzx;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * What MainActivity hands to the platform SDK adapter: the activity callbacks and the game's
 * calls.
 */
public interface SDK_Interface {

	void DoInit();

	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onRestart();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Configuration newConfig);

	void onRestoreInstanceState(Bundle savedInstanceState);

	void onSaveInstanceState(Bundle outState);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onWindowFocusChanged(boolean hasFocus);

	/**
	 * MainActivity does not call super for Back, so this method alone decides what Back does.
	 */
	void onBackPressed();

	/** True when the key is consumed. */
	boolean onKeyDown(int keyCode, KeyEvent event);

	void Login(String args);

	void Pay(String opinfo);

	void Logout(String param);

	/** Returns "" or the error text. */
	String Report(String opdata);

	String ExecCmd(String opkey, String opdata);
}
