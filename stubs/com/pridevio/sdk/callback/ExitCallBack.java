/* Stand-in for the YJ SDK's callback to a channel's exit, which can't be had here. */
package com.pridevio.sdk.callback;

public interface ExitCallBack {

	void exit();
}
