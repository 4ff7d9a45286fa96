package com.seltador.bear.ec.utils.dialog;

import android.content.Context;
import android.text.InputType;

import com.seltador.bear.ec.R;

/**
 * A titled dialog with a number field; a tap on cancel or ensure goes to the listener with the text.
 */
public class EditNumDataDialog extends EditDataDialog {

    public EditNumDataDialog(Context context) {
        super(context, R.layout.dialog_edit_num, R.id.et_num);
        etText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /** Told of each button tap with the field's trimmed text. */
    public interface DialogEditNumListener extends DialogEditNameListener {
    }
}
