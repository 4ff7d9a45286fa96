/*
 * A callback that receives the end of the launcher as an OnLauncherFinishTag value.
 */
package com.seltador.bears.ui.launcher;

public interface ILauncherListener {
    void onLauncherFinish(OnLauncherFinishTag tag);
}
