package com.lanlevio.platfrom.model;

/**
 * Plain holder for one role report. Every field starts as "" rather than null, so a getter returns
 * null only after a setter was given null.
 */
public class RoleReportModel {
    private String openid = "";
    /** 游戏服务器ID */
    private String serverid = "";
    /** 游戏服务器名称 */
    private String servername = "";
    /** 游戏角色ID */
    private String roleid = "";
    /** 游戏角色名称 */
    private String rolename = "";
    /** 游戏角色等级 */
    private String rolelevel = "";
    /**
     * The values of type are set by callers; nothing here checks them.
     */
    private String type = "";

    /**
     * @return the openid
     */
    public String getOpenid() {
        return openid;
    }

    /**
     * @return the roleid
     */
    public String getRoleid() {
        return roleid;
    }

    /**
     * @return the rolelevel
     */
    public String getRolelevel() {
        return rolelevel;
    }

    /**
     * @return the rolename
     */
    public String getRolename() {
        return rolename;
    }

    /**
     * @return the serverid
     */
    public String getServerid() {
        return serverid;
    }

    /**
     * @return the servername
     */
    public String getServername() {
        return servername;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param openid
     *            the openid to set
     */
    public void setOpenid(String openid) {
        // Setters store the argument as given, null included, and this replaces the "" default.
        this.openid = openid;
    }

    /**
     * @param roleid
     *            the roleid to set
     */
    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    /**
     * @param rolelevel
     *            the rolelevel to set
     */
    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    /**
     * @param rolename
     *            the rolename to set
     */
    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    /**
     * @param serverid
     *            the serverid to set
     */
    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    /**
     * @param servername
     *            the servername to set
     */
    public void setServername(String servername) {
        this.servername = servername;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

}
