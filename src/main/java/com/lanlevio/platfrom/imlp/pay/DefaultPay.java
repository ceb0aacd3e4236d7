/*
 * Implements the pay plugin by asking YZXSDK to create an order for the given params. Once the
 * order callback fires, it shows a dialog with the returned order id and a note about payment
 * callbacks. No payment result is produced here; the dialog is the only output.
 */
package com.lanlevio.platfrom.imlp.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayPlugin;

/**
 * CP 的第三方充值通道
 */
public class DefaultPay implements YZXPayPlugin {

    @Override
    public boolean isSupportMethod(String functionName) {
        // Reports no optional method as supported, whatever name is passed.
        return false;
    }

    @Override
    public void pay(YZXPayParams params) {
        // The dialog is built inside the order callback, so it appears only after onPayOrder
        // answers. It uses whatever activity YZXSDK holds at that moment.
        YZXSDK.getInstance().onPayOrder(params, new YZXPayOrderCallback() {
            @Override
            public void order(final YZXPayParams payParams) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(YZXSDK.getInstance().getActivity());
                dialog.setTitle("提示");
                // The order id shown is read from payParams, the object handed to the callback,
                // not from the params argument of pay.
                dialog.setMessage("请求订单成功," +
                        "我方订单号: " + payParams.onPayOrderID() + "\n" +
                        "支付回调验证（因数据都是模拟的，所以需要调试支付回调，请联系我方的技术，进行手动回调结果，进行测试\n" +
                                    "用户在游戏中成功充值后，SDK平台服务器将调用游戏方提供的支付回调地址通知游戏方订单支付状态");

                // A back press may also close the dialog, and the button only dismisses it and
                // starts nothing else.
                dialog.setCancelable(true);
                dialog.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }
}
