/*
 * Setter-only result object for the page: it has no getters, so its content reaches the page only
 * through field-based JSON serialisation. Unset strings and data stay null and status stays 0. A
 * default Gson such as GsonUtil's leaves null fields out of the JSON.
 */
package com.lanlevio.platfrom.model;

/**
 * 回调给 H5 的结果；字段名就是 H5 收到的 JSON 键
 */
public class CallBackModel {

    private int status;
    private String statusText;
    private DataBean data;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String openid;
        private String timestamp;
        private String sign;
        private String channelid;

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setChannelid(String channelid) {
            this.channelid = channelid;
        }
    }
}
