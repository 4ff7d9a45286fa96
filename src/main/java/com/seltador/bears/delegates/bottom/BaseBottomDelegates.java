/*
 * Base for a screen that hosts tab pages in a frame above a bottom bar built in code. onCreate
 * reads the subclass's tabs from setItems, in map order, into two index-aligned lists and picks
 * the start tab and colour. On a restore it swaps in the page fragments the child manager brought
 * back. onBindView creates the frame and the bar, colours the current tab, and only on first
 * creation loads the pages with the start tab shown. Taps switch pages by show/hide through
 * clickItem. The container id and the current tab are saved so that a restore finds the same
 * frame.
 */
package com.seltador.bears.delegates.bottom;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltador.bears.R;
import com.seltador.bears.delegates.BearsDelegates;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tab host: the pages from setItems above a bar of tabs (icon + title; the chosen one selected and coloured with setClickedColor); a tap shows that tab's page. */
public abstract class BaseBottomDelegates extends BearsDelegates implements View.OnClickListener {
    /**
     * Bundle keys for the frame's generated id and for the tab being shown.
     */
    private static final String KEY_CONTAINER_ID = "bottom_container_id";
    private static final String KEY_CURRENT = "bottom_current";
    private static final int UNCLICKED_COLOR = Color.parseColor("#666666");

    /**
     * Parallel lists: index i holds tab i's bean and page, and matches the bar child tagged i.
     */
    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();
    private final ArrayList<BottomItemDelegates> ITEM_DELEGATES = new ArrayList<>();
    private int mCurrentDelegate = 0;
    private int mIndexDelegate = 0;
    private int mClickedColor = Color.RED;
    private int mContainerId = View.NO_ID;
    private LinearLayout mBottomBar = null;

    /** The tabs in order: fill the builder and return its build(). */
    public abstract LinkedHashMap<BottomTabBean, BottomItemDelegates> setItems(ItemBuilder builder);

    /** The tab shown first. */
    public abstract int setIndexDelegate();

    /** ARGB colour of the chosen tab's title (0 keeps red). */
    @ColorInt
    public abstract int setClickedColor();

    @Override
    public Object setLayout() {
        return R.layout.delegates_bottom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndexDelegate = setIndexDelegate();
        if (setClickedColor() != 0) {
            mClickedColor = setClickedColor();
        }
        // A LinkedHashMap keeps insertion order, and that order becomes the tab order.
        final LinkedHashMap<BottomTabBean, BottomItemDelegates> items = setItems(ItemBuilder.builder());
        for (Map.Entry<BottomTabBean, BottomItemDelegates> item : items.entrySet()) {
            TAB_BEANS.add(item.getKey());
            ITEM_DELEGATES.add(item.getValue());
        }
        // An out-of-range start tab falls back to 0; with three tabs, an index of 5 shows tab 0.
        if (mIndexDelegate < 0 || mIndexDelegate >= ITEM_DELEGATES.size()) {
            mIndexDelegate = 0;
        }
        mCurrentDelegate = mIndexDelegate;
        if (savedInstanceState != null) {
            // The pages come back in the child manager: use those rather than the new ones.
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
            // Without a saved value, the start tab is used.
            mCurrentDelegate = savedInstanceState.getInt(KEY_CURRENT, mIndexDelegate);
            final List<Fragment> restored = getChildFragmentManager().getFragments();
            for (int i = 0; i < ITEM_DELEGATES.size(); i++) {
                for (Fragment fragment : restored) {
                    // Fragments are matched by exact runtime class. The first restored fragment of
                    // that class replaces the fresh instance at index i.
                    if (fragment.getClass() == ITEM_DELEGATES.get(i).getClass()) {
                        ITEM_DELEGATES.set(i, (BottomItemDelegates) fragment);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        final LinearLayout root = (LinearLayout) rootView;
        root.setOrientation(LinearLayout.VERTICAL);

        final FrameLayout container = new FrameLayout(getContext());
        // The id is generated once and reused after a restore, because the restored page fragments
        // are attached to the container by that id.
        if (mContainerId == View.NO_ID) {
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        // A height of 0 with weight 1 gives the frame all the height the bar leaves.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mBottomBar = new LinearLayout(getContext());
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setBackgroundColor(Color.WHITE);
        root.addView(mBottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        for (int i = 0; i < TAB_BEANS.size(); i++) {
            final View item = createTab(TAB_BEANS.get(i));
            // The tag is the tab index that onClick reads back.
            item.setTag(i);
            item.setOnClickListener(this);
            mBottomBar.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        colorTabs(mCurrentDelegate);

        if (savedInstanceState == null) {
            final BottomItemDelegates[] delegateArray = ITEM_DELEGATES.toArray(new BottomItemDelegates[0]);
            // On a restore the pages already sit in the child manager, so loading them is skipped.
            loadMultipleRootFragment(mContainerId, mIndexDelegate, delegateArray);
        }
    }

    /** A tab view: the icon above the title. */
    private View createTab(BottomTabBean bean) {
        final LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        final ImageView icon = new ImageView(getContext());
        icon.setImageResource(bean.getIcon());
        item.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        final TextView title = new TextView(getContext());
        title.setText(bean.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /** Selects tab `chosen` (icon state and title colour) and clears the others. */
    private void colorTabs(int chosen) {
        // Before onBindView there is no bar to colour.
        if (mBottomBar == null) {
            return;
        }
        for (int i = 0; i < mBottomBar.getChildCount(); i++) {
            final ViewGroup item = (ViewGroup) mBottomBar.getChildAt(i);
            // setSelected drives selected-state icons; child 1 is the title TextView, which
            // createTab adds after the icon.
            item.setSelected(i == chosen);
            ((TextView) item.getChildAt(1)).setTextColor(i == chosen ? mClickedColor : UNCLICKED_COLOR);
        }
    }

    @Override
    public void onClick(View v) {
        clickItem((int) v.getTag());
    }

    /** Shows tab `index` and hides the one shown before. */
    public void clickItem(int index) {
        if (index < 0 || index >= ITEM_DELEGATES.size()) {
            return;
        }
        colorTabs(index);
        // Tapping the tab already shown only recolours. Otherwise the new page is shown, the old
        // one hidden, and the index updated.
        if (index != mCurrentDelegate) {
            showHideFragment(ITEM_DELEGATES.get(index), ITEM_DELEGATES.get(mCurrentDelegate));
            mCurrentDelegate = index;
        }
    }

    /** Shows or hides the bar (View.VISIBLE / View.GONE). */
    public void setVisible(int visibility) {
        if (mBottomBar != null) {
            mBottomBar.setVisibility(visibility);
        }
    }

    /** The back key goes to the tab shown (its double press to leave). */
    @Override
    public boolean onBackPressedSupport() {
        // Falls back to the default handling when the index has no page, for example when there
        // are no tabs.
        if (mCurrentDelegate < ITEM_DELEGATES.size()) {
            return ITEM_DELEGATES.get(mCurrentDelegate).onBackPressedSupport();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
        outState.putInt(KEY_CURRENT, mCurrentDelegate);
    }

    private int dp(int value) {
        // Rounds dp to the nearest pixel: 50dp at density 2.75 is 137.5, plus 0.5 gives 138.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
