/*
 * Fetches the signed-in user's level data over HTTP with the access token, then fills a vertical
 * list whose header shows the current and next level images, two experience texts and a BezierBar.
 * onBindView starts the request first and sets up the title bar while the reply is pending. The
 * adapter and header are only built inside the success callback, so the header view fields stay
 * null until a reply with userinfo arrives. getHeaderView, called from initAdapter, assigns those
 * header fields, and initHeaderView then writes into them. Tapping the back area pops this screen.
 */
package com.seltador.bear.ec.main.qifu.ranklevel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bears.app.Bears;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RankLevelDelegate extends BaseDelegate {


    /**
     * These three fields are filled by RankLevelDelegate_ViewBinding; the five header fields below
     * are not bound there and are only set in getHeaderView.
     */
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    BezierBar view_bezier;
    AppCompatImageView iv_current_level;
    AppCompatImageView iv_next_level;
    AppCompatTextView tv_current_exp;
    AppCompatTextView tv_next_exp;

    /**
     * Replaced on every successful reply, including a reply that has no userinfo.
     */
    private LevelEntity levelEntity;
    private LevelAdapter levelAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_level;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The request is asynchronous, so initView runs before any reply; the title setup does not
        // depend on the level data.
        getRandList();
        initView();

    }

    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }


    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_level_title);
    }

    /**
     * Runs once per usable reply; it builds a new adapter and a new header each time and sets it
     * on the list.
     */
    private void initAdapter() {
        levelAdapter = new LevelAdapter();
        levelAdapter.addHeaderView(getHeaderView());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_list.setAdapter(levelAdapter);

    }

    private View getHeaderView() {
        View headerView = _mActivity.getLayoutInflater().inflate(R.layout.head_level, null);
        view_bezier = headerView.findViewById(R.id.view_bezier);
        iv_current_level = headerView.findViewById(R.id.iv_current_level);
        iv_next_level = headerView.findViewById(R.id.iv_next_level);
        tv_current_exp = headerView.findViewById(R.id.tv_current_exp);
        tv_next_exp = headerView.findViewById(R.id.tv_next_exp);
        return headerView;
    }

    private void initHeaderView() {
        // Both level images are loaded from values in the reply's userinfo, with the shared Glide
        // options from Bears.
        Glide.with(_mActivity).load(levelEntity.getUserinfo().getUserLevel()).apply(Bears.getGlideOptionNoCenter()).into(iv_current_level);
        Glide.with(_mActivity).load(levelEntity.getUserinfo().getUserNextLevel()).apply(Bears.getGlideOptionNoCenter()).into(iv_next_level);
        // String.format puts the experience string into the placeholder of the string resource.
        String format_current = String.format(getString(R.string.text_current_score), levelEntity.getUserinfo().getUserExp());
        String format_next = String.format(getString(R.string.text_next_score), levelEntity.getUserinfo().getUserNextExp());
        // Integer.parseInt throws NumberFormatException unless each of these three values is a
        // plain decimal integer string, so the reply must send them in that form.
        int levelNum = Integer.parseInt(levelEntity.getUserinfo().getUserNowLevel());
        int currentExp = Integer.parseInt(levelEntity.getUserinfo().getUserExp());
        int userLastExp = Integer.parseInt(levelEntity.getUserinfo().getUserLastExp());
        tv_current_exp.setText(format_current);
        tv_next_exp.setText(format_next);
        // The bar gets the level number, the current experience and the last-level experience; the
        // calls after these set fixed drawing sizes.
        view_bezier.setLevel(levelNum);
        view_bezier.setCurrentExp(currentExp);
        view_bezier.setLevleExp(userLastExp);
        view_bezier.setPaddingImg(10);
        view_bezier.setRadii(8);
        view_bezier.setLineHeight(5);
        view_bezier.setTextSize(12);
    }

    private void getRandList() {
        OkGo.<String>get("https://apis.example/user_level")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        levelEntity = LevelEntity.convert(response);
                        // A refused reply has no userinfo, and a reply that lands after the
                        // screen has gone has no list; the page stays empty, as on an error.
                        if (levelEntity.getUserinfo() == null || rv_list == null) {
                            return;
                        }
                        // The order matters: initAdapter assigns the header fields, and
                        // initHeaderView would hit null views if it ran first.
                        initAdapter();
                        initHeaderView();
                        // Puts the reply's result rows into the list below the header.
                        levelAdapter.setNewData(levelEntity.getResult());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback handling runs; no adapter is built, so the list
                        // stays empty.
                        super.onError(response);
                    }
                });
    }


}
