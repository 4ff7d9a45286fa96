/*
 * Builds the version-update dialog on the same dialog_default layout as DefaultDialog and reuses
 * DefaultDialog.Builder.bind for its buttons. The setters only store values; create() decides from
 * the version type whether the update is forced. A forced dialog ignores the back key and outside
 * taps, and never shows the second button, whatever text was set for it.
 */
package com.seltador.bear.ec.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.seltador.bear.ec.R;

/** The new-version dialog: title, update log, update and later buttons; a forced update (type "3") has no later button and cannot be dismissed. */
public class UpDateDialog extends Dialog {

    UpDateDialog(Context context) {
        super(context);
    }

    /** Builds an UpDateDialog. */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String verType;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** The update type from ver_info: "3" is a forced update. */
        public Builder setVer_Type(String verType) {
            this.verType = verType;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public UpDateDialog create() {
            // equals is called on the literal, so a null or unset type is simply not forced; for
            // example "2" gives false and "3" gives true.
            final boolean forced = "3".equals(verType);
            final UpDateDialog dialog = new UpDateDialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_default);
            // When forced is true, the dialog cannot be cancelled by the back key or by a tap
            // outside, so it closes only through dismiss(), for example from a button listener.
            dialog.setCancelable(!forced);
            dialog.setCanceledOnTouchOutside(!forced);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
            // If the positive listener does not dismiss the dialog, a forced dialog stays on
            // screen after the tap.
            DefaultDialog.Builder.bind(dialog, R.id.btn_dialog_positive, positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            // Passing null text hides the later button for a forced update, which leaves the
            // update button alone.
            DefaultDialog.Builder.bind(dialog, R.id.btn_dialog_negative, forced ? null : negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }
    }
}
