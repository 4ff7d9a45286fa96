/*
 * Shows a modal consent dialog whose body text embeds two tappable titles, one for the user
 * agreement and one for the privacy policy. onCreateView builds the text and wires the controls,
 * then onStart sizes the window to 90% of the screen width. Each title and the agree button
 * dismiss the dialog and post their own event on the default EventBus, leaving the next step to
 * its subscribers. The decline control ends the process.
 */
package com.seltador.bear.ec.main.personindex;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.launcher.event.LauncherEvent;
import com.seltador.bear.ec.launcher.event.ServiceEvent;
import com.seltador.bear.ec.launcher.event.ServiceEvent2;

import org.greenrobot.eventbus.EventBus;

public class AgreementDialog extends DialogFragment {
    private AppCompatButton submit;
    private AppCompatTextView cancel;
    private AppCompatTextView content;

    public AgreementDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taps outside the dialog are ignored, so only the controls inside close it. A
        // ColorDrawable of 0 is a fully transparent window background, and the no-title feature is
        // requested before the inflated view becomes the content.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        submit = (AppCompatButton) view.findViewById(R.id.submit);
        content = (AppCompatTextView) view.findViewById(R.id.content);
        cancel = (AppCompatTextView) view.findViewById(R.id.tv_logout_cancel);
        // The span covers indices 0 to 6, which is all six characters of the bracketed title, so
        // the whole title reacts to taps.
        SpannableString service_agreement = new SpannableString("《用户协议》");
        service_agreement.setSpan(new ClickSpan() {
            @Override
            public void onClick(View widget) {
                AgreementDialog.this.dismiss();
                EventBus.getDefault().post(new ServiceEvent());
            }
        }, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString privacy_police = new SpannableString("《隐私政策》");
        privacy_police.setSpan(new ClickSpan() {
            @Override
            public void onClick(View widget) {
                AgreementDialog.this.dismiss();
                //跳转隐私政策
                EventBus.getDefault().post(new ServiceEvent2());
            }
        }, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Plain text and the two spanned titles are appended in order, so both links sit inline
        // after the opening sentence.
        content.append("　　请你务必审慎阅读、充分理解");
        content.append(service_agreement);
        content.append(privacy_police);
        content.append("各条款，包括但不限于：\n");
        content.append("　　1、为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息\n");
        content.append("　　2、为了保证图片和视频加载流畅度，降低流量消耗，我们需要读取手机的存储权限。\n");
        content.append("　　3、未经您同意，我们不会和第三方分享或对外提供您的信息。\n");
        content.append("　　点击同意即表示你已阅读并同意全部条款。");
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and neither title would respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the event is posted, the same order the two links
                // use.
                AgreementDialog.this.dismiss();
                EventBus.getDefault().post(new LauncherEvent());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出程序
                System.exit(0);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart(), so the dialog window exists. Width becomes 90% of the
        // screen: a 1080 px screen gives 972 px after the int cast, and height follows the
        // content.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.x = 0;
        lp.width = (int) (getScreenWidth() * 0.9);  // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * Returns the current display width in pixels from the resources' DisplayMetrics.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        return widthPixels;
    }

    /**
     * Shared base for the two title spans. Its onClick is empty so each anonymous subclass
     * supplies the action, while updateDrawState gives both titles the same color with no
     * underline.
     */
    class ClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            /**
             * 点击事件在子类进行重写
             */
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.color_2eb9ed));
            ds.setUnderlineText(false); //去掉下划线
        }
    }

}
