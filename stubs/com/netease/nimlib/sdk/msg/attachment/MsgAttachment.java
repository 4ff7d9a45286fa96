// Stand-in for the NetEase IM SDK (an IM service, not served), written for this project.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The custom payload of a message. */
public interface MsgAttachment extends Serializable {

    /** The payload as JSON; {@code send} is true when it is about to be sent. */
    String toJson(boolean send);
}
