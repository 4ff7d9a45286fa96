/*
 * Shows the user's owned god entries in one pager (vp_fo) and, in a second pager (vp_qing), the
 * type-1 catalog rows from the local database that are not yet owned. onCreate starts getOwnGod,
 * whose response fills OWN_GOD_ENTITIES and SWEET_ARRAY and then calls initPager to build both
 * adapters. Fragment actions come back through the listener interfaces. Those callbacks fill the
 * pending request fields god/type/stype/pay/time and call updateQiFu. addNewGod applies the reply
 * and replaceParams returns the fields to idle. currentPage is shared with OwnGodPagerAdapter. A
 * looping background track starts on its own only during daytime hours.
 */
package com.seltador.bear.ec.main.qifu.qifudian;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.database.DatabaseManager;
import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bear.ec.database.QiFuDianProfileDao;
import com.seltador.bear.ec.main.base.BaseActivity;
import com.seltador.bear.ec.main.personindex.RefreshPersonIndex;
import com.seltador.bear.ec.main.qifu.qifudian.tiezi.QingTieListenerUtil;
import com.seltador.bear.ec.main.qifu.qifudian.tiezi.QingTieStatusListener;
import com.seltador.bear.ec.main.qifu.qifudian.tiezi.XuYuan;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.AddGodcallbackUtil;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.IAddGodListener;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.ShenInfoFragment;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodConverData;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodEntity;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodFragment;
import com.seltador.bear.ec.main.user.TopUpActivity;
import com.seltador.bear.ec.sign.ISignListener;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

/**
 * Receives fragment actions because initEvent registers it with AddGodcallbackUtil and
 * QingTieListenerUtil. Receives sign-in and sign-up results through ISignListener, and both of
 * those refetch the owned list.
 */
public class QiFuDianActivity extends BaseActivity implements IAddGodListener, QingTieStatusListener, ISignListener {
    @BindView(R2.id.vp_fo)
    ViewPager vp_fo;
    @BindView(R2.id.vp_qing)
    ViewPager vp_qing;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    /**
     * Backing list of GodPagerAdapter, passed by reference. initPager clears and refills it with
     * type-1 rows whose STypeId matches no owned godId.
     */
    private List<QiFuDianProfile> profiles = new ArrayList<>();
    private List<QiFuDianProfile> new_profiles = new ArrayList<>();
    /**
     * Backing list of OwnGodPagerAdapter, passed by reference. It holds the server's owned
     * entries, plus defaultGod appended last when any unowned profile remains.
     */
    private List<OwnGodEntity> OWN_GOD_ENTITIES = new ArrayList<>();
    private OwnGodPagerAdapter ownGodPagerAdapter = null;
    private GodPagerAdapter godPagerAdapter = null;
    /**
     * Placeholder page appended by initPager. onError removes it before rebuilding so the list
     * does not gain a second copy. On success the list is cleared anyway.
     */
    private OwnGodEntity defaultGod = null;
    private MediaPlayer BG_MUSIC_PLAYER;
    private QiFuGoodsPopup mQiFuGoodsPopup;
    @BindView(R2.id.iv_qi_yuan_img)
    AppCompatImageView iv_qi_yuan_img;
    @BindView(R2.id.iv_jia_chi_img)
    AppCompatImageView iv_jia_chi_img;
    @BindView(R2.id.iv_last)
    AppCompatImageView iv_last;
    @BindView(R2.id.iv_next)
    AppCompatImageView iv_next;
    @BindView(R2.id.iv_play_music)
    AppCompatImageView iv_play_music;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable jaChiAnimation;
    private QiFuHintPopup qiFuHintPopup;
    /**
     * errorQingGod and goodsTimeAlert are built lazily once and reused. buyGodGoods is rebuilt on
     * every purchase dialog.
     */
    private DefaultDialog.Builder errorQingGod = null;
    private DefaultDialog.Builder buyGodGoods = null;
    private DefaultDialog.Builder goodsTimeAlert = null;
    /**
     * Pending request mode for updateQiFu. "-1" is idle after replaceParams, "0" adds, "1"
     * deletes, and otherwise it holds the isGod value given to selGodGoods. addNewGod and
     * addNewGod2ViewPager both branch on "0".
     */
    private String god = "-1";
    private String type;
    private String stype;
    private String pay = "";
    /**
     * Starts as the current time string from onCreate and is later overwritten with the item's
     * time. replaceParams leaves it untouched, so it keeps its last value between requests.
     */
    private String time;
    /**
     * "-1" means no fruit slot. "1" to "3" choose a fruit slot, and showBuyGoodsDialog appends
     * that value to stype.
     */
    private String viewGoodsIndex;//查看物品所对应的列表
    /**
     * Index into OWN_GOD_ENTITIES. The adapter's getItemData, updateItem and getItemPosition read
     * it. It is seeded from the intent, updated on vp_fo page changes, and clamped in initPager.
     */
    private int currentPage = 0;
    /**
     * Selected page of vp_qing, not vp_fo. showLastNext uses it for arrow visibility, and the
     * arrow clicks step from it.
     */
    private int foCurrentPage = 0;
    /**
     * godId of the entry last changed. getItemPosition passes it to each OwnGodFragment.updateDate
     * call.
     */
    private int updateGod = 0;
    /**
     * Whether music should be playing. onResume and onPause use it to decide between resuming,
     * pausing or rebuilding the player.
     */
    private boolean isPlays = false;

