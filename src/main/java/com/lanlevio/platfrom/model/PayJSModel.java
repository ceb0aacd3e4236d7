/*
 * Holds a purchase request in eleven String fields: the buyer's open id, a bill number, server and
 * role details, the ware name, a count, an extra string and a signature. Every value is kept as
 * text, including numeric-looking ones such as Count and RoleLevel. The class only stores and
 * prints values; it neither builds nor checks the signature. Field names keep the capitalised keys
 * shown in the sample comment.
 */
package com.lanlevio.platfrom.model;

public class PayJSModel {

    /**
     * OpenID : 6afe88e1d4f97aac50de35250e941d77
     * Bill : 928928799250527.1527832832
     * ServerID : 1
     * ServerName : abc
     * RoleID : 1
     * RoleName : abc
     * RoleLevel : 1001
     * WareName : 6大钻石
     * Count : 600
     * ExtStr : item_7648542BA5A6454A85AEF73C7D41FC54
     * Signature : 9a3b8f1a4c0f4f7ed9742a5f2088a0d2a13c9dd0
     */

    private String OpenID;
    /**
     * Unlike in PaySDKModel and RoleModel, fields here have no default, so each getter returns
     * null until its setter runs.
     */
    private String Bill;
    private String ServerID;
    private String ServerName;
    private String RoleID;
    private String RoleName;
    /**
     * The level is text, as in the sample's 1001, so comparisons between levels need a numeric
     * parse.
     */
    private String RoleLevel;
    private String WareName;
    /**
     * Kept as a String, so a value such as the sample's 600 must be parsed before any arithmetic.
     */
    private String Count;
    private String ExtStr;
    private String Signature;

    public String getBill() {
        return Bill;
    }

    public String getCount() {
        return Count;
    }

    public String getExtStr() {
        return ExtStr;
    }

    public String getOpenID() {
        return OpenID;
    }

    public String getRoleID() {
        return RoleID;
    }

    public String getRoleLevel() {
        return RoleLevel;
    }

    public String getRoleName() {
        return RoleName;
    }

    public String getServerID() {
        return ServerID;
    }

    public String getServerName() {
        return ServerName;
    }

    public String getSignature() {
        return Signature;
    }

    public String getWareName() {
        return WareName;
    }

    public void setBill(String Bill) {
        this.Bill = Bill;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public void setExtStr(String ExtStr) {
        this.ExtStr = ExtStr;
    }

    public void setOpenID(String OpenID) {
        this.OpenID = OpenID;
    }

    public void setRoleID(String RoleID) {
        this.RoleID = RoleID;
    }

    public void setRoleLevel(String RoleLevel) {
        this.RoleLevel = RoleLevel;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setServerID(String ServerID) {
        this.ServerID = ServerID;
    }

    public void setServerName(String ServerName) {
        this.ServerName = ServerName;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public void setWareName(String WareName) {
        this.WareName = WareName;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, each in quotes, so an unset field prints
        // as the word null inside quotes, like Bill='null'.
        return "PayJSModel{" +
                "OpenID='" + OpenID + '\'' +
                ", Bill='" + Bill + '\'' +
                ", ServerID='" + ServerID + '\'' +
                ", ServerName='" + ServerName + '\'' +
                ", RoleID='" + RoleID + '\'' +
                ", RoleName='" + RoleName + '\'' +
                ", RoleLevel='" + RoleLevel + '\'' +
                ", WareName='" + WareName + '\'' +
                ", Count='" + Count + '\'' +
                ", ExtStr='" + ExtStr + '\'' +
                ", Signature='" + Signature + '\'' +
                '}';
    }
}
