/*
 * Connects the QuickSDK channel SDK to the MWChannels interface that the game framework calls.
 * onCreate registers the result notifiers and then starts SDK initialization. init and login
 * record the current Activity, and a login that arrives before initialization finishes is repeated
 * once the init notifier fires. Payments and role reports are turned from the framework's
 * parameter objects into QuickSDK OrderInfo and GameRoleInfo objects. Results come back through
 * the notifiers and reach the game's callbacks through the QuickChannelCode singleton, while
 * lifecycle calls are passed to the SDK unchanged.
 */
package com.pridevio.other.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.PayBean;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;
import com.pridevio.sdk.utils.LogUtil;

/**
 * 联运渠道对接
 */
public class QuickChannelSDK implements MWChannels {

	/**
	 * Set by init and login, and replaced on each call; pay, role reports, switching, exit and the
	 * notifiers all use this stored Activity, while lifecycle methods use their own argument.
	 */
	private Activity activity;

	/**
	 * Stored by exitGame and called later by the exit notifier, so exitGame has to run before the
	 * SDK reports a successful exit.
	 */
	private ExitCallBack exitCallBack;

	/**
	 * Set to true only in the init success notifier; until then login stores its request but does
	 * not call the SDK.
	 */
	private boolean isQuickInit = false;

	/**
	 * Records that the game asked to log in, so the init notifier can repeat the request; this
	 * class never resets it.
	 */
	private boolean isLoginRequested = false;

	/** QuickSDK 后台产品编码 */
	private final String PRODUCT_CODE = "YOUR_PRODUCT_CODE";
	/** QuickSDK 后台产品密钥 */
	private final String PRODUCT_KEY = "YOUR_PRODUCT_KEY";

	@Override
	public void onApplicationInit(Application application, String... args) {

	}

	@Override
	public void init(Activity activity, boolean isDebug, ReportData reportData, String... args) {
		this.activity = activity;
	}

	@Override
	public void login(Activity activity, LoginCallBack loginCallBack) {
		this.activity = activity;
		QuickChannelCode.getInstance().setLoginCallBack(loginCallBack);
		// The flag is set before the init check, so a call made too early is not lost: the init
		// success notifier calls login again with the stored callback.
		this.isLoginRequested = true;
		if (!isQuickInit)
			return;
		User.getInstance().login(activity);
	}

	/**
	 * The framework payment becomes a QuickSDK role and order, and payment starts with the stored
	 * Activity; the outcome arrives later through the pay notifier, which uses the callback stored
	 * here.
	 */
	@Override
	public void pay(YLPayParams ylPayParams, PayBean payBean, PayStatusCallBack payStatusCallBack) {
		QuickChannelCode.getInstance().setPayStatusCallBack(payStatusCallBack);
		//渠道要求传入的参数
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(ylPayParams.getSid());
		gameRoleInfo.setServerName(ylPayParams.getServername());
		gameRoleInfo.setGameRoleName(ylPayParams.getRolename());
		gameRoleInfo.setGameRoleID(ylPayParams.getRoleid());
		gameRoleInfo.setGameUserLevel(String.valueOf(ylPayParams.getRoleLevel()));
		// The framework does not supply these fields, so fixed values are sent: VIP level 1, empty
		// balance and party, and creation time "1".
		gameRoleInfo.setVipLevel("1");
		gameRoleInfo.setGameBalance("");
		gameRoleInfo.setPartyName("");
		gameRoleInfo.setRoleCreateTime("1");

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(payBean.getOut_trade_no()); // SDK订单号
		orderInfo.setGoodsName(ylPayParams.getProductname());
		// One unit is ordered, so the same money value serves as both the total amount and the
		// unit price.
		orderInfo.setCount(1);
		orderInfo.setAmount(ylPayParams.getMoney());
		orderInfo.setPrice(ylPayParams.getMoney());
		orderInfo.setGoodsID(ylPayParams.getProductid());
		orderInfo.setGoodsDesc(ylPayParams.getProductdesc());
		orderInfo.setExtrasParams("");

		Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
	}

	/**
	 * The three role reports differ only in the creation flag: true here, and false for role login
	 * and level updates.
	 */
	@Override
	public void creatingRole(YLUserExtraData ylUserExtraData) {
		setUserInfo(ylUserExtraData, true);
	}

	@Override
	public void loginRole(YLUserExtraData ylUserExtraData) {
		setUserInfo(ylUserExtraData, false);
	}

