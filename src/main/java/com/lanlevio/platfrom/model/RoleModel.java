/*
 * Holds the role data a game reports. All fields but one are Strings starting empty, and the other
 * is an optional list of FriendListBean entries. The class carries role, server, party and
 * profession details alongside payment fields such as Bill, WareName, Count, ExtStr and OpenID,
 * while DataType names the kind of report. Nothing here checks which fields a report needs or
 * validates the dates and numbers shown in the sample; callers choose which setters to call. Field
 * names keep the capitalised keys of the sample comment, except paybill.
 */
package com.lanlevio.platfrom.model;

import java.util.List;

/**
 * 角色信息模型 参数不需要全部提供 请根据需要 提供 上报
 */
public class RoleModel {


    /**
     * DataType : Role
     * ServerID: 1
     * ServerName: 1区
     * RoleID: 1
     * RoleName:
     * RoleLevel: 21
     * RoleCombatVal: 30
     * MoneyNum: 100000000
     * FriendList:
     * RoleCreateTime: 2016-01-01 20:00
     * RoleUpgradeTime: 2016-05-21 14:20
     * Gender: 男
     * ProfessionID: 1
     * Profession: 战士
     * Vip: 1
     * PartyID: 1
     * PartyName: 工会或帮派名
     * PartyRoleID: 2
     * PartyRoleName: 呆萌
     * OpenID: abc#		String，YZX提供
     * Bill：1027122356172346 String，CP自定义，请务必保证唯一性
     * WareName：6大钻石             String，订单的商品名称描述
     * Count：600                      String，商品单价
     * ExtStr：item_7648542BA5A6454A85AEF73C7D41FC54 String，商品标识，在YZX想定义的参数
     * Signature： 193e435510e1192290ad4776e580dc0888227e67 String，通过验签函数生成的签名
     */
    private String Bill = "";
    private String Count = "";
    /**
     * The sample sets this to Role. Until set it stays empty, and nothing here limits it to known
     * kinds.
     */
    private String DataType = "";
    private String ExtStr = "";
    /**
     * The only field without a default, so getFriendList returns null until setFriendList runs,
     * and callers iterating it must check for null first.
     */
    private List<FriendListBean> FriendList;
    private String Gender = "";
    /**
     * Kept as a String, so large amounts such as the sample's 100000000 pass through without any
     * numeric range check.
     */
    private String MoneyNum = "";
    /**
     * Starts empty like the rest, so an unset open id is empty text rather than null.
     */
    private String OpenID = "";
    private String PartyID = "";
    private String PartyName = "";
    private String PartyRoleID = "";
    private String PartyRoleName = "";
    private String Profession = "";
    private String ProfessionID = "";
    private String RoleCombatVal = "";
    /**
     * Dates are plain strings. The sample uses a year-month-day hour:minute form, but nothing here
     * parses or checks the format.
     */
    private String RoleCreateTime = "";
    private String RoleID = "";
    private String RoleLevel = "";
    private String RoleName = "";
    private String RoleUpgradeTime = "";
    private String ServerID = "";
    private String ServerName = "";
    /**
     * Vip is text, as in the sample's 1, so treating it as a level needs a numeric parse.
     */
    private String Vip = "";
    private String WareName = "";
    /**
     * Lower-case paybill sits beside Bill as a separate field, and setting one does not change the
     * other.
     */
    private String paybill = "";

    public String getBill() {
        return Bill;
    }

    public String getCount() {
        return Count;
    }

    public String getDataType() {
        return DataType;
    }

    public String getExtStr() {
        return ExtStr;
    }

    public List<FriendListBean> getFriendList() {
        return FriendList;
    }

    public String getGender() {
        return Gender;
    }

    public String getMoneyNum() {
        return MoneyNum;
    }

    public String getOpenID() {
        return OpenID;
    }

    public String getPartyID() {
        return PartyID;
    }

    public String getPartyName() {
        return PartyName;
    }

    public String getPartyRoleID() {
        return PartyRoleID;
    }

    public String getPartyRoleName() {
        return PartyRoleName;
    }

    public String getPaybill() {
        return paybill;
    }

    public String getProfession() {
        return Profession;
    }

    public String getProfessionID() {
        return ProfessionID;
    }

    public String getRoleCombatVal() {
        return RoleCombatVal;
    }

    public String getRoleCreateTime() {
        return RoleCreateTime;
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

    public String getRoleUpgradeTime() {
        return RoleUpgradeTime;
    }

    public String getServerID() {
        return ServerID;
    }

    public String getServerName() {
        return ServerName;
    }

    public String getVip() {
        return Vip;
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

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public void setExtStr(String ExtStr) {
        this.ExtStr = ExtStr;
    }

    /**
     * Stores the caller's list reference directly, so later changes through that reference show up
     * here, and passing null restores the unset state.
     */
    public void setFriendList(List<FriendListBean> FriendList) {
        this.FriendList = FriendList;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public void setMoneyNum(String MoneyNum) {
        this.MoneyNum = MoneyNum;
    }

    public void setOpenID(String OpenID) {
        this.OpenID = OpenID;
    }

    public void setPartyID(String PartyID) {
        this.PartyID = PartyID;
    }

    public void setPartyName(String PartyName) {
        this.PartyName = PartyName;
    }

    public void setPartyRoleID(String PartyRoleID) {
        this.PartyRoleID = PartyRoleID;
    }

    public void setPartyRoleName(String PartyRoleName) {
        this.PartyRoleName = PartyRoleName;
    }

    public void setPaybill(String paybill) {
        this.paybill = paybill;
    }

    public void setProfession(String Profession) {
        this.Profession = Profession;
    }

    public void setProfessionID(String ProfessionID) {
        this.ProfessionID = ProfessionID;
    }

    public void setRoleCombatVal(String RoleCombatVal) {
        this.RoleCombatVal = RoleCombatVal;
    }

    public void setRoleCreateTime(String RoleCreateTime) {
        this.RoleCreateTime = RoleCreateTime;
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

    public void setRoleUpgradeTime(String RoleUpgradeTime) {
        this.RoleUpgradeTime = RoleUpgradeTime;
    }

    public void setServerID(String ServerID) {
        this.ServerID = ServerID;
    }

    public void setServerName(String ServerName) {
        this.ServerName = ServerName;
    }

    public void setVip(String Vip) {
        this.Vip = Vip;
    }

    public void setWareName(String WareName) {
        this.WareName = WareName;
    }

    /**
     * One friend entry holding the friend's roleid, intimacy, nexusid and nexusName, all Strings
     * that start empty.
     */
    public static class FriendListBean {
        /**
         * roleid :
         * intimacy :
         * nexusid :
         * nexusName :
         */

        private String roleid="";
        private String intimacy="";
        private String nexusid="";
        private String nexusName="";

        public String getIntimacy() {
            return intimacy;
        }

        public String getNexusName() {
            return nexusName;
        }

        public String getNexusid() {
            return nexusid;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setIntimacy(String intimacy) {
            this.intimacy = intimacy;
        }

        public void setNexusName(String nexusName) {
            this.nexusName = nexusName;
        }

        public void setNexusid(String nexusid) {
            this.nexusid = nexusid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }
    }

}
