/* Stand-in for a channel SDK notifier, which can't be had here. */
package com.quicksdk.notifier;

public interface LogoutNotifier {

	void onSuccess();

	void onFailed(String error, String message);
}
