package com.seltador.bears.push;

/**
 * Told the tag of a push notification the user opened while the app runs.
 */
public interface IJPushTagTransmitListener {
    void onTagTransmit(String tag);
}
