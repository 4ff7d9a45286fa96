/*
 * Screen that shows the distinct subcategories of one group, read from the local database, and
 * opens ZhouContentCheckDelegate for the tapped subcategory. create stores an index into
 * ZhouGongConverter.MENU_NAME. initView turns that index into the title text and, through
 * CommonUtils.getZhouId, into the group id. onLazyInitView then queries the subcategories, fills
 * the list and attaches the click listener, so it depends on initView having set zhouId and
 * databaseZhouGongManager first.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.database.DatabaseZhouGongManager;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.delegates.BearsDelegates;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.greendao.database.Database;

public class ZhouContentDelegate extends BearsDelegates {

    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.iv_del)
    ImageView ivDel;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    private String postiton;
    /**
     * Distinct subcategories in query order. The adapter shows this list and clicks index into it.
     */
    private List<String> newList;
    private ZhouAdapter zhouAdapter;
    private String zhouId;
    private DatabaseZhouGongManager databaseZhouGongManager;

    /**
     * The id is a decimal index into ZhouGongConverter.MENU_NAME, kept as a string in the
     * arguments, and initView parses it.
     */
    public static ZhouContentDelegate create(String id) {
        ZhouContentDelegate fragment = new ZhouContentDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("position", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Requires arguments set through create; otherwise getArguments returns null.
        postiton = (String) arguments.get("position");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_zhou_content;
    }


    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }


    private void initView() {
        ivHelp.setVisibility(View.GONE);
        databaseZhouGongManager = DatabaseZhouGongManager.getInstance();
        hideSoftInput();
        // postiton must parse as an int within the bounds of MENU_NAME. For example, "2" selects
        // MENU_NAME[2]. A string that is not numeric throws NumberFormatException, and an index
        // out of range throws ArrayIndexOutOfBoundsException.
        tvTitle.setText(ZhouGongConverter.MENU_NAME[Integer.parseInt(postiton)]);
        // The group id used by every later query comes from the menu name, not from the index
        // directly.
        zhouId = CommonUtils.getZhouId(ZhouGongConverter.MENU_NAME[Integer.parseInt(postiton)]);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initData must fill newList before initRecyclerView hands it to the adapter, and
        // initEvent needs the adapter that initRecyclerView creates.
        initData();
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        zhouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                zhouAdapter.checked(position);
                // The tapped row's subcategory becomes the subcategory filter of the next screen,
                // passed along with the same group id.
                String leiXing = newList.get(position);
                KLog.e(leiXing);
                start(ZhouContentCheckDelegate.create(leiXing, zhouId));
            }
        });
    }


    private void initRecyclerView() {
        final MyLinearLayoutManager manager =
                new MyLinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        zhouAdapter = new ZhouAdapter();
        rvList.setAdapter(zhouAdapter);
        zhouAdapter.setNewData(newList);
    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[7]));
    }

    /**
     * Drops repeated subcategories while keeping first-seen order: rows A, A, B, A give A, B.
     */
    private void initData() {
        ArrayList<String> title = getDate();
        newList = new ArrayList<>();
        for (String item : title) {
            if (!newList.contains(item)) {
                newList.add(item);
            }
        }
    }

    /**
     * Selects the subcat column of every row in the DAO's table whose groups value equals zhouId,
     * bound as a parameter. It returns null if rawQuery gives no cursor, and otherwise one string
     * per row, closing the cursor after copying.
     */
    private ArrayList<String> getDate() {
        String datetime = "select subcat from "
                + databaseZhouGongManager.getZhouGongZgdreamProfileDao().getTablename() + " where groups = ?";
        final Database db = databaseZhouGongManager.getZhouGongSession().getDatabase();
        final Cursor c = db.rawQuery(datetime, new String[]{String.valueOf(zhouId)});
        ArrayList<String> item = null;
        if (c != null) {
            item = new ArrayList<String>(c.getCount());
            if (c.moveToFirst()) {
                do {
                    item.add(c.getString(c.getColumnIndex("subcat")));
                } while (c.moveToNext());
            }
            c.close();
        }
        return item;
    }
}
