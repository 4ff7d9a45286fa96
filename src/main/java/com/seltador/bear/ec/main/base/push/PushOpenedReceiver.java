package com.seltador.bear.ec.main.base.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bears.push.IJPushTagTransmitListener;
import com.seltador.bears.push.JPushTagTransmitHelper;

import cn.jpush.android.api.JPushInterface;

/**
 * On an opened notification, hands the "tag" of its extras to the live tab (or stores it for the first tab) and brings the app up.
 */
public class PushOpenedReceiver extends BroadcastReceiver {
    public static final String KEY_TAG = "tag";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        String tag = readTag(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        IJPushTagTransmitListener listener = JPushTagTransmitHelper.getmIJPushTagTransmitListener();
        // A tab whose activity is gone can't start pages; the tag waits for the next tab instead.
        if (listener != null && (!(listener instanceof Fragment) || ((Fragment) listener).isAdded())) {
            listener.onTagTransmit(tag);
        } else {
            SPUtil.setPushTag(tag);
        }
        // Brings the app to the front: its running task, or a new start that reads the stored tag.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    /** The extras are JSON such as {"tag":"黄历"}; missing or unreadable extras give "". */
    static String readTag(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return "";
        }
        try {
            JSONObject object = JSON.parseObject(extras);
            String tag = object == null ? null : object.getString(KEY_TAG);
            return tag == null ? "" : tag;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
