/*
 * Shows the stored text for one dream entry and lets the user share the page as an image. create()
 * packs a group id, a subcategory value and a title into the fragment arguments, and onCreate
 * reads them back. onBindView sets the headings, and onLazyInitView queries the zgdream table with
 * all three values, removes duplicate texts and shows the first one. The help button turns the
 * scroll view holding the result into a bitmap and opens a share panel limited to two SHARE_MEDIA
 * targets, with progress reported through shareListener.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.database.DatabaseZhouGongManager;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.util.toast.ShowToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.greendao.database.Database;

public class ZhouContentResultDelegate extends BaseDelegate {
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_del)
    ImageView ivDel;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.tv_gua)
    AppCompatTextView tvGua;
    @BindView(R2.id.tv_jieguo)
    AppCompatTextView tvJieguo;
    @BindView(R2.id.sv_all)
    ScrollView svAll;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    /**
     * zhouId, leiXing and title become the groups, subcat and title query parameters, in that
     * order.
     */
    private String zhouId;
    private String leiXing;
    private String title;
    private ZhouAdapter zhouAdapter;
    /**
     * Query results with duplicates removed, kept in first-seen order.
     */
    private List<String> newList;
    private String postiton;

    /**
     * The parameter order differs from the storage order: type is stored as leiXing (the subcat
     * key) and id as zhouId (the groups key), so callers must pass the type first and the id
     * second.
     */
    public static ZhouContentResultDelegate create(String type, String id, String title) {
        final Bundle arg = new Bundle();
        final ZhouContentResultDelegate delegate = new ZhouContentResultDelegate();
        arg.putString("zhouId", id);
        arg.putString("leiXing", type);
        arg.putString("title", title);
        delegate.setArguments(arg);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // The keys read here are the ones create() writes; a delegate built without create() has
        // no such Bundle to read.
        zhouId = args.getString("zhouId");
        leiXing = args.getString("leiXing");
        title = args.getString("title");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_result_ren;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Only view setup happens here; the database read waits for onLazyInitView.
        initView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initRecyclerView();
        initEvent();
    }


    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }


    private final void initView() {
        // The help slot is turned into a share button by swapping its icon, while its click still
        // goes to help().
        ivHelp.setImageResource(R.mipmap.icom_fenxiang2);
        hideSoftInput();
        tvTitle.setText("周公解梦");
        // tvGua shows the same title that is used as a query key, so the heading matches the entry
        // looked up.
        tvGua.setText(title);
    }

    private void initEvent() {
    }

    @OnClick(R2.id.iv_help)
    void help() {
        // The image to share is built from svAll, the scroll view holding the result text, using
        // the given cache path and background colour.
        Bitmap bitNew = CommonUtils.getScrollViewAllBitmap(svAll, CommonAPI.CACHE_FILE,
                R.color.app_background);
        UMImage imagelocal = new UMImage(getContext(), bitNew);
        imagelocal.setTitle("周公解梦");
        // The panel offers only the two listed SHARE_MEDIA targets, and start and success events
        // go to shareListener.
        new ShareAction(getActivity()).withMedia(imagelocal).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
        ).setCallback(shareListener).open();
    }

    private void initRecyclerView() {
    }

    /**
     * Duplicates are dropped with List.contains while order is kept: rows [A, B, A] become [A, B],
     * and A is displayed.
     */
    private void initData() {
        ArrayList<String> date = getDate();
        newList = new ArrayList<>();
        for (String name : date) {
            if (!newList.contains(name)) {
                newList.add(name);
            }
        }
        // Only the first distinct text is shown; any later ones stay in newList.
        tvJieguo.setText(newList.get(0));
    }

    /**
     * The three values are bound as query parameters rather than joined into the SQL text. The
     * result holds one string per matching row in cursor order, and is null only when rawQuery
     * returns null.
     */
    private ArrayList<String> getDate() {
        ArrayList<String> list = null;
        String sql = "select context from zgdream where groups = ? and subcat = ? and title = ?";
        Database db = DatabaseZhouGongManager.getInstance().getZhouGongSession().getDatabase();
        // String.valueOf keeps null values as the literal text "null"
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(zhouId), String.valueOf(leiXing), String.valueOf(title)});
        if (cursor != null) {
            // Sized to the row count up front; a query with no matches yields an empty list, not
            // null.
            list = new ArrayList<>(cursor.getCount());
            // moveToFirst returns false for zero rows, so the do-while body never reads from an
            // empty cursor.
            if (cursor.moveToFirst()) {
                do {
                    String contont = cursor.getString(cursor.getColumnIndex("context"));
                    list.add(contont);
                } while (cursor.moveToNext());
            }
            // Closed once every row is copied, since the list holds plain strings and no longer
            // needs the cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * Callbacks from the share SDK: a toast when sharing starts, shareResult() on success, and no
     * action on error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ShowToast.showShortCenterToast("请稍后。。。");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareResult();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
