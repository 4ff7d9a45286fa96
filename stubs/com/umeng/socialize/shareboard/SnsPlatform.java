// Stand-in for the Umeng share/sign-in SDK (a sign-in service, not served), written for this project: a platform's entry on the share board.
package com.umeng.socialize.shareboard;

/** A share-board entry; mKeyword names the platform (e.g. "wxsession"). */
public class SnsPlatform {
    public String mKeyword;
}
