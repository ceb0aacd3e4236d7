/*
 * Single callback that receives the NTToken after a successful platform login.
 */
package com.lanlevio.platfrom.imlp.user;

import com.lanlevio.platfrom.verify.NTToken;

/**
 * 平台登录成功回调
 */
public interface LoginStatus {
    void onSuccess(NTToken token);
}
