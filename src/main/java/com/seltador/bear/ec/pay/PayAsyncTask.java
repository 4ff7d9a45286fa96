/*
 * The caller builds the task with its activity, listener, tag and amount, then executes it with
 * the order string. doInBackground blocks on Alipay's payV2 off the main thread and returns only
 * the result status; onPostExecute, back on the main thread, stops the loader and maps that status
 * to one listener call.
 */
package com.seltador.bear.ec.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.ui.loader.BearsLoader;

import java.util.Map;

/**
 * Hands an order string to Alipay off the main thread and tells the listener how it ended, by
 * Alipay's result status: 9000 paid, 8000 in progress, 4000 failed, 6001 cancelled, 6002 network
 * error.
 */
public class PayAsyncTask extends AsyncTask<String, Void, String> {
    private static final String AL_PAY_STATUS_SUCCESS = "9000";
    private static final String AL_PAY_STATUS_PAYING = "8000";
    private static final String AL_PAY_STATUS_FAIL = "4000";
    private static final String AL_PAY_STATUS_CANCEL = "6001";
    private static final String AL_PAY_STATUS_CONNECT_ERROR = "6002";

    private final Activity ACTIVITY;
    private final IAlPayResultListener LISTENER;
    private final String TAG;
    private final double MONEY;

    public PayAsyncTask(Activity activity, IAlPayResultListener listener, String tag, double money) {
        this.ACTIVITY = activity;
        this.LISTENER = listener;
        this.TAG = tag;
        this.MONEY = money;
    }

    @Override
    protected String doInBackground(String... params) {
        // Only params[0] is read; an absent resultStatus reaches onPostExecute as null.
        final Map<String, String> result = new PayTask(ACTIVITY).payV2(params[0], true);
        return result.get("resultStatus");
    }

    @Override
    protected void onPostExecute(String status) {
        super.onPostExecute(status);
        // Runs before the early return, so the loader stops on every outcome, even without a
        // listener.
        BearsLoader.stopLoading();
        if (LISTENER == null || status == null) {
            return;
        }
        switch (status) {
            case AL_PAY_STATUS_SUCCESS:
                // Only a paid order is reported as a pay event, with the constructor's tag and
                // amount, before the listener hears of it.
                JEventUtils.onPayEvent(ACTIVITY, TAG, MONEY);
                LISTENER.onPaySuccess();
                break;
            case AL_PAY_STATUS_PAYING:
                LISTENER.onPaying();
                break;
            case AL_PAY_STATUS_FAIL:
                LISTENER.onPayFail();
                break;
            case AL_PAY_STATUS_CANCEL:
                LISTENER.onPayCancel();
                break;
            case AL_PAY_STATUS_CONNECT_ERROR:
                LISTENER.onPayConnectError();
                break;
            // Any other status calls no listener method.
            default:
                break;
        }
    }
}
