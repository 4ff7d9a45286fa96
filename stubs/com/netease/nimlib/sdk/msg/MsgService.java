// Stand-in for the NetEase IM SDK (an IM server that can't be had), written for this project: it
// keeps the registered custom-attachment parser, the one incoming custom messages would be read with.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class MsgService {
    private MsgAttachmentParser customAttachmentParser;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        customAttachmentParser = parser;
    }

    /** The parser last registered, or null (the stand-in's own: no message arrives to use it). */
    public MsgAttachmentParser getCustomAttachmentParser() {
        return customAttachmentParser;
    }
}
