/*
 * Shows another user's profile card with a follow button and two switchable post lists. After the
 * view is bound it waits 250 ms, then fetches the profile with tag "show". A reply that carries an
 * id fills the card, creates the two list fragments and prepares the avatar viewer; the click
 * handlers check that these are set before they act. Following sends tag "add" with the user id,
 * and unfollowing sends "del" with the relation's Friend_Id. On success both re-fetch through
 * getUserPublishInfo2, which refreshes the card and posts "listChange" on the activity-scoped
 * EventBus. This delegate also hears that event and refreshes the counts when the profile belongs
 * to the signed-in user.
 */
package com.seltador.bear.ec.main.user.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.fans.FansListDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.universalloader.UniversalImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class UserPublishDelegate extends BaseDelegate {

    /**
     * Bundle key: create stores the user id under it, and onCreate reads it back.
     */
    private static final String PATAMS_USER_INFO = "userInfo";
    private String userId;

    @BindView(R2.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout = null;
    @BindView(R2.id.app_bar_layout)
    AppBarLayout mAppBar = null;
    @BindView(R2.id.cfl_container)
    ContentFrameLayout cfl_container;
    @BindView(R2.id.tv_item_new)
    AppCompatTextView tv_item_new;
    @BindView(R2.id.view_new_line)
    View view_new_line;
    @BindView(R2.id.tv_item_hot)
    AppCompatTextView tv_item_hot;
    @BindView(R2.id.view_hot_line)
    View view_hot_line;
    @BindView(4430)
    CircleImageView iv_cover;
    @BindView(R2.id.iv_vip_head)
    AppCompatImageView iv_vip_head;
    @BindView(R2.id.tv_nickname)
    AppCompatTextView tv_nickname;
    @BindView(R2.id.iv_gender)
    ImageView iv_gender;
    @BindView(R2.id.tv_xin_zuo)
    AppCompatTextView tv_xin_zuo;
    @BindView(R2.id.tv_fans_num)
    AppCompatTextView tv_fans_num;
    @BindView(R2.id.tv_follow)
    AppCompatTextView tv_follow;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.tv_follow_btn)
    AppCompatTextView tv_follow_btn;

    /**
     * mIndexDelegates is the tab to show next and currentDelegates is the tab now showing. Both
     * start at 0, so the first tab is visible when the fragments load.
     */
    private int mIndexDelegates = 0;
    private int currentDelegates = 0;
    /**
     * Stays null until the profile loads; the tab clicks return early while it is null.
     */
    private SupportFragment[] fragments;
    /**
     * Stays null until a profile with an id has loaded, so the follow and avatar clicks use it as
     * their loaded flag.
     */
    private Transferee transferee;
    /**
     * imageViews and images are parallel lists for the viewer config: the image at index 0 is the
     * source for the view at index 0.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private TransferConfig config;

    private PublishUserEntity publishUserEntity;

    /**
     * The string stored here is read back as userId in onCreate.
     */
    public static UserPublishDelegate create(String userBean) {
        final UserPublishDelegate delegate = new UserPublishDelegate();
        final Bundle bundle = new Bundle();

        bundle.putString(PATAMS_USER_INFO, userBean);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onTabSelectedEvent receive String events posted on this activity's bus;
        // onDestroyView unregisters.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        // Without arguments, userId stays null.
        if (getArguments() != null) {
            userId = getArguments().getString(PATAMS_USER_INFO);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_user_publish;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_user_publish_page);

        // The request starts 250 ms after binding, posted through the app's shared Handler.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserPublishInfo();
            }
        }, 250);

    }

    @Override
    public int getMainView() {
        return 0;
    }

    @OnClick(R2.id.tv_follow_btn)
    void follow() {
        // Before the profile has loaded (or when it came back without an id) there is no one to
        // follow yet.
        if (!checkUserLogin2Login() || transferee == null) {
            return;
        }
        // An IsFocus of "1" means the viewer already follows this user, so a tap removes the
        // relation; any other value sends an add.
        if (publishUserEntity.getIsFocus().equals("1")) {
            getDelete();
        } else {
            subFollow2Service();
        }
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    @OnClick(4430)
    void viewCover() {
        // The viewer is set up once the profile has loaded with an id.
        if (transferee == null) {
            return;
        }
        transferee.apply(config).show();
    }

    @OnClick(4786)
    void viewFans() {
        // The fans list opens only on the signed-in user's own profile. Appending "" turns
        // userInfo's id into text, so an id of 1024 matches a userId of "1024".
        if (getUserInfo() != null) {
            if (userId.equals(userInfo.getUserId() + "")) {
                start(FansListDelegate.create("friend_select"));
            }
        }
    }

    @OnClick(4787)
    void viewFollows() {
        // Uses the same own-profile check as viewFans, but opens the list with "focus_select".
        if (getUserInfo() != null) {
            if (userId.equals(userInfo.getUserId() + "")) {
                start(FansListDelegate.create("focus_select"));
            }
        }
    }

    @OnClick(5190)
    void newContent() {
        // The tabs' pages are made once the profile has loaded.
        if (fragments == null) {
            return;
        }
        selNew();
    }

    @OnClick(5174)
    void hotContent() {
        if (fragments == null) {
            return;
        }
        selHot();
    }

    private void changeFollowView() {
        // The update goes through runOnUiThread, so the view changes run on the UI thread. Only
        // "0" shows the follow label and background; any other value shows the followed state, and
        // only that branch sets padding.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (publishUserEntity.getIsFocus().equals("0")) {
                    tv_follow_btn.setText("关注");
                    tv_follow_btn.setBackgroundResource(R.mipmap.profile_btn_bg);
                } else {
                    tv_follow_btn.setText("已关注");
                    tv_follow_btn.setBackgroundResource(R.drawable.bar_color);
                    tv_follow_btn.setPadding(60, 12, 60, 12);
                }
            }
        });
    }

    private void initContent() {

        // Both pages share userId and differ only in their sort key. loadMultipleRootFragment
        // shows the page at mIndexDelegates (0) and hides the other.
        fragments = new SupportFragment[]{
                UserPublishNewDelegate
                        .create(new ParamsUserPublish(userId, "zuixin")),
                UserPublishHotDelegate
                        .create(new ParamsUserPublish(userId, "zuire"))
        };

        loadMultipleRootFragment(R.id.cfl_container,
                mIndexDelegates,
                fragments);

    }

    private void initUserInfo() {
        int circleColor;
        // A VIP gets the vip_circle border colour. Everyone else gets -1, which as an ARGB int is
        // 0xFFFFFFFF, opaque white.
        if ("1".equals(publishUserEntity.getIsVip())) {
            iv_vip_head.setVisibility(View.VISIBLE);
            circleColor = ContextCompat.getColor(getContext(), R.color.vip_circle);
        } else {
            iv_vip_head.setVisibility(View.GONE);
            circleColor = -1;
        }
        //根据是否会员来进行后面背景颜色的适配
        iv_cover.setBorderColor(circleColor);
        iv_cover.setBorderWidth(MyUtils.dip2px(getContext(), 1.0f));
        //加载用户头像
        ImageLoad.loadCircleImage(getContext(),publishUserEntity.getUserImage(),iv_cover);

        tv_nickname.setText(publishUserEntity.getUserName());
        tv_xin_zuo.setText(publishUserEntity.getUserXingZuo());
        // The counters are ints, so appending "" makes them text. An int passed straight to
        // setText would be read as a string resource id.
        tv_fans_num.setText(publishUserEntity.getUserFriends() + "");
        tv_follow.setText(publishUserEntity.getUserFocus() + "");

        // The button is hidden on the signed-in user's own profile; INVISIBLE keeps its space. If
        // getUserInfo() returns null, the visibility stays as the layout set it.
        if (getUserInfo() != null) {
            if (!userId.equals(userInfo.getUserId() + "")) {
                tv_follow_btn.setVisibility(View.VISIBLE);
            } else {
                tv_follow_btn.setVisibility(View.INVISIBLE);
            }
        }

        String sex = publishUserEntity.getUserSex();
        getResources().getDrawable(R.mipmap.ic_mine_woman);
        getResources().getDrawable(R.mipmap.ic_mine_man);
        // A null or empty sex shows the male icon, as does the exact value "男"; any other value
        // shows the female icon.
        if (TextUtils.isEmpty(sex)) {
            iv_gender.setImageResource(R.mipmap.ic_mine_man);
        } else {
            if (sex.equals("男")) {
                iv_gender.setImageResource(R.mipmap.ic_mine_man);
            } else {
                iv_gender.setImageResource(R.mipmap.ic_mine_woman);
            }
        }
        changeFollowView();
    }

    private void initViewUserCover() {
        // Once this has run, transferee is non-null, which turns on the follow and avatar clicks.
        imageViews.add(iv_cover);
        images.add(publishUserEntity.getUserImage());

        transferee = Transferee.getDefault(getContext());
        config = TransferConfig.build()
                .setSourceImageList(images)
                .setMissPlaceHolder(R.mipmap.ic_empty_photo)
                .setErrorPlaceHolder(R.mipmap.ic_empty_photo)
                .setOriginImageList(imageViews)
                .setProgressIndicator(new ProgressPieIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .setImageLoader(UniversalImageLoader.with(getContext()))
                .create();
    }

    /**
     * Only a parsed reply with a non-null Id runs setup, in this order: card, tab fragments,
     * avatar viewer. Otherwise the screen stays unfilled and the guarded clicks do nothing. Errors
     * are only logged.
     */
    private void getUserPublishInfo() {
        OkGo.<String>get("https://apis.service.example/user_friends_update")
                .params("token", getAccessToken())
                .params("tag", "show")
                .params("id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that lands after the screen has gone is left alone.
                        if (iv_vip_head == null) {
                            return;
                        }
                        publishUserEntity = PublishUserEntity.convert(response);
                        if (publishUserEntity.getId() != null) {
                            initUserInfo();
                            initContent();
                            initViewUserCover();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * Sends the same "show" request as getUserPublishInfo, but after a follow change. It refreshes
     * only the card and does not rebuild the fragments or the viewer.
     */
    private void getUserPublishInfo2() {
        OkGo.<String>get("https://apis.service.example/user_friends_update")
                .params("token", getAccessToken())
                .params("tag", "show")
                .params("id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        publishUserEntity = PublishUserEntity.convert(response);
                        if (publishUserEntity.getId() != null) {
                            // After the screen has gone there is no card to fill; the others
                            // still hear of the change.
                            if (iv_vip_head != null) {
                                initUserInfo();
                            }
                            // A non-empty Friend_Id after the refresh means the relation now
                            // exists, so the follow-success toast is shown; an empty one means it
                            // was removed. Both paths post "listChange".
                            if (!TextUtils.isEmpty(publishUserEntity.getFriend_Id())) {
                                ShowToast.showShortToast(R.string.text_follow_success);
                                EventBusActivityScope.getDefault(_mActivity).post("listChange");
                            } else {
                                ShowToast.showShortToast("取消关注");
                                EventBusActivityScope.getDefault(_mActivity).post("listChange");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * DataHandler.getStatus decides success. On success the state is re-read from the server
     * instead of being changed locally; on a refusal or a network error, only an error toast is
     * shown and the state is unchanged.
     */
    private void subFollow2Service() {
        OkGo.<String>get("https://apis.service.example/user_friends_update")
                .params("token", getAccessToken())
                .params("tag", "add")
                .params("id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DataHandler.getStatus(response)) {
                            getUserPublishInfo2();
                        } else {
                            ShowToast.showShortToast(R.string.error_server);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortToast(R.string.error_server);
                    }
                });
    }

    private void getDelete() {
        // The loader stays up until either callback stops it. The "del" request identifies the
        // relation by Friend_Id, not by userId.
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://apis.service.example/user_friends_update")
                .params("token", getAccessToken())
                .params("tag", "del")
                .params("id", publishUserEntity.getFriend_Id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        if (DataHandler.getStatus(response)) {
                            getUserPublishInfo2();
                        } else {
                            ToastUtils.showShort(DataHandler.getMsg(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // When the request fails, IsFocus is set back to "1" and the button is
                        // redrawn as followed, matching the removal that did not happen.
                        publishUserEntity.setIsFocus("1");
                        changeFollowView();
                        BearsLoader.stopLoading();
                    }
                });
    }

    /**
     * 清除掉所有的选中状态
     */
    private void replaceMenu() {
        tv_item_new.setTextColor(getResources().getColor(R.color.text_main_color));
        tv_item_hot.setTextColor(getResources().getColor(R.color.text_main_color));

        view_new_line.setVisibility(View.GONE);
        view_hot_line.setVisibility(View.GONE);

    }

    /**
     * 用于显示隐藏fragment的位置
     *
     * @param pindex
     */
    private void showHindFragment(int pindex) {
        // Shows the chosen page, hides the current one, then records the chosen one as current.
        // For example, moving from the hot page (1) to the new page shows fragments[0], hides
        // fragments[1] and sets currentDelegates to 0.
        mIndexDelegates = pindex;
        showHideFragment(fragments[mIndexDelegates], fragments[currentDelegates]);
        currentDelegates = mIndexDelegates;
    }

    /**
     * 选中最近的信息
     */
    private void selNew() {
        // Both tabs are cleared first, so only the chosen tab ends up highlighted.
        replaceMenu();
        tv_item_new.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        view_new_line.setVisibility(View.VISIBLE);
        showHindFragment(0);
    }

    /**
     * 选中最热的信息
     */
    private void selHot() {
        replaceMenu();
        tv_item_hot.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        view_hot_line.setVisibility(View.VISIBLE);
        showHindFragment(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }

    /**
     * 刷新一下数据,用于关注关系更新
     */
    private void updateFansCount() {
        // The counts come from userInfo, the signed-in user, not from publishUserEntity, so this
        // fits only the own-profile case that the caller checks for.
        tv_fans_num.setText(userInfo.getUserFriends() + "");
        tv_follow.setText(userInfo.getUserFocus() + "");
    }

    @Subscribe
    public void onTabSelectedEvent(String str) {
        if (str == null) {
            return;
        }
        switch (str) {
            case "listChange":
                if (userId.equals(userInfo.getUserId() + "")) {
                    updateFansCount();
                }
                break;
            default:
                break;
        }
    }
}
