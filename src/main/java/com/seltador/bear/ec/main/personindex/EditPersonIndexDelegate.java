/*
 * Lets the user choose which cards appear on the personal index and in what order. onBindView
 * splits the full card list from ITEMTYPE into the saved selection and the remainder and shows
 * them in two lists; tapping an entry moves it to the other list. Selected entries can also be
 * long-pressed and dragged to reorder, or removed through the swipe list's right-click callback.
 * Finish saves the selected adapter's data through SPUtil, leaves the screen and posts
 * RefreshPersonIndex on the activity-scoped EventBus.
 */
package com.seltador.bear.ec.main.personindex;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.personindex.adapter.CardItemAdapter;
import com.seltador.bear.ec.main.personindex.adapter.ITEMTYPE;
import com.seltador.bear.ec.utils.view.swiperecycler.OnRecyclerItemClickListener;
import com.seltador.bear.ec.utils.view.swiperecycler.SwipeRecyclerView;
import com.seltador.bears.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class EditPersonIndexDelegate extends BaseDelegate implements View.OnClickListener {
    @BindView(R2.id.recyclerview)
    SwipeRecyclerView recyclerview;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_finish)
    TextView tv_finish;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat ll_help;
    @BindView(R2.id.recycler_un_add)
    RecyclerView recycler_un_add;
    CardItemAdapter cardItemAdapter;
    /**
     * ids holds the selected cards in display order, and unAddIds holds the cards not yet
     * selected.
     */
    List<String> ids;
    List<String> unAddIds;
    CardItemAdapter unAdd_Adapter;

    ItemTouchHelper mItemTouchHelper;

    @Override
    public Object setLayout() {
        return R.layout.delegate_edit_person_index;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        tv_title.setText("个人运势");
        ll_help.setVisibility(View.GONE);
        tv_finish.setText("完成");
        tv_finish.setVisibility(View.VISIBLE);
        recycler_un_add.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        List<String> ctrlCard = ITEMTYPE.getCtrlCard();
        // unAddIds starts as a copy of every card and loses each one already in ids. For example,
        // cards [a,b,c,d] with ids [c,a] leave [b,d].
        ids = SPUtil.geIndexSort(ctrlCard);
        unAddIds = new ArrayList<>();
        unAddIds.addAll(ctrlCard);
        for (int i = 0; i < ids.size(); i++) {
            if (unAddIds.contains(ids.get(i))) {
                unAddIds.remove(ids.get(i));
            }
        }
        cardItemAdapter = new CardItemAdapter(ids, getContext());
        recyclerview.setAdapter(cardItemAdapter);
        unAdd_Adapter = new CardItemAdapter(unAddIds, getContext());
        unAdd_Adapter.setAdd(false);
        recycler_un_add.setAdapter(unAdd_Adapter);
        // Tapping an unselected card removes it from that adapter's data by layout position and
        // appends it to the end of the selected adapter's data, refreshing both lists.
        recycler_un_add.addOnItemTouchListener(new OnRecyclerItemClickListener(recycler_un_add) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                String s = unAdd_Adapter.datas.get(position);
                unAdd_Adapter.datas.remove(position);
                unAdd_Adapter.notifyDataSetChanged();
                cardItemAdapter.datas.add(s);
                cardItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                return;
            }
        });

        // Tapping a selected card does the reverse and sends it to the end of the unselected list.
        recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                String s = cardItemAdapter.datas.get(position);
                cardItemAdapter.datas.remove(position);
                cardItemAdapter.notifyDataSetChanged();
                unAdd_Adapter.datas.add(s);
                unAdd_Adapter.notifyDataSetChanged();
            }

            // mItemTouchHelper is read only when a long press happens, and by then onBindView has
            // assigned it further down, so this listener can be registered first.
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 该函数的作用是：当拖拽开始的时候给拖拽的控件进行拖拽的初始化操作
                mItemTouchHelper.startDrag(vh);
                //获取系统震动服务
                Vibrator vib = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                //震动70毫秒
                vib.vibrate(70);
            }
        });
        // Swipe flags are 0, so swiping never triggers and onSwiped can stay empty. With the
        // LinearLayoutManager set above, only vertical drags are allowed.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                //如果是网格布局，允许四个方向移动
                if (manager instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    //如果是线性布局，允许上下移动
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves the dragged entry in ids one neighbour at a time, so the other entries
                // keep their relative order. Moving from 1 to 3 in [a,b,c,d] swaps 1-2 and then
                // 2-3, giving [a,c,d,b]. Returning true accepts each step, and this runs again as
                // the row passes further rows.
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();

                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(ids, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(ids, i, i - 1);
                    }
                }
                cardItemAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        mItemTouchHelper.attachToRecyclerView(recyclerview);
        // The callback reports a position and an id, and only the position is used to remove the
        // entry from ids.
        recyclerview.setRightClickListener(new SwipeRecyclerView.OnRightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                ids.remove(position);
                cardItemAdapter.notifyDataSetChanged();
            }
        });
        tv_finish.setOnClickListener(this);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Finish handler: it saves the selected adapter's current list, pops this screen, then posts
     * RefreshPersonIndex for subscribers in this activity.
     */
    @Override
    public void onClick(View v) {
        SPUtil.setIndexSort(cardItemAdapter.datas);
        pop();
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshPersonIndex());
    }

    /**
     * Back pops without calling SPUtil.setIndexSort or posting RefreshPersonIndex.
     */
    @OnClick(R2.id.ll_back)
    public void back() {
        pop();
    }
}
