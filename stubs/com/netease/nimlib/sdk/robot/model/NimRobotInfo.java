// Stand-in for the NetEase IM SDK (an IM server that can't be had), written for this project.
package com.netease.nimlib.sdk.robot.model;

import java.io.Serializable;

/** An IM robot account: its account id, avatar URL and display name. */
public interface NimRobotInfo extends Serializable {

    String getAccount();

    String getAvatar();

    String getName();
}
