/*
 * Shows an order screen with three tabs, titled all, awaiting payment and awaiting review, each
 * backed by its own fragment. initView builds the fragment list, gives it with the titles to a
 * pager adapter and to a tab navigator, then binds the MagicIndicator to the ViewPager so taps and
 * swipes stay in step.
 */
package com.seltador.bear.ec.main.user.order;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.magicindicator.SimpleNavigatorAdapter;
import com.seltador.bear.ec.main.base.FPagerAdapter;
import com.seltador.bear.ec.utils.view.FixBugViewpager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OrderDelegate extends BaseDelegate {

    @BindView(R.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    FixBugViewpager view_pager;

    /**
     * Order matters: the fragment at index i gets the title at arrTitles[i].
     */
    private ArrayList<Fragment> tabFragments;
    /**
     * Three titles for three fragments; adding a tab means changing both lists.
     */
    private String[] arrTitles =
            {"全部", "待支付", "待评价"};

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    @OnClick(R.id.ll_back)
    void ll_back() {
        // Leaves the screen through the activity's back handling.
        _mActivity.onBackPressed();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.my_order);


        tabFragments = new ArrayList<>();

        tabFragments.add(OrderFragment.newInstance());
        tabFragments.add(OrderFragment2.newInstance());
        tabFragments.add(OrderFragment3.newInstance());

        // 初始化Viewpager
        FPagerAdapter adapter = new FPagerAdapter(getChildFragmentManager(), tabFragments, arrTitles);
        view_pager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        SimpleNavigatorAdapter simpleNavigatorAdapter = new SimpleNavigatorAdapter(tabFragments, arrTitles, view_pager);
        commonNavigator.setAdapter(simpleNavigatorAdapter);
        // Adjust mode spreads the tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        tabLayout.setNavigator(commonNavigator);

        // Keeps the indicator's selection and scrolling in step with the pager's page changes.
        ViewPagerHelper.bind(tabLayout, view_pager);
    }


}
