/*
 * Hosts the vow screen: a collapsing app bar over a container holding four list pages (newest,
 * hot, lian hua and location). One tab is marked at a time. Each tab switch shows the chosen page,
 * hides the page in currentDelegates, clears every tab mark and marks the chosen one. A first-time
 * hint popup opens unless its flag is stored. A String posted as "publishSuccess" on the
 * activity-scoped event bus sends the user back to the newest tab. The bus registration made in
 * onLazyInitView is undone in onDestroyView.
 */
package com.seltador.bear.ec.main.vow;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseBottomItemDelegates;
import com.seltador.bear.ec.main.vow.newest.HotDelegate;
import com.seltador.bear.ec.main.vow.newest.LianHuaDelegate;
import com.seltador.bear.ec.main.vow.newest.LocationDelegate;
import com.seltador.bear.ec.main.vow.newest.NewestDelegate;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * describe： 愿望
 **/
public class MakeAVowDelegate extends BaseBottomItemDelegates implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar mToolbar = null;
    @BindView(R2.id.collapsing_toolbar_detail)
    CollapsingToolbarLayout mCollapsingToolbarLayout = null;
    @BindView(R2.id.app_bar_detail)
    AppBarLayout mAppBar = null;
    /**
     * Top bar content that is visible only while the app bar is fully collapsed.
     */
    @BindView(R2.id.rl_top_content)
    RelativeLayout rl_top_content;
    @BindView(R2.id.cfl_container)
    ContentFrameLayout cfl_container;
    @BindView(R2.id.ll_newest)
    AppCompatTextView ll_newest;
    @BindView(R2.id.ll_lian_hua)
    AppCompatTextView ll_lian_hua;
    @BindView(R2.id.ll_location)
    AppCompatTextView ll_location;
    @BindView(R2.id.ll_hot)
    AppCompatTextView ll_hot;

    /**
     * 选择器，params选择
     */
    public static final String PARAMS_NEW = "zuixin";
    public static final String PARAMS_HOT = "zuire";
    public static final String PARAMS_LIAN_HUA = "lianhua";
    public static final String PARAMS_LOCATION = "fujin";

    /**
     * Built in initView, so it is null until the lazy init has run.
     */
    private MakeAVowHintPopup makeAVowHintPopup;

    // 纯数组
    private final SupportFragment[] fragments = new SupportFragment[]{
            new NewestDelegate(),
            new HotDelegate(),
            new LianHuaDelegate(),
            new LocationDelegate()
    };

    // 默认Tab的下标，可以更改初始加载的Fragment
    private int mIndexDelegates = 0;

    // Save the current Fragment Index
    private int currentDelegates = 0;

    /**
     * Layout resource id that the base delegate inflates for this screen.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_vow;
    }


    /**
     * Setup runs here rather than in onBindView, so it happens when the page first becomes
     * visible, not when it is created.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Each registration must be matched by the unregister in onDestroyView, or the bus keeps a
        // reference to this delegate.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        mAppBar.addOnOffsetChangedListener(this);

        // Index 0 is the newest page, which initView shows first, so its tab starts marked.
        ll_newest.setSelected(true);

        initView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mToolbar.getHeight() - appBarLayout.getHeight() == verticalOffset) {
            rl_top_content.setVisibility(View.VISIBLE);
        } else {
            rl_top_content.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Adds all four fragments (or takes the restored ones) and shows the one at
        // mIndexDelegates; the indices 0 to 3 used by the sel methods follow the array order.
        SupportFragment newest = findChildFragment(NewestDelegate.class);
        if (newest == null) {
            loadMultipleRootFragment(R.id.cfl_container, mIndexDelegates, fragments);
        } else {
            // Brought back with the screen, the four pages are already there: they take the new
            // ones' places, and the first is shown again, as its tab is marked.
            fragments[0] = newest;
            fragments[1] = findChildFragment(HotDelegate.class);
            fragments[2] = findChildFragment(LianHuaDelegate.class);
            fragments[3] = findChildFragment(LocationDelegate.class);
            for (SupportFragment page : fragments) {
                showHideFragment(fragments[mIndexDelegates], page);
            }
        }
        // The context is cast to Activity, so this delegate must be attached to an activity when
        // initView runs.
        makeAVowHintPopup = new MakeAVowHintPopup(((Activity) getContext()));

        ShowHintView();
    }

    /**
     * An empty stored hint flag means the hint has never been dismissed through its text, so the
     * popup is shown; otherwise it is closed.
     */
    private void ShowHintView() {
        if (TextUtils.isEmpty(SPUtil.getMakeVowHint())) {
            makeAVowHintPopup.showPopupWindow();
        } else {
            makeAVowHintPopup.dismiss();
        }
    }

    @OnClick(R2.id.ll_newest)
    void newest() {
        selNewest();
    }

    /**
     * Switches pages first, then clears all four tab marks before marking this one, so exactly one
     * tab stays selected.
     */
    private void selNewest() {
        showHindFragment(0);
        replaceView();
        ll_newest.setSelected(true);
    }

    @OnClick(R2.id.ll_hot)
    void hot() {
        selHot();
    }

    private void selHot() {
        showHindFragment(1);
        replaceView();
        ll_hot.setSelected(true);
    }

    /**
     * The lian hua tab is bound to the method named kongMing, which opens page index 2.
     */
    @OnClick(R2.id.ll_lian_hua)
    void kongMing() {
        selLianHua();
    }

    private void selLianHua() {
        showHindFragment(2);
        replaceView();
        ll_lian_hua.setSelected(true);
    }

    /**
     * The location tab is bound to the method named lianHua, which opens page index 3.
     */
    @OnClick(R2.id.ll_location)
    void lianHua() {
        selLocation();
    }

    private void selLocation() {
        showHindFragment(3);
        replaceView();
        ll_location.setSelected(true);
    }

    @OnClick({R2.id.ll_submit_vow, R2.id.ll_sub_vow})
    void publishVow() {
        if (checkUserLogin2Login()) {
            getParentDelegate().start(PublishVowDelegate.create());
        }
    }

    /**
     * The parameter shadows the field of the same name; going from 0 to 2 shows fragments[2],
     * hides fragments[0] and leaves currentDelegates at 2.
     */
    private void showHindFragment(int mIndexDelegates) {
        this.mIndexDelegates = mIndexDelegates;
        showHideFragment(fragments[this.mIndexDelegates], fragments[currentDelegates]);
        currentDelegates = this.mIndexDelegates;
    }

    private void replaceView() {
        ll_newest.setSelected(false);
        ll_lian_hua.setSelected(false);
        ll_location.setSelected(false);
        ll_hot.setSelected(false);
    }

    /**
     * Returns 0 as this delegate's main view value.
     */
    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Left empty, since the views are set up in onLazyInitView.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @Subscribe
    public void onTabSelectedEvent(String string) {
        if (string == null) {
            return;
        }
        switch (string) {
            case "publishSuccess":
                selNewest();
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
