/*
 * Runs a search screen over the zgdream table. While the query field holds text, titles containing
 * that text are loaded with a LIKE query and shown in the list; emptying the field hides the list.
 * Tapping a row highlights it through the adapter and opens a ZhouContentResultDelegate with that
 * row's subcat, groups and title. The adapter and both listeners are created in onLazyInitView, so
 * they exist before any text change or row click is handled. zhouEntities is replaced on each
 * query and shared with the click handler, which indexes it by the clicked position.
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

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.database.DatabaseZhouGongManager;
import com.seltador.bears.delegates.BearsDelegates;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;

import java.util.ArrayList;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ZhouQueryDelegate extends BearsDelegates {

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
    @BindView(R2.id.edit_query)
    AppCompatEditText editQuery;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    private ZhouQueryAdapter zhouAdapter;
    /**
     * The latest query result. It is the same list given to the adapter, so a clicked position
     * indexes the entity shown in that row.
     */
    private ArrayList<ZhouEntity> zhouEntities;
    /**
     * Read from the arguments in onCreate; create puts no keys in its Bundle, so both stay null
     * unless a caller adds them.
     */
    private String zhouId, leiXing;
    private String postiton;

    /**
     * Sets a Bundle even though it is empty, so getArguments in onCreate returns a Bundle.
     */
    public static ZhouQueryDelegate create() {

        final ZhouQueryDelegate zhouQueryDelegate = new ZhouQueryDelegate();
        Bundle args = new Bundle();

        zhouQueryDelegate.setArguments(args);
        return zhouQueryDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        zhouId = (String) args.get("zhouId");
        leiXing = (String) args.get("leiXing");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_zhou_content_check;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @OnClick(R2.id.ll_back)
    void back() {
        // Leaving goes through the activity's back handling rather than popping this delegate
        // directly.
        _mActivity.onBackPressed();

    }

    private final void initView() {
        // Closes any keyboard still open when the view is bound; the query field does not open it
        // itself.
        hideSoftInput();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The recycler must be set up first, because initEvent registers its listener on
        // zhouAdapter.
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        zhouAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Highlights the tapped row before navigating, so the highlight is already there when
            // the user returns to this screen.
            zhouAdapter.checked(position);
            ZhouEntity zhouEntity = zhouEntities.get(position);
            start(ZhouContentResultDelegate.create(zhouEntity.getSubcat(), zhouEntity.getGroups(), zhouEntity.getTitle()));
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke that leaves text runs a new query; clearing the field only hides
                // the list and keeps the old rows in the adapter.
                if (s.length() > 0) {
                    rvList.setVisibility(View.VISIBLE);
                    ArrayList queryTitle = getLikeDate(String.valueOf(s));

                    // The new list replaces the adapter's data and also replaces zhouEntities, so
                    // the two stay aligned for the click handler.
                    zhouAdapter.setNewData(queryTitle);
                } else {
                    rvList.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initRecyclerView() {
        final MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        zhouAdapter = new ZhouQueryAdapter();
        rvList.setAdapter(zhouAdapter);
    }

    private ArrayList<ZhouEntity> getLikeDate(String s) {

        // The typed text is a bind argument, so it is never spliced into the SQL. Wrapping it in %
        // matches it anywhere in the title: typing "ab" binds "%ab%" and matches "xaby". A % or _
        // typed by the user still acts as a wildcard.
        String sql = "select * from zgdream where title like ? ";
        Cursor cursor = DatabaseZhouGongManager.getInstance()
                .getZhouGongSession()
                .getDatabase()
                .rawQuery(sql, new String[]{"%" + s + "%"});

        if (cursor != null) {
            int count = cursor.getCount();
            // Sized from the row count, so the list is built without growing.
            zhouEntities = new ArrayList<>(count);
            String title;
            String comment;
            String groups;
            // moveToFirst is false for an empty result, so the loop is skipped and an empty list
            // is returned.
            if (cursor.moveToFirst()) {
                do {

                    title = cursor.getString(cursor.getColumnIndex("title"));
                    // The subcat column is read into comment and stored as the entity's subcat.
                    comment = cursor.getString(cursor.getColumnIndex("subcat"));
                    groups = cursor.getString(cursor.getColumnIndex("groups"));

                    final ZhouEntity zhouEntity = new ZhouEntity();
                    zhouEntity.setGroups(groups);
                    zhouEntity.setTitle(title);
                    zhouEntity.setSubcat(comment);
                    zhouEntities.add(zhouEntity);
                } while ((cursor.moveToNext()));
            }
            // The cursor is closed only after every row has been copied into entities.
            cursor.close();
            return zhouEntities;
        }

        // Reached only if rawQuery gave no cursor.
        return null;
    }
}
