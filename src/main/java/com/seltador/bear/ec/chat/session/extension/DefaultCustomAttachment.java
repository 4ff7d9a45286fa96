package com.seltador.bear.ec.chat.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A payload of a type the app has no class for: its "data" is kept as text (type 0 when written).
 */
public class DefaultCustomAttachment extends CustomAttachment {
    private static final int TYPE_DEFAULT = 0;

    private String content;

    public DefaultCustomAttachment() {
        super(TYPE_DEFAULT);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        return content == null ? null : JSON.parseObject(content);
    }

    public String getContent() {
        return content;
    }
}
