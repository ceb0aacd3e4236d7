/*
 * Mutable holder for a user's identity and session fields, such as IDs, names, token, ticket,
 * sign, timestamp and channel. It is filled either by the full constructor or by the no-argument
 * constructor followed by setters. toString renders most of these fields as a JSON object string.
 */
package com.lanlevio.platfrom.verify;

import org.json.JSONObject;

public class NTToken {
    private String token;
    private String opnenid;
    /**
     * Starts false, so an instance built with the empty constructor reports failure until
     * setSuc(true) is called; the full constructor sets it to true.
     */
    private boolean suc = false;
    private String sdkUserID;
    private int userID;
    private String sdkUsername;
    private String username;
    private String ticket;
    private String sdkindex;
    private String channelid;
    private String sign;
    private String nickname;
    private String timeStamp;
    private int antiAddictionStatus;
    private String data;
    /**
     * Defaults to true; no constructor changes it, and toString does not include it.
     */
    private boolean supportAuth = true;
	private String extension;

    public NTToken() {

    }

    /**
     * Parameter order differs from field order (timeStamp comes second, nickname after username),
     * and most parameters are Strings, so callers must match positions exactly. This constructor
     * always sets suc to true. It leaves opnenid, data, antiAddictionStatus and supportAuth at
     * their defaults (null, null, 0, true).
     */
    public NTToken(int userID,String timeStamp, String sdkUserID, String username, String nickname, String sdkUsername, String token,
                   String ticket, String extension, String sdkindex, String channelid, String sign) {
        this.userID = userID;
        this.sdkUserID = sdkUserID;
        this.username = username;
        this.sdkUsername = sdkUsername;
        this.token = token;
        this.extension = extension;
        this.suc = true;
        this.ticket = ticket;
        this.sdkindex = sdkindex;
        this.channelid = channelid;
        this.sign = sign;
        this.nickname = nickname;
        this.timeStamp = timeStamp;
    }

    public int getAntiAddictionStatus() {
        return antiAddictionStatus;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getData() {
        return data;
    }

    public String getExtension() {
        return extension;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the same field as getOpnenid; the only way to set that field is setOpnenid.
     */
    public String getOpenid() {
        return opnenid;
    }


    public String getOpnenid() {
        return opnenid;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }

    public String getSdkUsername() {
        return sdkUsername;
    }

    public String getSdkindex() {
        return sdkindex;
    }

    public String getSign() {
        return sign;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getToken() {
        return token;
    }

    public int getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSuc() {
        return suc;
    }

    public boolean isSupportAuth() {
        return supportAuth;
    }

    public void setAntiAddictionStatus(int antiAddictionStatus) {
        this.antiAddictionStatus = antiAddictionStatus;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpnenid(String opnenid) {
        this.opnenid = opnenid;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public void setSdkUsername(String sdkUsername) {
        this.sdkUsername = sdkUsername;
    }

    public void setSdkindex(String sdkindex) {
        this.sdkindex = sdkindex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public void setSupportAuth(boolean supportAuth) {
        this.supportAuth = supportAuth;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Builds a JSON object with 13 keys. It omits opnenid, data, antiAddictionStatus and
     * supportAuth, so those values do not appear in the string. With org.json, putting a null
     * value removes the key, so any null field here is absent from the output rather than written
     * as null.
     */
    public String toString() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("suc", this.suc);
            jsonObject.put("userID", this.userID);
            jsonObject.put("sdkUserID", this.sdkUserID);
            jsonObject.put("username", this.username);
            jsonObject.put("sdkUsername", this.sdkUsername);
            jsonObject.put("token", this.token);
            jsonObject.put("ticket", this.ticket);
            jsonObject.put("sdkindex", this.sdkindex);
            jsonObject.put("channelid", this.channelid);
            jsonObject.put("sign", this.sign);
            jsonObject.put("nickname", this.nickname);
            jsonObject.put("timeStamp", this.timeStamp);
            jsonObject.put("extension", this.extension);
        } catch (Exception e) {
            // If a put throws, the trace is printed and the method still returns the keys added
            // before the failure, so the output can be partial.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
