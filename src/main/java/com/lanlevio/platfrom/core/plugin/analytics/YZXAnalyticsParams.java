/*
 * Holds player, role, server and guild details for analytics reporting, with every value kept as a
 * String. Fields start with one of three defaults: role name and level are "0", the guild, balance
 * and vip fields are the empty string, and the rest are null. Setters store whatever they receive,
 * including null, so a caller can overwrite a default with null; getters return the current value
 * unchanged.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

/**
 * 数据上报 玩家参数信息
 */
public class YZXAnalyticsParams {

    private String openid;         // 用户id
    private String type;           // 账号类型
    private String gender;
    /**
     * A getter called before any setter returns "0" here, not null; for example, getRolelevel() on
     * a new object yields "0".
     */
    private String rolename = "0";     // 角色名称
    private String rolelevel = "0";    // 角色等级
    /**
     * Kept as a string; this class enforces no date or time format.
     */
    private String roleCreateTime;// 角色创建时间
    private String roleCombatVal;  // 角色战斗力
    private String roleid;         // 角色id
    private String servername;     // 游戏区服名称
    private String serverid;       // 游戏区服id

    /**
     * These six start as the empty string rather than null, so reading them on a fresh object
     * gives "" and string operations on the result do not throw.
     */
    private String partyID = "";       // 公会id
    private String partyName = "";     // 公会名称
    private String partyRoleID = "";   // 公会职位id
    private String partyRoleName = ""; // 公会职位名称
    private String moneyNum = "";      // 用户余额
    private String vip = "";           // 用户vip等级

    public String getGender() {
        return gender;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPartyID() {
        return partyID;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPartyRoleID() {
        return partyRoleID;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public String getRoleCombatVal() {
        return roleCombatVal;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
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

    public String getType() {
        return type;
    }

    public String getVip() {
        return vip;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * The balance is stored as given, so no numeric parsing or rounding happens on set.
     */
    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyRoleID(String partyRoleID) {
        this.partyRoleID = partyRoleID;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public void setRoleCombatVal(String roleCombatVal) {
        this.roleCombatVal = roleCombatVal;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    /**
     * Takes the level as text with no numeric check, so any string, or null, replaces the "0"
     * default.
     */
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

    public void setType(String type) {
        this.type = type;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
