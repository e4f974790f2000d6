/*
 * Writes shell messages to android.util.Log under one fixed tag, at debug or error level.
 */
package com.norsatia.yjzx;

import android.util.Log;

/**
 * The game shell's log.
 */
public class ToolActivity {

	private static final String TAG = "yjzx";

	public static void Logger(String msg) {
		Log.d(TAG, msg);
	}

	public static void LoggerErr(String msg) {
		Log.e(TAG, msg);
	}
}
