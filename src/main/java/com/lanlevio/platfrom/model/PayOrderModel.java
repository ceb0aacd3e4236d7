/*
 * Models an order reply: an int code and msg at the top, and a data block with order ids, amounts,
 * status numbers, signing strings and url fields. The data block declares three fields the sample
 * comment lacks, yzxroleid, transid and url, and these stay null unless set. Two getters,
 * getOrderid and onPayOrderid, return the same orderid field. Like the other models, it only
 * stores values and derives or checks nothing.
 */
package com.lanlevio.platfrom.model;

public class PayOrderModel {


    /**
     * code : 0
     * msg : Success
     * data : {"ckey":"2e46ca8688894956b7aee1a48ab48859","corderid":"0604165733157995","data":"data","gamemoney":600,"goodsid":"0&0","notifyurl":"","orderData":"orderid=2018060416573301&corderid=0604165733157995&paytime=20180604165733&price=6&paychannelorder=1006041657331006181005&cPrivateInfo=1755385&gamemoney=6","orderid":"2018060416573301","pay_change":0,"pay_limit":0,"paykey":"data","sign":"abcc6cefc2da410971c00813739af895","status":0,"time":"20180604165733","tip_msg":"","tradecode":"corderid=0604165733157995&gamemoney=6&time=20180604165733"}
     */

    private int code;
    private String msg;
    /**
     * getData returns null until setData runs, so code reading the order id through it needs a
     * null check first.
     */
    private DataBean data;

    /**
     * Reads 0 until set, so an unset code cannot be told apart from the sample's 0.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Data block of the order reply; String fields start null and the four ints, gamemoney,
     * pay_change, pay_limit and status, start at 0.
     */
    public static class DataBean {
        /**
         * ckey : 2e46ca8688894956b7aee1a48ab48859
         * corderid : 0604165733157995
         * data : data
         * gamemoney : 600
         * goodsid : 0&0
         * notifyurl :
         * orderData : orderid=2018060416573301&corderid=0604165733157995&paytime=20180604165733&price=6&paychannelorder=1006041657331006181005&cPrivateInfo=1755385&gamemoney=6
         * orderid : 2018060416573301
         * pay_change : 0
         * pay_limit : 0
         * paykey : data
         * sign : abcc6cefc2da410971c00813739af895
         * status : 0
         * time : 20180604165733
         * tip_msg :
         * tradecode : corderid=0604165733157995&gamemoney=6&time=20180604165733
         */
        private String yzxroleid;
        private String ckey;
        private String corderid;
        private String data;
        /**
         * An int. In the sample it is 600, while the gamemoney inside orderData and tradecode is
         * 6, so the two should not be assumed equal.
         */
        private int gamemoney;
        private String goodsid;
        private String notifyurl;
        /**
         * Holds a whole query string of key=value pairs joined by &, as in the sample. This class
         * stores it whole and offers no parsing of its parts.
         */
        private String orderData;
        private String orderid;
        private int pay_change;
        private int pay_limit;
        private String paykey;
        private String sign;
        /**
         * An int status with no named constants here; 0 is both the sample value and the unset
         * value.
         */
        private int status;
        private String time;
        private String tip_msg;
        /**
         * Another &-joined key=value string; in the sample it is made of corderid, gamemoney and
         * time.
         */
        private String tradecode;
        /**
         * Neither transid nor url appears in the sample reply, so both stay null unless their
         * setters run.
         */
        private String transid;
        private String url;

        public String getCkey() {
            return ckey;
        }

        public String getCorderid() {
            return corderid;
        }

        public String getData() {
            return data;
        }

        public int getGamemoney() {
            return gamemoney;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getNotifyurl() {
            return notifyurl;
        }

        public String getOrderData() {
            return orderData;
        }

        public String getOrderid() {
            return orderid;
        }

        public int getPay_change() {
            return pay_change;
        }

        public int getPay_limit() {
            return pay_limit;
        }

        public String getPaykey() {
            return paykey;
        }

        public String getSign() {
            return sign;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public String getTradecode() {
            return tradecode;
        }

        public String getTransid() {
            return transid;
        }

        public String getUrl() {
            return url;
        }
        /**
         * Returns the same orderid field as getOrderid; the two differ only in name, so either
         * reads the one value.
         */
        public String onPayOrderid(){
            return orderid;
        }

        /**
         * The sample reply has no such key, so this stays null unless setYzxroleid runs.
         */
        public String getYzxroleid() {
            return yzxroleid;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public void setCorderid(String corderid) {
            this.corderid = corderid;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setGamemoney(int gamemoney) {
            this.gamemoney = gamemoney;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setNotifyurl(String notifyurl) {
            this.notifyurl = notifyurl;
        }

        public void setOrderData(String orderData) {
            this.orderData = orderData;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setPay_change(int pay_change) {
            this.pay_change = pay_change;
        }

        public void setPay_limit(int pay_limit) {
            this.pay_limit = pay_limit;
        }

        public void setPaykey(String paykey) {
            this.paykey = paykey;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTip_msg(String tip_msg) {
            this.tip_msg = tip_msg;
        }

        public void setTradecode(String tradecode) {
            this.tradecode = tradecode;
        }

        public void setTransid(String transid) {
            this.transid = transid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setYzxroleid(String yzxroleid) {
            this.yzxroleid = yzxroleid;
        }
    }
}
