/*
 * Forwards each activity callback and the game's static calls to one SDK_Interface adapter, a
 * platformSDK_PrideVio made in onCreate. The adapter's events come back through DoCallBack, which
 * only logs them. The static fields hold the latest activity and adapter, so the static calls
 * reach whichever instance was created last. Before the first onCreate mSDK is null, and the
 * static calls throw NullPointerException. Each callback runs super before the adapter.
 */
package com.norsatia.yjzx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The game's activity: hands the activity callbacks and the game's calls to the platform SDK
 * adapter, and the adapter's events back to the game.
 */
public class MainActivity extends Activity {

	public static MainActivity mMainActivity;
	public static Context mContext;

	private static SDK_Interface mSDK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMainActivity = this;
		mContext = this;
		// A fresh adapter on every onCreate, so a recreated activity drops the previous adapter
		// and whatever state it held.
		mSDK = new platformSDK_PrideVio();
		mSDK.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mSDK.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mSDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSDK.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mSDK.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mSDK.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSDK.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mSDK.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mSDK.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mSDK.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mSDK.onSaveInstanceState(outState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mSDK.onWindowFocusChanged(hasFocus);
	}

	/**
	 * super.onBackPressed is never called, so Activity's default of finishing never happens unless
	 * the adapter does it.
	 */
	@Override
	public void onBackPressed() {
		// The game decides what Back does.
		mSDK.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The adapter is asked first, and super runs only when the adapter returns false; AppTest
		// expects KEYCODE_A to be consumed and reported as onKeyClick.
		return mSDK.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	/**
	 * Hands an SDK event to the game. This project holds no game engine, so the event is written to
	 * the log as one line.
	 */
	public void DoCallBack(String name, boolean success, String data) {
		// DoCallBack("onInit", true, "") logs "DoCallBack onInit true " with a trailing space,
		// which AppTest's log reader trims.
		ToolActivity.Logger("DoCallBack " + name + " " + success + " " + data);
	}

	// The game's calls

	public static void Login(String args) {
		mSDK.Login(args);
	}

	public static void Pay(String opinfo) {
		mSDK.Pay(opinfo);
	}

	public static void Logout(String param) {
		mSDK.Logout(param);
	}

	public static String Report(String opdata) {
		return mSDK.Report(opdata);
	}

	/**
	 * The result goes back to the caller; RunApp's replay discards it.
	 */
	public static String ExecCmd(String opkey, String opdata) {
		return mSDK.ExecCmd(opkey, opdata);
	}
}
