/* Stand-in for the channel SDK's order, which can't be had here. */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each value that it is given, in order, for the log.
 */
public class OrderInfo {

	private final Map<String, Object> values = new LinkedHashMap<>();

	/** The game's own order number. */
	public void setCpOrderID(String v) {
		values.put("cpOrderID", v);
	}

	public void setGoodsName(String v) {
		values.put("goodsName", v);
	}

	public void setGoodsID(String v) {
		values.put("goodsID", v);
	}

	public void setGoodsDesc(String v) {
		values.put("goodsDesc", v);
	}

	public void setCount(int v) {
		values.put("count", v);
	}

	public void setPrice(double v) {
		values.put("price", v);
	}

	public void setAmount(double v) {
		values.put("amount", v);
	}

	public void setExtrasParams(String v) {
		values.put("extrasParams", v);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
