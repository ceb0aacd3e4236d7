/*
 * Plain holder with no validation, equality or copying logic, so anyone holding a reference sees
 * later writes. Identity values are nullable Strings, while price, buyNum, roleLevel, gamemoney
 * and status are int and read as 0 until set. Getters exist for the product, price, count, server,
 * role, extension1, sign and notify fields, plus the order id. Every other field has only a
 * setter, and productDesc has a getter but no setter.
 */
package com.lanlevio.platfrom.core.plugin.pay;

/**
 * 支付参数；下单成功后 YZXSDK 用平台订单字段填充同一个对象
 */
public class YZXPayParams {

    private String productId; // 商品id
    private String productName; // 商品名称
    private String productDesc; // 商品描述
    /**
     * Whole 分 in an int, so 6.00 yuan is 600 and the largest possible value is 2147483647. 0 is
     * both the default and a valid explicit price.
     */
    private int price; // 价格，以分为单位
    /**
     * Stays 0 if never set; nothing here requires it to be at least 1.
     */
    private int buyNum; // 购买数量
    private String serverId; // 区服id
    private String serverName; // 区服名称
    private String roleId; // 角色id
    private String roleName; // 角色名称
    /**
     * An int, unlike MfGamePayInfo's text rolelevel, so copying from there needs a parse that
     * fails on non-numeric text.
     */
    private int roleLevel; // 角色等级
    private String extension1; // 透传参数，下单后为平台返回的 data
    private String extension2;
    private String sign; // 签名
    private String openid;
    private String payNotifyUrl; // 支付结果回调地址
    private String time;
    private String orderID; // 平台订单号
    private String transid;
    private String ckey;
    private String corderid;
    private String paykey;
    private int gamemoney;
    private String tradecode;
    private String orderData;
    /**
     * 0 until set; this class gives no meaning to particular values.
     */
    private int status;
    private String goodsid;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * No setter exists, so within this class the field stays null unless something writes it
     * directly.
     */
    public String getProductDesc() {
        return productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getExtension1() {
        return extension1;
    }

    public void setExtension1(String extension1) {
        this.extension1 = extension1;
    }

    public void setExtension2(String extension2) {
        this.extension2 = extension2;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The getter mirrors PayOrderModel.DataBean.onPayOrderid().
     */
    public String onPayOrderID() {
        // Returns the value stored by setOrderID. Because the name breaks the getX pattern,
        // JavaBeans-style introspection does not treat this method as a property getter.
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public void setCorderid(String corderid) {
        this.corderid = corderid;
    }

    public void setPaykey(String paykey) {
        this.paykey = paykey;
    }

    public void setGamemoney(int gamemoney) {
        this.gamemoney = gamemoney;
    }

    public void setTradecode(String tradecode) {
        this.tradecode = tradecode;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }
}
