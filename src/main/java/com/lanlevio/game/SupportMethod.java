/*
 * Answers whether a bridge method name is on a fixed list of eight. The match is exact and
 * case-sensitive, so "login" and null both return false.
 */
package com.lanlevio.game;

import java.util.Arrays;
import java.util.List;

/**
 * H5 桥接方法中本渠道实现了的；UserCenter 与 Share 在本渠道为空
 */
public class SupportMethod {

    private static final List<String> METHODS = Arrays.asList(
            "InitDSBridge", "IsHasMethod", "Login", "Logout", "Pay", "SaveData", "SwitchAccount", "Toast");

    public static boolean isSupportMethod(String methodName) {
        return METHODS.contains(methodName);
    }
}
