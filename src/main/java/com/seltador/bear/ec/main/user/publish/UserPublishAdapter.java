/*
 * Pager adapter for the two post tabs, whose titles are fixed when the adapter is built. getCount
 * and getPageTitle both read the same title list, so the page count always equals the number of
 * titles.
 */
package com.seltador.bear.ec.main.user.publish;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 发表的动态界面,视图信息页面
 */

public class UserPublishAdapter extends FragmentStatePagerAdapter {
    /**
     * The order of the list is the page order: position 0 gets the first title added.
     */
    private final ArrayList<String> TAB_TITLES = new ArrayList<>();
    private String userId;

    public UserPublishAdapter(FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
        TAB_TITLES.add("最新动态");
        TAB_TITLES.add("最热动态");
    }

    @Override
    public int getCount() {
        return TAB_TITLES.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
