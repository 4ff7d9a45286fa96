package com.seltador.bear.ec.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.seltador.bear.ec.R;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.util.varyviewhepler.CallViewHelper;
import com.seltador.bears.util.varyviewhepler.VaryViewHelper;

/**
 * Reads a {status, msg, result} reply into T and drives the page's state views: with PAGE_LOAD
 * the page shows its loading view until the reply, then its data view; a reply whose status is
 * not "0" shows the page's fail view with msg, and a failed request its error view.
 */
public class StringDataCallBack<T> extends StringCallback {
    public enum ResultType {
        PAGE_LOAD, NO_LOAD
    }

    private final CallViewHelper mCallViewHelper;
    private final Class<T> mClass;
    private ResultType mResultType = ResultType.NO_LOAD;

    public StringDataCallBack(CallViewHelper callViewHelper, Class<T> clazz) {
        this.mCallViewHelper = callViewHelper;
        this.mClass = clazz;
    }

    public StringDataCallBack<T> setResultType(ResultType resultType) {
        this.mResultType = resultType;
        VaryViewHelper helper = getPageHelper();
        if (helper != null) {
            helper.showLoadingView();
        }
        return this;
    }

    public void onSuccess(String status, String msg, T data) {
    }

    @Override
    public void onSuccess(Response<String> response) {
        final JSONObject root;
        try {
            root = JSON.parseObject(response.body());
        } catch (RuntimeException e) {
            onError(response);
            return;
        }
        final String status = root == null ? null : root.getString("status");
        final String msg = root == null ? null : root.getString("msg");
        VaryViewHelper helper = getPageHelper();
        if ("0".equals(status)) {
            if (helper != null) {
                helper.showDataView();
            }
            onSuccess(status, msg, JSON.toJavaObject(root, mClass));
        } else {
            mCallViewHelper.showFail(msg);
            if (msg != null) {
                ShowToast.showShortToast(msg);
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        VaryViewHelper helper = getPageHelper();
        if (helper != null) {
            helper.showErrorView();
        } else {
            ShowToast.showShortToast(R.string.error_services);
        }
    }

    /** The page's state views, when this request loads the page. */
    private VaryViewHelper getPageHelper() {
        return mResultType == ResultType.PAGE_LOAD ? mCallViewHelper.getViewHeleper() : null;
    }
}
