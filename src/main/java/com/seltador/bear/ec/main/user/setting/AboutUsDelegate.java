/*
 * Shows the about-us screen. On view binding it hides the help icon, shows a loader and fetches
 * the help entry for a fixed tag. On success the reply becomes an AboutUsEntity, the title is set,
 * and the body is built from readme plus the text part of introduce. An image address found inside
 * introduce is loaded into ic_qc. An error stops the loader and shows a toast.
 */
package com.seltador.bear.ec.main.user.setting;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class AboutUsDelegate extends BaseDelegate {

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.tv_content)
    AppCompatTextView tv_content;
    @BindView(R2.id.ic_qc)
    AppCompatImageView ic_qc;

    private String setting = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=1,user-scalable=no\"><style>img{max-width: 100%;}</style>";

    @Override
    public Object setLayout() {
        return R.layout.delegate_about_us;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View root) {
        initView();
    }

    /**
     * The back button pops this screen off the stack.
     */
    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.example/help")
                .params("tag","关于六道",new boolean[0])
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("AboutUsDelegate","------response=="+response);
                final AboutUsEntity entity = SharedDataConvert.convert2(response);

                BearsLoader.stopLoading();
                // A reply that lands after the screen has gone is left alone.
                if (tv_title == null) {
                    return;
                }
                tv_title.setText(entity.getTagname());
                final String introduce = entity.getIntroduce();
                Spanned s;
                if (!TextUtils.isEmpty(introduce)) {
                    // 文字在 [img= 之前，之后是图片地址
                    final int imgAt = introduce.indexOf("[img=");
                    final String substring = imgAt < 0 ? introduce : introduce.substring(0, imgAt);
                    // Readme and introduce text are joined by two HTML line breaks and rendered as
                    // HTML.
                    s=Html.fromHtml(entity.getReadme() + "<br /><br />" + substring);
                    final int urlStart = introduce.indexOf("http");
                    final int urlEnd = introduce.indexOf(" set_x=50");
                    // The image address runs from "http" up to just before " set_x=50", and it is
                    // loaded only when both markers are found in that order.
                    if (urlStart >= 0 && urlEnd > urlStart) {
                        final String imageUrl = introduce.substring(urlStart, urlEnd);
                        ImageLoad.loadImage(getContext(),imageUrl,ic_qc);
                    }
                }else {
                    // An empty introduce leaves only the readme, with no line breaks and no image.
                    s=Html.fromHtml(entity.getReadme() + " ");
                }
                tv_content.setText(s);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                BearsLoader.stopLoading();
                // The loader is stopped before the toast, so it does not stay on screen after a
                // failure.
                ShowToast.showShortToast(R.string.error_services);
            }
        });
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
