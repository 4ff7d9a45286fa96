/*
 * Builds one page of the shrine pager for a single god entity: the god image, the offering slots
 * (censer, lamp, vases, fruit plates, oil lamps, wine, tea, cup), the wish card and the halo. Each
 * slot reads an id string and a time string from the entity. The time decides the click: empty or
 * "0" opens the goods popup, otherwise the elapsed span goes to AddGodcallbackUtil.onTimeSpan. A
 * non-empty, non-"0" id shows the bought item, found in the local database by type id and sub id.
 * onCreate restores the entity from the arguments, onCreateView builds the page, and updateDate
 * redraws it when new data arrives for the same god.
 */
package com.seltador.bear.ec.main.qifu.qifudian.viewpager.own;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.database.DatabaseManager;
import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bear.ec.database.QiFuDianProfileDao;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuGoodsPopup;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.AddGodcallbackUtil;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;
import com.seltador.bears.app.Bears;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.storage.SPUtil;
import com.fischer.liudao.ui.basepopu.BasePopupWindow;

import java.util.List;

/**
 * A god name of "0" means no god is enshrined: the god image then starts the add action, and every
 * purchase click shows an invite prompt instead of the goods popup.
 */
public class OwnGodFragment extends Fragment {
    public static final String ARG_TAG = "tag";
    private static final String ARG_PARAMS = "params";
    /**
     * Created on the first purchase click made while no god is enshrined, then reused; each later
     * show builds a new dialog from the same builder.
     */
    private DefaultDialog.Builder errorQingGod = null;
    /**
     * Set in onCreate and replaced by updateDate. Listeners that read this field at click time
     * always get the current entity. Values the show methods copy into final locals stay fixed
     * until initView runs again.
     */
    private OwnGodEntity profile;
    private View mRoot;
    /**
     * Holds the most recently opened goods popup, so updateDate can close it when fresh data
     * arrives.
     */
    private QiFuGoodsPopup qiFuGoodsPopup;
    /**
     * Numeric form of the entity's god id, parsed once in onCreate; it stays 0 when the fragment
     * has no arguments. updateDate compares incoming ids against it.
     */
    private int godId = 0;
    /**
     * Hidden while a goods popup is open and shown again by the popup's dismiss listener.
     */
    private ConstraintLayout gongfeng;

