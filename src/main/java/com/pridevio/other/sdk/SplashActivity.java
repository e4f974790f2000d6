/*
 * Splash screen drawn on a white background. When QuickSDK reports that the splash has ended, it
 * starts the game Activity in another package and closes itself.
 */
package com.pridevio.other.sdk;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * 闪屏界面
 *
 */
public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(SplashActivity.this, com.norsatia.yjzx.MainActivity.class));
        finish();
    }
}
