// Stand-in for the NetEase IM SDK (an IM service, not served), written for this project: how new messages are announced in the status bar.
package com.netease.nimlib.sdk;

/** Sound, vibration and the quiet hours ("HH:mm") of IM notifications, with the SDK's defaults. */
public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    /** Between downTimeBegin and downTimeEnd no notification is shown, when downTimeToggle is on. */
    public boolean downTimeToggle = false;
    public String downTimeBegin = "22:00";
    public String downTimeEnd = "08:00";
}