    /**
     * Puts the whole entity into the arguments as a Serializable and also puts its god id string
     * under the public ARG_TAG key. The id can then be read from the arguments without casting the
     * entity.
     */
    public static OwnGodFragment newInstance(OwnGodEntity profile) {
        OwnGodFragment fragment = new OwnGodFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PARAMS, profile);
        bundle.putString(ARG_TAG, profile.getGodId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the fragment was not built by newInstance; profile then
        // stays null and godId stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            profile = (OwnGodEntity) bundle.getSerializable(ARG_PARAMS);
            // The god id must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException. For example, "12" gives godId 12.
            godId = Integer.parseInt(profile.getGodId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRoot = LayoutInflater.from(getActivity()).inflate(R.layout.view_pager_default, container, false);
        gongfeng=mRoot.findViewById(R.id.gongfeng);
        // Order matters: initView and the two methods after it look views up through mRoot, so
        // mRoot must be assigned first. initView also registers the click listeners on the
        // offering slots, and addGodEvent adds the god, wish and jia chi listeners.
        initView();
        animationView();
        addGodEvent();
        return mRoot;
    }

    /**
     * Draws every slot from the current profile. updateDate calls it again, and each show method
     * then registers fresh listeners over the earlier ones. The god image comes from the database
     * only when a god is enshrined; otherwise the layout's default image stays.
     */
    private void initView() {
        if (!profile.getGodName().equals("0")) {
            AppCompatImageView addFo = mRoot.findViewById(R.id.iv_add_fo);
            // Matches on STypeId alone, with no TypeId filter, unlike the offering lookups. Only
            // the first matching row is used.
            List<QiFuDianProfile> list = DatabaseManager.getInstance().getQiFuDao().queryBuilder().where(QiFuDianProfileDao.Properties.STypeId.eq(profile.getGodId())).list();
            if (list != null && list.size() > 0) {
                QiFuDianProfile dbProfile = list.get(0);
                if (dbProfile != null) {
                    // 加载大图
                    if (dbProfile.getItemPic() != null)
                        Glide.with(getContext()).load(dbProfile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(addFo);
                }
            }

        }
        // Each show method returns early only from itself, so a slot with no data does not stop
        // the slots after it from being drawn.
        showSweet();
        showLight();
        showFlowers();
        showFruit();
        showOil();
        showWine();
        showTea();
        showCup();
        showQiYuan();
        showGodLight();
    }

    /**
     * Registers the listeners that stay fixed for the page's lifetime. They read the profile field
     * at click time, so they follow updateDate without being registered again.
     */
    private void addGodEvent() {
        AppCompatImageView addFo = mRoot.findViewById(R.id.iv_add_fo);
        addFo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no god is enshrined the image requests adding one. Otherwise it requests
                // deleting this page's god, turning the numeric godId back into a string, for
                // example 12 becomes "12".
                if (profile.getGodName().equals("0"))
                    AddGodcallbackUtil.addGod2Service();
                else
                    AddGodcallbackUtil.delGod2Service(String.valueOf(godId));
            }
        });
        mRoot.findViewById(R.id.iv_qi_yuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showQiYuan makes the wish card visible exactly when a wish name exists, so a
                // visible card means a replacement must be confirmed first. Cancel only closes the
                // dialog.
                ImageView wishImg = mRoot.findViewById(R.id.iv_qi_yuan_card);
                if (wishImg != null && wishImg.getVisibility() == View.VISIBLE) {
                    new DefaultDialog.Builder(getContext())
                            .setTitle("祈愿提示")
                            .setMessage("已有祈愿，是否进行替换？")
                            .setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    AddGodcallbackUtil.onQiYuan(profile);
                                }
                            })
                            .setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                } else
                    AddGodcallbackUtil.onQiYuan(profile);
            }
        });
        // Forwards straight to the callback, with no check for an enshrined god.
        mRoot.findViewById(R.id.iv_jia_chi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddGodcallbackUtil.onJiaChi(profile);
            }
        });
    }

    // 香炉获取数据，sweet
    private void showSweet() {
        final String sweetId = profile.getSweetId();
        final String sweetTime = profile.getSweetTime();
        AppCompatImageView xiangLu = mRoot.findViewById(R.id.iv_xiang_lu);
        AppCompatImageView smoke = mRoot.findViewById(R.id.iv_xiang_smoke);
        View xiangluTouch = mRoot.findViewById(R.id.iv_xiang_lu_event);
        // Any non-empty time other than "0" greys the label and swaps the icon to the locked
        // image. For example, "0" leaves the default styling, and a clicked "0" opens the goods
        // list with type "2" and sub id "-1".
        if (!TextUtils.isEmpty(sweetTime) && !sweetTime.equals("0")) {
            AppCompatTextView textView = mRoot.findViewById(R.id.censer);
            AppCompatImageView imageView = mRoot.findViewById(R.id.censer_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.img_xiao_lu_lock).into(imageView);
        }
        // The listener is registered before the early return below, so the censer stays clickable
        // even when nothing is burning.
        xiangluTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(sweetTime) || "0".equals(sweetTime))
                    // 开始购买
                    showGoodsList("2", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(sweetTime), "-1", "2");
            }
        });
        // With no incense id the smoke stays hidden and the censer keeps its current image.
        if (TextUtils.isEmpty(sweetId) || sweetId.equals("0")) return;

        // The smoke view's drawable must be an AnimationDrawable, or the cast on the next line
        // throws ClassCastException.
        smoke.setVisibility(View.VISIBLE);
        ((AnimationDrawable) smoke.getDrawable()).start();
        // 根据 id 找到对应图片
        List<QiFuDianProfile> queryBuilder = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                .where(QiFuDianProfileDao.Properties.TypeId.eq("2"),
                        QiFuDianProfileDao.Properties.STypeId.eq(sweetId)).list();
        // Looks for a row with TypeId "2" and STypeId equal to the incense id, and uses the first
        // one. With no match, or a row with a null picture, the censer image stays unchanged.
        if (queryBuilder != null && queryBuilder.size() > 0) {
            QiFuDianProfile dbProfile = queryBuilder.get(0);
            if (dbProfile.getItemPic() != null)
                Glide.with(getContext()).load(dbProfile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(xiangLu);
        }
    }

    // 中间的灯，灯灵
    private void showLight() {
        // Lamp, goods type "3". The bought item's picture replaces the clickable lamp view itself.
        final String stypeId = profile.getLightId();
        final String setTime = profile.getLightTime();
        AppCompatImageView lighting = mRoot.findViewById(R.id.iv_light);
        if (!TextUtils.isEmpty(setTime) && !setTime.equals("0")) {
            AppCompatTextView textView = mRoot.findViewById(R.id.lighting);
            AppCompatImageView imageView = mRoot.findViewById(R.id.lighting_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.qifu_lamp_default_lock).into(imageView);
        }
        lighting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(setTime) || "0".equals(setTime))
                    // 开始购买
                    showGoodsList("3", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(setTime), "-1", "3");
            }
        });

        // No lamp id means no database lookup; the click listener registered above still works.
        if (TextUtils.isEmpty(stypeId) || stypeId.equals("0")) return;

        List<QiFuDianProfile> queryBuilder = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                .where(QiFuDianProfileDao.Properties.TypeId.eq("3"),
                        QiFuDianProfileDao.Properties.STypeId.eq(stypeId)).list();
        // 没有查找到
        if (queryBuilder == null || queryBuilder.size() <= 0) return;
        // When several rows match, only the first is used.
        QiFuDianProfile dbProfile = queryBuilder.get(0);
        if (dbProfile.getItemPic() != null)
            Glide.with(getContext()).load(dbProfile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(lighting);
    }

    // 花瓶，flowers
    private void showFlowers() {
        // Both vases share one id and one time, so both open goods type "4" and both show the same
        // picture.
        final String type_id = profile.getFlowersId();
        final String set_time = profile.getFlowersTime();
        AppCompatImageView leftFlower = mRoot.findViewById(R.id.iv_left_hua);
        AppCompatImageView rightFlower = mRoot.findViewById(R.id.iv_right_hua);
        if (!TextUtils.isEmpty(set_time) && !set_time.equals("0")) {
            AppCompatTextView textView = mRoot.findViewById(R.id.flower);
            AppCompatImageView imageView = mRoot.findViewById(R.id.flower_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.icon_hua_ping_lock).into(imageView);
        }
        leftFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(set_time) || "0".equals(set_time))
                    // 开始购买
                    showGoodsList("4", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(set_time), "-1", "4");
            }
        });
        rightFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(set_time) || "0".equals(set_time))
                    // 开始购买
                    showGoodsList("4", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(set_time), "-1", "4");
            }
        });

        if (TextUtils.isEmpty(type_id) || type_id.equals("0")) return;

        // 根据 id 找到对应图片
        List<QiFuDianProfile> queryBuilder = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                .where(QiFuDianProfileDao.Properties.TypeId.eq("4"),
                        QiFuDianProfileDao.Properties.STypeId.eq(type_id)).list();
        if (queryBuilder != null && queryBuilder.size() > 0) {
            QiFuDianProfile dbProfile = queryBuilder.get(0);
            if (dbProfile.getItemPic() != null) {
                // Loads the same item picture into each vase separately.
                Glide.with(getContext()).load(dbProfile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(leftFlower);
                Glide.with(getContext()).load(dbProfile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(rightFlower);
            }
        }

    }

    // 祈愿，wish
    private void showQiYuan() {
        // 祈愿卡片
        AppCompatImageView wish = mRoot.findViewById(R.id.iv_qi_yuan_card);
        // The card is shown only for a non-empty wish name. Its visibility is what the iv_qi_yuan
        // listener checks to decide whether to ask about replacing the wish.
        if (!TextUtils.isEmpty(profile.getWishName())) {
            wish.setVisibility(View.VISIBLE);
            wish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddGodcallbackUtil.onViewQiYuan(profile);
                }
            });
        } else
            wish.setVisibility(View.GONE);

    }

    // 获取水果盘，fruit
    private void showFruit() {
        // 三个水果的类型 id
        final String fruit1 = profile.getFruit_1();
        // Three plates with their own ids and times share goods type "5". The plates pass sub ids
        // "1", "2" and "3" to the goods list and to onTimeSpan, so the callee can tell which plate
        // was clicked.
        final String fruit2 = profile.getFruit_2();
        final String fruit3 = profile.getFruit_3();
        final String fruit_1_time = profile.getFruit_1_time();
        final String fruit_2_time = profile.getFruit_2_time();
        final String fruit_3_time = profile.getFruit_3_time();
        AppCompatImageView leftFruit = mRoot.findViewById(R.id.iv_fruit_1);
        AppCompatImageView centerFruit = mRoot.findViewById(R.id.iv_fruit_2);
        AppCompatImageView rightFruit = mRoot.findViewById(R.id.iv_fruit_3);
        // The label and icon get lock styling only when all three plate times are set. For
        // example, times "t1", "t2", "0" keep the default styling, yet plates 1 and 2 still route
        // to onTimeSpan and plate 3 opens the goods list.
        if (!TextUtils.isEmpty(fruit_1_time) && !fruit_1_time.equals("0") &&
                !TextUtils.isEmpty(fruit_2_time) && !fruit_2_time.equals("0") &&
                !TextUtils.isEmpty(fruit_3_time) && !fruit_3_time.equals("0")
        ) {
            AppCompatTextView textView = mRoot.findViewById(R.id.fruit);
            AppCompatImageView imageView = mRoot.findViewById(R.id.fruit_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.img_pan_zi_lock).into(imageView);
        }

        leftFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(fruit_1_time) || "0".equals(fruit_1_time))
                    // 开始购买
                    showGoodsList("5", "1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(fruit_1_time), "1", "5");
            }
        });
        centerFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(fruit_2_time) || "0".equals(fruit_2_time))
                    // 开始购买
                    showGoodsList("5", "2");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(fruit_2_time), "2", "5");
            }
        });
        rightFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(fruit_3_time) || "0".equals(fruit_3_time))
                    // 开始购买
                    showGoodsList("5", "3");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(fruit_3_time), "3", "5");
            }
        });

        // Each plate runs its own query, so a missing row for one plate leaves the others
        // unaffected.
        if (!TextUtils.isEmpty(fruit1) && !fruit1.equals("0")) {
            // 根据 id 找到对应图片
            List<QiFuDianProfile> queryBuilder = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("5"),
                            QiFuDianProfileDao.Properties.STypeId.eq(fruit1)).list();
            if (queryBuilder != null && queryBuilder.size() > 0) {
                QiFuDianProfile dbProfile = queryBuilder.get(0);
                // A row with no picture skips only this plate, so later plates are still loaded.
                if (dbProfile.getItemPic() != null)
                    Glide.with(getContext()).load(dbProfile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(leftFruit);
            }
        }

        if (!TextUtils.isEmpty(fruit2) && !fruit2.equals("0")) {
            // 根据 id 找到对应图片
            List<QiFuDianProfile> queryBuilder2 = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("5"),
                            QiFuDianProfileDao.Properties.STypeId.eq(fruit2)).list();
            if (queryBuilder2 != null && queryBuilder2.size() > 0) {
                QiFuDianProfile dbProfile2 = queryBuilder2.get(0);
                if (dbProfile2.getItemPic() != null)
                    Glide.with(getContext()).load(dbProfile2.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(centerFruit);
            }
        }

        if (!TextUtils.isEmpty(fruit3) && !fruit3.equals("0")) {
            // 根据 id 找到对应图片
            List<QiFuDianProfile> queryBuilder3 = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                    .where(QiFuDianProfileDao.Properties.TypeId.eq("5"),
                            QiFuDianProfileDao.Properties.STypeId.eq(fruit3)).list();
            if (queryBuilder3 != null && queryBuilder3.size() > 0) {
                QiFuDianProfile dbProfile3 = queryBuilder3.get(0);
                // This is the last step of the method, so returning here has the same effect as
                // skipping the load.
                if (dbProfile3.getItemPic() == null) return;
                Glide.with(getContext()).load(dbProfile3.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(rightFruit);
            }
        }
    }

    // 获取灯油，oil
    private void showOil() {
        // 灯油 id
        final String oil = profile.getOil();
        // 点灯时间
        final String oilTime = profile.getOilTime();
        // Oil lamps, goods type "6". The oil id only turns on the two flame animations; no picture
        // is looked up in the database.
        AppCompatImageView leftOil = mRoot.findViewById(R.id.iv_left_oil);
        AppCompatImageView rightOil = mRoot.findViewById(R.id.iv_right_oil);
        AppCompatImageView leftFire = mRoot.findViewById(R.id.iv_oil_left_fire);
        AppCompatImageView rightFire = mRoot.findViewById(R.id.iv_oil_right_fire);
        // Lock styling depends only on the lighting time, not on whether an oil id exists.
        if (!TextUtils.isEmpty(oilTime) && !oilTime.equals("0")) {
            AppCompatTextView textView = mRoot.findViewById(R.id.oil);
            AppCompatImageView imageView = mRoot.findViewById(R.id.oil_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.img_you_left_lock).into(imageView);
        }
        leftOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(oilTime) || "0".equals(oilTime))
                    // 开始购买
                    showGoodsList("6", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(oilTime), "-1", "6");
            }
        });
        rightOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(oilTime) || "0".equals(oilTime))
                    // 开始购买
                    showGoodsList("6", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(oilTime), "-1", "6");
            }
        });

        // Without an oil id both flames keep their layout visibility and are never started here.
        if (TextUtils.isEmpty(oil) || oil.equals("0")) return;
        // 显示火焰
        leftFire.setVisibility(View.VISIBLE);
        rightFire.setVisibility(View.VISIBLE);
        ((AnimationDrawable) leftFire.getDrawable()).start();
        ((AnimationDrawable) rightFire.getDrawable()).start();
    }

    // 酒，wine
    private void showWine() {
        // 酒
        final String wine = profile.getWine();
        // Wine, goods type "7". The whole left wine row takes the click. A wine id starts three
        // pour animations, and a matching database row switches the three cups to a fixed selected
        // image.
        final String wineTime = profile.getWineTime();
        AppCompatImageView wine1 = mRoot.findViewById(R.id.iv_wine_1);
        AppCompatImageView wine2 = mRoot.findViewById(R.id.iv_wine_2);
        AppCompatImageView wine3 = mRoot.findViewById(R.id.iv_wine_3);
        AppCompatImageView leftWine1 = mRoot.findViewById(R.id.iv_left_wine1);
        AppCompatImageView leftWine2 = mRoot.findViewById(R.id.iv_left_wine2);
        AppCompatImageView leftWine3 = mRoot.findViewById(R.id.iv_left_wine3);
        LinearLayoutCompat leftWineLL = mRoot.findViewById(R.id.ll_left_wine);
        if (!TextUtils.isEmpty(wineTime) && !wineTime.equals("0")) {
            AppCompatTextView textView = mRoot.findViewById(R.id.wine);
            AppCompatImageView imageView = mRoot.findViewById(R.id.wine_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.icon_jiu_left_lock).into(imageView);
        }
        leftWineLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(wineTime) || "0".equals(wineTime))
                    // 开始购买
                    showGoodsList("7", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(wineTime), "-1", "7");
            }
        });

        // The pour animations start as soon as the id is non-empty, before the database is
        // checked, so they run even when no matching row exists.
        if (TextUtils.isEmpty(wine) || wine.equals("0")) return;
        leftWine1.setVisibility(View.VISIBLE);
        leftWine2.setVisibility(View.VISIBLE);
        leftWine3.setVisibility(View.VISIBLE);
        ((AnimationDrawable) leftWine1.getDrawable()).start();
        ((AnimationDrawable) leftWine2.getDrawable()).start();
        ((AnimationDrawable) leftWine3.getDrawable()).start();

        // 根据 id 找到对应图片
        List<QiFuDianProfile> queryBuilder = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                .where(QiFuDianProfileDao.Properties.TypeId.eq("7"),
                        QiFuDianProfileDao.Properties.STypeId.eq(wine)).list();
        // 没有查找到
        if (queryBuilder == null || queryBuilder.size() <= 0) return;
        QiFuDianProfile dbProfile = queryBuilder.get(0);
        if (dbProfile.getItemPic() == null) return;
        // The database row only decides whether the cups change. The cups always get the fixed
        // img_wine_sel resource, never the row's own picture.
        Glide.with(getContext()).load(R.mipmap.img_wine_sel).apply(Bears.getGlideOptionNoCenter()).into(wine1);
        Glide.with(getContext()).load(R.mipmap.img_wine_sel).apply(Bears.getGlideOptionNoCenter()).into(wine2);
        Glide.with(getContext()).load(R.mipmap.img_wine_sel).apply(Bears.getGlideOptionNoCenter()).into(wine3);
    }

    // 茶，tea
    private void showTea() {
        // 茶
        final String tea = profile.getTea();
        // Tea, goods type "8", which mirrors showWine on the right side. The tea id starts the
        // three pour animations, and a matching row with a picture switches the cups to
        // img_tea_sel.
        final String teaTime = profile.getTeaTime();
        AppCompatImageView tea1 = mRoot.findViewById(R.id.iv_tea_1);
        AppCompatImageView tea2 = mRoot.findViewById(R.id.iv_tea_2);
        AppCompatImageView tea3 = mRoot.findViewById(R.id.iv_tea_3);
        AppCompatImageView rightTea1 = mRoot.findViewById(R.id.iv_right_tea1);
        AppCompatImageView rightTea2 = mRoot.findViewById(R.id.iv_right_tea2);
        AppCompatImageView rightTea3 = mRoot.findViewById(R.id.iv_right_tea3);
        LinearLayoutCompat rightTeaLL = mRoot.findViewById(R.id.ll_right_tea);
        if (!TextUtils.isEmpty(teaTime) && !teaTime.equals("0")) {
            AppCompatTextView textView = mRoot.findViewById(R.id.tea);
            AppCompatImageView imageView = mRoot.findViewById(R.id.tea_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.icon_jiu_right_lock).into(imageView);
        }
        rightTeaLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                if (TextUtils.isEmpty(teaTime) || "0".equals(teaTime))
                    // 开始购买
                    showGoodsList("8", "-1");
                else
                    AddGodcallbackUtil.onTimeSpan(profile, CommonUtils.dataSpan(teaTime), "-1", "8");
            }
        });
        if (TextUtils.isEmpty(tea) || tea.equals("0")) return;
        rightTea1.setVisibility(View.VISIBLE);
        rightTea2.setVisibility(View.VISIBLE);
        rightTea3.setVisibility(View.VISIBLE);
        ((AnimationDrawable) rightTea1.getDrawable()).start();
        ((AnimationDrawable) rightTea2.getDrawable()).start();
        ((AnimationDrawable) rightTea3.getDrawable()).start();

        // 根据 id 找到对应图片
        List<QiFuDianProfile> queryBuilder = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                .where(QiFuDianProfileDao.Properties.TypeId.eq("8"),
                        QiFuDianProfileDao.Properties.STypeId.eq(tea)).list();
        // 没有查找到
        if (queryBuilder == null || queryBuilder.size() <= 0) return;
        QiFuDianProfile dbProfile = queryBuilder.get(0);
        if (dbProfile.getItemPic() == null) return;
        // The item picture from the row is not shown; the row only has to exist and have a
        // non-null picture.
        Glide.with(getContext()).load(R.mipmap.img_tea_sel).apply(Bears.getGlideOptionNoCenter()).into(tea1);
        Glide.with(getContext()).load(R.mipmap.img_tea_sel).apply(Bears.getGlideOptionNoCenter()).into(tea2);
        Glide.with(getContext()).load(R.mipmap.img_tea_sel).apply(Bears.getGlideOptionNoCenter()).into(tea3);
    }

    // 杯，cup
    private void showCup() {
        // 杯
        final String cup = profile.getCup();
        final String cupTime = profile.getCupTime();
        // Cup, goods type "9". Unlike the other slots, a click always opens the goods list, and
        // the time only affects the lock styling.
        AppCompatImageView shengbei = mRoot.findViewById(R.id.iv_sheng_bei);
        if (!TextUtils.isEmpty(cupTime) && !cupTime.equals("0")) {
            AppCompatTextView textView = mRoot.findViewById(R.id.white);
            AppCompatImageView imageView = mRoot.findViewById(R.id.white_icon);
            textView.setTextColor(getResources().getColor(R.color.text_595959));
            // 加载图片
            Glide.with(getContext()).load(R.mipmap.icon_sheng_bei_lock).into(imageView);
        }
        shengbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击获取数据
                // 开始购买
                showGoodsList("9", "-1");
            }
        });

        // With a cup id and a matching row, the bought cup's picture replaces the clickable cup
        // view.
        if (TextUtils.isEmpty(cup) || cup.equals("0")) return;
        // 根据 id 找到对应图片
        List<QiFuDianProfile> queryBuilder = DatabaseManager.getInstance().getQiFuDao().queryBuilder()
                .where(QiFuDianProfileDao.Properties.TypeId.eq("9"),
                        QiFuDianProfileDao.Properties.STypeId.eq(cup)).list();
        // 没有查找到
        if (queryBuilder == null || queryBuilder.size() <= 0) return;
        QiFuDianProfile dbProfile = queryBuilder.get(0);
        if (dbProfile.getItemPic() == null) return;
        Glide.with(getContext()).load(dbProfile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(shengbei);
    }

    // 神灵光芒
    private void showGodLight() {
        // 被祈愿的次数
        int wishCount = TextUtils.isEmpty(profile.getWishInt()) ? 0 : Integer.parseInt(profile.getWishInt());
        // The halo appears only when a god is enshrined and has been wished on at least once. An
        // empty wish count counts as 0, and a non-numeric one makes parseInt throw.
        if (!profile.getGodName().equals("0") && wishCount > 0) {
            AppCompatImageView leftLight = mRoot.findViewById(R.id.iv_god_light_left);
            AppCompatImageView rightLight = mRoot.findViewById(R.id.iv_god_light_right);
            AppCompatImageView centerLight = mRoot.findViewById(R.id.iv_god_light_center);
            AppCompatImageView rightLight2 = mRoot.findViewById(R.id.iv_god_light_right_2);
            // The base size is three fifths of the screen width, divided by (5 - wishCount) while
            // that is positive. For example, on a 1080px screen the base is 648: one wish gives
            // 648/4 = 162px, three give 324px, and four or more give the full 648px.
            float screenWidth = getResources().getDisplayMetrics().widthPixels * 3 / 5.0F;
            int difValue = 5 - wishCount;

            int width = (int) (difValue > 0 ? screenWidth / difValue : screenWidth);

            // The same square size is written to all four halo views.
            ViewGroup.LayoutParams pm1 = leftLight.getLayoutParams();
            ViewGroup.LayoutParams pm2 = rightLight.getLayoutParams();
            ViewGroup.LayoutParams pm3 = centerLight.getLayoutParams();
            ViewGroup.LayoutParams pm4 = rightLight2.getLayoutParams();

            pm1.width = width;
            pm2.width = width;
            pm3.width = width;
            pm4.width = width;

            pm1.height = width;
            pm2.height = width;
            pm3.height = width;
            pm4.height = width;

            // Setting the layout params again is what makes the views pick up the new size.
            leftLight.setLayoutParams(pm1);
            rightLight.setLayoutParams(pm2);
            centerLight.setLayoutParams(pm3);
            rightLight2.setLayoutParams(pm4);

            Animation leftRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_left);
            leftRotate.setInterpolator(new LinearInterpolator());
            Animation rightRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_right);
            rightRotate.setInterpolator(new LinearInterpolator());
            // The blow-up animation is loaded only once and shared below by the right and center
            // halos.
            Animation blowUpRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.blow_up_shrink);

            // Clearing first drops any animation left from an earlier initView run before the new
            // ones start.
            leftLight.clearAnimation();
            rightLight.clearAnimation();
            centerLight.clearAnimation();
            rightLight2.clearAnimation();

            leftLight.setVisibility(View.VISIBLE);
            rightLight.setVisibility(View.VISIBLE);
            centerLight.setVisibility(View.VISIBLE);
            rightLight2.setVisibility(View.VISIBLE);

            leftLight.startAnimation(leftRotate);
            // rightLight and centerLight share one Animation instance, so they pulse in step.
            rightLight.startAnimation(blowUpRotate);
            centerLight.startAnimation(blowUpRotate);
            rightLight2.startAnimation(rightRotate);
        }
    }

    /**
     * Runs once from onCreateView; updateDate does not call it again. It starts the frame
     * animations on the two top decorations and the tween animations on the four lanterns.
     */
    private void animationView() {
        AppCompatImageView lLa = mRoot.findViewById(R.id.iv_left_la_top);
        AppCompatImageView rLa = mRoot.findViewById(R.id.iv_right_la_top);
        ((AnimationDrawable) lLa.getDrawable()).start();
        ((AnimationDrawable) rLa.getDrawable()).start();

        // Loaded with the application context instead of the activity.
        Animation leftAnim = AnimationUtils.loadAnimation(Bears.getApplication(), R.anim.qi_fu_deng_1);
        Animation middleAnim = AnimationUtils.loadAnimation(Bears.getApplication(), R.anim.qi_fu_deng_2);
        Animation rightAnim = AnimationUtils.loadAnimation(Bears.getApplication(), R.anim.qi_fu_deng_3);

        AppCompatImageView dengImg1 = mRoot.findViewById(R.id.iv_deng_1);
        AppCompatImageView dengImg2 = mRoot.findViewById(R.id.iv_deng_2);
        AppCompatImageView dengImg3 = mRoot.findViewById(R.id.iv_deng_3);
        AppCompatImageView dengImg4 = mRoot.findViewById(R.id.iv_deng_4);

        dengImg1.startAnimation(leftAnim);
        dengImg2.startAnimation(middleAnim);
        dengImg3.startAnimation(rightAnim);
        // The first and fourth lanterns share the leftAnim instance, so they move together.
        dengImg4.startAnimation(leftAnim);
    }

    // 获取物品列表
    private void showGoodsList(String typeId, String subId) {
        // With no god enshrined, a prompt appears instead of the popup, and its OK button asks the
        // callback to add a god.
        if (profile.getGodName().equals("0")) {
            // 创建对象
            if (errorQingGod == null) {
                errorQingGod = new DefaultDialog.Builder(getActivity());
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
            return;
        }
        // The bottom view is hidden before the popup opens; the dismiss listener below opens it
        // again.
        AddGodcallbackUtil.hindBottomView();
        // Each call builds a new popup with the category, the god id string, the sub id and the
        // stored user's VIP flag, then passes it the whole entity.
        qiFuGoodsPopup = new QiFuGoodsPopup(getActivity(), typeId, profile.getGodId(), subId, getUserInfo().getIsVip());
        qiFuGoodsPopup.setGoodsInfo(profile);
        // gongfeng stays hidden while the popup is open and comes back in onDismiss.
        gongfeng.setVisibility(View.GONE);
        qiFuGoodsPopup.showPopupWindow();

        qiFuGoodsPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gongfeng.setVisibility(View.VISIBLE);
                AddGodcallbackUtil.openBottomView();
            }
        });
        // Hands the open popup to the callback class.
        AddGodcallbackUtil.onGoodsView(qiFuGoodsPopup);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Updates carrying another page's god id are ignored. A match swaps the entity and closes any
     * open goods popup, whose dismiss listener then restores gongfeng and the bottom view.
     * initView then redraws the slots and registers listeners with the new times, so this must be
     * called only after onCreateView has set mRoot.
     */
    public void updateDate(OwnGodEntity profile, int godId) {
        if (godId == this.godId) {
            this.profile = profile;
            if (qiFuGoodsPopup != null && qiFuGoodsPopup.isShowing())
                qiFuGoodsPopup.dismiss();
            initView();
        }
    }

    /**
     * Returns the user saved by SPUtil, or null when none is stored.
     */
    public SignInEntity.ResultBean getUserInfo() {
        SignInEntity.ResultBean signInEntity = SPUtil.getUser();
        return signInEntity == null ? null : signInEntity;
    }
}
