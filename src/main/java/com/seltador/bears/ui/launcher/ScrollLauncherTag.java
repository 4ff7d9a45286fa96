package com.seltador.bears.ui.launcher;

/**
 * name() is the stored flag's key.
 */
public enum ScrollLauncherTag {
    HAS_FIRST_LAUNCHER_APP
}
