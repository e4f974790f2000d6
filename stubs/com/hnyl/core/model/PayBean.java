/* Stand-in for the YJ SDK's order, which can't be had here. */
package com.hnyl.core.model;

public class PayBean {

	private final String out_trade_no;

	public PayBean(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	/** The YJ SDK's own order number. */
	public String getOut_trade_no() {
		return out_trade_no;
	}
}
