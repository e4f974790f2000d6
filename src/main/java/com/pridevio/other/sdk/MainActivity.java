package com.pridevio.other.sdk;

import android.app.Activity;

/**	
 * 主界面
 */
public class MainActivity extends Activity {
}
