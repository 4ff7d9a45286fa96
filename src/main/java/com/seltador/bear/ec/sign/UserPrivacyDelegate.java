/*
 * Shows a web page in a WebView under a toolbar whose help icon is hidden and whose title is
 * fixed, with a progress bar that follows the page load. onBindView reads the view fields that the
 * matching _ViewBinding class assigns, and the back row is wired to back(). A WebChromeClient
 * callback shows the bar, updates it, and hides it when loading finishes.
 */
package com.seltador.bear.ec.sign;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bears.delegates.BearsDelegates;

public class UserPrivacyDelegate extends BearsDelegates {

    @BindView(R2.id.iv_help)
    ImageView iv_help;
    @BindView(R2.id.tv_title)
    TextView tv_title;

    @BindView(R2.id.webview)
    WebView webview;
    @BindView(R2.id.myProgressBar)
    ProgressBar myProgressBar;

    @Override
    public Object setLayout() {
        return R.layout.delegate_user_protocol;
    }

    /**
     * The binding class calls this when the back row is clicked, then hands off to the inherited
     * pop().
     */
    @OnClick(R2.id.ll_back)
    public void back() {
        pop();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        iv_help.setVisibility(View.GONE);
        tv_title.setText("隐私政策");

        webview.getSettings().setJavaScriptEnabled(true);//设置支持javascript脚本
        webview.setHorizontalScrollBarEnabled(false);//不显示水平滚动条
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setDrawingCacheEnabled(true);//设置启用或禁用绘图缓存
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {// 加载进度;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The binding's unbind() sets myProgressBar to null, so a progress event that
                // arrives after unbinding stops here.
                if (myProgressBar == null) return;
                // For example, progress 40 makes a hidden bar visible and sets it to 40, and
                // progress 100 hides it again.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl("https://apis.app.example/static/privacy.html");

    }
}
