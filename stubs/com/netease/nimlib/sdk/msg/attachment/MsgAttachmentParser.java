// Stand-in for the NetEase IM SDK (an IM service, not served), written for this project.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns the JSON of a custom payload back into an attachment. */
public interface MsgAttachmentParser extends Serializable {

    MsgAttachment parse(String attach);
}
