/*
 * Single shared instance that holds the game's login and payment-status callbacks and passes
 * QuickSDK results on to them. The channel adapter stores a callback here before login or payment.
 * Its notifiers then call setUserLoginRet, paySuccess, payFailed or closePay, and each call goes
 * to whichever callback was set last. Login data goes out as a JSON string, tagged with the fixed
 * channel id and name.
 */
package com.pridevio.other.sdk;

import com.quicksdk.entity.UserInfo;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联运渠道对接
 *
 */
public class QuickChannelCode {

	/**
	 * 在这里设置渠道的相关信息
	 */
	/** 渠道id */
	public final String CHANNEL_ID = "15";
	/** 渠道名称 */
	public final String CHANNEL_NAME = "jiwang";

	/**
	 * Created eagerly, and the private constructor stops any other instance, so every caller of
	 * getInstance shares the same stored callbacks.
	 */
	private static final QuickChannelCode QUICK_CHANNEL_CODE = new QuickChannelCode();

	private QuickChannelCode() {

	}

	public static QuickChannelCode getInstance() {
		return QUICK_CHANNEL_CODE;
	}

	/** 登录回调 */
	private LoginCallBack loginCallBack;

	/** 支付状态回调 */
	private PayStatusCallBack payStatusCallBack;

	/**
	 * 渠道登录回调数据
	 *
	 * @param userInfo
	 */
	public void setUserLoginRet(UserInfo userInfo) {
		try {
			JSONObject jsonObject = new JSONObject();
			// The login callback receives a JSON object with the keys uid, username and token; if
			// a JSONException occurs it is only printed, and nothing is sent.
			jsonObject.put("uid", userInfo.getUID());
			jsonObject.put("username", userInfo.getUserName());
			jsonObject.put("token", userInfo.getToken());
			loginCallBack.loginData(CHANNEL_ID, CHANNEL_NAME, jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 支付成功后通知支付验证
	 */
	public void paySuccess() {
		payStatusCallBack.verificationData(0, "");
	}

	public LoginCallBack getLoginCallBack() {
		return loginCallBack;
	}

	public void setLoginCallBack(LoginCallBack loginCallBack) {
		this.loginCallBack = loginCallBack;
	}

	public void setPayStatusCallBack(PayStatusCallBack payStatusCallBack) {
		this.payStatusCallBack = payStatusCallBack;
	}

	/**
	 * Failure and close are dropped when no payment callback has been set; paySuccess does not
	 * check for this.
	 */
	public void payFailed() {
		if (payStatusCallBack != null) {
			payStatusCallBack.payFailed();
		}
	}

	public void closePay() {
		if (payStatusCallBack != null) {
			payStatusCallBack.closePay();
		}
	}

}
