/*
 * Publishes a vow through three forms (qi yuan, kong ming and lian hua) shown one at a time in a
 * child container and picked by three image buttons. Each switch hides the soft keyboard, shows
 * the chosen form, hides the one in currentDelegates and marks only that button. The lian hua
 * button is made visible only when the "android_on" preference is "0". A String posted as
 * "successBack" on the activity-scoped bus closes the screen. The bus registration made in
 * onBindView is undone in onDestroyView.
 */
package com.seltador.bear.ec.main.vow;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.main.personindex.PersonIndexDelegate;
import com.seltador.bear.ec.main.vow.publish.kongming.PublishKongMingDelegate;
import com.seltador.bear.ec.main.vow.publish.lianhua.PublishLianHuaDelegate;
import com.seltador.bear.ec.main.vow.publish.qiyuan.PublishQiYuanDelegate;
import com.seltador.bears.delegates.BearsDelegates;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

/**
 * @describe: 发愿
 */
public class PublishVowDelegate extends BearsDelegates {
    @BindView(R2.id.iv_qi_yuan)
    AppCompatImageView iv_qi_yuan;
    @BindView(R2.id.iv_kong_ming)
    AppCompatImageView iv_kong_ming;
    @BindView(R2.id.iv_lian_hua)
    AppCompatImageView iv_lian_hua;

    // 纯数组
    private final SupportFragment[] fragments = new SupportFragment[]{
            new PublishQiYuanDelegate(),
            new PublishKongMingDelegate(),
            new PublishLianHuaDelegate()
    };
    // 默认Tab的下标，可以更改初始加载的Fragment
    private int mIndexDelegates = 0;

    // Save the current Fragment Index
    private int currentDelegates = 0;

    /**
     * Factory used by MakeAVowDelegate to start this screen.
     */
    public static PublishVowDelegate create() {
        return new PublishVowDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_publish_vow;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Must be paired with the unregister in onDestroyView.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // The constant is compared first, so a missing preference (null) simply leaves the button
        // as the layout defines it.
        if ("0".equals(Preferences.getString("android_on"))) {
            iv_lian_hua.setVisibility(View.VISIBLE);
        }

        initView();
    }

    private void initView() {
        SupportFragment qiYuan = findChildFragment(PublishQiYuanDelegate.class);
        if (qiYuan == null) {
            loadMultipleRootFragment(R.id.cfl_container, mIndexDelegates, fragments);
        } else {
            // Brought back with the screen, the three forms are already there: they take the new
            // ones' places, and the first is shown again, as its button is marked.
            fragments[0] = qiYuan;
            fragments[1] = findChildFragment(PublishKongMingDelegate.class);
            fragments[2] = findChildFragment(PublishLianHuaDelegate.class);
            for (SupportFragment page : fragments) {
                showHideFragment(fragments[mIndexDelegates], page);
            }
        }

        PersonIndexDelegate.getLocation();

        // The first form is the one loaded at index 0, so its button starts marked.
        iv_qi_yuan.setSelected(true);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    @OnClick(R2.id.ll_back)
    void back() {
        // The keyboard is hidden first so it does not stay open over the previous screen.
        hideSoftInput();
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_qi_yuan)
    void qiYuan() {
        hideSoftInput();
        showHindFragment(0);
        replaceView();
        iv_qi_yuan.setSelected(true);
    }

    @OnClick(R2.id.iv_kong_ming)
    void kongMing() {
        hideSoftInput();
        showHindFragment(1);
        replaceView();
        iv_kong_ming.setSelected(true);
    }

    @OnClick(R2.id.iv_lian_hua)
    void lianHua() {
        hideSoftInput();
        showHindFragment(2);
        replaceView();
        iv_lian_hua.setSelected(true);
    }

    /**
     * The argument shadows the field; switching from 1 to 2 shows form 2, hides form 1 and sets
     * currentDelegates to 2.
     */
    private void showHindFragment(int mIndexDelegates) {
        this.mIndexDelegates = mIndexDelegates;
        showHideFragment(fragments[this.mIndexDelegates], fragments[currentDelegates]);
        currentDelegates = this.mIndexDelegates;
    }

    /**
     * Clears all three marks so the caller can mark just one.
     */
    private void replaceView() {
        iv_qi_yuan.setSelected(false);
        iv_kong_ming.setSelected(false);
        iv_lian_hua.setSelected(false);
    }

    /**
     * Returns 0 as this delegate's main view value.
     */
    @Override
    public int getMainView() {
        return 0;
    }

    @Subscribe
    public void onTabSelectedEvent(String string) {
        if (string == null) {
            return;
        }
        switch (string) {
            case "successBack":
                _mActivity.onBackPressed();
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
