/* Stand-in for the YJ SDK's channel plug-in interface, which can't be had here. */
package com.pridevio.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;

/**
 * A channel plug-in: the YJ SDK creates the class that the manifest names and hands it each call.
 */
public interface MWChannels {

	void onApplicationInit(Application application, String... args);

	void init(Activity activity, boolean isDebug, ReportData reportData, String... args);

	void login(Activity activity, LoginCallBack loginCallBack);

	/** The channel's only logout. */
	void switchAccountLogin();

	void pay(YLPayParams ylPayParams, PayBean payBean, PayStatusCallBack payStatusCallBack);

	void creatingRole(YLUserExtraData ylUserExtraData);

	void loginRole(YLUserExtraData ylUserExtraData);

	void levelLog(YLUserExtraData ylUserExtraData);

	void exitGame(ExitCallBack exitCallBack);

	void onCreate(Activity activity, Bundle savedInstanceState);

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
