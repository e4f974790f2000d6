/* Stand-in for the YJ SDK's login token, which can't be had here. */
package com.hnyl.core;

public class YJToken {

	private final int code;
	private final String userID;
	private final String sign;
	private final String username;

	public YJToken(int code, String userID, String sign, String username) {
		this.code = code;
		this.userID = userID;
		this.sign = sign;
		this.username = username;
	}

	/** 0 when the login succeeded. */
	public int getCode() {
		return code;
	}

	public String getUserID() {
		return userID;
	}

	public String getSign() {
		return sign;
	}

	public String getUsername() {
		return username;
	}
}
