package com.seltador.bear.ec;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.chat.session.extension.CustomAttachParser;
import com.seltador.bear.ec.database.DatabaseManager;
import com.seltador.bear.ec.database.QiFuDianDataLoader;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.image.GlideLoad;

/**
 * Sets up the settings, the network client, the utilities, the database (with the shrine hall's
 * catalogue), the chat's own message kinds and the full-app switch before any screen.
 */
public class BearApplication extends Application {
    private static final String WE_CHAT_APP_ID = "YOUR_WE_CHAT_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        Bears.init(this)
                .withWeChatAppId(WE_CHAT_APP_ID)
                .withGlideOptionNoCenter(GlideLoad.GLIDE_OPTION)
                .withJavascriptInterface("bears")
                .configure();
        OkGo.getInstance().init(this);
        Utils.init(this);
        DatabaseManager.getInstance().init(this);
        QiFuDianDataLoader.load(this);
        // A normal install runs as the full app ("0") unless the switch is already set.
        if (Preferences.getString(EcBottomDelegate.PARAMS_ANDROID_ON) == null) {
            Preferences.saveString(EcBottomDelegate.PARAMS_ANDROID_ON, "0");
        }
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }
}
