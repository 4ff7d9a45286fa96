// Stand-in for the Umeng share/sign-in SDK (a sign-in service, not served), written for this project.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline");

    private final String mKeyword;

    SHARE_MEDIA(String keyword) {
        this.mKeyword = keyword;
    }

    public SnsPlatform toSnsPlatform() {
        final SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = mKeyword;
        return platform;
    }
}
