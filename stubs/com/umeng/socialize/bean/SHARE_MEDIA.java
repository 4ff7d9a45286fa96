// Stand-in for the Umeng share/sign-in SDK (a sign-in service, not served), written for this project.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
