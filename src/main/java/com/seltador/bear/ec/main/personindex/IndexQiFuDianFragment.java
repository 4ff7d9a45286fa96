/*
 * Shows one summary card built from a bean passed in the arguments: a name, times, a description,
 * a background picture and four looping light animations. newInstance stores the bean and onCreate
 * reads it back. onBindView fills the text with fallbacks, starts the lights and, when the bean
 * has a god id, loads the background from a matching database profile. Tapping the card checks
 * login and either opens QiFuDianActivity with the class-wide index or starts sign-in.
 */
package com.seltador.bear.ec.main.personindex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.database.DatabaseManager;
import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bear.ec.database.QiFuDianProfileDao;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.personindex.bean.PersonIndexBean;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;

import java.util.List;

public class IndexQiFuDianFragment extends BaseDelegate {
    PersonIndexBean.ResultBean.QiFuDianBean data;
    @BindView(R2.id.iv_bg)
    ImageView iv_bg;
    @BindView(R2.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R2.id.tv_desc2)
    TextView tv_desc2;
    @BindView(R2.id.tv_desc3)
    TextView tv_desc3;
    View mRoot;
    /**
     * This field is static, so every instance shares one value, and the last setIndex call decides
     * what click passes on.
     */
    static int index;

    public static IndexQiFuDianFragment newInstance(PersonIndexBean.ResultBean.QiFuDianBean data) {

        Bundle args = new Bundle();
        // The bean is stored as a Serializable under the key data, so it comes back in onCreate,
        // including after the fragment is recreated.
        args.putSerializable("data", data);
        IndexQiFuDianFragment fragment = new IndexQiFuDianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (PersonIndexBean.ResultBean.QiFuDianBean) getArguments().getSerializable("data");
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_index_qifudian;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);
        mRoot = rootView;
        // An empty or null field falls back to fixed text, except godTime, which becomes an empty
        // string. tv_desc2 joins the two times with two spaces, so an empty godTime leaves the
        // line starting with two spaces.
        String god = TextUtils.isEmpty(data.getGodName()) ? "【尚未供奉】" : data.getGodName();
        String godTime = TextUtils.isEmpty(data.getGodTime()) ? "" : data.getGodTime();
        String sweetTime = TextUtils.isEmpty(data.getSweetTime()) ? "诚心供奉" : data.getSweetTime();
        String god_desc = TextUtils.isEmpty(data.getGodBaoYou()) ? "助你愿望成真" : data.getGodBaoYou();
        tv_desc1.setText(god);
        tv_desc2.setText(godTime + "  " + sweetTime);
        tv_desc3.setText(god_desc);
        showGodLight();
        // With no god id the text and lights still show, but the profile lookup and background
        // load are skipped.
        if (TextUtils.isEmpty(data.getGod())) {
            return;
        }
        // Queries the greenDAO profile table for rows whose STypeId equals the god id and uses
        // only the first match's picture. With no match, iv_bg is left unchanged.
        List<QiFuDianProfile> profiles = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                .where(QiFuDianProfileDao.Properties.STypeId.eq(data.getGod())).list();
        if (profiles.size() > 0) {
            String picture = profiles.get(0).getItemPic();
            ImageLoad.loadImage(getContext(), picture, iv_bg);
        }
    }

    /**
     * Clearing each view before calling startAnimation restarts every animation from its
     * beginning, so onBindView and onResume can both call this method.
     */
    private void showGodLight() {
        AppCompatImageView iv_god_light_left = mRoot.findViewById(R.id.iv_god_light_left);
        AppCompatImageView iv_god_light_right = mRoot.findViewById(R.id.iv_god_light_right);
        AppCompatImageView iv_god_light_center = mRoot.findViewById(R.id.iv_god_light_center);
        AppCompatImageView iv_god_light_right_2 = mRoot.findViewById(R.id.iv_god_light_right_2);
        Animation animation_left = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_left);
        LinearInterpolator lin = new LinearInterpolator();
        animation_left.setInterpolator(lin);
        Animation animation_right = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_right);
        animation_right.setInterpolator(lin);
        Animation animation_right_2 = AnimationUtils.loadAnimation(getActivity(), R.anim.blow_up_shrink);
        animation_right.setInterpolator(lin);
        Animation animation_center_2 = AnimationUtils.loadAnimation(getActivity(), R.anim.blow_up_shrink_2);
        iv_god_light_left.clearAnimation();
        iv_god_light_right.clearAnimation();
        iv_god_light_center.clearAnimation();
        iv_god_light_right_2.clearAnimation();
        iv_god_light_left.setVisibility(View.VISIBLE);
        iv_god_light_right.setVisibility(View.VISIBLE);
        iv_god_light_center.setVisibility(View.VISIBLE);
        iv_god_light_right_2.setVisibility(View.VISIBLE);
        // The left view rotates left, the right and center views use the two blow-up-shrink
        // animations, and right_2 rotates right.
        iv_god_light_left.startAnimation(animation_left);
        iv_god_light_right.startAnimation(animation_right_2);
        iv_god_light_center.startAnimation(animation_center_2);
        iv_god_light_right_2.startAnimation(animation_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        showGodLight();
    }

    public static int setIndex(int index) {
        IndexQiFuDianFragment.index = index;
        return IndexQiFuDianFragment.index;
    }


    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * 跳转到供奉界面
     */
    @OnClick(R2.id.cl_item)
    public void click() {
        // The static index goes into the extras under the key index. The slide transition is set
        // right after startActivity so it applies to this launch.
        if (checkUserLogin2Login()) {
            Intent intent = new Intent(_mActivity, QiFuDianActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            intent.putExtras(bundle);
            startActivity(intent);
            _mActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    /**
     * Reloads the inherited userInfo from SPUtil. With no stored user it starts sign-in on the
     * delegate two levels up and returns false, so click stops there.
     */
    @Override
    public boolean checkUserLogin2Login() {
        userInfo = SPUtil.getUser();
        if (userInfo == null) {
            getParentDelegate().getParentDelegate().start(SignInDelegate.create());
            return false;
        } else {
            return true;
        }
    }

}
