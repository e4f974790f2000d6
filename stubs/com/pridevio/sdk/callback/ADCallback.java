/* Stand-in for the YJ SDK's ad callback, which can't be had here. */
package com.pridevio.sdk.callback;

public interface ADCallback {

	void onAdShow();

	void onAdVideoBarClick();

	void onSkippedVideo();

	void onVideoComplete();

	void onRewardArrived();

	void onRewardArrived(String reward);

	void onAdClose();

	void onError(String errorMsg);
}
