// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry), written for this project on androidx.recyclerview.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, one layout per row, filled by {@link #convert}.
 * Rows: an optional header row (all header views, stacked), the data rows (or the empty view
 * when there is no data), then an optional footer row. Positions given to listeners,
 * {@link #getItem} and {@link #remove} are data positions (the header row not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /** Row click; the position is the data position. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Click on a child view registered with BaseViewHolder.addOnClickListener. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the last data row is bound. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Columns taken by the data row at this data position, in a GridLayoutManager. */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private SpanSizeLookup spanSizeLookup;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;

    private RecyclerView recyclerView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadMoreEnded;
    private boolean loadingMore;

    private boolean loadAnimationOn;
    private boolean animationFirstOnly = true;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    /** The item at this data position, or null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (null means empty) and starts paging over: load more is enabled again if a listener is set. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadingMore = false;
        loadMoreEnded = false;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        int old = mData.size();
        mData.add(item);
        notifyAdded(old, 1);
    }

    public void addData(int position, T item) {
        int old = mData.size();
        mData.add(position, item);
        if (old == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position + getHeaderLayoutCount());
        }
    }

    public void addData(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int old = mData.size();
        mData.addAll(items);
        notifyAdded(old, items.size());
    }

    private void notifyAdded(int oldSize, int count) {
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize + getHeaderLayoutCount(), count);
        }
    }

    /** Removes the item at this data position. */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    /** The view with this id in the row at this data position, if that row is laid out; else null. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder =
                recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    // ---------------------------------------------------------------- header, footer, empty view

    public int addHeaderView(View header) {
        boolean had = getHeaderLayoutCount() == 1;
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout.setOrientation(LinearLayout.VERTICAL);
        }
        detach(header);
        headerLayout.addView(header);
        if (!had) {
            notifyItemInserted(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        boolean had = getFooterLayoutCount() == 1;
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footerLayout.setOrientation(LinearLayout.VERTICAL);
        }
        detach(footer);
        footerLayout.addView(footer);
        if (!had) {
            notifyItemInserted(getItemCount() - 1);
        }
        return footerLayout.getChildCount() - 1;
    }

    /** Shown in place of the data rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null && lp.height >= 0 ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT);
        emptyLayout.addView(emptyView, flp);
        notifyDataSetChanged();
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showingEmpty() {
        return mData.isEmpty() && emptyLayout != null && emptyLayout.getChildCount() > 0;
    }

    // ---------------------------------------------------------------- load more

    /** Sets the next-page listener and turns load more on. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.loadMoreEnabled = listener != null;
        this.loadMoreEnded = false;
        this.loadingMore = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        if (recyclerView != null && this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
        if (!enable) {
            loadingMore = false;
        }
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnabled && loadMoreListener != null;
    }

    public boolean isLoading() {
        return loadingMore;
    }

    /** The requested page has arrived; the listener may be asked again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** The requested page could not be had; the listener may be asked again. */
    public void loadMoreFail() {
        loadingMore = false;
    }

    /** There are no more pages: the listener is not asked again until setNewData. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** As loadMoreEnd(); gone has no visible effect here (no load-more row is drawn). */
    public void loadMoreEnd(boolean gone) {
        loadingMore = false;
        loadMoreEnded = true;
    }

    /**
     * Decides once, just after this call, from the rows shown then: load more is turned off when
     * all the data rows fit on the screen. With no rows yet, load more stays on.
     */
    public void disableLoadMoreIfNotFullPage() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mData.isEmpty() && fitsOnScreen()) {
                    setEnableLoadMore(false);
                }
            }
        });
    }

    private boolean fitsOnScreen() {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return false;
        }
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            return llm.findFirstCompletelyVisibleItemPosition() == 0
                    && llm.findLastCompletelyVisibleItemPosition() == getItemCount() - 1;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sg = (StaggeredGridLayoutManager) lm;
            int[] first = sg.findFirstCompletelyVisibleItemPositions(null);
            int[] last = sg.findLastCompletelyVisibleItemPositions(null);
            int min = Integer.MAX_VALUE;
            int max = -1;
            for (int p : first) min = Math.min(min, p);
            for (int p : last) max = Math.max(max, p);
            return min == 0 && max == getItemCount() - 1;
        }
        return false;
    }

    /** Asks for the next page when the last data row is in view (bound, or still shown after a page). */
    private void maybeRequestMore(int dataPosition) {
        if (loadMoreListener == null || !loadMoreEnabled || loadMoreEnded || loadingMore
                || dataPosition != mData.size() - 1) {
            return;
        }
        loadingMore = true;
        // Asked after the current layout pass, so the listener may change the data at once.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!loadingMore || loadMoreListener == null || !loadMoreEnabled || loadMoreEnded) {
                    loadingMore = false;
                    return;
                }
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    // ---------------------------------------------------------------- animation

    /** Turns the row load animation on (rows appear without a visible animation here). */
    public void openLoadAnimation() {
        loadAnimationOn = true;
    }

    public void isFirstOnly(boolean firstOnly) {
        animationFirstOnly = firstOnly;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        int middle = showingEmpty() ? 1 : mData.size();
        return getHeaderLayoutCount() + middle + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int p = position - headers;
        if (showingEmpty()) {
            return p == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (p < mData.size()) {
            return getDefItemViewType(p);
        }
        return FOOTER_VIEW;
    }

    /** The view type of the data row at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Whether rows of this view type take the whole width in a grid. */
    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            // A fresh frame per holder; the header, footer or empty view moves into it on bind.
            FrameLayout frame = new FrameLayout(mContext);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(frame);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.setAdapter(this);
        return holder;
    }

    private void bindFixedView(K holder, int type) {
        View content = type == HEADER_VIEW ? headerLayout : type == FOOTER_VIEW ? footerLayout : emptyLayout;
        ViewGroup frame = (ViewGroup) holder.itemView;
        if (content == null || content.getParent() == frame) {
            return;
        }
        detach(content);
        frame.removeAllViews();
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                type == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Creates the holder of a data row of this view type. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /** Makes K for this row view: K's (View) constructor when K is a subclass, else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    Constructor<?> c = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + holderClass.getName()
                        + "; give it a (View) constructor or override createBaseViewHolder(View)", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = arg instanceof Class ? (Class<?>) arg
                            : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType()
                            : null;
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            bindFixedView(holder, type);
            return;
        }
        final int dataPosition = position - getHeaderLayoutCount();
        bindItemClick(holder);
        convertAt(holder, dataPosition);
        maybeRequestMore(dataPosition);
    }

    /** Fills the data row at this data position (overridden by the section adapter). */
    void convertAt(K holder, int dataPosition) {
        convert(holder, getItem(dataPosition));
    }

    private void bindItemClick(final K holder) {
        if (onItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
        if (mContext == null) {
            mContext = rv.getContext();
        }
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return grid.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        if (this.recyclerView == rv) {
            this.recyclerView = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
