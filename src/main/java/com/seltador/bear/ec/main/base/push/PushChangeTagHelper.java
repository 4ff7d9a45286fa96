package com.seltador.bear.ec.main.base.push;

import com.seltador.bears.app.Bears;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands the subscribed tag set to JPush, which replaces the device's tags with it.
 */
public class PushChangeTagHelper {
    private static int sequence = 0;

    /** A copy is sent, so later changes to the caller's set don't reach JPush unsent. */
    public static void changeTag(Set<String> tags) {
        Set<String> copy = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        JPushInterface.setTags(Bears.getApplication(), ++sequence, copy);
    }
}
