/* Stand-in for the YJ SDK's ad request, which can't be had here. */
package com.pridevio.sdk;

public class ADParams {

	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private int level;
	private String goodsName;
	/** The ad id. */
	private String goodsId;
	private String cpOrderId;
	private String extendParams;

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setExtendParams(String extendParams) {
		this.extendParams = extendParams;
	}
}
