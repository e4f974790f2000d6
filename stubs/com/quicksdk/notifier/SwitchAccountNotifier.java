/* Stand-in for a channel SDK notifier, which can't be had here. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {

	void onSuccess(UserInfo userInfo);

	void onFailed(String error, String message);

	void onCancel();
}
