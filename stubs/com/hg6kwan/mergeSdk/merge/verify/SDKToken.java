/*
 * Stand-in for the HG6kwan channel SDK: the signed-in account's token, "uid.md5(uid + GameKey)",
 * which the platform server stand-in resolves to the uid.
 */
package com.hg6kwan.mergeSdk.merge.verify;

public class SDKToken {

    private final String token;

    public SDKToken(String token) {
        this.token = token;
    }

    public String get6kToken() {
        return token;
    }
}
