package com.seltador.bear.ec;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.seltador.bear.ec.chat.session.extension.CustomAttachParser;
import com.seltador.bear.ec.database.DatabaseManager;
import com.seltador.bear.ec.database.QiFuDianDataLoader;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.image.GlideLoad;

/**
 * Sets up the settings, the network client, the utilities, the database (with the shrine hall's
 * catalogue) and the chat's own message kinds before any screen.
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
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }
}
