// Stand-in for the NetEase IM UIKit (an IM server that can't be had), written for this project.
package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import java.util.List;

/** The robot accounts the IM server knows. */
public interface RobotInfoProvider {

    List<NimRobotInfo> getAllRobotAccounts();
}
