/*
 * Carries device and app identifiers for analytics reporting as plain fields with pass-through
 * getters and setters, and toString renders them on one line.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

/**
 * 数据上报 设备信息
 */
public class YZXAnalyticsDevice {
    private String deviceID;
    private String appID;
    private String channelID;//sdk渠道
    /**
     * Boxed Integer, like deviceOS, so it stays null until set and the getter may return null;
     * unboxing that result into an int would throw NullPointerException.
     */
    private Integer subChannelID;
    private String mac;
    private String deviceType;
    private Integer deviceOS;
    private String deviceDpi;//分辨率

    public String getAppID() {
        return appID;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getDeviceDpi() {
        return deviceDpi;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public Integer getDeviceOS() {
        return deviceOS;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMac() {
        return mac;
    }

    public Integer getSubChannelID() {
        return subChannelID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setDeviceDpi(String deviceDpi) {
        this.deviceDpi = deviceDpi;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Accepts null, which clears a previously stored value.
     */
    public void setDeviceOS(Integer deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSubChannelID(Integer subChannelID) {
        this.subChannelID = subChannelID;
    }

    /**
     * String fields are wrapped in single quotes and the two Integer fields are not, so
     * subChannelID 5 and channelID "a" print as subChannelID=5 and channelID='a'; unset values
     * print as null.
     */
    @Override
    public String toString() {
        return "YZXAnalyticsDevice{" +
                "deviceID='" + deviceID + '\'' +
                ", appID='" + appID + '\'' +
                ", channelID='" + channelID + '\'' +
                ", subChannelID=" + subChannelID +
                ", mac='" + mac + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceOS=" + deviceOS +
                ", deviceDpi='" + deviceDpi + '\'' +
                '}';
    }
}
