/*
 * Models a login reply: an int code and a message at the top, and a data block with open id,
 * channel id, sign, timestamp, tip message and two ints, isclose and reg_limit. Both classes are
 * plain getter and setter beans whose toString lists every field, so a whole reply can be logged
 * on one line. The top-level toString embeds the data block through its own toString, or prints
 * null when data is unset.
 */
package com.lanlevio.platfrom.model;

public class LoginModel {



    /**
     * code : 0
     * msg : Success
     * data : {"channelid":"","isclose":0,"openid":"2105c4a9fb441eaed10da29ad2eda4ae","reg_limit":-100,"sign":"957739f7ee92bddca3cc7f494fd3bf25","tip_msg":"","ts":"1528264911"}
     */

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation calls data's toString, so the nested fields appear inline, for
        // example LoginModel{code=0, msg='Success', data=DataBean{openid=...}}.
        return "LoginModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Nested data block; every String field starts null and both ints start at 0.
     */
    public static class DataBean {


        /**
         * channelid :
         * isclose : 0
         * openid : 2105c4a9fb441eaed10da29ad2eda4ae
         * reg_limit : -100
         * sign : 957739f7ee92bddca3cc7f494fd3bf25
         * tip_msg :
         * ts : 1528264911
         */

        private String channelid;
        private int isclose;
        private String openid;
        /**
         * The sample fills this int with -100, so callers should not assume it is zero or
         * positive.
         */
        private int reg_limit;
        private String sign;
        private String tip_msg;
        /**
         * The timestamp is kept as a String even though the sample holds only digits, so any
         * arithmetic needs an explicit parse first.
         */
        private String ts;

        public String getChannelid() {
            return channelid;
        }

        public void setChannelid(String channelid) {
            this.channelid = channelid;
        }

        public int getIsclose() {
            return isclose;
        }

        public void setIsclose(int isclose) {
            this.isclose = isclose;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public int getReg_limit() {
            return reg_limit;
        }

        public void setReg_limit(int reg_limit) {
            this.reg_limit = reg_limit;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public void setTip_msg(String tip_msg) {
            this.tip_msg = tip_msg;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        @Override
        public String toString() {
            // Prints the fields in a different order from their declaration, starting with openid.
            // The string fields are quoted and the two ints are not.
            return "DataBean{" +
                    "openid='" + openid + '\'' +
                    ", ts='" + ts + '\'' +
                    ", sign='" + sign + '\'' +
                    ", channelid='" + channelid + '\'' +
                    ", reg_limit=" + reg_limit +
                    ", tip_msg='" + tip_msg + '\'' +
                    ", isclose=" + isclose +
                    '}';
        }
    }
}
