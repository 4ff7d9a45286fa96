/*
 * Shows a push-notification settings screen with four switches, one per LiuDaoPushTagsKey tag, and
 * keeps the tag subscriptions in step with them. When the page is first lazily shown, the title
 * bar is set up, each switch is checked according to whether its tag is in the set read from
 * SPUtil.getPushInfo, and only then are change listeners attached. Each later toggle calls
 * LiuDaoTagsHelper to add or remove that one tag; the stored set is not reread here after a
 * toggle.
 */
package com.seltador.bear.ec.main.user.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.base.push.LiuDaoPushTagsKey;
import com.seltador.bear.ec.main.base.push.LiuDaoTagsHelper;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashSet;
import java.util.Set;

public class PushSettingDelegate extends BaseDelegate {

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R2.id.sb_setting_huang_li)
    SwitchButton sb_setting_huang_li;
    @BindView(R2.id.sb_setting_qi_fu_dian)
    SwitchButton sb_setting_qi_fu_dian;
    @BindView(R2.id.sb_setting_xu_yuan_chi)
    SwitchButton sb_setting_xu_yuan_chi;
    @BindView(R2.id.sb_setting_activity)
    SwitchButton sb_setting_activity;

    /**
     * Holds the set last read from SPUtil.getPushInfo; the listeners below never update it, so it
     * reflects the state at page load only.
     */
    private Set<String> tags = new HashSet<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_inform;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Setup runs here on first visibility rather than in onBindView; initView must precede
     * initEvent so the initial setChecked calls cannot reach a listener and re-send add or remove
     * requests for tags already stored.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initEvent();
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_setting_inform_us);
        initTagsStatus();
    }

    private void initTagsStatus() {
        tags = SPUtil.getPushInfo();
        // A null set leaves every switch at its layout default, while a non-null but empty set
        // unchecks all four. Example: a stored set holding only the PUSH_HUO_DONG tag checks just
        // the activity switch and unchecks the other three.
        if (tags != null) {
            if (tags.contains(LiuDaoPushTagsKey.PUSH_HUANG_LI.getTag())) {
                sb_setting_huang_li.setChecked(true);
            } else {
                sb_setting_huang_li.setChecked(false);
            }
            if (tags.contains(LiuDaoPushTagsKey.PUSH_QI_FU_DIAN.getTag())) {
                sb_setting_qi_fu_dian.setChecked(true);
            } else {
                sb_setting_qi_fu_dian.setChecked(false);
            }
            if (tags.contains(LiuDaoPushTagsKey.PUSH_XU_YUAN_CHI.getTag())) {
                sb_setting_xu_yuan_chi.setChecked(true);
            } else {
                sb_setting_xu_yuan_chi.setChecked(false);
            }
            if (tags.contains(LiuDaoPushTagsKey.PUSH_HUO_DONG.getTag())) {
                sb_setting_activity.setChecked(true);
            } else {
                sb_setting_activity.setChecked(false);
            }
        }
    }

    private void initEvent() {
        // Each listener maps one switch to one tag: checked adds it through the LiuDaoTagsHelper
        // singleton, unchecked removes it.
        sb_setting_huang_li.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                LiuDaoTagsHelper.getInstance().addLiuDaoTags(LiuDaoPushTagsKey.PUSH_HUANG_LI);
            } else {
                LiuDaoTagsHelper.getInstance().removeLiuDaoTags(LiuDaoPushTagsKey.PUSH_HUANG_LI);
            }
        });

        sb_setting_qi_fu_dian.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                LiuDaoTagsHelper.getInstance().addLiuDaoTags(LiuDaoPushTagsKey.PUSH_QI_FU_DIAN);
            } else {
                LiuDaoTagsHelper.getInstance().removeLiuDaoTags(LiuDaoPushTagsKey.PUSH_QI_FU_DIAN);
            }
        });

        sb_setting_xu_yuan_chi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                LiuDaoTagsHelper.getInstance().addLiuDaoTags(LiuDaoPushTagsKey.PUSH_XU_YUAN_CHI);
            } else {
                LiuDaoTagsHelper.getInstance().removeLiuDaoTags(LiuDaoPushTagsKey.PUSH_XU_YUAN_CHI);
            }
        });

        sb_setting_activity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                LiuDaoTagsHelper.getInstance().addLiuDaoTags(LiuDaoPushTagsKey.PUSH_HUO_DONG);
            } else {
                LiuDaoTagsHelper.getInstance().removeLiuDaoTags(LiuDaoPushTagsKey.PUSH_HUO_DONG);
            }
        });
    }

}
