/*
 * Shows whether the user is online or busy and lets them change it. Binding the view triggers
 * getStatus, which reads DaShi_Status from the server and marks one of two images as selected.
 * Tapping online or busy only changes the images and the local status_change value (1 or 0).
 * Submit sends that value as the "online" parameter, and a successful reply updates the images,
 * shows a toast and goes back.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

public class OnlineStatusFragment extends BaseDelegate {
    @BindView(R.id.online_img)
    AppCompatImageView online_img;
    @BindView(R.id.busy_img)
    AppCompatImageView busy_img;

    @BindView(R.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    /**
     * 1 means online and 0 means busy, as set by online() and busy(). It starts at 0 until
     * getStatus replies, so tapping submit before that reply or any tap sends "0".
     */
    private int status_change;

    public OnlineStatusFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_online_status;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initView();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.online_status);
        getStatus();
    }

    /**
     * 0 selects the busy image, and any other value selects the online image; for example, a
     * status of 2 shows as online.
     */
    void setStatus(int status) {
        if (status == 0) {
            online_img.setImageResource(R.mipmap.btn_nor);
            busy_img.setImageResource(R.mipmap.btn_select);
        } else {
            online_img.setImageResource(R.mipmap.btn_select);
            busy_img.setImageResource(R.mipmap.btn_nor);
        }
    }

    private void getStatus() {
        OkGo.<String>get("https://app.fortune-app.example/Apis/DaShi_Cmd.aspx")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that lands after the screen has gone is left alone.
                        if (online_img == null) {
                            return;
                        }
                        // When DataHandler returns no data object, the images and status_change
                        // stay as they were.
                        JSONObject jsonObject = DataHandler.getData2Obj(response);
                        if (jsonObject != null) {
                            // Integer.parseInt throws NumberFormatException if DaShi_Status is
                            // missing or not an integer.
                            status_change = Integer.parseInt(jsonObject.getString("DaShi_Status"));
                            setStatus(status_change);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * Uses the same endpoint as getStatus with an extra "online" parameter. The images are then
     * set from the status the server returns, not from the value that was sent.
     */
    private void updateStatus(String status) {
        OkGo.<String>get("https://app.fortune-app.example/Apis/DaShi_Cmd.aspx")
                .params("token", getAccessToken())
                .params("online", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that lands after the screen has gone is left alone.
                        if (online_img == null) {
                            return;
                        }
                        JSONObject jsonObject = DataHandler.getData2Obj(response);
                        if (jsonObject != null) {
                            status_change = Integer.parseInt(jsonObject.getString("DaShi_Status"));
                            setStatus(status_change);
                            ShowToast.showShortToast(R.string.text_update_success);
                            // The screen closes only after a successful reply that carries data.
                            // On error it stays open and only logs the response body.
                            _mActivity.onBackPressed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    @OnClick(R.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    /**
     * This method and busy() change only the local selection. Nothing reaches the server until
     * submit.
     */
    @OnClick(R.id.online)
    void online() {
        online_img.setImageResource(R.mipmap.btn_select);
        busy_img.setImageResource(R.mipmap.btn_nor);
        status_change = 1;
    }

    @OnClick(R.id.busy)
    void busy() {
        online_img.setImageResource(R.mipmap.btn_nor);
        busy_img.setImageResource(R.mipmap.btn_select);
        status_change = 0;
    }

    @OnClick(R.id.submit)
    void submit() {
        updateStatus(String.valueOf(status_change));
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
