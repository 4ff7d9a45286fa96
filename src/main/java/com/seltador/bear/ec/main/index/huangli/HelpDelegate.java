/*
 * Shows a help page for one tag: the tag given to create sets the title, and once the fragment
 * lazily initialises, a GET request sends that tag and an access token. The reply's readme and
 * introduce texts are each split into HTML and an optional embedded image. The HTML fills the two
 * text blocks, the readme image goes to ivTu and the introduce image to ivTuDi. Tapping ivTuDi
 * opens a fullscreen copy of its image. A long press on that copy offers to save the bitmap to a
 * folder on external storage and add it to the system image store.
 */
package com.seltador.bear.ec.main.index.huangli;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class HelpDelegate extends BaseDelegate {

    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R2.id.tv_explain)
    TextView tvExplain;
    @BindView(R2.id.ll_top)
    RelativeLayout llTop;
    @BindView(R2.id.rl_line)
    RelativeLayout rlLine;
    @BindView(R2.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.iv_tu)
    AppCompatImageView ivTu;

    @BindView(R2.id.iv_tu_di)
    AppCompatImageView ivTuDi;
    //帮助内容的标签，用于标题和请求
    private String help;
    /**
     * Replaced by a new fullscreen dialog on every tap of ivTuDi; tapping the image inside it
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * HTML parsed from readme after any image markup is cut out; set in getDate's success
     * callback.
     */
    private Spanned readmeHtml;
    /**
     * HTML parsed from introduce after any image markup is cut out; set alongside readmeHtml.
     */
    private Spanned introduceHtml;
    /**
     * Copy of ivTuDi shown in the dialog; the save action reads its drawable back as a bitmap.
     */
    private ImageView mImageView;

    /**
     * Stores the tag under the key "help", which onCreate reads back, so the fragment must be
     * built through this method for its arguments to exist.
     */
    public static HelpDelegate create(String help) {
        HelpDelegate delegate = new HelpDelegate();
        Bundle args = new Bundle();
        args.putSerializable("help", help);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_help;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        help = (String) getArguments().get("help");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Depends on help, which onCreate has already set because onCreate runs before the view is
        // bound.
        initView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The network request starts from lazy init rather than from onBindView.
        initData();
    }

    private void initView() {
        // The first matching case wins. A tag containing "小六壬" loses every "小" ("小六壬" becomes
        // "六壬"). One containing "2018" loses every "2018", one containing "号码数字分析" loses "数字", and
        // one containing "荷花灯排行" is replaced by "祝福榜". Any other tag is shown unchanged.
        if (help.contains("小六壬")) {
            String help1 = help.replace("小", "");
            tvTitle.setText(help1);
        } else if (help.contains("2018")) {
            String help1 = help.replace("2018", "");
            tvTitle.setText(help1);
        } else if (help.contains("号码数字分析")) {
            String help1 = help.replace("数字", "");
            tvTitle.setText(help1);
        } else if (help.contains("荷花灯排行")) {
            tvTitle.setText("祝福榜");
        } else {
            tvTitle.setText(help);
        }
        // These two visibilities are the same for every tag.
        tvFlower.setVisibility(View.VISIBLE);
        ivHelp.setVisibility(View.GONE);
        ivTuDi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and image copy are made on each tap, so dialog and mImageView
                // always point at the latest pair.
                dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                mImageView = getImageView(ivTuDi);
                dialog.setContentView(mImageView);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                mImageView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        //弹出列表，保存图片
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setItems(new String[]{"保存图片到本地"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //如果用户选择保存，保存到本地去
                                saveImageToGallery(getContext(), ((BitmapDrawable) mImageView.getDrawable()).getBitmap());
                            }
                        });
                        builder.show();
                        // Returning true consumes the long press, so it is not also handled as the
                        // click that dismisses the dialog.
                        return true;
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Builds a full-width, wrap-height view with 20 px padding on each side that is given the same
     * drawable object as the source view.
     */
    private ImageView getImageView(ImageView imageView) {
        ImageView imageView1 = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView1.setLayoutParams(layoutParams);
        imageView1.setPadding(20, 20, 20, 20);
        imageView1.setImageDrawable(imageView.getDrawable());
        return imageView1;
    }

    private void initData() {
        getDate();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    private void getDate() {
        // The access token travels as "key" and the help tag as "tag".
        OkGo.<String>get("https://api.helpdesk.example/help")
                .params("key", getAccessToken())
                .params("tag", help)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        String msg = jsonObject.getString("msg");
                        // Only msg "ok" fills the page; any other msg is shown as a short toast.
                        if (msg.equals("ok")) {
                            JSONObject object = DataHandler.getData2Obj(response);
                            String tagname = object.getString("tagname");
                            String readme = object.getString("readme");
                            String introduce = object.getString("introduce");
                            if (readme.contains("[img=")) {
                                //得到需要的img内容
                                String tuUrl = readme.substring(readme.indexOf("[img="), readme.lastIndexOf("set_h=485]") + 10);
                                // The URL runs from just after "[img=" up to the character before
                                // the last "set_x". In the example above that is index 6 up to 7,
                                // giving "U".
                                String imgUrl = readme.substring(readme.indexOf("[img=") + 5, readme.lastIndexOf("set_x") - 1);
                                KLog.e(tuUrl);
                                KLog.e(imgUrl);
                                // Removing the whole tag leaves only the surrounding text, "ab" in
                                // the example, to be parsed as HTML.
                                String readmes = readme.replace(tuUrl, "");
                                readmeHtml = Html.fromHtml(readmes);
                                ImageLoad.loadImage(getContext(), imgUrl, ivTu);
                                ivTu.setVisibility(View.VISIBLE);
                            } else {
                                readmeHtml = Html.fromHtml(readme);
                            }
                            if (introduce.contains("[img=")) {
                                //得到需要的img内容
                                String tuUrl = introduce.substring(introduce.indexOf("[img="), introduce.lastIndexOf("set_h=410]") + 10);
                                String imgUrl = introduce.substring(introduce.indexOf("[img=") + 5, introduce.lastIndexOf("set_x") - 1);
                                KLog.e(tuUrl);
                                KLog.e(imgUrl);
                                String introduces = introduce.replace(tuUrl, "");
                                introduceHtml = Html.fromHtml(introduces);
                                // The introduce image goes to ivTuDi, the view whose tap opens the
                                // fullscreen dialog.
                                ImageLoad.loadImage(getContext(), imgUrl, ivTuDi);
                                ivTuDi.setVisibility(View.VISIBLE);
                            } else {
                                introduceHtml = Html.fromHtml(introduce);
                            }
                            if (msg.equals("ok")) {
                                // With an empty readme, only the state block is used, showing
                                // introduce, and the explain block and the line are hidden. With
                                // an empty introduce, the same block shows readme instead.
                                // Otherwise both blocks show, both titled with tagname. If both
                                // texts are empty, the first branch applies.
                                if (TextUtils.isEmpty(readme)) {
                                    llTop.setVisibility(View.GONE);
                                    rlLine.setVisibility(View.GONE);
                                    tvStateTitle.setText(tagname);
                                    tvState.setText(introduceHtml);
                                } else if (TextUtils.isEmpty(introduce)) {
                                    llTop.setVisibility(View.GONE);
                                    rlLine.setVisibility(View.GONE);
                                    tvStateTitle.setText(tagname);
                                    tvState.setText(readmeHtml);
                                } else {
                                    tvExplainTitle.setText(tagname);
                                    tvStateTitle.setText(tagname);
                                    KLog.e(readmeHtml);
                                    tvExplain.setText(readmeHtml);
                                    tvState.setText(introduceHtml);
                                }
                            }
                        } else {
                            ShowToast.showShortToast(msg);
                        }
                    }
                });
    }

    //保存图片到本地
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "liudao");
        // mkdir creates only this last folder, under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp gives each save its own file name, except for two saves within
        // the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ShowToast.showShortToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ShowToast.showShortToast("保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Copies the saved file into the system image store. This runs only after the write
            // above succeeded.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Logs each share event by platform keyword, calls shareResult after a successful share, and
     * shows a toast on error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            KLog.e(platform.toSnsPlatform().mKeyword);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            KLog.e(platform.toSnsPlatform().mKeyword);
            KLog.e();
            shareResult();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            KLog.e(platform.toSnsPlatform().mKeyword);
            ShowToast.showShortToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            KLog.e(platform.toSnsPlatform().mKeyword);
            ShowToast.showShortToast(R.string.text_cancel_shared);
        }

    };

}
