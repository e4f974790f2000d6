/* Stand-in for the YJ SDK's callback to a channel's login, which can't be had here. */
package com.pridevio.sdk.callback;

public interface LoginCallBack {

	/** data is json with uid, username and token. */
	void loginData(String channelId, String channelName, String data);

	void logoutAccount();
}
