/*
 * Shows a notice dialog built from the string passed to setNotice, laid out according to the value
 * passed to setType. Callers must set the notice, the type and, if needed, setResult before the
 * dialog is shown, because onActivityCreated reads these fields through initView. Type 1 parses
 * the notice as JSON with title, content and isclose, and fixes the panel height. Any other type
 * converts it to LoginModel.DataBean and shows only its tip message. The button runs the stored
 * listener only for type 1 when a result is set, and always dismisses the dialog.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.model.LoginModel;
import com.lanlevio.platfrom.utils.ResourceUtil;
import com.lanlevio.platfrom.utils.SDKDensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  公告view
 */

public class MfNoticeView extends MfBaseView implements View.OnClickListener {
    private View mView = null;
    private String mNotice = "";
    private Activity mContext;
    private Runnable mListener;
    /**
     * Type 1 selects the JSON notice layout, type 3 shows the button with the tip message, and any
     * other value hides the button.
     */
    private int mType = 1;
    private TextView txt_title, txt_content, txt_diss;
    private String mResult;
    private LinearLayout layout;

    private void initView() {
        txt_title = mView.findViewById(ResourceUtil.getResId(mContext, "mf_yzx_top_notice_title", "id"));
        txt_content = mView.findViewById(ResourceUtil.getResId(mContext, "mf_yzx_top_notice_content", "id"));
        txt_diss = mView.findViewById(ResourceUtil.getResId(mContext, "mf_yzx_top_notice_submit", "id"));
        layout = mView.findViewById(ResourceUtil.getResId(mContext, "mf_yzx_notice_layout", "id"));
        // Lets long content scroll inside its own TextView instead of stretching the panel.
        txt_content.setMovementMethod(ScrollingMovementMethod. getInstance()) ;
        if (mType != 1) {
            if (mType == 3) {
                txt_diss.setVisibility(View.VISIBLE);
            } else {
                txt_diss.setVisibility(View.GONE);
            }
            // The notice must be DataBean JSON here, and only its tip_msg is displayed; the title
            // keeps its layout text.
            LoginModel.DataBean dataBean = GsonUtil.GsonToBean(mNotice, LoginModel.DataBean.class);
            txt_content.setText(dataBean.getTip_msg());
        } else {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // The panel is fixed at 280dp, converted to pixels for the current screen density.
            params.height = SDKDensityUtil.dip2px(mContext, 280);
            layout.setLayoutParams(params);
            txt_content.setGravity(Gravity.LEFT);
            try {
                JSONObject jsonObject = new JSONObject(mNotice);
                txt_title.setVisibility(View.VISIBLE);
                // An empty notice has already thrown in the JSONObject constructor above, so it
                // ends in the catch with the title visible and the layout's default texts.
                if (mNotice != null && mNotice.length() > 0) {
                    Log.d("initView", "initView: " + jsonObject.optString("title"));
                    txt_title.setText(jsonObject.optString("title"));
                    txt_content.setText(jsonObject.optString("content"));
                    // A missing isclose key throws JSONException after the title and content are
                    // set, so they stay shown and the button keeps its layout visibility.
                    if (jsonObject.getInt("isclose") == 0) {
                        txt_diss.setVisibility(View.GONE);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        txt_diss.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back and outside taps cannot close the dialog, so the button is the only way out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // mContext must be set before initView, which uses it to resolve every view id.
        mContext = getActivity();
        initView();
    }

    @Override
    public void onClick(View v) {
        // The listener fires only for type 1 with a non-empty result; every other case just
        // dismisses.
        if (mType == 1 && null != mListener && !TextUtils.isEmpty(mResult)) {
            mListener.run();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dims whatever is behind the panel with a translucent black window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
        mView = inflater.inflate(ResourceUtil.getResId(getActivity(), "mf_yzx_notice", "layout"), container);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses only if a dialog still exists.
        if (getDialog() != null) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setNotice(String notice) {
        this.mNotice = notice;
    }


    public void setResult(Runnable listener, String result) {
        this.mListener = listener;
        this.mResult = result;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
