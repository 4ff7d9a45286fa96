package com.seltador.bears.wechat;

import com.seltador.bears.app.Bears;
import com.seltador.bears.app.ConfigType;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API object, made with the configured WeChat app id; callers register the
 * app before they send a request.
 */
public class BearsWeChat {
    private final IWXAPI WXAPI;

    private static final class Holder {
        private static final BearsWeChat INSTANCE = new BearsWeChat();
    }

    public static BearsWeChat getInstence() {
        return Holder.INSTANCE;
    }

    private BearsWeChat() {
        final String appId = Bears.getConfiguration(ConfigType.WE_CHAT_APP_ID.name());
        WXAPI = WXAPIFactory.createWXAPI(Bears.getApplication(), appId, true);
    }

    public final IWXAPI getWXAPI() {
        return WXAPI;
    }
}
