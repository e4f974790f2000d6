/* Stand-in for the channel SDK's account service, which can't be had here. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Signs in a local guest account, with a new token each login.
 */
public class User {

	private static final User INSTANCE = new User();

	private int guests;
	private String account;

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		if (account == null) {
			account = "guest" + ++guests;
		}
		QuickSDK.getInstance().loginNotifier.onSuccess(signIn());
	}

	public void logout(Activity activity) {
		Log.d(Sdk.TAG, "logout " + account);
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	/** The player switches to another account from the channel's floating menu. */
	public void switchAccountFromMenu(Activity activity) {
		account = "guest" + ++guests;
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(signIn());
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreatingRole) {
		Log.d(Sdk.TAG, "role " + role + " creating " + isCreatingRole);
	}

	private UserInfo signIn() {
		UserInfo user = new UserInfo(account, account, UUID.randomUUID().toString());
		Log.d(Sdk.TAG, "login " + account);
		return user;
	}
}
