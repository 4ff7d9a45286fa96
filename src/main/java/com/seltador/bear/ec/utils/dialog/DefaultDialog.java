/*
 * Builds a plain message dialog: the Builder collects a title, a message and up to two button
 * texts with listeners, and create() inflates the dialog_default layout, fills its two text views
 * and hands each button to bind(). A button whose text was never set stays hidden, and a button
 * without a listener just dismisses the dialog. bind() is static so other builders that use the
 * same layout ids can reuse the button wiring.
 */
package com.seltador.bear.ec.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.seltador.bear.ec.R;

/**
 * A titled message dialog with an OK and an optional cancel button, built by its Builder.
 */
public class DefaultDialog extends Dialog {

    DefaultDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the string resource right away, so the builder keeps the text, not the id.
         */
        public Builder setTitle(int title) {
            return setTitle(context.getString(title));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            return setMessage((CharSequence) message);
        }

        /** A styled message (e.g. from Html.fromHtml). */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(text), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DefaultDialog create() {
            // The window feature has to be requested before setContentView, because the platform
            // refuses feature requests once content has been added.
            final DefaultDialog dialog = new DefaultDialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_default);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
            // The which codes passed on are the platform's standard button constants, so one
            // shared listener can tell the two buttons apart.
            bind(dialog, R.id.btn_dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, R.id.btn_dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /** Shows the button with its text, or hides it when the text is null; also used by UpDateDialog. */
        static void bind(final Dialog dialog, int id, CharSequence text,
                         final DialogInterface.OnClickListener listener, final int which) {
            // The layout must contain a view with this id that is a TextView or a subclass of it,
            // such as a Button.
            TextView button = dialog.findViewById(id);
            // Null text marks an unused button: GONE also frees its space in the layout, and no
            // click listener is attached.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the dialog is not closed here; the listener receives the
                    // dialog and must dismiss it itself if it should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
