// Stand-in for the Transferee image viewer (not served by any registry), written for this project.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

/** Shows that the picture of a page is loading. */
public interface IProgressIndicator {

    /** Adds the indicator of page {@code position} to that page's frame. */
    void attach(int position, FrameLayout parent);

    /** The picture of page {@code position} has loaded or failed. */
    void onFinish(int position);
}
