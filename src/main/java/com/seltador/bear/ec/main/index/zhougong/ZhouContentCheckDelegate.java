/*
 * Screen that lists the distinct titles stored for one group and subcategory, lets the user narrow
 * them by typing, and opens a result screen for the tapped title. create puts the group id and the
 * subcategory into the arguments, and onCreate reads them back. onLazyInitView then loads the
 * titles, builds the list and attaches the listeners, in that order. newList is the list the
 * adapter shows and the one that item clicks index into, so it is replaced whenever the query text
 * changes.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.database.DatabaseZhouGongManager;
import com.seltador.bears.delegates.BearsDelegates;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.greendao.database.Database;

public class ZhouContentCheckDelegate extends BearsDelegates {

    @BindView(R2.id.edit_query)
    AppCompatEditText editQuery;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    private String postiton;
    /**
     * Rows currently shown, with no duplicates. Each new list is also passed to the adapter with
     * setNewData, so click positions index the same list.
     */
    private List<String> newList;
    private ZhouAdapter zhouAdapter;
    private String zhouId;
    private String leiXing;

    /**
     * Both values are stored as fragment arguments so they survive the fragment being recreated,
     * and onCreate reads them back under the same keys.
     */
    public static ZhouContentCheckDelegate create(String leiXing, String id) {
        ZhouContentCheckDelegate fragment = new ZhouContentCheckDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("zhouId", id);
        bundle.putSerializable("leiXing", leiXing);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set through create; without them getArguments returns null and the
        // reads below fail.
        final Bundle arguments = getArguments();
        zhouId = (String) arguments.get("zhouId");
        leiXing = (String) arguments.get("leiXing");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_zhou_content_check;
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
        hideSoftInput();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order matters. initRecyclerView hands newList to the adapter, so initData must fill it
        // first. initEvent uses zhouAdapter, which exists only after initRecyclerView has run.
        initData();
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        zhouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row, then passes the tapped title, with the same group and
                // subcategory, to the result screen.
                zhouAdapter.checked(position);
                String title = newList.get(position);
                start(ZhouContentResultDelegate.create(leiXing, zhouId, title));
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empties the old list first, then builds a fresh one from either the filtered
                // query or the full query.
                newList.clear();
                if (s.length() > 0) {
                    // When the text is not empty, only titles that contain it are kept, with
                    // duplicates removed in first-seen order; for example, results A, B, A become
                    // A, B.
                    ArrayList<String> title = getLikeDate(String.valueOf(s));
                    newList = new ArrayList<>();
                    for (String item : title) {
                        if (!newList.contains(item)) {
                            newList.add(item);
                        }
                    }
                    zhouAdapter.setNewData(newList);
                } else {
                    // When the text is cleared, the full list is loaded again from the database.
                    initData();
                    zhouAdapter.setNewData(newList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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


    /**
     * Removes repeated titles while keeping first-seen order: query rows X, Y, X, Z give X, Y, Z.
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
     * Reads the title column of every zgdream row that matches the group and the subcategory, both
     * passed as bound parameters. It returns null if rawQuery gives no cursor, and otherwise a
     * list sized to the row count.
     */
    private ArrayList<String> getDate() {
        String datetime = "select title from zgdream where groups = ? and subcat = ?";
        final Database db = DatabaseZhouGongManager.getInstance().getZhouGongSession().getDatabase();
        final Cursor c = db.rawQuery(datetime, new String[]{String.valueOf(zhouId), String.valueOf(leiXing)});
        ArrayList<String> item = null;
        if (c != null) {
            item = new ArrayList<String>(c.getCount());
            if (c.moveToFirst()) {
                do {
                    item.add(c.getString(c.getColumnIndex("title")));
                } while (c.moveToNext());
            }
            // The cursor is closed only after every row has been copied out, since values can't be
            // read from a closed cursor.
            c.close();
        }
        return item;
    }

    /**
     * 获取与输入相关项
     */
    private ArrayList<String> getLikeDate(String message) {
        // Same query as getDate with an added title filter. The text is wrapped in % so it matches
        // anywhere in the title; for example, typing ab matches xaby. A typed % or _ also acts as
        // a wildcard.
        String datetime = "select title " +
                " from " + "zgdream where title like ? and " + "groups = ?" + " and "
                + "subcat = ?";
        final Database db = DatabaseZhouGongManager.getInstance().getZhouGongSession().getDatabase();
        final Cursor c = db.rawQuery(datetime,
                new String[]{"%" + message + "%", String.valueOf(zhouId), String.valueOf(leiXing)});
        ArrayList<String> item = null;
        if (c != null) {
            item = new ArrayList<String>(c.getCount());
            if (c.moveToFirst()) {
                do {
                    item.add(c.getString(c.getColumnIndex("title")));
                } while (c.moveToNext());
            }
            c.close();
        }
        return item;
    }
}
