// Stand-in for the NetEase IM SDK (an IM service, not served), written for this project.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A chat message; screens receive it as a Serializable intent extra. */
public interface IMMessage extends Serializable {

    /** The account that sent the message. */
    String getFromAccount();
}
