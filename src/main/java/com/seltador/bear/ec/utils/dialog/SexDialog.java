package com.seltador.bear.ec.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.seltador.bear.ec.R;

/**
 * Picks 男 or 女: the pick goes to the listener and the dialog closes; cancel only closes it.
 */
public class SexDialog extends Dialog implements View.OnClickListener {
    private onDialogItemClickListener listener;

    public SexDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sex);
        findViewById(R.id.tv_man).setOnClickListener(this);
        findViewById(R.id.tv_woman).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnItemClickListener(onDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        String sex = id == R.id.tv_man ? "男" : id == R.id.tv_woman ? "女" : null;
        if (sex != null && listener != null) {
            listener.onItemClick(sex);
        }
    }

    /** Told the picked sex, "男" or "女". */
    public interface onDialogItemClickListener {
        void onItemClick(String sex);
    }
}
