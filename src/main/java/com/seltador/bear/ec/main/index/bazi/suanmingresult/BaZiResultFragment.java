/*
 * Fetches a result over HTTP from the details passed in the arguments bundle, keeps the parsed
 * result in resultBean, and builds the screen from it. onCreate copies the arguments into fields,
 * and onLazyInitView either starts getData or, when a result is already held, redraws it with
 * initUI. The success callback stores the result and then calls initUI. initUI fills the
 * RecyclerView adapter, six LinearLayoutCompat rows of cells made by the three add...View helpers,
 * and the PentagonChart. netError sends the same request again.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.adapter.ShiShenResultAdapter;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.main.index.bazi.bean.WuXingResult;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bear.ec.utils.view.BorderTextView;
import com.seltador.bear.ec.utils.view.PentagonChart;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaZiResultFragment extends BaseDelegate {


    @BindView(R.id.recycler_shi_shen_result)
    RecyclerView recycler_shi_shen_result;
    @BindView(R.id.pentagonchart)
    PentagonChart pentagonchart;
    @BindView(R.id.ll_shishen1)
    LinearLayoutCompat ll_shishen1;
    @BindView(R.id.ll_kun1)
    LinearLayoutCompat ll_kun1;
    @BindView(R.id.ll_kun2)
    LinearLayoutCompat ll_kun2;
    @BindView(R.id.ll_zanggan)
    LinearLayoutCompat ll_zanggan;
    @BindView(R.id.ll_shishen2)
    LinearLayoutCompat ll_shishen2;
    @BindView(R.id.ll_nayin)
    LinearLayoutCompat ll_nayin;

    @BindView(R.id.tv_shi_shen_result2)
    TextView tv_shi_shen_result2;
    @BindView(R.id.tv_result_2)
    TextView tv_result_2;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_qian_zao)
    AppCompatTextView tv_qian_zao;

    /**
     * Filled from the arguments in onCreate; most of them are sent as query parameters by getData.
     */
    private String name, tagYear, tagRun, tagTai, provinceName, countyName, bornTime, tagSex, time;

    /**
     * Null until a request succeeds; once set, onLazyInitView redraws from it instead of fetching
     * again.
     */
    BaZiAuto.ResultBean resultBean;

    /**
     * The bundle must hold the keys read in onCreate, because onCreate reads the arguments without
     * a null check.
     */
    public static BaZiResultFragment newInstance(Bundle args) {
        BaZiResultFragment fragment = new BaZiResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainView() {
        // Gives the base class the id of the layout's scroll view.
        return R.id.scrollview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value is cast to String, so a non-String value under one of these keys throws
        // ClassCastException, and a missing key leaves its field null.
        Bundle args = getArguments();
        name = (String) args.get("name");
        tagYear = (String) args.get("tagYear");
        tagTai = (String) args.get("tagTai");
        provinceName = (String) args.get("provinceName");
        countyName = (String) args.get("countyName");
        bornTime = (String) args.get("bornTime");
        tagSex = (String) args.get("tagSex");
        tagRun = (String) args.get("tagRun");
        time = args.getString("time");
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_bazi_result;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Views are filled later, from onLazyInitView or the request callback, not here.
        setSwipeBackEnable(false);
    }

    private void initUI() {
        // Shows the current calendar year from the device clock, not a year from the result.
        tv_year.setText(Calendar.getInstance().get(Calendar.YEAR) + "");
        recycler_shi_shen_result.setLayoutManager(new LinearLayoutManager(getContext()));
        // initUI can run more than once on the same view, so the guard keeps spacing decorations
        // from stacking.
        if (recycler_shi_shen_result.getItemDecorationCount() == 0) {
            NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), MyUtils.dip2px(this.getContext(), 5.0f), R.color.white);
            recycler_shi_shen_result.addItemDecoration(decoration);
        }
        // With no result, only the year and the empty list setup are shown.
        if (resultBean != null) {
            tv_result_2.setText(resultBean.getWuxingtop());
            tv_shi_shen_result2.setText(resultBean.getTiangantop());
            if (resultBean.getTiangan_arr() != null) {
                List<WuXingResult> arr = new ArrayList<>();
                for (int i = 0; i < resultBean.getTiangan_arr().size(); i++) {
                    // Null entries are skipped, so the adapter list can be shorter than the server
                    // array.
                    if (resultBean.getTiangan_arr().get(i) != null) {
                        arr.add(new WuXingResult(resultBean.getTiangan_arr().get(i).getShuxing(), resultBean.getTiangan_arr().get(i).getShengchen(), resultBean.getTiangan_arr().get(i).getNian()));
                    }
                }
                ShiShenResultAdapter adapter = new ShiShenResultAdapter(arr);
                recycler_shi_shen_result.setAdapter(adapter);
            }
            List<PentagonChart.ItemData> mdata = new ArrayList<>();
            BaZiAuto.ResultBean.BazipaipanBean mPaipanBean = resultBean.getBazipaipan();
            if (mPaipanBean != null) {
                tv_qian_zao.setText(mPaipanBean.getSex());
                // An exception in any row stops the remaining rows from being filled, but the
                // chart below is still built.
                try {
                    if (mPaipanBean.getBaZiTianganShishen() != null) {
                        for (int i = 0; i < mPaipanBean.getBaZiTianganShishen().size(); i++) {
                            View viewitem = addItemView(mPaipanBean.getBaZiTianganShishen().get(i));
                            ll_shishen1.addView(viewitem);
                        }
                    }
                    if (mPaipanBean.getBaZiTiangan() != null) {
                        for (int i = 0; i < mPaipanBean.getBaZiTiangan().size(); i++) {
                            View viewitemred = addRedFakeView(mPaipanBean.getBaZiTiangan().get(i));
                            // The third cell (index 2) is built by the variant that also sets a
                            // background image; the others get the plain red cell.
                            if (i == 2) {
                                viewitemred = addRedFakeBGYellowView(mPaipanBean.getBaZiTiangan().get(i));
                            }
                            ll_kun1.addView(viewitemred);
                        }
                    }
                    if (mPaipanBean.getBaZiDezhi() != null) {
                        for (int i = 0; i < mPaipanBean.getBaZiDezhi().size(); i++) {
                            View viewitemred = addRedFakeView(mPaipanBean.getBaZiDezhi().get(i));
                            ll_kun2.addView(viewitemred);
                        }
                    }
                    if (mPaipanBean.getBaZiCangGan() != null) {
                        for (int i = 0; i < mPaipanBean.getBaZiCangGan().size(); i++) {
                            View viewitem = addItemView(mPaipanBean.getBaZiCangGan().get(i));
                            ll_zanggan.addView(viewitem);
                        }
                    }
                    if (mPaipanBean.getBaZiDezhiShishen() != null) {
                        for (int i = 0; i < mPaipanBean.getBaZiDezhiShishen().size(); i++) {
                            View viewitem = addItemView(mPaipanBean.getBaZiDezhiShishen().get(i));
                            ll_shishen2.addView(viewitem);
                        }
                    }
                    if (mPaipanBean.getNaYin() != null) {
                        for (int i = 0; i < mPaipanBean.getNaYin().size(); i++) {
                            View viewitem = addItemView(mPaipanBean.getNaYin().get(i));
                            ll_nayin.addView(viewitem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each non-null entry adds one value to both number series; the chart's icon item
                // is added only when shuxing is one of the five matched strings.
                if (resultBean.getWujiaoxing() != null) {
                    List<WuXingResult> bazi0 = new ArrayList<>();
                    List<PentagonChart.CurrentPosition> current_position = new ArrayList<>();
                    List<Float> liunian = new ArrayList<>();
                    List<Float> mingju = new ArrayList<>();
                    for (int i = 0; i < resultBean.getWujiaoxing().size(); i++) {
                        BaZiAuto.ResultBean.WujiaoxingBean tem = resultBean.getWujiaoxing().get(i);
                        if (tem != null) {
                            bazi0.add(new WuXingResult(tem.getShuxing(), tem.getWuxing(), tem.getShengchen(), tem.getNian()));
                            liunian.add(Float.valueOf(tem.getShengchen()));
                            mingju.add(Float.valueOf(tem.getNian()));
                            // An unmatched shuxing adds no ItemData, so mdata can end up shorter
                            // than the two number series.
                            switch (tem.getShuxing()) {
                                case "金":
                                    mdata.add(new PentagonChart.ItemData(tem.getWuxing(), R.mipmap.gold));
                                    break;
                                case "木":
                                    mdata.add(new PentagonChart.ItemData(tem.getWuxing(), R.mipmap.wood));
                                    break;
                                case "水":
                                    mdata.add(new PentagonChart.ItemData(tem.getWuxing(), R.mipmap.water));
                                    break;
                                case "火":
                                    mdata.add(new PentagonChart.ItemData(tem.getWuxing(), R.mipmap.fire));
                                    break;
                                case "土":
                                    mdata.add(new PentagonChart.ItemData(tem.getWuxing(), R.mipmap.earth));
                                    break;
                            }
                        }
                    }
                    // The first series ("流年") is built from getNian values and the second ("命局")
                    // from getShengchen values, each with its own pair of colours.
                    current_position.add(new PentagonChart.CurrentPosition("流年", ContextCompat.getColor(getContext(), R.color.pink), ContextCompat.getColor(getContext(), R.color.half_pink), mingju));
                    current_position.add(new PentagonChart.CurrentPosition("命局", ContextCompat.getColor(getContext(), R.color.blue), ContextCompat.getColor(getContext(), R.color.half_blue), liunian));

                    // Both the series and the item data are handed to the chart before
                    // startAnimation is called.
                    pentagonchart.setCurrent_position(current_position);
                    pentagonchart.setItemData(mdata);
                    pentagonchart.startAnimation();
                }
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The cached result lets a recreated view be redrawn without a second request.
        if (resultBean == null) {
            getData();
        } else {
            initUI();
        }
    }

    private void getData() {
        // A GET with the access token, a fixed language and the stored form fields; the callback
        // is marked as a PAGE_LOAD result type.
        OkGo.<BaZiAuto>get("https://apis.fortune.example/suanming")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String aStr, String msg, BaZiAuto aInfo) {
                        super.onSuccess(aStr, msg, aInfo);
                        // A reply that lands after the reading has been left is left alone.
                        if (recycler_shi_shen_result == null) {
                            return;
                        }
                        // If the response carries no result, resultBean stays null and initUI
                        // shows only the year.
                        resultBean = aInfo.getResult();
                        initUI();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private View addItemView(String text) {
        // Inflating with a null parent drops the root's XML layout params, so the cell's params
        // are set in code below.
        @SuppressLint("InflateParams") View viewinc = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_top, null);
        AppCompatTextView tv_item = viewinc.findViewById(R.id.tv_item);
        // The WRAP_CONTENT height is replaced on the next line, so the cell fills the row
        // height and takes an equal weighted share of the width.
        LinearLayoutCompat.LayoutParams linearParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tv_item.setLayoutParams(linearParams);
        tv_item.setText(text);
        return viewinc;
    }

    private View addRedFakeView(String text) {
        @SuppressLint("InflateParams") View viewinc = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_top_red, null);
        BorderTextView tv_item = viewinc.findViewById(R.id.tv_item);
        LinearLayoutCompat.LayoutParams linearParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tv_item.setLayoutParams(linearParams);
        TextPaint paint = tv_item.getPaint();
        // Bolds the text through the paint, independent of the typeface.
        paint.setFakeBoldText(true);
        tv_item.setText(text);
        return viewinc;
    }

    private View addRedFakeBGYellowView(String text) {
        @SuppressLint("InflateParams") View viewinc = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_top_red, null);
        BorderTextView tv_item = viewinc.findViewById(R.id.tv_item);
        LinearLayoutCompat.LayoutParams linearParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tv_item.setLayoutParams(linearParams);
        TextPaint paint = tv_item.getPaint();
        paint.setFakeBoldText(true);
        // Same as addRedFakeView plus a background image, used for the highlighted stem cell.
        tv_item.setBackgroundResource(R.mipmap.bazi_bing_bg);
        tv_item.setText(text);
        return viewinc;
    }

    @Override
    public void netError() {
        // Each network error sends one new request after the base class has handled the error.
        super.netError();
        getData();
    }

    /**
     * Sorts a copy of the list from largest to smallest by sheng_chen (tag true) or nian (tag
     * false), then joins with "、" the type_class of every leading item tied at the top value. For
     * example, values 3, 3, 1 with types A, B, C give "A、B". An empty list or a top value of 0
     * gives "".
     */
    public String getBastType(List<WuXingResult> allList, boolean tag) {
        List<WuXingResult> tem = new ArrayList<>();
        tem.addAll(allList);

        //由大到小排序
        Collections.sort(tem, new Comparator<WuXingResult>() {
            @Override
            public int compare(WuXingResult o1, WuXingResult o2) {
                return tag ? Float.compare(o2.getSheng_chen(), o1.getSheng_chen()) : Float.compare(o2.getNian(), o1.getNian());
            }
        });
        String type = "";
        for (int i = 0; i < tem.size(); i++) {
            // A zero top value means every value is zero or below, so nothing is reported.
            if (i == 0 && tag && tem.get(i).getSheng_chen() == 0) {
                break;
            }
            if (i == 0 && !tag && tem.get(i).getNian() == 0) {
                break;
            }
            if (i == 0) {
                type = tem.get(i).getType_class();
            } else {
                if (tag) {
                    // Exact float equality with the previous item decides a tie, and the first
                    // smaller value ends the scan.
                    if ((tem.get(i - 1).getSheng_chen() == tem.get(i).getSheng_chen())) {
                        type += "、" + tem.get(i).getType_class();
                    } else {
                        break;
                    }
                } else {
                    if ((tem.get(i - 1).getNian() == tem.get(i).getNian())) {
                        type += "、" + tem.get(i).getType_class();
                    } else {
                        break;
                    }
                }
            }
        }
        return type;
    }
}
