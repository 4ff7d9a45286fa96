/*
 * The two launcher outcomes passed to ILauncherListener: SIGNED or NOT_SIGNED.
 */
package com.seltador.bears.ui.launcher;

public enum OnLauncherFinishTag {
    SIGNED,
    NOT_SIGNED
}
