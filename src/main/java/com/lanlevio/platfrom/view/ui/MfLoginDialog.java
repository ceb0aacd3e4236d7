/*
 * Builds a test login form in code, with an id field above three radio buttons. On 登录 it hands the
 * callback the chosen status index and the trimmed id. The form has no cancel button and cannot be
 * dismissed otherwise.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 白包测试登录: 输入用户 id，选择防沉迷状态
 */
public class MfLoginDialog {

    /**
     * Gets the status as 0, 1 or 2 in STATUSES order, and the trimmed text, which may be empty.
     */
    public interface LoginCallback {
        void login(int antiAddictionStatus, String sdkUserId);
    }

    /**
     * The statuses in order: 0 未实名, 1 已成年, 2 未成年.
     */
    private static final String[] STATUSES = {"未实名", "已成年", "未成年"};

    public static void showDialog(Activity activity, final LoginCallback callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText userId = new EditText(activity);
        userId.setHint("用户ID");
        layout.addView(userId);
        final RadioGroup status = new RadioGroup(activity);
        for (int i = 0; i < STATUSES.length; i++) {
            RadioButton button = new RadioButton(activity);
            // Each button's id is its index plus one, so the click handler subtracts one to get
            // the status back.
            button.setId(i + 1);
            button.setText(STATUSES[i]);
            status.addView(button);
        }
        // Preselects id 1, the first status, so a button is always checked and the computed status
        // is at least 0.
        status.check(1);
        layout.addView(status);
        new AlertDialog.Builder(activity)
                .setTitle("测试登录")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, picking 未成年 (id 3) gives status 2; because the text is
                        // trimmed, spaces alone give an empty id.
                        callback.login(status.getCheckedRadioButtonId() - 1, userId.getText().toString().trim());
                    }
                })
                .show();
    }
}
