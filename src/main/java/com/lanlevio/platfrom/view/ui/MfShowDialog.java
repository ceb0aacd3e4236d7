package com.lanlevio.platfrom.view.ui;

import android.app.Activity;

/**
 * 公告弹窗: type 1 初始化公告，2 注册限制，3 支付限制
 */
public class MfShowDialog {

    private static MfShowDialog instance;

    public static MfShowDialog getInstance() {
        if (instance == null) {
            instance = new MfShowDialog();
        }
        return instance;
    }

    /**
     * For type 1, listener runs when the notice is closed and result is non-empty.
     */
    public void showNoticDialog(Activity activity, String notice, int type, String result, Runnable listener) {
        MfNoticeView noticeView = new MfNoticeView();
        noticeView.setNotice(notice);
        noticeView.setType(type);
        noticeView.setResult(listener, result);
        noticeView.show(activity.getFragmentManager(), "MfNoticeView");
    }
}
