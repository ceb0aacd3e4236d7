package com.lanlevio.platfrom.model;

/**
 * Channel token response. data.data is URL-encoded JSON {"code":1,"data":"{\"uid\":...}"}.
 */
public class AuModul {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
