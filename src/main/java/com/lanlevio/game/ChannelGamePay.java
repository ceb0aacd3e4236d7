/*
 * Sends each platform payment request straight to the shared SDKUtils instance and reports every
 * optional method as unsupported.
 */
package com.lanlevio.game;

import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayPlugin;

public class ChannelGamePay implements YZXPayPlugin {
    @Override
    public boolean isSupportMethod(String keyName) {
        return false;
    }

    @Override
    public void pay(YZXPayParams yzxPayParams) {
        SDKUtils.getInstance().pay(yzxPayParams);
    }
}
