/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with optional
 * tab titles.
 */
package com.seltador.bear.ec.main.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList = null;
    private String[] tabs = null;

    public FPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public FPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] tabs) {
        super(fm);
        this.fragmentList = fragmentList;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);

    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without tabs the title is the position as text, so page 2 gets "2"; with tabs, the array
        // needs an entry for every position.
        if (tabs != null) {
            return tabs[position];
        } else {
            return position + "";
        }
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all pages from
     * fragmentList.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
