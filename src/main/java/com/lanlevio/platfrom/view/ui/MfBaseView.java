package com.lanlevio.platfrom.view.ui;

import android.app.DialogFragment;

/**
 * SDK 弹窗基类
 */
public class MfBaseView extends DialogFragment {
}
