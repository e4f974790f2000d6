/*
 * Application class that takes all its behavior from the QuickSDK application base.
 */
package com.pridevio.other.sdk;

import com.quicksdk.QuickSdkApplication;

public class QuickChannelApplication extends QuickSdkApplication {

}