    /**
     * Static, so it is shared by every instance of this screen. It is replaced wholesale from each
     * successful index or update response.
     */
    public static List<SweetArray> SWEET_ARRAY = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.delegate_qi_fu_dian);

        StatusBarCompat.translucentStatusBar(this);
        StatusBarCompat.translucentStatusBar(QiFuDianActivity.this, true);

        // Binding must happen before anything below touches the @BindView fields.
        ButterKnife.bind(this);
        time = TimeUtils.getNowString();
        // Registers on this activity's scoped bus so that onTabSelectedEvent receives String
        // events. updateQiFu posts RefreshPersonIndex on the same bus.
        EventBusActivityScope.getDefault(QiFuDianActivity.this).register(QiFuDianActivity.this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The intent's "index" becomes the first page shown, and initPager clamps it once the
            // list size is known.
            god_index = bundle.getInt("index");
            currentPage = god_index;
        }
        // Only starts the network fetch. The pagers are built later, inside the response callback.
        initData();

        initMediaPlayer(true);
    }
    @OnClick(R2.id.iv_back)
    void backView() {
        finish();
    }

    private void initData() {
        getOwnGod();
    }

    /**
     * The popup is shown only while SPUtil.getQiFuHint() is empty, and only then is isFirst
     * cleared. With a stored value isFirst stays true, so every focus gain builds and dismisses a
     * new popup.
     */
    private void ShowHintView() {
        qiFuHintPopup = new QiFuHintPopup(this);
        if (TextUtils.isEmpty(SPUtil.getQiFuHint())) {
            qiFuHintPopup.showPopupWindow();
            isFirst = false;
        } else {
            qiFuHintPopup.dismiss();
        }

    }

    /**
     * Runs after each index fetch (success or failure) and after logout, creating new adapters
     * each time. Example: owned godIds "3","5" and profile STypeIds "2","3","5","7" leave profiles
     * "2","7". A placeholder is then appended, giving vp_fo three pages.
     */
    private void initPager() {
        ownGodPagerAdapter = new OwnGodPagerAdapter(getSupportFragmentManager(), OWN_GOD_ENTITIES);
        profiles.clear();

        profiles.addAll(DatabaseManager.getInstance().getQiFuDao().queryBuilder().where(QiFuDianProfileDao.Properties.TypeId.eq("1")).list());

        // Both loops run backwards so that remove(j) never shifts an element the loop has yet to
        // visit.
        for (int i = OWN_GOD_ENTITIES.size() - 1; i >= 0; i--) {
            String godId = OWN_GOD_ENTITIES.get(i).getGodId();
            for (int j = profiles.size() - 1; j >= 0; j--) {
                if (godId.equals(profiles.get(j).getSTypeId())) {
                    profiles.remove(j);
                }
            }
        }

        godPagerAdapter = new GodPagerAdapter(getSupportFragmentManager(), profiles);

        // The placeholder page exists only when there is something left to add, and it is always
        // last.
        if (profiles.size() > 0) {
            defaultGod = OwnGodEntity.getDefaultGod();
            OWN_GOD_ENTITIES.add(defaultGod);
        }
        // Keeps the seeded or previous page in range. For example, currentPage 4 with 3 entries
        // becomes 2, and with 0 entries it becomes 0.
        if (currentPage >= OWN_GOD_ENTITIES.size()) {
            currentPage = Math.max(0, OWN_GOD_ENTITIES.size() - 1);
        }
        // The adapter must be set and currentPage clamped before updateTitle, because it reads
        // getItemData at currentPage.
        vp_fo.setAdapter(ownGodPagerAdapter);
        vp_fo.setCurrentItem(currentPage);
        updateTitle();

        vp_qing.setAdapter(godPagerAdapter);

        // During a rebuild that follows a successful add, god is still "0" here. This lets the
        // pager jump to the new god before replaceParams resets it.
        addNewGod2ViewPager();
        // initEvent reruns on every rebuild. It re-registers the callbacks, re-reads the animation
        // drawables and adds page listeners.
        initEvent();
        hindLastNext();
    }

    /**
     * Releases any previous player, prepares a looping player from the bundled asset
     * synchronously, and starts it only when isAutoSelect is true and the hour is 9 through 20.
     * Example: 8 or 21 leaves it paused, while 9 or 20 starts it.
     */
    private void initMediaPlayer(final boolean isAutoSelect) {
        try {
            iv_play_music.setSelected(false);

            AssetFileDescriptor fileDescriptor = getAssets().openFd("music_qi_fu_dian.ogg");
            if (BG_MUSIC_PLAYER != null) {
                BG_MUSIC_PLAYER.release();
            }
            BG_MUSIC_PLAYER = new MediaPlayer();
            BG_MUSIC_PLAYER.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            BG_MUSIC_PLAYER.setLooping(true);
            BG_MUSIC_PLAYER.prepare();

            // The call from onResume passes false, so the player is prepared but stays paused and
            // the button stays unselected.
            if (!isAutoSelect) {
                return;
            }

            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 21) {
                return;
            }
            if (hour < 9) {
                return;
            }

            isPlays = true;
            iv_play_music.setSelected(true);
            BG_MUSIC_PLAYER.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
        AddGodcallbackUtil.setCallBack(this);
        QingTieListenerUtil.setCallback(this);

        // Both image views must carry animation-list drawables, or these casts throw
        // ClassCastException.
        animationDrawable = (AnimationDrawable) iv_qi_yuan_img.getDrawable();
        jaChiAnimation = (AnimationDrawable) iv_jia_chi_img.getDrawable();

        OwnGodEntity mOwnGodEntity = ownGodPagerAdapter.getItemData();
        // Sets the title only for a real name. Empty or "0" marks the placeholder page.
        if (!TextUtils.isEmpty(mOwnGodEntity.getGodName()) && !mOwnGodEntity.getGodName().equals("0")) {
            tv_title.setText(mOwnGodEntity.getGodName() + "殿");
        }

        vp_fo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is updated before updateTitle, which reads the entry at currentPage.
                currentPage = position;
                updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vp_qing.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                foCurrentPage = position;
                // setCurrentItem(0) while the picker is hidden fires this listener too, so the
                // arrows are refreshed only while it is visible.
                if (vp_qing.getVisibility() == View.VISIBLE) {
                    showLastNext();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the target item into range, and the arrows are hidden at either
                // end anyway.
                vp_qing.setCurrentItem(foCurrentPage - 1);
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vp_qing.setCurrentItem(foCurrentPage + 1);
            }
        });
    }

    @OnClick(R2.id.ll_back)
    void llBack() {
        finish();
    }

    @OnClick(R2.id.iv_play_music)
    void playMusic() {
        // Toggles on the player's real state and mirrors it into isPlays and the button's selected
        // state. onPause and onResume then follow the user's choice.
        if (BG_MUSIC_PLAYER.isPlaying()) {
            isPlays = false;
            iv_play_music.setSelected(false);
            BG_MUSIC_PLAYER.pause();
        } else {
            isPlays = true;
            iv_play_music.setSelected(true);
            BG_MUSIC_PLAYER.start();
        }
    }

    /**
     * Top-up. QiFuDianActivity_ViewBinding wires ll_back to this method (and rl_back to llBack).
     * This screen is an Activity with no delegate stack to start TopUpDelegate on, so it opens
     * TopUpActivity, as BaseActivity.checkBalance does on a shortage.
     */
    @OnClick(R2.id.rl_back)
    void rl_back() {
        startActivity(new Intent(this, TopUpActivity.class));
    }

    /**
     * Falls back to the default title string when the current entry has no name or the name "0".
     */
    private void updateTitle() {
        OwnGodEntity mOwnGodEntity = ownGodPagerAdapter.getItemData();
        if (!TextUtils.isEmpty(mOwnGodEntity.getGodName()) && !mOwnGodEntity.getGodName().equals("0")) {
            tv_title.setText(mOwnGodEntity.getGodName() + "殿");
        } else {
            tv_title.setText(getString(R.string.text_qi_fu_title));
        }
    }

    private void getOwnGod() {
        // Fetches the owned list with the access token. Both branches end in initPager, so the
        // pager always reflects the latest attempt.
        OkGo.<String>get("https://apis.qifu.example/qifudian_index")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Both callbacks rebuild the pager. On failure the list keeps its previous
                        // owned gods.
                        OWN_GOD_ENTITIES.clear();
                        OWN_GOD_ENTITIES.addAll(OwnGodConverData.conver(response));

                        SWEET_ARRAY.clear();
                        SWEET_ARRAY.addAll(OwnGodConverData.converSweet(response));
                        initPager();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortToast(R.string.error_services);
                        // initPager appends a fresh placeholder, so the old one is removed first
                        // to avoid two placeholder pages.
                        OWN_GOD_ENTITIES.remove(defaultGod);
                        initPager();
                    }
                });
    }

    @Override
    public void onCloseGodList() {
        vp_qing.setVisibility(View.GONE);
        vp_qing.setCurrentItem(0);
        foCurrentPage = 0;
        hindLastNext();
    }

    /**
     * 添加神明
     */
    @Override
    public void addGod(final QiFuDianProfile profile) {
        final DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
        builder.setTitle(R.string.text_alert);
        builder.setMessage(getString(R.string.alert_add_god));
        builder.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                god = "0";
                type = profile.getTypeId();
                stype = profile.getSTypeId();

                updateQiFu();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void godList() {
        if (vp_qing != null) vp_qing.setCurrentItem(0);
        vp_qing.setVisibility(View.VISIBLE);
        showLastNext();
    }

    /**
     * Shows both arrows, then hides any that point past an end. Example with 3 pages: page 0 shows
     * only next, page 2 only last, and with a single page both are hidden.
     */
    private void showLastNext() {
        iv_last.setVisibility(View.VISIBLE);
        iv_next.setVisibility(View.VISIBLE);
        if (foCurrentPage == 0) {
            iv_last.setVisibility(View.GONE);
        }
        if (foCurrentPage == godPagerAdapter.getCount() - 1) {
            iv_next.setVisibility(View.GONE);
        }
    }

    private void hindLastNext() {
        iv_last.setVisibility(View.GONE);
        iv_next.setVisibility(View.GONE);
    }

    /**
     * 删除神明
     */
    @Override
    public void delGod2Server(final String stypeId) {
        final DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
        builder.setTitle(R.string.text_alert);
        builder.setMessage(getString(R.string.alert_del_god));
        builder.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                god = "1";
                type = "1";
                stype = stypeId;
                updateQiFu();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 选择商品
     */
    @Override
    public void selGodGoods(QiFuDianProfile profile, String isGod, String viewGoodsIndex) {
        this.viewGoodsIndex = viewGoodsIndex;
        showBuyGoodsDialog(profile, isGod);
    }

    /**
     * 祈愿
     */
    @Override
    public void onQiYuan(OwnGodEntity mOwnGodEntity) {
        // A god name of "0" marks the placeholder page, so the user is asked to add a god instead
        // of making a wish.
        if (mOwnGodEntity.getGodName().equals("0")) {
            showAddGodDialog();
            return;
        }
        XuYuan.create(this).setGodInfo(mOwnGodEntity).startQiYuan();
    }

    /**
     * 加持
     */
    @Override
    public void onJiaChi(OwnGodEntity mOwnGodEntity) {
        if (mOwnGodEntity.getGodName().equals("0")) {
            showAddGodDialog();
            return;
        }
        XuYuan.create(this).setGodInfo(mOwnGodEntity).startJiaChi();
    }

    /**
     * 查看祈愿内容
     */
    @Override
    public void onViewQiYuan(OwnGodEntity mOwnGodEntity) {
        XuYuan.create(this).setGodInfo(mOwnGodEntity).viewQiYuanContent();
    }

    /**
     * 时间结束
     */
    @Override
    public void onTimeSpan(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex, String typeId) {
        showFruitTimeAlert(mOwnGodEntity, itemTime, viewGoodsIndex);
        showFlowsTimeAlert(mOwnGodEntity, itemTime, viewGoodsIndex, typeId);
        showSweetTimeAlert(mOwnGodEntity, itemTime, viewGoodsIndex, typeId);
        showLineTimeAlert(mOwnGodEntity, itemTime, viewGoodsIndex, typeId);
        showOilTimeAlert(mOwnGodEntity, itemTime, viewGoodsIndex, typeId);
        showWineTimeAlert(mOwnGodEntity, itemTime, viewGoodsIndex, typeId);
        showTeaTimeAlert(mOwnGodEntity, itemTime, viewGoodsIndex, typeId);
    }

    /**
     * 供品列表
     */
    @Override
    public void onGoodsView(QiFuGoodsPopup mQiFuGoodsPopup) {
        this.mQiFuGoodsPopup = mQiFuGoodsPopup;
    }

    /**
     * 供品（类型 2）到期提示
     */
    private void showSweetTimeAlert(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex, String typeId) {
        // Looks up the catalog row of type 2 whose STypeId is the entity's sweet id. Its item name
        // and the expiry time go into the alert text.
        if (viewGoodsIndex.equals("-1") && typeId.equals("2")) {
            String sweetId = mOwnGodEntity.getSweetId();
            QiFuDianProfile keyGodGoods = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("2"),
                            QiFuDianProfileDao.Properties.STypeId.eq(sweetId)
                    ).list().get(0);
            String itemName = keyGodGoods.getItemName();
            showTimeAlert(Html.fromHtml(getString(R.string.text_goods_alert_time, itemName, itemTime)));
        }
    }

    /**
     * 灯的到期提示
     */
    private void showLineTimeAlert(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex, String typeId) {
        // Same lookup for type 3 using the entity's light id.
        if (viewGoodsIndex.equals("-1") && typeId.equals("3")) {
            String lightId = mOwnGodEntity.getLightId();
            QiFuDianProfile lightGodGoods = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("3"),
                            QiFuDianProfileDao.Properties.STypeId.eq(lightId)
                    ).list().get(0);
            String itemName = lightGodGoods.getItemName();
            showTimeAlert(Html.fromHtml(getString(R.string.text_goods_alert_time, itemName, itemTime)));
        }
    }

    /**
     * 鲜花的到期提示
     */
    private void showFlowsTimeAlert(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex, String typeId) {
        // Type 4 lookup by flowers id. The alert is skipped when no catalog row matches.
        if (viewGoodsIndex.equals("-1") && typeId.equals("4")) {
            String flowersId = mOwnGodEntity.getFlowersId();
            List<QiFuDianProfile> goodsList = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("4"),
                            QiFuDianProfileDao.Properties.STypeId.eq(flowersId)
                    ).list();
            if (goodsList != null && goodsList.size() > 0) {
                QiFuDianProfile flowers = goodsList.get(0);
                String itemName = flowers.getItemName();
                showTimeAlert(Html.fromHtml(getString(R.string.text_goods_alert_time, itemName, itemTime)));
            }
        }
    }

    /**
     * 功德油灯的提示
     */
    private void showOilTimeAlert(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex, String typeId) {
        // Type 6 lookup by the entity's oil id. The alert is skipped when no row matches.
        if (viewGoodsIndex.equals("-1") && typeId.equals("6")) {
            String oil = mOwnGodEntity.getOil();
            List<QiFuDianProfile> goodsList = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("6"),
                            QiFuDianProfileDao.Properties.STypeId.eq(oil)
                    ).list();
            if (goodsList != null && goodsList.size() > 0) {
                QiFuDianProfile flowers = goodsList.get(0);
                String itemName = flowers.getItemName();
                showTimeAlert(Html.fromHtml(getString(R.string.text_goods_alert_time, itemName, itemTime)));
            }
        }
    }

    /**
     * 功德美酒的提示
     */
    private void showWineTimeAlert(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex, String typeId) {
        // Type 7 lookup by the entity's wine id. The alert is skipped when no row matches.
        if (viewGoodsIndex.equals("-1") && typeId.equals("7")) {
            String wine = mOwnGodEntity.getWine();
            List<QiFuDianProfile> goodsList = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("7"),
                            QiFuDianProfileDao.Properties.STypeId.eq(wine)
                    ).list();
            if (goodsList != null && goodsList.size() > 0) {
                QiFuDianProfile flowers = goodsList.get(0);
                String itemName = flowers.getItemName();
                showTimeAlert(Html.fromHtml(getString(R.string.text_goods_alert_time, itemName, itemTime)));
            }
        }

    }

    /**
     * 功德香茗的提示
     */
    private void showTeaTimeAlert(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex, String typeId) {
        // Type 8 lookup by the entity's tea id. The alert is skipped when no row matches.
        if (viewGoodsIndex.equals("-1") && typeId.equals("8")) {
            String tea = mOwnGodEntity.getTea();
            List<QiFuDianProfile> goodsList = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("8"),
                            QiFuDianProfileDao.Properties.STypeId.eq(tea)
                    ).list();
            if (goodsList != null && goodsList.size() > 0) {
                QiFuDianProfile flowers = goodsList.get(0);
                String itemName = flowers.getItemName();
                showTimeAlert(Html.fromHtml(getString(R.string.text_goods_alert_time, itemName, itemTime)));
            }
        }
    }

    /**
     * 水果的到期提示
     */
    private void showFruitTimeAlert(OwnGodEntity mOwnGodEntity, String itemTime, String viewGoodsIndex) {
        // Fruit alerts apply only to a slot index. Empty, null or "-1" return at once.
        if (TextUtils.isEmpty(viewGoodsIndex) || viewGoodsIndex.equals("-1")) {
            return;
        }

        String fruitID = null;
        // Slot "1", "2" or "3" picks fruit_1, fruit_2 or fruit_3. Any other value leaves fruitID
        // null for the type-5 query.
        if (viewGoodsIndex.equals("1")) {
            fruitID = mOwnGodEntity.getFruit_1();
        } else if (viewGoodsIndex.equals("2")) {
            fruitID = mOwnGodEntity.getFruit_2();
        } else if (viewGoodsIndex.equals("3")) {
            fruitID = mOwnGodEntity.getFruit_3();
        }

        QiFuDianProfile fruit = DatabaseManager.getInstance().getQiFuDao()
                .queryBuilder().where(QiFuDianProfileDao.Properties.TypeId.eq("5"),
                        QiFuDianProfileDao.Properties.STypeId.eq(fruitID)).list().get(0);
        String itemName = fruit.getItemName();
        showTimeAlert(Html.fromHtml(getString(R.string.text_goods_alert_time, itemName, itemTime)));
    }

    /**
     * The builder, title and OK button are set once. Each call only swaps the message and creates
     * a new dialog from the builder.
     */
    private void showTimeAlert(Spanned message) {
        if (goodsTimeAlert == null) {
            goodsTimeAlert = new DefaultDialog.Builder(this);
            goodsTimeAlert.setTitle(R.string.text_god_alert_title);
            goodsTimeAlert.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        goodsTimeAlert.setMessage(message);
        goodsTimeAlert.create().show();
    }

    /**
     * 敬茶
     */
    private void showWorshipLight() {
        AppCompatImageView iv_1 = findViewById(R.id.iv_tea_1);
        AppCompatImageView iv_2 = findViewById(R.id.iv_tea_2);
        AppCompatImageView iv_3 = findViewById(R.id.iv_tea_3);

        Animation a1, a2, a3, a4;

        a1 = AnimationUtils.loadAnimation(this, R.anim.rotate_left);
        a1.setInterpolator(new LinearInterpolator());

        a2 = AnimationUtils.loadAnimation(this, R.anim.rotate_right);
        a2.setInterpolator(new LinearInterpolator());

        a3 = AnimationUtils.loadAnimation(this, R.anim.blow_up_shrink);
        a2.setInterpolator(new LinearInterpolator());

        a4 = AnimationUtils.loadAnimation(this, R.anim.blow_up_shrink_2);

        iv_1.clearAnimation();
        iv_2.clearAnimation();
        iv_3.clearAnimation();

        iv_1.setVisibility(View.VISIBLE);
        iv_2.setVisibility(View.VISIBLE);
        iv_3.setVisibility(View.VISIBLE);

        iv_1.startAnimation(a1);
        iv_2.startAnimation(a3);
        iv_3.startAnimation(a4);
    }

    /**
     * 祈愿成功
     */
    @Override
    public void onQiYuanSuccess(final OwnGodEntity mOwnGodEntity) {
        // The frame animation is stopped then started so it replays from its first frame. The
        // entry update waits 2600 ms so that it lands after the overlay has played.
        Bears.getHandler().post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                animationDrawable.start();
                iv_qi_yuan_img.setVisibility(View.VISIBLE);

                Bears.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Copies the new wish onto the entry at the page current when the delay
                        // ends, and records its godId for getItemPosition. notifyDataSetChanged
                        // then pushes the change into the live fragments.
                        OwnGodEntity old = ownGodPagerAdapter.getItemData();
                        updateGod = Integer.parseInt(mOwnGodEntity.getGodId());
                        old.setWish(mOwnGodEntity.getWish());
                        old.setWishName(mOwnGodEntity.getWishName());
                        ownGodPagerAdapter.notifyDataSetChanged();
                        iv_qi_yuan_img.setVisibility(View.GONE);
                    }
                }, 2600);
            }
        });
    }

    /**
     * 清除祈愿
     */
    @Override
    public void onQiYuanLayDown() {
        // Clears the wish fields on the current page's entry and refreshes the fragments through
        // getItemPosition.
        OwnGodEntity old = ownGodPagerAdapter.getItemData();
        updateGod = Integer.parseInt(old.getGodId());
        old.setWish("");
        old.setWishName("");
        ownGodPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 加持成功
     */
    @Override
    public void onJiaChiSuccess(final OwnGodEntity mOwnGodEntity) {
        // Restarts the blessing animation and applies the new wishInt after 2400 ms.
        // updateUserInfo runs immediately, not after the delay.
        jaChiAnimation.stop();
        jaChiAnimation.start();
        iv_jia_chi_img.setVisibility(View.VISIBLE);

        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OwnGodEntity old = ownGodPagerAdapter.getItemData();
                updateGod = Integer.parseInt(mOwnGodEntity.getGodId());
                old.setWishInt(mOwnGodEntity.getWishInt());
                ownGodPagerAdapter.notifyDataSetChanged();
                iv_jia_chi_img.setVisibility(View.GONE);
            }
        },2400);

        updateUserInfo();
    }

    /**
     * 请求服务器
     */
    private void updateQiFu() {
        // Sends the pending request fields. On success it refreshes SWEET_ARRAY, applies the reply
        // through addNewGod, reloads user info and posts RefreshPersonIndex. On error it only
        // resets the fields.
        OkGo.<String>get("https://apis.qifu.example/qifudian_update")
                .params("token", getAccessToken())
                .params("type", type)
                .params("stype", stype)
                .params("god", god)
                .params("time", time)
                .params("pay", pay)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        SWEET_ARRAY.clear();
                        SWEET_ARRAY.addAll(OwnGodConverData.converSweet(response));
                        addNewGod(response);
                        updateUserInfo();
                        EventBusActivityScope.getDefault(QiFuDianActivity.this).post(new RefreshPersonIndex());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        replaceParams();
                        ShowToast.showShortToast(getString(R.string.error_service));
                    }
                });
    }

    @Override
    public void onSignInListener() {
        getOwnGod();
    }

    @Override
    public void onSignUpListener() {
        getOwnGod();
    }

    /**
     * 商品信息
     */
    private void showBuyGoodsDialog(final QiFuDianProfile profile, String isGod) {
        // The request fields are filled when the dialog opens, not when it is confirmed.
        // Cancelling leaves them set until the next replaceParams.
        god = isGod;
        type = profile.getTypeId();
        stype = profile.getSTypeId();
        pay = profile.getItemPay();
        time = profile.getItemTime();

        // Example: stype "12" with slot "2" becomes "122". With "-1" or null, stype stays the
        // same.
        if (viewGoodsIndex != null && !viewGoodsIndex.equals("-1")) {
            stype += viewGoodsIndex;
        }
        buyGodGoods = new DefaultDialog.Builder(this);
        buyGodGoods.setTitle(R.string.text_god_alert_title);
        buyGodGoods.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String finalCheck_price;
                // The balance check uses the VIP price for VIP users and the normal price
                // otherwise.
                if (getUserInfo().getIsVip()) {
                    finalCheck_price = profile.getItemPay_Vip();
                } else {
                    finalCheck_price = profile.getItemPay();
                }
                // Type 3 goes through the BuyLight picker. The chosen value must pass the
                // listed-price check and then becomes pay, with time set to value times 24.
                // Example: 3 gives pay "3" and time "72".
                if (type.equals("3")) {
                    BuyLight.create(QiFuDianActivity.this).setOnClickItemListener(new BuyLight.onClickItemListener() {
                        @Override
                        public void onItem(int value) {
                            if (checkBalance(finalCheck_price)) {
                                pay = value + "";
                                time = (value * 24) + "";
                                if (checkBalance(pay)) {
                                    updateQiFu();
                                }
                            }
                        }
                    }).popPayDialog(getUserInfo().getIsVip());
                    dialog.dismiss();
                    return;
                }
                // Other types send the request only when the balance check passes.
                if (checkBalance(finalCheck_price)) {
                    updateQiFu();
                }
                dialog.dismiss();
            }
        });
        buyGodGoods.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        buyGodGoods.setMessage(QiFuGoodsBuyInfo.getGoodsInfo(profile));

        buyGodGoods.create().show();
    }

    private void showAddGodDialog() {
        // Built once and reused. Confirming calls AddGodcallbackUtil.addGod2Service.
        if (errorQingGod == null) {
            errorQingGod = new DefaultDialog.Builder(this);
            errorQingGod.setTitle(getString(R.string.text_god_alert_title));
            errorQingGod.setMessage("请先恭请神明");
            errorQingGod.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AddGodcallbackUtil.addGod2Service();
                    dialog.dismiss();
                }
            });
            errorQingGod.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        errorQingGod.create().show();
    }

    /**
     * Page index read from the intent in onCreate.
     */
    int god_index = 0;

    /**
     * 处理更新结果
     */
    private void addNewGod(Response<String> response) {
        String jingyanzhi = DataHandler.getValue(response, "addexp");//获取经验值

        OwnGodEntity mOwnGodEntity = ownGodPagerAdapter.getItemData();
        updateGod = Integer.parseInt(mOwnGodEntity.getGodId());

        if (god.equals("0")) {//添加神明
            // Status 10002 shows the text_areadly_god toast and resets the pending fields without
            // refetching.
            if (DataHandler.getStatusCode(response) == 10002) {
                ShowToast.showShortToast(getString(R.string.text_areadly_god));
                replaceParams();
                return;
            }

            // god stays "0" on this path so that the refetch's addNewGod2ViewPager can jump to the
            // new page before resetting it.
            hindLastNext();
            getOwnGod();
            vp_qing.setVisibility(View.GONE);
            vp_qing.setCurrentItem(0);
            foCurrentPage = 0;
            ShowToast.showShortToast(getString(R.string.text_add_god_success));
        } else { //删除神明或更新供品
            if (type.equals("1")) {//删除神明
                getOwnGod();
                ShowToast.showShortToast(getString(R.string.text_add_god_del));

                vp_fo.setCurrentItem(0);
                replaceParams();
                return;
            }

            // Applies the purchased type and stype to the current entry before parsing the reply.
            mOwnGodEntity.updateData(type, stype);

            OwnGodEntity data = OwnGodConverData.converObject(response);
            // A reply that cannot be parsed returns here, before replaceParams, so the pending
            // fields stay set.
            if (data == null) {
                ShowToast.showShortCenterToast(getString(R.string.Network_error));
                return;
            }

            if (jingyanzhi != null) {
                ShowToast.showShortCenterToast(jingyanzhi);
            }

            // Replaces the current page's entry with a fresh parse of the reply, then refreshes
            // the live fragments.
            ownGodPagerAdapter.updateItem(OwnGodConverData.converObject(response));
            ownGodPagerAdapter.notifyDataSetChanged();
            replaceParams();
        }
    }

    private void addNewGod2ViewPager() {
        // After an add, the last real god sits just before the placeholder. Example: 3 owned plus
        // placeholder gives 4 pages, so the pager jumps to item 2.
        if (OWN_GOD_ENTITIES.size() > 1 && god.equals("0")) {
            vp_fo.setCurrentItem(ownGodPagerAdapter.getCount() - 2);
        } else {
            // initEvent runs right after and restores the god's name when the current entry has
            // one. This default title therefore stays only for an unnamed or placeholder entry.
            tv_title.setText(getString(R.string.text_qi_fu_title));
        }
        replaceParams();
    }

    /**
     * Returns the pending request to idle, with no slot and zero pay. time is not reset.
     */
    private void replaceParams() {
        god = "-1";
        type = "0";
        stype = "0";
        pay = "0";
        viewGoodsIndex = "-1";
    }

    /**
     * Pages over the same list object as OWN_GOD_ENTITIES. It reads the activity's currentPage and
     * updateGod, so its item methods follow the activity's selection rather than a position
     * argument.
     */
    public class OwnGodPagerAdapter extends FragmentStatePagerAdapter {
        private List<OwnGodEntity> items;

        public OwnGodPagerAdapter(FragmentManager fm, List<OwnGodEntity> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public void setItems(List<OwnGodEntity> items) {
            this.items = items;
        }

        /**
         * Returns the entry at the activity's currentPage, not at any adapter position.
         */
        public OwnGodEntity getItemData() {
            return items.get(currentPage);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        public void updateItem(OwnGodEntity entity) {
            // Overwrites the entry at currentPage, so the change is seen through OWN_GOD_ENTITIES
            // too.
            items.set(currentPage, entity);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * notifyDataSetChanged calls this for each live fragment. Each fragment receives the
         * current page's entry and updateGod. The inherited result is POSITION_UNCHANGED, so the
         * fragments are kept rather than recreated.
         */
        @Override
        public int getItemPosition(Object object) {
            OwnGodFragment fragment = (OwnGodFragment) object;
            fragment.updateDate(items.get(currentPage), updateGod);

            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment from the entry at the given position.
            return OwnGodFragment.newInstance(items.get(position));
        }
    }

    /**
     * Pages over the same list object as profiles, one ShenInfoFragment per unowned catalog row.
     */
    public class GodPagerAdapter extends FragmentStatePagerAdapter {
        private List<QiFuDianProfile> items;

        public GodPagerAdapter(FragmentManager fm, List<QiFuDianProfile> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ShenInfoFragment.newInstance(items.get(position));
        }
    }

    @Override
    public void openBottomView() {

    }

    @Override
    public void hindBottomView() {

    }

    @Override
    public void onQiYuanFail() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            ShowHintView();
        }
    }

    boolean isFirst = true;//是否第一次进入

    @Override
    public void onResume() {
        super.onResume();
        if (isPlays) {
            BG_MUSIC_PLAYER.start();
        } else {
            initMediaPlayer(false);
        }
    }

    @Override
    protected void onPause() {
        // isPlays is left unchanged here, so onResume can resume playback.
        super.onPause();
        if (isPlays) {
            BG_MUSIC_PLAYER.pause();
        }
    }

    @Subscribe
    public void onTabSelectedEvent(String globalEvent) {
        if (globalEvent == null) return;
        switch (globalEvent) {
            case "loginOut"://退出登录，刷新供奉界面
                OWN_GOD_ENTITIES.clear();
                initPager();
                break;

            default:

                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (BG_MUSIC_PLAYER != null) {
            BG_MUSIC_PLAYER.stop();
            BG_MUSIC_PLAYER.release();
        }
    }
}
