/*
 * Builds a personal home page: a fragment that loads the user's page data from a server into a
 * RecyclerView of typed rows, fades in its top bar as the page scrolls, and sends taps on row
 * children to other pages. The first lazy init does several things in order: it sets up the list,
 * starts a one-shot location fix, prepares a local database, starts analytics and crash reporting,
 * and asks the server about a newer app version. getData reloads the list on every resume, on a
 * network-error retry, and on event-bus messages received while the view exists. Card and invite
 * sharing use one share listener, and a finished share is reported back to the server.
 */
package com.seltador.bear.ec.main.personindex;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.chat.DemoCache;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.chat.UserPreferences;
import com.seltador.bear.ec.database.DatabaseZhouGongManager;
import com.seltador.bear.ec.database.ZhouGongDBCreator;
import com.seltador.bear.ec.main.base.BaseBottomItemDelegates;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bear.ec.main.index.bazi.BaZiDelegate;
import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinZuoDelegate;
import com.seltador.bear.ec.main.personindex.adapter.ITEMTYPE;
import com.seltador.bear.ec.main.personindex.adapter.PersonIndexAdapter;
import com.seltador.bear.ec.main.personindex.adapter.PersonItemData;
import com.seltador.bear.ec.main.personindex.bean.PersonIndexBean;
import com.seltador.bear.ec.main.personindex.bean.VersionUpateBean;
import com.seltador.bear.ec.main.qifu.day.XiuXingDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.FangShengDelegate;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.main.qifu.qiuqian.QiuQianDelegate;
import com.seltador.bear.ec.main.qifu.ranklevel.RankLevelDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.TodayYunDelegate;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.main.user.shop.BuyGoodsDelegate;
import com.seltador.bear.ec.main.user.shop.GoodsItemEntity;
import com.seltador.bear.ec.utils.BitMapUtil;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.crash.InstallUtil;
import com.seltador.bear.ec.utils.dialog.UpDateDialog;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bear.ec.utils.storage.SPUtilKeys;
import com.seltador.bears.app.Bears;
import com.seltador.bears.map.UserLocationEntity;
import com.seltador.bears.util.toast.ShowToast;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ContextUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 个人首页
 */

