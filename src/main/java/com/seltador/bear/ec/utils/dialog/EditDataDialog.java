package com.seltador.bear.ec.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.seltador.bear.ec.R;

/**
 * A titled dialog with one text field; a tap on cancel or ensure goes to the listener with the text.
 */
public class EditDataDialog extends Dialog implements View.OnClickListener {
    private final TextView tvTitle;
    protected final EditText etText;
    private DialogEditNameListener listener;

    public EditDataDialog(Context context) {
        this(context, R.layout.dialog_edit_data, R.id.et_name);
    }

    /** A layout with tv_title, the field fieldId, btn_cancel and btn_editdialog_ensure. */
    protected EditDataDialog(Context context, int layout, int fieldId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        tvTitle = findViewById(R.id.tv_title);
        etText = findViewById(fieldId);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_editdialog_ensure).setOnClickListener(this);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setEditHintText(String hint) {
        etText.setHint(hint);
    }

    public void setOnItemClickListener(DialogEditNameListener listener) {
        this.listener = listener;
    }

    /** Without a listener either button just closes the dialog. */
    @Override
    public void onClick(View view) {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onSetDialogNumOneListener(view, etText.getText().toString().trim());
    }

    /** Told of each button tap with the field's trimmed text. */
    public interface DialogEditNameListener {
        void onSetDialogNumOneListener(View v, String text);
    }
}
