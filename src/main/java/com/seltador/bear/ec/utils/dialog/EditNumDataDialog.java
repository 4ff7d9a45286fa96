package com.seltador.bear.ec.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.seltador.bear.ec.R;

/**
 * A titled dialog with a number field; a tap on cancel or ensure goes to the listener with the text.
 */
public class EditNumDataDialog extends Dialog implements View.OnClickListener {
    private final TextView tvTitle;
    private final EditText etNum;
    private DialogEditNumListener listener;

    public EditNumDataDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_num);
        tvTitle = findViewById(R.id.tv_title);
        etNum = findViewById(R.id.et_num);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_editdialog_ensure).setOnClickListener(this);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setEditHintText(String hint) {
        etNum.setHint(hint);
    }

    public void setOnItemClickListener(DialogEditNumListener listener) {
        this.listener = listener;
    }

    /** Without a listener either button just closes the dialog. */
    @Override
    public void onClick(View view) {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onSetDialogNumOneListener(view, etNum.getText().toString().trim());
    }

    /** Told of each button tap with the field's trimmed text. */
    public interface DialogEditNumListener {
        void onSetDialogNumOneListener(View view, String content);
    }
}
