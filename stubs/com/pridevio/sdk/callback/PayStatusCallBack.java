/* Stand-in for the YJ SDK's callback to a channel's pay, which can't be had here. */
package com.pridevio.sdk.callback;

public interface PayStatusCallBack {

	/** The channel was paid: the order goes to verification. */
	void verificationData(int code, String data);

	void payFailed();

	void closePay();
}
