package com.seltador.bear.ec.chat.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom message payload of one type: it reads its "data" object and writes {"type", "data"}.
 */
public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    /** Reads the payload's "data" object; a missing one (null) leaves the fields unset. */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    /** The "data" object to write, or null to leave it out. */
    protected abstract JSONObject packData();
}
