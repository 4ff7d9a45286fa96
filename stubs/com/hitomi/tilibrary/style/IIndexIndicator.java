// Stand-in for the Transferee image viewer (not served by any registry), written for this project.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/** Shows which page of the viewer is on screen. */
public interface IIndexIndicator {

    /** Adds the indicator to the viewer's root frame. */
    void attach(FrameLayout parent);

    /** The viewer is shown with this pager (its adapter is set). */
    void onShow(ViewPager viewPager);
}
