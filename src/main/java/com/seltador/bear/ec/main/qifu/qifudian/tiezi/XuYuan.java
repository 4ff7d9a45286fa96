/*
 * Shows three centered dialogs for one god entity: one collects a name and text for submitQiFu,
 * one collects a paid amount for submitJiaChi, and one displays the entity's wish name and wish
 * text with a button for submitQiFuPutDown. Each submit sends a GET to the same endpoint, told
 * apart by its type parameter, and reports results through QingTieListenerUtil, so a listener must
 * be registered there first. create loads the stored user into a static field, setGodInfo must
 * supply the entity before any dialog opens, and the check methods copy trimmed input into fields
 * that the submit methods send. The three dialogs are built once in the constructor and filled
 * again on every show.
 */
package com.seltador.bear.ec.main.qifu.qifudian.tiezi;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodConverData;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodEntity;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class XuYuan {
    private Activity mActivity = null;
    private AlertDialog mDialog = null;
    private AlertDialog mJiaChiDialog = null;
    private AlertDialog mViewQiYuanDialog = null;
    private AppCompatEditText et_name = null;
    private AppCompatEditText et_num = null;
    private AppCompatEditText et_content = null;

    private OwnGodEntity mOwnGodEntity;

    /**
     * checkInput and checkInputNum fill these from trimmed edit text, and the submit methods read
     * them, so a check must run before its submit.
     */
    private String userName, num, content;

    /**
     * Static, so all instances share it; only create assigns it, and checkInputNum reads its pay
     * balance.
     */
    public static SignInEntity.ResultBean userInfo;

    /**
     * Each dialog is created once here and reused; the show methods set its content view and
     * listeners again on every call.
     */
    public XuYuan(Activity activity) {
        this.mActivity = activity;
        mDialog = new AlertDialog.Builder(mActivity).create();
        mJiaChiDialog = new AlertDialog.Builder(mActivity).create();
        mViewQiYuanDialog = new AlertDialog.Builder(mActivity).create();
    }

    /**
     * Reloads the shared user from storage before building; calling the constructor directly
     * leaves userInfo as whatever was last loaded, or null if create never ran.
     */
    public static XuYuan create(Activity activity) {
        userInfo = SPUtil.getUser();
        return new XuYuan(activity);
    }

    /**
     * Requires setGodInfo first, because the god name and id are read from mOwnGodEntity.
     */
    public void startQiYuan() {
        // show comes before getWindow and setContentView; if there is no window the method returns
        // after show, leaving the dialog without this layout or its listeners.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_qi_yuan);

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int windowWidth = window.getContext().getResources().getDisplayMetrics().widthPixels;
        // Dialog width is 35/43 of the screen width with integer division, e.g. 1080 px gives
        // 37800 / 43 = 879 px.
        params.width = windowWidth * 35 / 43;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Plain assignment replaces any existing window flags with the dim flag alone.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning the dialog.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        window.setAttributes(params);

        // The god name fills the placeholder in the string resource, and the result is parsed as
        // HTML below.
        String mContent = String.format(mActivity.getString(R.string.text_qi_yuan_god), mOwnGodEntity.getGodName());

        ConstraintLayout rl_content = window.findViewById(R.id.rl_content);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rl_content.getLayoutParams();
        layoutParams.width = windowWidth * 35 / 43;
        // Evaluated left to right with integer division, so for 1080 px the height is 879 * 161 /
        // 122 = 1159 px.
        layoutParams.height = windowWidth * 35 / 43 * 161 / 122;
        rl_content.setLayoutParams(layoutParams);

        AppCompatTextView tv_god_name = window.findViewById(R.id.tv_god_name);
        tv_god_name.setText(Html.fromHtml(mContent));
        et_name = window.findViewById(R.id.et_name);
        et_content = window.findViewById(R.id.et_content);
        AppCompatTextView tv_submit = window.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is checked only when isFastClick returns true; checkInput then fills
                // userName and content for submitQiFu.
                if (CommonUtils.isFastClick()) {
                    if (checkInput()) {
                        submitQiFu(mOwnGodEntity.getGodId());
                    }
                }
            }
        });
        window.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Requires setGodInfo first, since the god id sent by submitJiaChi comes from mOwnGodEntity.
     */
    public void startJiaChi() {
        mJiaChiDialog.show();
        Window window = mJiaChiDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_jia_chi);

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int windowWidth = window.getContext().getResources().getDisplayMetrics().widthPixels;
        params.width = windowWidth * 35 / 43;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        window.setAttributes(params);

        AppCompatTextView tv_content = window.findViewById(R.id.tv_god_name);
        tv_content.setText(Html.fromHtml(mActivity.getString(R.string.text_jia_chi_price_info)));
        // Assigned on every show, so checkInputNum reads whichever layout set it last;
        // viewQiYuanContent also assigns it.
        et_num = window.findViewById(R.id.et_num);

        ConstraintLayout rl_content = window.findViewById(R.id.rl_content);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rl_content.getLayoutParams();
        layoutParams.width = windowWidth * 35 / 43;
        // Same width as above; for 1080 px the height is 879 * 78 / 61 = 1123 px.
        layoutParams.height = windowWidth * 35 / 43 * 78 / 61;
        rl_content.setLayoutParams(layoutParams);

        AppCompatTextView tv_submit = window.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is checked first; only the paid request is kept from a quick repeat.
                if (checkInputNum() && CommonUtils.isFastClick()) {
                    submitJiaChi(mOwnGodEntity.getGodId());
                }
            }
        });
        window.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mJiaChiDialog.dismiss();
            }
        });
    }

    /**
     * Unlike the other two dialogs this one leaves the soft input mode unchanged and has no input
     * check before its request.
     */
    public void viewQiYuanContent() {
        mViewQiYuanDialog.show();
        Window window = mViewQiYuanDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_view_qi_yuan);

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int windowWidth = window.getContext().getResources().getDisplayMetrics().widthPixels;
        params.width = windowWidth * 35 / 43;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);

        String mContent = String.format(mActivity.getString(R.string.text_qi_yuan_god), mOwnGodEntity.getGodName());

        AppCompatTextView tv_god_name = window.findViewById(R.id.tv_god_name);
        tv_god_name.setText(Html.fromHtml(mContent));
        AppCompatTextView tv_qifu_name = window.findViewById(R.id.tv_qifu_name);
        tv_qifu_name.setText(mOwnGodEntity.getWishName());
        AppCompatTextView tv_qifu_content = window.findViewById(R.id.tv_content);
        tv_qifu_content.setText(mOwnGodEntity.getWish());
        et_num = window.findViewById(R.id.et_num);
        window.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewQiYuanDialog.dismiss();
            }
        });
        window.findViewById(R.id.rl_up_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No isFastClick guard here, so each tap sends a request.
                submitQiFuPutDown(mOwnGodEntity.getGodId());
            }
        });
    }


    /**
     * 祈福
     */
    private void submitQiFu(String god) {
        // The text goes out as stype and the name as time, both taken from checkInput, along with
        // the stored access token.
        GetRequest<String> request = OkGo.<String>get("https://apis.app.example/qifudian_update")
                .params("token", SPUtil.getAccessToken())
                .params("type", "100")
                .params("stype", content)
                .params("god", god)
                .params("time", userName);
        // execute is asynchronous, so the dismiss after it runs before either callback.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (DataHandler.getStatus(response)) {
                    // This local shadows the field, so mOwnGodEntity keeps the entity given to
                    // setGodInfo.
                    OwnGodEntity mOwnGodEntity = OwnGodConverData.converObject(response);
                    // A null conversion shows a network error toast and returns, skipping the
                    // listener and the dismiss below.
                    if (mOwnGodEntity == null) {
                        ShowToast.showShortCenterToast(mActivity.getString(R.string.Network_error));
                        return;
                    }
                    QingTieListenerUtil.doSuccess(mOwnGodEntity);
                    ShowToast.showShortToast(mActivity.getString(R.string.text_qi_fu_success));
                }
                // Also reached on a false status, which closes the dialog with no toast or
                // listener call.
                mDialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the error path of submitJiaChi, this one notifies the listener of
                // failure.
                QingTieListenerUtil.doFail();
                ShowToast.showShortToast(mActivity.getString(R.string.error_service));
                mDialog.dismiss();
            }
        });
        mDialog.dismiss();
    }


    /**
     * 加持
     */
    private void submitJiaChi(String god) {
        // pay carries the amount that checkInputNum has already compared with the user's balance.
        GetRequest<String> request = OkGo.<String>get("https://apis.app.example/qifudian_update")
                .params("token", SPUtil.getAccessToken())
                .params("type", "200")
                .params("god", god)
                .params("pay", num);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // As with the other two requests, the listener is notified only on a true status.
                if (DataHandler.getStatus(response)) {
                    OwnGodEntity mOwnGodEntity = OwnGodConverData.converObject(response);
                    if (mOwnGodEntity == null) {
                        ShowToast.showShortCenterToast(mActivity.getString(R.string.Network_error));
                    } else {
                        QingTieListenerUtil.doJiaChiSuccess(mOwnGodEntity);
                        ShowToast.showShortToast(mActivity.getString(R.string.text_jia_chi_success));
                        // A second toast shows the addexp value read from the response.
                        ShowToast.showShortToast(com.seltador.bear.ec.utils.DataHandler.getValue(response, "addexp"));
                    }
                }
                mJiaChiDialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // No listener call on error, only the toast and the dismiss.
                ShowToast.showShortToast(mActivity.getString(R.string.error_service));
                mJiaChiDialog.dismiss();
            }
        });
    }


    /**
     * 祈福取消放下
     */
    private void submitQiFuPutDown(String god) {
        GetRequest<String> request = OkGo.<String>get("https://apis.app.example/qifudian_update")
                .params("token", SPUtil.getAccessToken())
                .params("type", "101")
                .params("god", god);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (DataHandler.getStatus(response)){
                    // No entity is converted for this request; the listener only learns that the
                    // lay-down succeeded.
                    QingTieListenerUtil.doQiFuLayDown();
                    ShowToast.showShortToast(mActivity.getString(R.string.text_qi_fu_lay_down));
                }
                mViewQiYuanDialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                QingTieListenerUtil.doFail();
                ShowToast.showShortToast(mActivity.getString(R.string.error_service));
                mViewQiYuanDialog.dismiss();
            }
        });
        mDialog.dismiss();
    }

    /**
     * Both fields are stored even when validation fails; the name is checked before the content,
     * so only the first empty one gets a toast.
     */
    private boolean checkInput() {
        userName = et_name.getText().toString().trim();
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ShowToast.showShortToast(mActivity.getString(R.string.hint_input_qi_fu_name));
            return false;
        } else if (TextUtils.isEmpty(content)) {
            ShowToast.showShortToast(mActivity.getString(R.string.hint_input_qi_yuan_content));
            return false;
        }
        return true;
    }

    /**
     * Traces: empty text gives the enter-amount toast; "0", "-2" or "abc" come back from parseNum
     * as 0 or less and give the zero toast; "5" against a balance of 3.0 shows the balance toast
     * and closes the jia chi dialog.
     */
    private boolean checkInputNum() {
        num = et_num.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            ShowToast.showShortToast(mActivity.getString(R.string.hint_input_jia_chi_num));
            return false;
        } else if (parseNum(num) <= 0) {
            ShowToast.showShortToast(mActivity.getString(R.string.hint_input_jia_chi_num_zero));
            return false;
        } else {
            // The balance is concatenated into text and parsed back to double for the comparison,
            // so userInfo must already be loaded by create.
            String balance = userInfo.getUserPay() + "";
            if (Double.parseDouble(num) > Double.parseDouble(balance)) {
                ShowToast.showShortToast(mActivity.getString(R.string.text_balance_no));
                mJiaChiDialog.dismiss();
                return false;
            }
        }
        return true;
    }

    /**
     * Non-numeric text yields 0, so the caller handles it like a zero amount.
     */
    private static double parseNum(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns this for chaining, e.g. XuYuan.create(activity).setGodInfo(entity).startJiaChi().
     */
    public XuYuan setGodInfo(OwnGodEntity entity) {
        this.mOwnGodEntity = entity;
        return this;
    }

}
