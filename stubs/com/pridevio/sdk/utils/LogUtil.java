/* Stand-in for the YJ SDK's log, which can't be had here. */
package com.pridevio.sdk.utils;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "YJSDK";

	public static void e(String format, Object... args) {
		Log.e(TAG, String.format(format, args));
	}
}
