// Stand-in for the XRadioGroup widget (not served by any registry), written for this project on android.widget.LinearLayout.
package me.shihao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that makes the RadioButtons anywhere inside it (also nested in other layouts)
 * one single-choice group: checking one unchecks the others and tells the listener its id.
 */
public class XRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean updating;
    private OnCheckedChangeListener listener;

    private final CompoundButton.OnCheckedChangeListener buttonListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (updating) {
                        return;
                    }
                    if (!isChecked) {
                        if (button.getId() == checkedId) {
                            checkedId = View.NO_ID;
                        }
                        return;
                    }
                    select(button.getId(), true);
                }
            };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** The id of the checked button, or View.NO_ID. */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        adopt(child);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adopt(this);
    }

    /** Joins every RadioButton in this subtree to the group; a button checked in XML stays the choice. */
    private void adopt(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(buttonListener);
            if (button.isChecked() && checkedId != button.getId()) {
                select(button.getId(), false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                adopt(group.getChildAt(i));
            }
        }
    }

    private void select(int id, boolean notify) {
        updating = true;
        try {
            uncheckOthers(this, id);
        } finally {
            updating = false;
        }
        boolean changed = checkedId != id;
        checkedId = id;
        if (notify && changed && listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(View view, int keepId) {
        if (view instanceof RadioButton) {
            if (view.getId() != keepId && ((RadioButton) view).isChecked()) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keepId);
            }
        }
    }
}
