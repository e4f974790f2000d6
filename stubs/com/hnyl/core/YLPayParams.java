/* Stand-in for the YJ SDK's pay request, which can't be had here. */
package com.hnyl.core;

public class YLPayParams {

	/** In fen. */
	private float money;
	private String cburl;
	private String attach;
	private String sid;
	private String servername;
	private String roleid;
	private String rolename;
	private int roleLevel;
	private String productid;
	private String productdesc;
	private String productname;
	private String vip;
	private int istest;

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setCburl(String cburl) {
		this.cburl = cburl;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getServername() {
		return servername;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getProductdesc() {
		return productdesc;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setIstest(int istest) {
		this.istest = istest;
	}
}
