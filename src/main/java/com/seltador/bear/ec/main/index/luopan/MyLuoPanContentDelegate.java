/*
 * Shows the detail page for one named direction and lets the user pick a scene for it from a
 * two-column grid. Arguments from create() are read in onCreate, and onBindView fills the header
 * from CommonAPI tables indexed by an id derived from the name. onLazyInitView then builds the
 * grid adapter before attaching its click listener. A tap highlights the tile and may ask for
 * confirmation. On confirm it posts an EventEntity to the activity-scoped bus and opens
 * AnalysisDelegate when checkUserLogin2Login() returns true.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.content.DialogInterface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.dialog.LuoPanDialog;
import com.socks.library.KLog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class MyLuoPanContentDelegate extends BaseDelegate {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.iv_del)
    ImageView ivDel;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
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
    @BindView(R2.id.iv_content)
    AppCompatImageView ivContent;
    @BindView(R2.id.tv_yan)
    AppCompatTextView tvYan;
    @BindView(R2.id.tv_info)
    AppCompatTextView tvInfo;
    @BindView(R2.id.iv_jiyi)
    AppCompatImageView ivJiyi;
    @BindView(R2.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_bai)
    AppCompatTextView tvBai;

    private String baGuaName,baGuaWeiZhi;

    /**
     * guaId indexes the header tables; anGuaId is passed on to AnalysisDelegate.
     */
    private Integer guaId, anGuaId;

    private MyLuoContentAdapter myLuoContentAdapter;

    private String text;

    private SensorManager sensorManager;
    private RotateAnimation rotateAnimation;
    private float currentDegree = 0;
    private int currentUpdate = 0;
    private TextView tvWei;
    private boolean isDaMen;
    /**
     * Tile index of the current tap; reset to 0 when the dialog is cancelled.
     */
    private int currentPostition=0;
    /**
     * Tile index last asked about; -1 means none, so the next tap always opens the dialog.
     */
    private int lastPostiton=-1;
    private String fangxiang;

    /**
     * Builds the fragment with its two string arguments; the keys differ in case and must match
     * the ones read in onCreate.
     */
    public static MyLuoPanContentDelegate create(String BaGuaName,String BaGuaWeiZhi){
        MyLuoPanContentDelegate fragment=new MyLuoPanContentDelegate();
        Bundle bundle=new Bundle();
        bundle.putString("BaGuaName",BaGuaName);
        bundle.putString("baGuaWeiZhi",BaGuaWeiZhi);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by create(); with none, getArguments() returns null and the
        // lookups throw.
        Bundle bundle=getArguments();
        baGuaName= (String) bundle.get("BaGuaName");
        baGuaWeiZhi= (String) bundle.get("baGuaWeiZhi");
        KLog.e(baGuaWeiZhi);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_luo_pan_content;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        iniView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerView();
        initEvent();
    }

    /**
     * The grid takes labels from LUOPANSTR and per-tile icons from LUOCHANGM (normal and checked)
     * and LUOCHANA (dimmed), so both icon arrays need an entry for every label.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        //设置滑动不可覆盖
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        myLuoContentAdapter = new MyLuoContentAdapter();
        myLuoContentAdapter.setNewData(CommonAPI.LUOPANSTR);
        myLuoContentAdapter.setStrData(CommonAPI.LUOCHANGM);
        myLuoContentAdapter.setAnData(CommonAPI.LUOCHANA);
        rvList.setAdapter(myLuoContentAdapter);
        // Compared against a fixed literal; when it matches, isDaMen makes initEvent ignore every
        // tile tap. baGuaWeiZhi must not be null here.
        if (baGuaWeiZhi.equals("大门")) {
            isDaMen=true;
        }else {
            isDaMen=false;
        }
        myLuoContentAdapter.setDaMen(isDaMen);
    }

    /**
     * Runs from onBindView, so the header is filled before the lazy grid setup. guaId must be a
     * valid index into GUAXIANGICON, BAFANGINFO, BAFANGJIYI, BAFANGDETAIL and BAFANGBAIFEN, since
     * all five are read at that index.
     */
    private void iniView() {
        ivHelp.setVisibility(View.GONE);
        tvTitle.setText(baGuaName);
        guaId=Integer.valueOf(CommonUtils.getGuaIconId(baGuaName));
        anGuaId=Integer.valueOf(CommonUtils.getGuaId(baGuaName));
        ivContent.setImageResource(CommonAPI.GUAXIANGICON[guaId]);
        tvYan.setText(baGuaName);
        tvInfo.setText(CommonAPI.BAFANGINFO[guaId]);
        // Only an exact match with this literal picks icon_daji; any other entry shows
        // icon_daxiong.
        if (CommonAPI.BAFANGJIYI[guaId].equals("吉")){
            ivJiyi.setImageResource(R.mipmap.icon_daji);
        }else {
            ivJiyi.setImageResource(R.mipmap.icon_daxiong);
        }
        tvContent.setText(CommonAPI.BAFANGDETAIL[guaId]);
        tvBai.setText(CommonAPI.BAFANGBAIFEN[guaId]);
        //设置滑动不可覆盖
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Must run after initRecyclerView, because it registers on myLuoContentAdapter, which is null
     * before that.
     */
    private void initEvent() {
        myLuoContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is applied at once, before and regardless of the dialog's outcome,
                // and cancelling does not clear it.
                if (!isDaMen) {
                    myLuoContentAdapter.checked(position);
                    currentPostition=position;
                    // Positions are passed on 1-based: tapping the third tile (position 2) sends
                    // "3" to AnalysisDelegate.
                    int weizhi=position+1;
                    final String wei= myLuoContentAdapter.getItem(position);

                    LuoPanDialog.Builder builder = new LuoPanDialog.Builder(getContext());
                    builder.setTitle("温馨提示");
                    builder.setMessage("确定将该方位的场景改为"+wei+"?");

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            lastPostiton=currentPostition;
                            dialog.dismiss();
                            // The event is posted before the next page starts, and both happen
                            // only when checkUserLogin2Login() returns true.
                            if (checkUserLogin2Login()) {
                                EventBus(wei);
                                start(AnalysisDelegate.create(String.valueOf(weizhi),anGuaId));
                            }
                        }
                    });

                    builder.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Resetting lastPostiton to -1 makes the next tap, even on the same
                            // tile, show the dialog again.
                            currentPostition=0;
                            lastPostiton=-1;
                        }
                    });
                    // Ask only when a different position is picked; repeating the last one opens it directly
                    if (lastPostiton!=currentPostition){
                        builder.create().show();
                        // lastPostiton is set as soon as the dialog shows, so if the dialog is
                        // closed without either button, another tap on that tile skips the dialog
                        // and the event and goes straight to AnalysisDelegate. Trace: tapping tile
                        // 3 with last at -1 shows the dialog and sets last to 3; tapping 3 again
                        // starts the page directly; tapping 5 asks again.
                        lastPostiton=currentPostition;
                    }else {
                        if (checkUserLogin2Login()) {
                            start(AnalysisDelegate.create(String.valueOf(weizhi),anGuaId));
                        }
                    }
                }

            }
        });
    }

    /**
     * Sends the chosen label together with baGuaName to the bus scoped to _mActivity, so
     * subscribers registered in the same activity receive it.
     */
    private void EventBus(String wei) {
        EventEntity eventEntity = new EventEntity();
        eventEntity.setBaGuaName(baGuaName);
        eventEntity.setLuoPanStr(wei);
        EventBusActivityScope.getDefault(_mActivity).post(eventEntity);
    }

    @OnClick(R2.id.iv_help)
    void help(){

    }

    @OnClick(R2.id.ll_back)
    void back(){
        // Hands the press to the activity's back handling.
        _mActivity.onBackPressed();
    }


}
