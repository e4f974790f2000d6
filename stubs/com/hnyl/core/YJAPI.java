/* Stand-in for the YJ SDK's entry point, which can't be had here. */
package com.hnyl.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host of the channel plug-in: creates the channel class that the manifest's meta-data
 * names and hands it each call. Login, pay and ads are plain and answer at once.
 */
public class YJAPI {

	/** The meta-data that names the channel class. */
	private static final String CHANNEL_META_DATA = "MW_CHANNEL";

	/** Login result code for login data that can't be read. */
	private static final int LOGIN_UNREADABLE = -1;
	/** Pay result codes: verified, failed, and closed by the player. */
	private static final int PAY_VERIFIED = -153;
	private static final int PAY_FAILED = -150;
	private static final int PAY_CLOSED = -151;
	/** Logout result codes: after an account switch that the game asked for, and otherwise. */
	private static final int LOGOUT_SWITCH = 10;
	private static final int LOGOUT = 11;

	private static final String TAG = "YJAPI";
	private static final YJAPI INSTANCE = new YJAPI();

	public interface SDKCallBack {
		void onInitResult(int code);

		void onLoginResult(YJToken token);

		void onLogoutResult(int code);

		void onPayResult(int code);

		void onExit();
	}

	private MWChannels channel;
	private SDKCallBack callBack;
	/** Set by switchAccount until the channel reports the logout. */
	private boolean switching;
	private int orders;

	public static YJAPI getInstance() {
		return INSTANCE;
	}

	public void onCreate(Activity activity, Bundle savedInstanceState) {
		try {
			String name = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getString(CHANNEL_META_DATA);
			channel = (MWChannels) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("no channel class in meta-data " + CHANNEL_META_DATA, e);
		}
		channel.onCreate(activity, savedInstanceState);
	}

	public void initSDK(Activity activity, SDKCallBack callBack) {
		this.callBack = callBack;
		channel.init(activity, false, null);
		callBack.onInitResult(0);
	}

	public void login(Activity activity) {
		channel.login(activity, new LoginCallBack() {
			@Override
			public void loginData(String channelId, String channelName, String data) {
				Log.d(TAG, "login from channel " + channelId + " " + channelName + ": " + data);
				YJToken token;
				try {
					JSONObject json = new JSONObject(data);
					token = new YJToken(0, json.getString("uid"), json.getString("token"),
							json.getString("username"));
				} catch (JSONException e) {
					token = new YJToken(LOGIN_UNREADABLE, null, null, null);
				}
				callBack.onLoginResult(token);
			}

			@Override
			public void logoutAccount() {
				int code = switching ? LOGOUT_SWITCH : LOGOUT;
				switching = false;
				callBack.onLogoutResult(code);
			}
		});
	}

	/** A channel's only logout is its account switch. */
	public void switchAccount(Activity activity) {
		switching = true;
		channel.switchAccountLogin();
	}

	public void logout(Activity activity) {
		switching = false;
		channel.switchAccountLogin();
	}

	public void pay(Activity activity, YLPayParams params) {
		PayBean order = new PayBean("YJ" + System.currentTimeMillis() + "-" + ++orders);
		Log.d(TAG, "pay order " + order.getOut_trade_no());
		channel.pay(params, order, new PayStatusCallBack() {
			@Override
			public void verificationData(int code, String data) {
				callBack.onPayResult(PAY_VERIFIED);
			}

			@Override
			public void payFailed() {
				callBack.onPayResult(PAY_FAILED);
			}

			@Override
			public void closePay() {
				callBack.onPayResult(PAY_CLOSED);
			}
		});
	}

	/** Data types: 2 create role, 4 level up; the others log the role in. */
	public void submitExtendData(Activity activity, YLUserExtraData data) {
		switch (data.getDataType()) {
			case 2:
				channel.creatingRole(data);
				break;
			case 4:
				channel.levelLog(data);
				break;
			default:
				channel.loginRole(data);
				break;
		}
	}

	public void exit(Activity activity) {
		channel.exitGame(new ExitCallBack() {
			@Override
			public void exit() {
				callBack.onExit();
			}
		});
	}

	/** A plain ad that shows, plays to its end, rewards and closes. */
	public void showRewardVideoAd(ADParams params, ADCallback callback) {
		Log.d(TAG, "reward video ad " + params.getGoodsId());
		callback.onAdShow();
		callback.onVideoComplete();
		callback.onRewardArrived(params.getGoodsId());
		callback.onAdClose();
	}

	public void onStart(Activity activity) {
		channel.onStart(activity);
	}

	public void onResume(Activity activity) {
		channel.onResume(activity);
	}

	public void onPause(Activity activity) {
		channel.onPause(activity);
	}

	public void onStop(Activity activity) {
		channel.onStop(activity);
	}

	public void onRestart(Activity activity) {
		channel.onRestart(activity);
	}

	public void onDestroy(Activity activity) {
		channel.onDestroy(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		channel.onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		channel.onActivityResult(requestCode, resultCode, data);
	}

	// A channel has no calls for these.

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
	}

	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults) {
	}
}
