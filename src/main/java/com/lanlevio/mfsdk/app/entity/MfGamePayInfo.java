/*
 * Carries a game's payment request as plain text fields, with getters and setters and no checks.
 * Any value, including amount or count, may therefore be null, empty or not a number. YZXPayParams
 * holds price, buy count and role level as int, while this class keeps amount, count and rolelevel
 * as String. Code that copies one into the other has to parse these fields and deal with text that
 * does not parse.
 */
package com.lanlevio.mfsdk.app.entity;

/**
 * 游戏的支付信息；数字字段以文本传入
 */
public class MfGamePayInfo {

    /**
     * Whole 分 written as text, so 6 yuan arrives as "600".
     */
    private String amount; // 金额，以分为单位
    private String warename; // 商品名称
    private String count; // 数量
    private String extstr; // 透传参数
    private String serverid;
    private String servername;
    private String roleid;
    private String rolename;
    private String rolelevel;
    /**
     * Stored exactly as the game passes it; this class never computes or checks it.
     */
    private String signature; // 游戏签名

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWarename() {
        return warename;
    }

    public void setWarename(String warename) {
        this.warename = warename;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getExtstr() {
        return extstr;
    }

    public void setExtstr(String extstr) {
        this.extstr = extstr;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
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

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