	@Override
	public void levelLog(YLUserExtraData ylUserExtraData) {
		setUserInfo(ylUserExtraData, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The framework passes no Activity here, so the stored one is given to the SDK.
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void switchAccountLogin() {
		// An account switch starts by logging out, and the logout notifier then tells the game
		// through logoutAccount.
		User.getInstance().logout(activity);
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		Sdk.getInstance().onCreate(activity);
		// Notifiers are registered before init is called, so the init result, and any repeat of an
		// early login, is handled when it arrives.
		initQkNotifiers();
		Sdk.getInstance().init(activity, PRODUCT_CODE, PRODUCT_KEY);
	}

	@Override
	public void onStart(Activity activity) {
		Sdk.getInstance().onStart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Sdk.getInstance().onResume(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Sdk.getInstance().onStop(activity);
	}

	@Override
	public void onPause(Activity activity) {
		Sdk.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		Sdk.getInstance().onRestart(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		Sdk.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void exitGame(ExitCallBack exitCallBack) {
		this.exitCallBack = exitCallBack;
		// If QuickSDK reports its own exit dialog, the SDK is asked to exit directly; otherwise a
		// local confirmation dialog is shown first. In both cases the real shutdown happens in the
		// exit notifier.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(activity);
		} else {
			new AlertDialog.Builder(activity).setTitle("退出").setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Sdk.getInstance().exit(activity);
						}
					}).setNegativeButton("取消", null).show();
		}
	}

	/**
	 * Registers one notifier for each SDK event. Most of them reach the game through
	 * QuickChannelCode, so they depend on the callbacks that login and pay stored.
	 */
	private void initQkNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						// Marks the SDK as ready, then repeats a login that came in before init
						// finished, using the callback stored at that time.
						isQuickInit = true;
						if (isLoginRequested) {
							login(activity, QuickChannelCode.getInstance().getLoginCallBack());
						}
					}

					@Override
					public void onFailed(String error, String message) {

					}
				})
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// A null user is ignored, so no login data reaches the game.
						if (userInfo != null) {
							QuickChannelCode.getInstance().setUserLoginRet(userInfo);
						}
					}

					@Override
					public void onFailed(String error, String message) {

					}

					@Override
					public void onCancel() {

					}
				})
				.setLogoutNotifier(new LogoutNotifier() {
					public void onSuccess() {
						QuickChannelCode.getInstance().getLoginCallBack().logoutAccount();
					}

					public void onFailed(String error, String message) {
					}

				}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// On a switch the game first sees the old account log out, then receives the new
				// account's login data, in that order.
				if (userInfo != null) {
					QuickChannelCode.getInstance().getLoginCallBack().logoutAccount();
					QuickChannelCode.getInstance().setUserLoginRet(userInfo);
				}
			}

			@Override
			public void onFailed(String error, String message) {

			}

			@Override
			public void onCancel() {

			}
		}).setPayNotifier(new PayNotifier() {

			/**
			 * orderID 订单id
			 * msg
			 */
			@Override
			public void onSuccess(String orderID, String msg, String extra) {
				// Success sends code 0 and an empty message to the game's verification callback;
				// cancel and failure go to closePay and payFailed instead.
				QuickChannelCode.getInstance().paySuccess();
			}

			/** orderID 订单id */
			@Override
			public void onCancel(String orderID) {
				QuickChannelCode.getInstance().closePay();
			}

			/**
			 * orderID 订单id
			 * msg
			 * extra 订单额外信息
			 */
			@Override
			public void onFailed(String orderID, String msg, String extra) {
				// The failure message and extra info are logged before the game is told.
				LogUtil.e("支付失败：%s,trace:%s", msg, extra);
				QuickChannelCode.getInstance().payFailed();
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// The game is told first, then the Activity finishes, then the process ends with
				// status 0, so nothing after System.exit runs.
				exitCallBack.exit();
				activity.finish();
				System.exit(0);
			}

			@Override
			public void onFailed(String error, String message) {

			}
		});
	}

	/**
	 * Builds a role snapshot from the framework data, fills the fields it does not supply with
	 * fixed values (VIP level 1, power 1, the rest empty), and gives it to the SDK with the
	 * creation flag.
	 */
	private void setUserInfo(YLUserExtraData ylUserExtraData, boolean isCreatingRole) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(ylUserExtraData.getServerID());// 所选服务器ID
		gameRoleInfo.setServerName(ylUserExtraData.getServerName());//所选服务器名称
		gameRoleInfo.setGameRoleName(ylUserExtraData.getRoleName());//游戏中的角色名称
		gameRoleInfo.setGameRoleID(ylUserExtraData.getRoleID());//游戏中的角色ID
		gameRoleInfo.setGameBalance(""); //角色游戏币
		gameRoleInfo.setVipLevel("1");//VIP等级
		gameRoleInfo.setPartyName("");//所选帮派名称
		gameRoleInfo.setRoleCreateTime("");//角色创建时间
		gameRoleInfo.setPartyId("");//所选帮派Id
		gameRoleInfo.setGameRoleGender("");//角色性别
		gameRoleInfo.setGameRolePower("1");//角色当前等级战斗力
		gameRoleInfo.setPartyRoleId("");//角色所属帮派角色ID
		gameRoleInfo.setPartyRoleName("");//角色所属帮派角色名称
		gameRoleInfo.setProfessionId("");//角色职业Id
		gameRoleInfo.setProfession("");//角色职业名称
		gameRoleInfo.setFriendlist("");//角色的游戏好友关系列表
		// 角色等级
		gameRoleInfo.setGameUserLevel(String.valueOf(ylUserExtraData.getRoleLevel()));
		// Uses the stored Activity, so init or login must have run first.
		User.getInstance().setGameRoleInfo(activity, gameRoleInfo, isCreatingRole);
	}

}
