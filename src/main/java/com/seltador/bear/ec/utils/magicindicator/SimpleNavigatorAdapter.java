/*
 * Feeds a MagicIndicator CommonNavigator: it supplies one colour-changing title view per fragment
 * and a line indicator, and ties taps on a title to the shared ViewPager. The page count comes
 * from the fragment list, while titles are read by the same index, so titles needs at least as
 * many entries as there are fragments.
 */
package com.seltador.bear.ec.utils.magicindicator;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltador.bear.ec.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * One title per page with a line under the current one; a tap on a title turns the pager to it.
 */
public class SimpleNavigatorAdapter extends CommonNavigatorAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;
    private final ViewPager viewPager;

    public SimpleNavigatorAdapter(List<Fragment> fragments, String[] titles, ViewPager viewPager) {
        this.fragments = fragments;
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The count comes from the fragments, not the titles, so any extra entries in a longer
        // titles array are ignored.
        return fragments.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
        title.setText(titles[index]);
        title.setNormalColor(ContextCompat.getColor(context, R.color.text_color_999));
        title.setSelectedColor(ContextCompat.getColor(context, R.color.text_select_color));
        // index is captured per title view, so each view turns the pager to its own page.
        title.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Wrap-content mode makes the line as wide as the title text rather than the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(context, R.color.text_select_color));
        return indicator;
    }
}
