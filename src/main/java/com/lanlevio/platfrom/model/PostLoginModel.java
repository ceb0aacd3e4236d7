/*
 * Holds five String values for a post-login report: open id, sdk index, user name, nickname and
 * params. Each starts as an empty string, so getters return empty text instead of null until set.
 */
package com.lanlevio.platfrom.model;

public class PostLoginModel {

    /**
     * openid :
     * sdkindex :
     * username :
     * nickname :
     * params :
     */
    private String openid="";
    private String sdkindex="";
    private String username="";
    private String nickname="";
    /**
     * params is a single String, so any structured extra data has to be encoded by the caller
     * before it is stored.
     */
    private String params="";

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getParams() {
        return params;
    }

    public String getSdkindex() {
        return sdkindex;
    }

    public String getUsername() {
        return username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSdkindex(String sdkindex) {
        this.sdkindex = sdkindex;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
