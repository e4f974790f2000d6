/* Stand-in for the channel SDK's billing, which can't be had here. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

/**
 * Logs each order and answers unpaid; only a test's own call makes it answer otherwise.
 */
public class Payment {

	public enum Answer {
		UNPAID, PAID, CANCELLED
	}

	private static final Payment INSTANCE = new Payment();

	private Answer answer = Answer.UNPAID;
	private int orders;

	public static Payment getInstance() {
		return INSTANCE;
	}

	/** For tests only. */
	public void setAnswer(Answer answer) {
		this.answer = answer;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		String orderID = "QK" + ++orders;
		Log.d(Sdk.TAG, "pay " + orderID + " order " + order + " role " + role);
		PayNotifier notifier = QuickSDK.getInstance().payNotifier;
		// Answers at once and shows no payment screen, while the real SDK reports only after its
		// pay screen closes.
		switch (answer) {
			case PAID:
				notifier.onSuccess(orderID, "paid", "");
				break;
			case CANCELLED:
				notifier.onCancel(orderID);
				break;
			default:
				notifier.onFailed(orderID, "unpaid", "");
				break;
		}
	}
}
