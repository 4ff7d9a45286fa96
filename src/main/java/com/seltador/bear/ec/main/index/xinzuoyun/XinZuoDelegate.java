/*
 * Entry screen for sign readings: a single-image banner above a four-column grid of the twelve
 * signs. The title is set when the view is bound, while the banner, grid and click handling wait
 * for the first lazy init. Tapping an item child opens XinContentDelegate for that grid position
 * after a login check that sends logged-out users to sign-in.
 */
package com.seltador.bear.ec.main.index.xinzuoyun;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.banner.BannerCreator;
import com.seltador.bears.util.storage.SPUtil;

import java.util.ArrayList;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class XinZuoDelegate extends BearsDelegates implements OnItemClickListener {

    /**
     * Shared by every instance of this class, which is why initBanner refills it.
     */
    private static final ArrayList<Integer> BANNER_IMAGES = new ArrayList<>();
    @BindView(R2.id.banner_recycle_item)
    ConvenientBanner<Integer> convenientBanner;

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[8]));
    }

    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;

    private XinZuoMenuAdapter menuAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_xinzuo;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }

    public static XinZuoDelegate create() {
        return new XinZuoDelegate();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    private final void initView() {
        String text_xin_zuo_yun_cheng = getString(R.string.text_xin_zuo_yun_cheng);
        // Runs in onBindView, so the title appears before the lazy init.
        tv_title.setText(text_xin_zuo_yun_cheng);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initBanner();
        // initEvent has to follow this step, because it attaches its listener to the menuAdapter
        // created here.
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is passed on as the sign index. Example: tapping the third
                // item opens the reading with index 2, the same ID the converter gave it.
                if (checkUserLogin2Login()) {
                    start(XinContentDelegate.create(position));
                }
            }
        });

    }

    private void initBanner() {
        // the list is static, so drop images left over from an earlier instance
        BANNER_IMAGES.clear();
        BANNER_IMAGES.add(R.mipmap.banner_xinzuo);
        // This delegate is registered as the banner's click listener.
        BannerCreator.setDefaultInt(convenientBanner, BANNER_IMAGES, this);
    }


    private void initRecyclerView() {
        // Four columns laid out vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        rv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A fresh converter builds the twelve entries each time the grid is set up.
        menuAdapter = new XinZuoMenuAdapter(new XinZuoConverter().convert());
        rv_list.setAdapter(menuAdapter);
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * A user stored in SPUtil counts as logged in. Otherwise the sign-in screen opens and false is
     * returned, so callers must stop.
     */
    public boolean checkUserLogin2Login() {
        if (SPUtil.getUser() == null) {
            start(SignInDelegate.create());
            return false;
        }
        return true;
    }



    private void initData() {
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
