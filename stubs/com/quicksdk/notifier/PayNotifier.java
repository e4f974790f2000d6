/* Stand-in for a channel SDK notifier, which can't be had here. */
package com.quicksdk.notifier;

public interface PayNotifier {

	void onSuccess(String orderID, String msg, String extra);

	void onCancel(String orderID);

	void onFailed(String orderID, String msg, String extra);
}
