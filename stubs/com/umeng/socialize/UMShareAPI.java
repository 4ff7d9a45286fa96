// Stand-in for the Umeng share/sign-in SDK (a sign-in service, not served), written for this project.
// No WeChat app is reached: getPlatformInfo hands back a WeChat identity made from this device's id.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;

    public static UMShareAPI get(Activity activity) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<>();
                data.put("openid", "wx" + deviceId);
                data.put("name", "微信用户");
                data.put("gender", "");
                data.put("iconurl", "");
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The stand-in holds nothing per activity, so there is nothing to release. */
    public void release() {
    }
}
