/*
 * Shows the outcome of an entry application chosen by an integer status. newInstance stores the
 * status in the arguments, onCreate reads it back, and initView applies it once the base class
 * calls onBindView. Status "0" shows the under-review image and text with the retry link hidden.
 * "1" and "5" show the failure image, an underlined retry link, and differ only in whether txt is
 * blank. Tapping the retry link opens a new EntryFromFragment, and the back row defers to the
 * activity's back handling.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bears.util.image.ImageLoad;

public class EntryStatusFragment extends BaseDelegate {
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.again)
    AppCompatTextView again;
    @BindView(R2.id.img)
    AppCompatImageView status_img;
    @BindView(R2.id.txt)
    AppCompatTextView txt;
    @BindView(R2.id.txt2)
    AppCompatTextView txt2;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    private String status;

    /**
     * For example, newInstance(5) stores "5", which initView later matches in its "5" case.
     */
    public static EntryStatusFragment newInstance(int status) {
        EntryStatusFragment fragment = new EntryStatusFragment();
        Bundle bundle = new Bundle();
        // stored as a string because onCreate reads it with getString
        bundle.putString("status", String.valueOf(status));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments status stays null, and initView then only hides the help icon and sets
        // the title.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_entry_status;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }

    private void  initView(){
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.entry_from);
        // A null or empty status, or any value other than "0", "1" or "5", leaves the image, texts
        // and retry link as the layout declares them.
        if (status!=null&&!status.equals("")) {
            switch (status) {
                case "0":
                    ImageLoad.loadImage(getContext(), R.mipmap.png_enter_fai2, status_img);
                    txt.setText(R.string.moderated);
                    txt2.setText(R.string.submitted);
                    again.setVisibility(View.GONE);
                    break;
                case "1":
                    ImageLoad.loadImage(getContext(), R.mipmap.png_enter_fai, status_img);
                    // Status "1" blanks the first line and shows only the secondary failure text,
                    // while "5" fills both lines.
                    txt.setText("");
                    txt2.setText(R.string.dashi_status_failure2);
                    again.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    again.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    ImageLoad.loadImage(getContext(), R.mipmap.png_enter_fai, status_img);
                    txt.setText(R.string.dashi_status_failure);
                    txt2.setText(R.string.dashi_status_failure2);
                    again.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    again.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick(R2.id.ll_back)
    void ll_back(){
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.again)
    void submit() {
        // The new EntryFromFragment is created without arguments.
        start(new EntryFromFragment());
    }
}
