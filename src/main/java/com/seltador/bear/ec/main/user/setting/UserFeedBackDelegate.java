/*
 * Shows a feedback form with a problem description and a contact field, and a submit action in the
 * title bar. On submit, both fields must be non-empty, or a short toast appears and nothing is
 * sent. It then posts the text, the contact and the access token. The screen closes only when the
 * reply's status is successful; a failed status or a request error shows the service error toast
 * and keeps the form.
 */
package com.seltador.bear.ec.main.user.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class UserFeedBackDelegate extends BaseDelegate {
    @BindView(R2.id.iv_help)
    ImageView iv_help;
    @BindView(R2.id.tv_finish)
    TextView tv_finish;
    @BindView(R2.id.et_content)
    EditText et_content;
    @BindView(R2.id.et_contact)
    EditText et_contact;
    @BindView(R2.id.tv_title)
    TextView tv_title;

    @Override
    public Object setLayout() {
        return R.layout.delegate_user_feedback;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The shared title bar's help icon is hidden, and the finish text is used as the submit
        // button.
        iv_help.setVisibility(View.GONE);
        tv_finish.setText("提交");

        tv_title.setText("用户反馈");
        tv_finish.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tv_finish)
    void commit() {
        // Both fields are read when submit is tapped, so edits made up to that moment are sent.
        String msg = et_content.getText().toString();
        String phone = et_contact.getText().toString();
        // The description is checked first, so if both fields are empty only its toast appears.
        if (TextUtils.isEmpty(msg)) {
            ShowToast.showShortToast("请描述您所遇到的问题");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ShowToast.showShortToast("请输入您的联系方式");
            return;
        }
        String url = "https://api.example/user_feedback";
        // Token and description are always sent; the contact is added just below.
        PostRequest<String> request = OkGo.<String>post(url)
                .params("token", getAccessToken())
                .params("msg", msg);
        if (!TextUtils.isEmpty(phone))
            request.params("phone", phone);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success is judged by DataHandler from the reply body, so an HTTP success can
                // still end in the error toast.
                if (DataHandler.getStatus(response)) {
                    ShowToast.showShortToast("反馈成功");
                    pop();
                } else {
                    ShowToast.showShortToast(R.string.error_services);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On network or HTTP failure the form stays filled, so the user can submit again.
                super.onError(response);
                ShowToast.showShortToast(R.string.error_services);
            }
        });
    }

    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }
    @Override
    public int getMainView() {
        // Returns 0 instead of a view id, unlike the address screen, which returns its list.
        return 0;
    }
}
