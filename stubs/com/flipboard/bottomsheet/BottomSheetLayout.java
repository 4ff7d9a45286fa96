// Stand-in for Flipboard's bottomsheet library (com.flipboard:bottomsheet-core, not served by any registry), written for this project on android.widget.FrameLayout.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children (from XML) are the content. showWithSheetView(view) lays a dimmed
 * layer over the content and the sheet view at the bottom, full width (its own height, wrap_content
 * when it has none); a tap on the dimmed layer or dismissSheet() removes both. Showing another sheet
 * replaces the shown one.
 */
public class BottomSheetLayout extends FrameLayout {

    private final View dimView;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimView = new View(context);
        dimView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        dimView.setClickable(true);
        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    public void showWithSheetView(View sheetView) {
        if (this.sheetView != null) {
            removeSheet();
        }
        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        int height = given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        this.sheetView = sheetView;
        addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(sheetView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeSheet();
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    /** The shown sheet view, or null. */
    public View getSheetView() {
        return sheetView;
    }

    private void removeSheet() {
        removeView(dimView);
        removeView(sheetView);
        sheetView = null;
    }
}
