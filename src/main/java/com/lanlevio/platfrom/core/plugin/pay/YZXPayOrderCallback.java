/*
 * Single callback that hands the pay parameters on once an order exists.
 */
package com.lanlevio.platfrom.core.plugin.pay;

/**
 * 平台订单创建成功，payParams 已带上订单字段
 */
public interface YZXPayOrderCallback {
    void order(YZXPayParams payParams);
}
