/*
 * Bridges the game's SDK_Interface calls to the YJAPI platform SDK and sends results back through
 * MainActivity.DoCallBack as named events with a success flag and a string payload. onCreate takes
 * the shared activity and starts SDK initialisation, and the callback object registered in Init
 * turns each SDK result (init, login, logout, pay, exit) into an event. Login is gated by two
 * flags, mInit and mIsReqLogin, so a login requested before init finishes is sent once init
 * succeeds. Report and ExecCmd dispatch game commands by string key to role-data uploads, account
 * switch, exit and rewarded-video playback, each of which parses a JSON string with fixed json_*
 * keys.
 */
package com.norsatia.yjzx;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.hnyl.core.YJAPI;
import com.hnyl.core.YJToken;
import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.callback.ADCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class platformSDK_PrideVio implements SDK_Interface {
	/**
	 * The numeric "type" sent in onPlayAD payloads is the ordinal of these constants, so eErr=0,
	 * eClick=1, eShow=2, eSkipped=3, eComplete=4, eReward=5, eClose=6; reordering or inserting
	 * constants changes the numbers the game receives.
	 */
	enum AdType {
		eErr, eClick, eShow, eSkipped, eComplete, eReward, eClose
	}

	private MainActivity mMainActivity = null;
	private Context mMainContext;
	// 是否已经初始化
	public boolean mInit = false;
	// 是否需要请求登陆
	private boolean mIsReqLogin = false;

	boolean hasExit = false;

	public platformSDK_PrideVio() {
		ToolActivity.Logger("Create Instance platformSDK_PrideVio");
	}

	@Override
	public void DoInit() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ToolActivity.Logger("platformSDK_PrideVio onCreate:");
		// The activity is read from MainActivity's static fields here, so every SDK call and
		// callback in this class sees null until onCreate has run.
		mMainActivity = MainActivity.mMainActivity;
		mMainContext = MainActivity.mContext;
		ToolActivity.Logger("platformSDK_ChuangYue Init:");

		// YJAPI's own onCreate is forwarded before Init so the SDK receives the activity's
		// creation before initSDK is called.
		YJAPI.getInstance().onCreate(mMainActivity, savedInstanceState);
		Init();
	}

	public void Init() {
		/**
		 * 初始化SDK
		 *
		 * @param activity 上下文
		 * @param callBack SDK回调监听
		 */
		YJAPI.getInstance().initSDK(mMainActivity, new YJAPI.SDKCallBack() {
			/**
			 * 初始化回调   参数为0时，初始化成功
			 *
			 * @param code 错误码
			 */
			@Override
			public void onInitResult(int code) {
				// Only code 0 counts as success; any other value is passed to the game as the
				// onInit failure payload in decimal text.
				if (code == 0) {
					// 初始化成功
					mInit = true;
					ToolActivity.Logger("sdk初始化 成功:");
					if(mMainActivity != null){
						mMainActivity.DoCallBack("onInit",true,"");
					}
					// Completes a login that Login asked for before init finished; if the game
					// never called Login, mIsReqLogin is false and nothing is sent.
					ReqLogin();
				} else {
					// 初始化失败
					ToolActivity.LoggerErr("sdk初始化失败:");
					if(mMainActivity != null){
						mMainActivity.DoCallBack("onInit",false,String.valueOf(code));
					}
				}
			}
			/**
			 * 登陆回调  参数为0时登陆成功
			 *
			 * @param token 平台返回的用户信息 （与服务器通信时使用）
			 */
			@Override
			public void onLoginResult(YJToken token) {
				// On success the game gets a JSON object with uid, token (taken from the token's
				// sign) and username; on failure it gets the code as text.
				int code = token.getCode();
				if (code == 0) {
					// 用户已经登陆，进行接下来的业务操作
					String uid = token.getUserID();
					String channeltoken = token.getSign();
					String username = token.getUsername();

					JSONObject jobj = new JSONObject();
					// A put failure is only logged, and the possibly incomplete object is still
					// sent as a successful login.
					try {
						jobj.put("uid", uid);
						jobj.put("token", channeltoken);
						jobj.put("username", username);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("Login encode失败: " + e.toString());
					}
					ToolActivity.Logger("loginSuccess args:" + jobj.toString());
					if(mMainActivity != null){
						mMainActivity.DoCallBack("onLogin", true ,jobj.toString());
					}
				} else {
					// 登陆失败
					ToolActivity.Logger("loginfail args:" + code);
					if(mMainActivity != null){
						mMainActivity.DoCallBack("onLogin", false,String.valueOf(code));
					}
				}
			}

			/**
			 * SDK 注销回调
			 *
			 * @param code
			 */
			@Override
			public void onLogoutResult(int code) {
				// Code 10 is reported as an account switch and 11 as a successful logout; every
				// other code becomes a failed onLogout whose payload is the code, for example "7".
				switch (code) {
					case 10:
						ToolActivity.Logger("logout success");
						// 通知游戏切换账号
						if(mMainActivity != null){
							mMainActivity.DoCallBack("onSwitchLogin", true ,"");
						}
						break;
					case 11:
						ToolActivity.Logger("logout success");
						if(mMainActivity != null){
							mMainActivity.DoCallBack("onLogout", true,"");
						}
						break;
					default:
						ToolActivity.Logger("logout success");
						if(mMainActivity != null){
							mMainActivity.DoCallBack("onLogout", false,String.valueOf(code));
						}
						break;
				}
			}
			@Override
			public void onPayResult(int code) {
				// Only -153 and -150 reach the game; any other pay code is dropped with no onPay
				// event, so the game must not wait on one.
				if(code == -153){
					ToolActivity.Logger("pay Success args:" );
					if(mMainActivity != null){
						mMainActivity.DoCallBack("onPay", true,"");
					}
				}else if(code == -150){
					ToolActivity.Logger("pay fail args:" + code);
					if(mMainActivity != null){
						mMainActivity.DoCallBack("onPay", false,String.valueOf(code));
					}
				}
			}
			@Override
			public void onExit() {
				ToolActivity.Logger("Exit success");
				if(mMainActivity != null){
					mMainActivity.DoCallBack("onExit", true ,"");
				}
			}
		});
	}

	/**
	 * This lifecycle hook and the ones that follow pass the activity captured in onCreate to the
	 * matching YJAPI method.
	 */
	@Override
	public void onStop() {
		YJAPI.getInstance().onStop(mMainActivity);
	}

	@Override
	public void onStart() {
		YJAPI.getInstance().onStart(mMainActivity);
	}

	@Override
	public void onRestart() {
		YJAPI.getInstance().onRestart(mMainActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		YJAPI.getInstance().onNewIntent(mMainActivity, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		YJAPI.getInstance().onActivityResult(mMainActivity, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		YJAPI.getInstance().onConfigurationChanged(mMainActivity, newConfig);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		YJAPI.getInstance().onRestoreInstanceState(mMainActivity, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		YJAPI.getInstance().onSaveInstanceState(mMainActivity, outState);
	}

	@Override
	public void onBackPressed() {
		// Back presses are only logged and are not passed to YJAPI.
		ToolActivity.Logger("onBackPressed");
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		YJAPI.getInstance().onRequestPermissionsResult(mMainActivity, requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Once the activity is known, every key is forwarded to the game as onKeyClick with its
		// key code and reported as consumed by returning true; before onCreate the key is left
		// unhandled.
		if(mMainActivity != null){
			mMainActivity.DoCallBack("onKeyClick", true,String.valueOf(keyCode));
			ToolActivity.Logger("Android onKeyDown:" + keyCode);
			return true;
		}
		return false;
	}

	@Override
	public void onResume() {
		YJAPI.getInstance().onResume(mMainActivity);
	}

	@Override
	public void onPause() {
		YJAPI.getInstance().onPause(mMainActivity);
	}

	@Override
	public void onDestroy() {
		YJAPI.getInstance().onDestroy(mMainActivity);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void Login(String args) {
		// The flag is set before trying, so a call made while the SDK is still initialising is
		// remembered and replayed by the init callback.
		mIsReqLogin = true;
		if (!ReqLogin()) {
			ToolActivity.LoggerErr("game is not init");
			// 请先初始化sdk，初始化成功后会再次请求登陆
		}
	}
	/**
	 * Sends a login only when the SDK is initialised and a request is pending, and clears the flag
	 * first so each Login call produces one SDK login; returns false when nothing was sent.
	 */
	private boolean ReqLogin(){
		ToolActivity.Logger("req Login to sdk");
		if(mInit){
			if(mIsReqLogin){
				ToolActivity.Logger("req Login to sdk1");
				// 请求登陆
				mIsReqLogin = false;
				YJAPI.getInstance().login(mMainActivity);
				return true;
			}
		}
		return false;
	}

	private void SwitchAccount(String args){
		ToolActivity.Logger("SwitchAccount");
		// Before init succeeds the switch request is dropped without a callback.
		if (mInit) {
			/**
			 * 调用该方法切换账号
			 *
			 * @param activity 上下文
			 */
			YJAPI.getInstance().switchAccount(mMainActivity);
		}
	}
	public void UploadEnterServer(String opinfo){
		ToolActivity.Logger("UploadEnterServer：" + opinfo);
		// parseExtraData returns null when any required key is missing, in which case the upload
		// is skipped and only the parse failure is logged.
		YLUserExtraData mExtraData = parseExtraData(opinfo);
		if(mExtraData != null){
			// The data type tags the upload for YJAPI: 1 here, 2 for role creation, 3 for entering
			// the game, 4 for level up and 5 for exit.
			mExtraData.setDataType(1);
			/**
			 * 上传用户扩展信息
			 *
			 * @param activity 上下文
			 * @param data     用户扩展信息
			 */
			YJAPI.getInstance().submitExtendData(mMainActivity, mExtraData);
		}
	}
	public void UploadCreateRole(String opinfo){
		ToolActivity.Logger("UploadCreateRole：" + opinfo);
		YLUserExtraData mExtraData = parseExtraData(opinfo);
		if(mExtraData != null){
			mExtraData.setDataType(2);
			YJAPI.getInstance().submitExtendData(mMainActivity, mExtraData);
		}
	}
	public void UploadEnterGame(String opinfo){
		ToolActivity.Logger("UploadEnterGame：" + opinfo);
		YLUserExtraData mExtraData = parseExtraData(opinfo);
		if(mExtraData != null){
			mExtraData.setDataType(3);
			YJAPI.getInstance().submitExtendData(mMainActivity, mExtraData);
		}
	}
	public void UploadUpLevel(String opinfo){
		ToolActivity.Logger("UploadUpLevel：" + opinfo);
		YLUserExtraData mExtraData = parseExtraData(opinfo);
		if(mExtraData != null){
			mExtraData.setDataType(4);
			YJAPI.getInstance().submitExtendData(mMainActivity, mExtraData);
		}
	}
	// 支付功能
	@Override
	public void Pay(String opinfo) {
		try {
			JSONObject jobj = new JSONObject(opinfo);
			// The value is fetched only so that a missing json_tradeId throws and aborts the
			// payment; it is not sent to the SDK.
			jobj.getString("json_tradeId");
			//----------必要参数---------
			double rmb = jobj.getDouble("json_rmb");
			String shopdesc = jobj.getString("json_shop_desc");
			String shopname = jobj.getString("json_shop_name");
			String attach = jobj.getString("json_attach");
			//--------其他参数-----------
			String goodid = jobj.getString("json_shop_id");
			String vip = jobj.getString("json_viplevel");

			// Every key read in this block is required: a missing key or a value of the wrong type
			// throws JSONException and the game receives onPay false with the exception text.
			int count = jobj.getInt("json_count");
			String roleid = jobj.getString("json_roleid");
			String roleName = jobj.getString("json_rolename");
			int level = jobj.getInt("json_level");
			String sid = jobj.getString("json_sid");
			String sname = jobj.getString("json_sname");
			// Read and discarded like json_tradeId, so this key is also required for payment.
			jobj.getString("json_xianmengname");
			String callbackUrl = jobj.getString("json_url");
			int test = jobj.getInt("json_test");

			/**
			 * 调用该方法请求支付
			 *
			 * @param activity 上下文
			 * @param params   支付参数
			 */
			YLPayParams params = new YLPayParams();
			// The amount is unit price times quantity in fen; for example json_rmb 6.0 and
			// json_count 2 give 6.0*2*100 = 1200.0.
			params.setMoney((float) (rmb * count * 100.0)); // 单位：分
			params.setCburl(callbackUrl); // 支付结果回调接口URl
			params.setAttach(attach); // 设置游戏透传参数
			params.setSid(sid); // 设置服务器ID
			params.setServername(sname); // 设置服务器名称
			params.setRoleid(roleid); // 设置角色ID
			params.setRolename(roleName); // 设置角色名称
			params.setRoleLevel(level); // 设置角色等级
			params.setProductid(goodid); // 设置商品id
			params.setProductdesc(shopdesc); // 设置商品描述
			params.setProductname(shopname); // 设置商品名称
			params.setVip(vip); // 设置vip等级
			params.setIstest(test);
			// The result arrives later through onPayResult in the callback registered by Init;
			// here only the request is logged.
			YJAPI.getInstance().pay(mMainActivity,params);
			ToolActivity.Logger(String.format("请求支付：%s", opinfo));
		}catch (Exception e){
			ToolActivity.Logger(String.format("请求支付失败：%s", e.toString()));
			// This path reports the failure directly because the SDK was never asked to pay.
			mMainActivity.DoCallBack("onPay", false, e.toString());
		}
	}

	@Override
	public void Logout(String param) {
		ToolActivity.Logger("req Logout:");
		/**
		 * 调用该方法请求注销
		 *
		 * @param activity 上下文
		 */
		YJAPI.getInstance().logout(mMainActivity);
	}

	private void ReqExit(String opinfo){
		ToolActivity.Logger("ReqExit:" + opinfo);
		/**
		 * 调用该方法请求SDK退出游戏
		 *
		 * @param activity 上下文
		 */
		YJAPI.getInstance().exit(mMainActivity);
	}

	private void UploadExit(String opinfo){
		ToolActivity.Logger("Exit：" + opinfo);
		// Exit data uses the same role JSON format as the other uploads and is tagged with data
		// type 5.
		YLUserExtraData mExtraData = parseExtraData(opinfo);
		if(mExtraData != null){
			mExtraData.setDataType(5);
			YJAPI.getInstance().submitExtendData(mMainActivity, mExtraData);
		}
	}

	@Override
	public String Report(String opdata){
		// Returns "" for a handled or unknown json_type, and the exception text only when opdata
		// or json_type cannot be read. Failures inside parseExtraData are only logged.
		String backStr = "";
		try {
			JSONObject jobj = new JSONObject(opdata);
			String optype = jobj.getString("json_type");
			// The string is first mapped to a number, which stays -1 for an unrecognised json_type
			// so that no upload is made.
			int ntype = -1;
			switch (optype){
				case "uploadUpLevel":
					ntype = 0;
					break;
				case "uploadCreateRole":
					ntype = 1;
					break;
				case "uploadEnterServer":
					ntype = 2;
					break;
				case "uploadEnterGame":
					ntype = 3;
					break;
			}
			switch (ntype){
				case 0:
					//上传等级
					UploadUpLevel(opdata);
					break;
				case 1:
					//创建角色
					UploadCreateRole(opdata);
					break;
				case 2:
					//进入服务器
					UploadEnterServer(opdata);
					break;
				case 3:
					//进入游戏
					UploadEnterGame(opdata);
					break;
			}
		}
		catch (Exception e) {
			//错误处理
			backStr = e.toString();
		}
		return backStr;

	}
	/**
	 * Converts the game's role JSON into a YLUserExtraData; all fifteen keys are required,
	 * json_viplevel, json_level and json_vocid must convert to int and json_createtime and
	 * json_fight to long, otherwise null is returned.
	 */
	private  YLUserExtraData parseExtraData(String GameInfo){

		ToolActivity.Logger("get info :" + GameInfo);
		YLUserExtraData mExtraData;
		try {
			JSONObject jobj = new JSONObject(GameInfo);

			int vip = jobj.getInt("json_viplevel");
			String roleId = jobj.getString("json_roleid");
			String rolename = jobj.getString("json_rolename");
			int level = jobj.getInt("json_level");
			String serverId = jobj.getString("json_sid");
			String serverName = jobj.getString("json_sname");
			long rolecreatetime = jobj.getLong("json_createtime");
			long power = jobj.getLong("json_fight");
			String sex = jobj.getString("json_sex");
			String yubi = jobj.getString("json_yb");
			String xianmengname = jobj.getString("json_xianmengname");
			String xianmenglv = jobj.getString("json_xianmenglv");
			String xianmengId = jobj.getString("json_xianmengId");
			int vocId = jobj.getInt("json_vocid");
			String vocname = jobj.getString("json_vocname");
			mExtraData = new YLUserExtraData();
			mExtraData.setServerID(serverId);
			mExtraData.setServerName(serverName);
			mExtraData.setRoleID(roleId);
			mExtraData.setRoleName(rolename);
			mExtraData.setRoleLevel(level);
			mExtraData.setMoneyNum(yubi);
			mExtraData.setRoleCreateTime(rolecreatetime);
			mExtraData.setGuildId(xianmengId);
			mExtraData.setGuildName(xianmengname);
			mExtraData.setGuildLevel(xianmenglv);
			mExtraData.setVip(vip);
			mExtraData.setPower(power);
			mExtraData.setGender(sex);
			// Guild leader, profession role and guild role are not supplied by the game, so they
			// are filled with fixed null, 0 and "无" values.
			mExtraData.setGuildLeader(null);
			mExtraData.setProfessionid(vocId);
			mExtraData.setProfession(vocname);
			mExtraData.setProfessionroleid(0);
			mExtraData.setProfessionrolename(null);
			mExtraData.setGuildroleid(0);
			mExtraData.setGuildrolename("无");
			return mExtraData;
		} catch (Exception e) {
			ToolActivity.Logger("get info decode fail :" + e.toString());
			return null;
		}
	}
	/**
	 * Builds the rewarded-video request from the game JSON; json_adid becomes the goods id and
	 * json_ext the extended parameters, while goods name and order id are left empty. Any missing
	 * key makes the result null.
	 */
	private ADParams parseAdParams(String GameInfo){
		ToolActivity.Logger("get info :" + GameInfo);
		try {
			JSONObject jobj = new JSONObject(GameInfo);
			String roleId = jobj.getString("json_roleid");
			String rolename = jobj.getString("json_rolename");
			int level = jobj.getInt("json_level");
			String serverId = jobj.getString("json_sid");
			String serverName = jobj.getString("json_sname");
			String ext = jobj.getString("json_ext");
			String adId = jobj.getString("json_adid");
			ADParams ad = new ADParams();
			ad.setServerId(serverId);
			ad.setServerName(serverName);
			ad.setRoleId(roleId);
			ad.setRoleName(rolename);
			ad.setLevel(level);
			ad.setGoodsName("");
			ad.setGoodsId(adId);
			ad.setCpOrderId("");
			ad.setExtendParams(ext);
			return ad;
		} catch (Exception e) {
			ToolActivity.Logger("get info decode fail :" + e.toString());
			return null;
		}
	}

	public void PlayAD(String GameInfo){
		ToolActivity.Logger("PlayAD："+GameInfo);
		ADParams params = parseAdParams(GameInfo);
		// adid and attach fall back to "" when this second parse fails; they are read again here
		// because the callbacks below need them and ADParams is not read back.
		String adid = "";
		String attach = "";
		try {
			JSONObject jobj = new JSONObject(GameInfo);
			adid = jobj.getString("json_adid");
			attach = jobj.getString("json_ext");
		} catch (Exception e) {
			ToolActivity.Logger("get adinfo decode fail :" + e.toString());
		}
		// When parseAdParams returned null no ad is shown and the game receives no onPlayAD callback
		// at all.
		if (params != null) {
			/**
			 * 调用该方法播放激励视频
			 *
			 * @param params   激励广告相关参数
			 * @param callback 广告相关回调
			 */
			String finalAdid = adid;
			// adid and attach are reassigned after declaration, so final copies are needed for the
			// anonymous callback to capture them.
			String finalAttach = attach;
			// Each ad event below sends onPlayAD with success true and a JSON payload of type,
			// adid and attach; errors are also reported with true and carry errMsg, so the game
			// must branch on type.
			YJAPI.getInstance().showRewardVideoAd(params, new ADCallback() {
				@Override
				public void onRewardArrived() {
				}

				@Override
				public void onRewardArrived(String reward) {
					JSONObject jobj = new JSONObject();
					try {
						jobj.put("type", AdType.eReward.ordinal());
						// 没有返回奖励标识时使用请求的广告id
						if (reward == null || reward.isEmpty()) {
							// For example, an empty reward with json_adid "ad1" gives the payload
							// adid "ad1", so the game always gets an identifier to match against
							// its request.
							reward = finalAdid;
						}
						jobj.put("adid", reward);
						jobj.put("attach", finalAttach);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("onReward encode失败: " + e.toString());
					}
					String result = jobj.toString();
					mMainActivity.DoCallBack("onPlayAD", true, result);
					ToolActivity.Logger(String.format("发放奖励：%s", result));
				}

				@Override
				public void onSkippedVideo() {
					JSONObject jobj = new JSONObject();
					try {
						jobj.put("type", AdType.eSkipped.ordinal());
						jobj.put("adid", finalAdid);
						jobj.put("attach", finalAttach);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("onSkippedVideo encode失败: " + e.toString());
					}
					String result = jobj.toString();
					mMainActivity.DoCallBack("onPlayAD", true, result);
					ToolActivity.Logger(String.format("跳过广告：%s", result));
				}

				@Override
				public void onAdClose() {
					JSONObject jobj = new JSONObject();
					try {
						jobj.put("type", AdType.eClose.ordinal());
						jobj.put("adid", finalAdid);
						jobj.put("attach", finalAttach);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("onAdClose encode失败: " + e.toString());
					}
					String result = jobj.toString();
					mMainActivity.DoCallBack("onPlayAD", true, result);
					ToolActivity.Logger(String.format("关闭广告：%s", result));
				}

				@Override
				public void onError(String errorMsg) {
					JSONObject jobj = new JSONObject();
					try {
						jobj.put("type", AdType.eErr.ordinal());
						jobj.put("adid", finalAdid);
						jobj.put("attach", finalAttach);
						// errMsg is added only for the error type, next to the usual adid and
						// attach.
						jobj.put("errMsg", errorMsg);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("onVideoError encode失败: " + e.toString());
					}
					String result = jobj.toString();
					mMainActivity.DoCallBack("onPlayAD", true, result);
					ToolActivity.Logger(String.format("广告回调错误：%s", result));
				}

				@Override
				public void onAdShow() {
					// 广告出现
					JSONObject jobj = new JSONObject();
					try {
						jobj.put("type", AdType.eShow.ordinal());
						jobj.put("adid", finalAdid);
						jobj.put("attach", finalAttach);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("onAdShow encode失败: " + e.toString());
					}
					String result = jobj.toString();
					mMainActivity.DoCallBack("onPlayAD", true, result);
					ToolActivity.Logger(String.format("展示广告：%s", result));
				}

				@Override
				public void onAdVideoBarClick() {
					// 点击广告
					JSONObject jobj = new JSONObject();
					try {
						jobj.put("type", AdType.eClick.ordinal());
						jobj.put("adid", finalAdid);
						jobj.put("attach", finalAttach);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("onAdVideoBarClick encode失败: " + e.toString());
					}
					String result = jobj.toString();
					mMainActivity.DoCallBack("onPlayAD", true, result);
					ToolActivity.Logger(String.format("点击广告：%s", result));
				}

				@Override
				public void onVideoComplete() {
					// 广告播放完毕
					JSONObject jobj = new JSONObject();
					try {
						// Completion and close are sent as separate events, so a single playback
						// can reach the game as several onPlayAD callbacks.
						jobj.put("type", AdType.eComplete.ordinal());
						jobj.put("adid", finalAdid);
						jobj.put("attach", finalAttach);
					} catch (JSONException e) {
						ToolActivity.LoggerErr("onVideoComplete encode失败: " + e.toString());
					}
					String result = jobj.toString();
					mMainActivity.DoCallBack("onPlayAD", true, result);
					ToolActivity.Logger(String.format("广告播放完成：%s", result));
				}
			});
		}
	}

	@Override
	public String ExecCmd(String opkey, String opdata) {
		// Keys are matched exactly; unknown keys are ignored and every key returns "", so results
		// reach the game only through DoCallBack events.
		switch (opkey){
            case "SwitchLogin":
				SwitchAccount(opdata);
                break;
			case "ReqExit":
				ReqExit(opdata);
				break;
			case "Exit":
				// "Exit" uploads exit role data only, while "ReqExit" asks the SDK to run its exit
				// flow.
				UploadExit(opdata);
				break;
			case "PlayAD":
				PlayAD(opdata);
				break;
			default:
				break;
		}
		return "";
	}

}