public class PersonIndexDelegate extends BaseBottomItemDelegates implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Pending IM login started by ChatLogin; onLoginDone sets it back to null, so a non-null value
     * means a login was started and has not yet finished or been aborted.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    PersonIndexAdapter personIndexAdapter;
    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.linear_top)
    LinearLayout linear_top;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * Last page data stored by getData; shareCard reads it and does nothing while it is still
     * null.
     */
    PersonIndexBean personIndex;

    @Override
    public Object setLayout() {
        return R.layout.delegate_person_index;
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so refresh and fresh only receive
        // events while the view exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getLocationPermission();
        linearLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and getData fills it. It must exist before getData runs,
        // because the success callback drops results while the adapter is null.
        personIndexAdapter = new PersonIndexAdapter(new ArrayList<PersonItemData>(), getChildFragmentManager());
        recycler.setAdapter(personIndexAdapter);
        tv_title.setText("个人运势");
        personIndexAdapter.setOnItemChildClickListener(this);
        getData();
        initData();
        initJAnalytics();
        checkVersion();
        // Lets the enclosing NestedScrollView do the scrolling, so its scroll offsets drive the
        // top-bar fade set up below.
        recycler.setNestedScrollingEnabled(false);

        // mutate gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource. The bar starts fully transparent.
        linear_top.getBackground().mutate().setAlpha(0);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //根据滑动距离动态设置透明度
                int refreshDistance = recycler.getChildAt(0).getHeight() * 4 / 5;// 卡片下方距离顶部的高度，*4/5表示滑到80%改变为全不透明
                if (scrollY < refreshDistance) {
                    // Alpha grows linearly with scroll. If the first row is 500 px high,
                    // refreshDistance is 400, and scrollY 100 gives 100/400*255 = 63.75, which
                    // intValue cuts to 63.
                    Double percent = Double.valueOf(scrollY) / Double.valueOf(refreshDistance) * 255;
                    int aa = percent.intValue();
                    linear_top.getBackground().mutate().setAlpha(aa);
                } else {
                    linear_top.getBackground().mutate().setAlpha(255); // 不透明
                }
            }
        });
        initBugly();
    }


    /**
     * Sets a crash-report strategy that marks the process as the uploading one only when its name
     * matches the package name or cannot be read, then initializes crash reporting with that
     * strategy.
     */
    private void initBugly() {
        // 获取当前包名
        String packageName = ContextUtil.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getBaseContext());
        // On Android the main process is named after the package by default, so the app's other
        // processes get false here. A null name counts as true.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Bugly.init(getBaseContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        // Returns the name the kernel records for the pid, or null when it cannot be read.
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name and any arguments separated by NUL bytes,
            // with no newline, so readLine returns the whole content.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim strips characters at or below U+0020, which removes the trailing NUL
                // bytes after the name.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closing runs on both the success and the failure path. A failure to close is only
            // logged and does not change the returned value.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Turns off debug logging before analytics is initialized with the application context.
     */
    private void initJAnalytics() {
        JAnalyticsInterface.setDebugMode(false);
        JAnalyticsInterface.init(Bears.getApplication());
    }

    /**
     * 检查是否需要更新
     */
    private void checkVersion() {
        // Asks the server about the newest version of this app, sending the app name, language,
        // current version name and OS. When the message is ok, the server version is stored as the
        // known version, unless one of the early returns below stops it first.
        OkGo.<String>get("https://api.service.example/ver_info")
                .params("app_name", InstallUtil.getAppName(getContext()))
                .params("app_lang", "zh-cn")
                .params("app_ver", AppUtils.getAppVersionName())
                .params("app_os", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog's button listener reads versionUpate later, so the variable
                        // must stay effectively final.
                        VersionUpateBean versionUpate = new Gson().fromJson(response.body(), VersionUpateBean.class);
                        final String msg = versionUpate.getMsg();
                        // A reply without a result does nothing at all, not even the toast for a
                        // message that is not ok.
                        if (versionUpate.getResult() != null) {
                            // Both versions are compared as doubles. A stored 1.2 and a server 1.3
                            // go on to the dialog; a stored 1.3 and a server 1.3 return at the
                            // check below.
                            Double ver = Double.parseDouble(versionUpate.getResult().getVer());
                            // A fresh install has no stored version (""): it counts as 0.
                            final String stored = SPUtil.getVersionName();
                            Double v = TextUtils.isEmpty(stored) ? 0 : Double.parseDouble(stored);
                            if (msg.equals("ok")) {
                                //判断是否有历史版本，处理防止没数据出现更新bug
                                if (v != 0) {
                                    // Only a server version strictly greater than the stored one
                                    // continues. An equal or older one returns without storing
                                    // anything.
                                    if (!(v < ver)) {
                                        return;
                                    }
                                    KLog.e("df","v=="+v+"ver="+ver);
                                    // The time the dialog last showed (stored below); none
                                    // stored yet counts as long ago.
                                    Long lastTime = (Long) SPUtil.get(SPUtilKeys.LAST_OPEN_TIME.name(), 0L);
                                    // Both times are formatted as yyyyMMdd in the device's default
                                    // time zone, so the comparison is by calendar day. A stored 0
                                    // formats as the epoch day, which never equals today.
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                                    String time = formatter.format(new Date(lastTime));
                                    String today = formatter.format(new Date());
                                    // Update type "1" is skipped when the dialog already showed
                                    // today, so it can show at most once per calendar day. Other
                                    // types are shown every time.
                                    if (time.equals(today) && "1".equals(versionUpate.getResult().getUpdate_type())) {
                                        return;
                                    }
                                    // The title is fixed, while the log text and the update type
                                    // come from the server result.
                                    UpDateDialog.Builder builder = new UpDateDialog.Builder(getContext());
                                    builder.setTitle("发现新版本");
                                    builder.setMessage(versionUpate.getResult().getUpdate_log());
                                    builder.setVer_Type(versionUpate.getResult().getUpdate_type());
                                    builder.setPositiveButton("立即更新",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                    CommonUtils.goToMarket(getContext(), AppUtils.getAppPackageName());
                                                    // Only update type "3" also finishes the hosting
                                                    // activity after the app market is opened.
                                                    if ("3".equals(versionUpate.getResult().getUpdate_type())) {
                                                        getActivity().finish();
                                                    }
                                                }
                                            });
                                    builder.setNegativeButton("以后再说",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                    // Recorded right after the dialog is shown. The once-per-day
                                    // test for type "1" reads this value on the next check.
                                    SPUtil.put(SPUtilKeys.LAST_OPEN_TIME.name(), System.currentTimeMillis());
                                }
                                SPUtil.setVersionName(String.valueOf(ver));
                            } else {
                                // A message other than ok is shown to the user as centered text,
                                // and no version is stored.
                                ShowToast.showShortCenterToast(msg + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }

    /**
     * Starts the location request first. The database copy runs before the manager's init, so the
     * init comes after the file is put in place.
     */
    private void initData() {
        getLocation();
        ZhouGongDBCreator zhouGongDBCreator = ZhouGongDBCreator.create(Bears.getApplication());
        zhouGongDBCreator.copyDBToDatabases();
        //初始化周公数据库管理
        DatabaseZhouGongManager.getInstance().init(Bears.getApplication());
    }


    /**
     * Static, so it is shared by all instances. getLocation creates it on first use and keeps it
     * across calls. onDestroy destroys the client but clears only the option, and a null option
     * makes the next getLocation build both again.
     */
    private static AMapLocationClient MAP_LOCATION_CLIENT = null;
    private static AMapLocationClientOption LOCATION_CLIENT_OPTION = null;

    /**
     * Requests a single high-accuracy location and saves the place to storage when it arrives.
     */
    public static void getLocation() {
        if (LOCATION_CLIENT_OPTION == null) {
            LOCATION_CLIENT_OPTION = new AMapLocationClientOption();
            MAP_LOCATION_CLIENT = new AMapLocationClient(Bears.getApplication());
            LOCATION_CLIENT_OPTION.setLocationMode
                    (AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            LOCATION_CLIENT_OPTION.setOnceLocation(true);
            MAP_LOCATION_CLIENT.setLocationOption(LOCATION_CLIENT_OPTION);
        }
        // The listener is replaced on every call, so only the most recently set one receives
        // results.
        MAP_LOCATION_CLIENT.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means success. Failed requests and results without a city are
                    // dropped, which leaves any previously saved location unchanged.
                    if (aMapLocation.getErrorCode() == 0) {
                        if (aMapLocation.getCity() != null) {
                            com.seltador.bears.util.storage.SPUtil.setUserLocation(new UserLocationEntity(aMapLocation.getProvince(), aMapLocation
                                    .getCity(), aMapLocation.getDistrict(), aMapLocation.getAddress()));
                        }
                    }
                }
            }
        });
        // Because once-location is set, each call asks for one result; calling getLocation again
        // starts a new request.
        MAP_LOCATION_CLIENT.startLocation();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches by the id of the tapped child view; any id not listed is ignored. Branches
        // guarded by checkUserLogin2Login open their page only when it returns true.
        int id = view.getId();
        if (id == R.id.tv_login) {
            // A logged-in user goes to the profile page. Otherwise checkUserLogin2Login runs and
            // its result is not used.
            if (checkUserLogin()) {
                getParentDelegate().start(new UserInfoDelegate());
            } else {
                checkUserLogin2Login();
            }
        } else if (id == R.id.linear_shengxiao) {
            getParentDelegate().start(ShengXiaoDelegate.create());
        } else if (id == R.id.linear_xingzuo) {
            getParentDelegate().start(XinZuoDelegate.create());
        } else if (id == R.id.linear_ba_zi) {
            getParentDelegate().start(new BaZiDelegate());
        } else if (id == R.id.linear_qifudian) {
            if (checkUserLogin2Login()) {

                Intent intent = new Intent(getActivity(), QiFuDianActivity.class);
                getParentDelegate().startActivity(intent);
                // Slides the new activity in from the right and the current one out to the left.
                getParentDelegate().getActivity().overridePendingTransition(R.anim.slide_right_in, R
                        .anim.slide_left_out);
            }
        } else if (id == R.id.tv_more) {
            ((EcBottomDelegate) getParentFragment()).clickItem(1);
        } else if (id == R.id.tv_yunshi) {
            getParentDelegate().start(new TodayYunDelegate());
        } else if (id == R.id.cl_qian) {
            if (checkUserLogin2Login()) {
                getParentDelegate().start(QiuQianDelegate.create(QiuQianDelegate.QIU_HUANG_DA_XIAN));
            }
        } else if (id == R.id.cl_fangsheng) {
            if (checkUserLogin2Login()) {
                getParentDelegate().start(new FangShengDelegate());
            }
        } else if (id == R.id.iv_go_vip) {
            if (checkUserLogin2Login()) {
                getParentDelegate().start(new ApplyMemberDelegate());
            }
        } else if (id == R.id.iv_shop) {
            // Reads the shop item id from the first adapter row's result, so at least one row must
            // be loaded before this tap.
            getParentDelegate().start(BuyGoodsDelegate.create(new GoodsItemEntity(personIndexAdapter.getData().get(0).getResultBean().getShop().getShop_ItemId())));
        } else if (id == R.id.iv_invite) {
            // Invitation sharing reports through the same shareListener as card sharing, so a
            // finished invite share also calls shareResult.
            shareInvite(shareListener);
        } else if (id == R.id.cl_huangli) {
            getParentDelegate().start(new HuangliDelegate());
        } else if (id == R.id.cl_xiu_xing_zhi) {
            if (checkUserLogin2Login()) {
                getParentDelegate().start(XiuXingDelegate.create());
            }
        } else if (id == R.id.tv_about_xiuxing) {
            if (checkUserLogin2Login()) {
                getParentDelegate().start(new RankLevelDelegate());
            }
        } else if (id == R.id.iv_add || id == R.id.text2) {
            getParentDelegate().start(new EditPersonIndexDelegate());
        } else if (id == R.id.iv_share) {
            shareCard();
        }
    }

    /**
     * Does nothing until page data has loaded and its result holds exactly two user entries. A
     * card bitmap is built from those entries, compressed, and offered for sharing to the WEIXIN
     * and WEIXIN_CIRCLE targets.
     */
    public void shareCard() {
        if (personIndex != null && personIndex.getResult().getUserInfo().size() == 2) {
            CommonUtils.getCardBitmap(getContext(), personIndex.getResult().getUserInfo(), new CommonUtils.CallBackBitmap() {
                @Override
                public void callBitmap(Bitmap bitmap) {
                    Bitmap bitmap1 = BitMapUtil.ImageCompress(bitmap);
                    UMImage umImage = new UMImage(getContext(), bitmap1);
                    umImage.setTitle("我的卡片");
                    new ShareAction(getActivity()).withMedia(umImage)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener).open();
                }

                @Override
                public void callFinish() {

                }
            });
        }
    }


    /**
     * One listener handles all sharing from this page. Every callback logs the platform keyword.
     * Only onResult reports the share to the server, while errors and cancels show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            KLog.e();
            shareResult();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            ShowToast.showShortToast("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            ShowToast.showShortToast(R.string.text_cancel_shared);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        getData();
        if (loginRequest != null) {
            loginRequest.abort();
            onLoginDone();
        }
    }

    /**
     * Logs into the IM service with the given account and token. Every outcome clears loginRequest
     * through onLoginDone; only success also caches the account, saves the credentials and applies
     * the notification settings.
     */
    private void ChatLogin(final String uaccount, final String utoken) {
        loginRequest = NimUIKit.login(new LoginInfo(uaccount, utoken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                onLoginDone();
                DemoCache.setAccount(uaccount);
                NimUIKit.loginSuccess(uaccount);
                saveLoginInfo(uaccount, utoken);
                initNotificationConfig();
            }

            @Override
            public void onFailed(int i) {
                onLoginDone();
                ShowToast.showShortToast("IM错误码" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                ShowToast.showShortToast(throwable.getMessage());
                onLoginDone();
            }
        });
    }

    // 初始化消息提醒
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no saved status bar config exists, the cached default is used and saved, so later
        // calls find a saved one.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * Clears the pending-login marker. It is called on every login outcome, after onResume aborts
     * a request, and after getData loads a known user.
     */
    private void onLoginDone() {
        loginRequest = null;
    }

    // 保存登录信息
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }


    /**
     * Fetches page data for the current token and rebuilds every row of the list from the reply.
     */
    public void getData() {
        // userInfo is refreshed up front only when a token exists. The request below is sent
        // whether or not there is one.
        if (!TextUtils.isEmpty(getAccessToken())) {
            userInfo = getUserInfo();
        }
        OkGo.<String>get("https://api.service.example/user_main")
                .params("token", getAccessToken())
                .params("os", "android")
                .execute(new StringDataCallBack<PersonIndexBean>(this, PersonIndexBean.class) {
                    @Override
                    public void onSuccess(String code, String msg, PersonIndexBean personIndex) {
                        super.onSuccess(code, msg, personIndex);
                        // A page brought back hidden has no list until it is first shown, which
                        // loads again.
                        if (personIndexAdapter == null) {
                            return;
                        }
                        // Kept for shareCard, which needs the latest user entries.
                        PersonIndexDelegate.this.personIndex = personIndex;
                        List<PersonItemData> datas = new ArrayList<>();
                        userInfo = getUserInfo();
                        boolean isLogin = true; //是否登录，默认已经登录
                        // Any exception, such as a missing result or an empty user list, leaves
                        // isLogin true. Otherwise isLogin is true only when the first entry's
                        // getUser_Null text is non-empty.
                        try {
                            isLogin = !TextUtils.isEmpty(personIndex.getResult().getUserInfo().get(0).getUser_Null());
                        } catch (Exception e) {
                        }
                        // The top row is of the CARD type when isLogin is true and of CARD_LOGIN
                        // otherwise.
                        if (isLogin) {
                            datas.add(new PersonItemData(0, ITEMTYPE.CARD.itemType, personIndex.getResult()));
                        } else {
                            datas.add(new PersonItemData(0, ITEMTYPE.CARD_LOGIN.itemType, personIndex.getResult()));
                        }
                        datas.add(new PersonItemData(1, ITEMTYPE.HOT.itemType, personIndex.getResult()));
                        datas.add(new PersonItemData(2, ITEMTYPE.INVITE.itemType, personIndex.getResult()));
                        // Reads the stored card order, passing ITEMTYPE.getCtrlCard(). Each entry
                        // must be an integer string, because Integer.parseInt throws on anything
                        // else; the integer is mapped to an item type.
                        List<String> sort = com.seltador.bears.util.storage.SPUtil.geIndexSort(ITEMTYPE.getCtrlCard());
                        for (int i = 0; i < sort.size(); i++) {
                            String type = ITEMTYPE.getCurrentItemType(Integer.parseInt(sort.get(i))).itemType;
                            // Stored cards get the numbers 3, 4, 5 and so on, in stored order.
                            // With two stored entries the list holds 0, 1, 2, 3, 4 and the ADD
                            // row's 9.
                            datas.add(new PersonItemData(i + 3, type, personIndex.getResult()));
                        }
                        datas.add(new PersonItemData(9, ITEMTYPE.ADD.itemType, personIndex.getResult()));
                        // Collections.sort uses PersonItemData's natural ordering, so the final
                        // order is whatever its compareTo defines, not the insertion order.
                        Collections.sort(datas);
                        // The adapter's own list is cleared and then refilled in place.
                        personIndexAdapter.getData().clear();
                        personIndexAdapter.addData(datas);
                        // After a successful load with a known user, the pending-login marker is
                        // cleared and that user's account and token are stored through
                        // saveLoginInfo.
                        userInfo = getUserInfo();
                        if (userInfo != null) {
                            onLoginDone();
                            saveLoginInfo(userInfo.getUserAccount(), userInfo.getToKen());
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @Override
    public void netError() {
        // Runs the base handling first, then retries the load.
        super.netError();
        getData();
    }

    /**
     * Reports a finished share only when getAccessToken is non-null. DataHandler.addExp turns the
     * reply into a message, which is shown only when it is not null; a failure is only logged.
     */
    public void shareResult() {
        KLog.e();
        if (getAccessToken() != null) {
            OkGo.<String>get("https://api.service.example/share_ok")
                    .params("token", getAccessToken())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            KLog.e(response.body());
                            String s = DataHandler.addExp(response);
                            if (s != null) {
                                ShowToast.showShortCenterToast(s);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            KLog.e(response.body());
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPersonIndex refreshPersonIndex) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String tag) {
        if ("updateUserInfo".equals(tag)) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static client is destroyed and the option cleared, so the next getLocation from any
        // instance creates both again before it starts.
        if (MAP_LOCATION_CLIENT != null) {
            MAP_LOCATION_CLIENT.onDestroy();
            LOCATION_CLIENT_OPTION = null;
        }
    }
}
