package com.seltador.bears.push;

/**
 * Holds the one listener (the tab created last) that opened notifications hand their tag to.
 */
public class JPushTagTransmitHelper {
    private static IJPushTagTransmitListener mIJPushTagTransmitListener;

    public static void setmIJPushTagTransmitListener(IJPushTagTransmitListener listener) {
        mIJPushTagTransmitListener = listener;
    }

    public static IJPushTagTransmitListener getmIJPushTagTransmitListener() {
        return mIJPushTagTransmitListener;
    }
}
