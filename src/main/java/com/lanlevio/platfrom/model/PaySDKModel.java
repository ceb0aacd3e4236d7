/*
 * Holds ten payment request values, all Strings, covering open id, ware name, bill, count, extra
 * string and server and role details. Each field starts as an empty string, so a getter returns
 * empty text rather than null until its setter runs. If null is passed to a setter, the getter
 * then returns null. The class does no checks and derives nothing.
 */
package com.lanlevio.platfrom.model;

public class PaySDKModel {


    /**
     * openid :
     * warename :
     * paybill :
     * count :
     * extstr :
     * serverid :
     * servername :
     * roleid :
     * rolename :
     * rolelevel :
     */
    private String openid="";
    private String warename="";
    /**
     * Named paybill here, where PayJSModel uses Bill; RoleModel keeps both a Bill and a separate
     * paybill.
     */
    private String paybill="";
    /**
     * Kept as text like every field, so callers must parse it before comparing or adding amounts.
     */
    private String count="";
    private String extstr="";
    private String serverid="";
    private String servername="";
    private String roleid="";
    private String rolename="";
    private String rolelevel="";

    public String getCount() {
        return count;
    }

    public String getExtstr() {
        return extstr;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPaybill() {
        return paybill;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public String getRolename() {
        return rolename;
    }

    public String getServerid() {
        return serverid;
    }

    public String getServername() {
        return servername;
    }

    public String getWarename() {
        return warename;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setExtstr(String extstr) {
        this.extstr = extstr;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPaybill(String paybill) {
        this.paybill = paybill;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setWarename(String warename) {
        this.warename = warename;
    }
}
