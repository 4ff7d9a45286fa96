/*
 * Shows a screen for choosing which paid services the user offers and at what price. getInfo loads
 * the user's info, filling ids with the selected services for the top list and unAddIds with every
 * service for the bottom list, with the selected ones pre-checked. Tapping an unchecked bottom row
 * adds it to ids, tapping a top row removes it, and a dialog edits a top row's price. Each change
 * rebuilds typestr from ids and sends it with UpdateInfo, which posts "update" on success. Two
 * header rows expand and collapse the lists.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.adapter.ServiceItemAdapter;
import com.seltador.bear.ec.main.user.entering.adapter.ServiceItemAdapter2;
import com.seltador.bear.ec.main.user.entering.entity.MyInfoEntity;
import com.seltador.bear.ec.utils.dialog.EditNumDataDialog;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class UpdateServiceFragment extends BaseDelegate {
    @BindView(R2.id.all_icon)
    AppCompatImageView all_icon;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.recycler_un_add)
    RecyclerView recycler_un_add;
    @BindView(R2.id.isSelected)
    AppCompatTextView isSelected;
    @BindView(R2.id.normal)
    AppCompatTextView normal;
    @BindView(R2.id.top_icon)
    AppCompatImageView top_icon;

    private ServiceItemAdapter cardItemAdapter;
    private ServiceItemAdapter2 unAdd_Adapter;

    /**
     * Selected services, the list shown by cardItemAdapter; every handler changes this list and
     * then calls notifyDataSetChanged, and typestr is rebuilt from it in order.
     */
    private List<MyInfoEntity.ResultBean.DaShiPayTrueBean> ids=new ArrayList<>();
    /**
     * Every service for the bottom list: copies of the selected ones with checked true, followed
     * by the unselected ones with checked false. A row's checked flag is what stops it from being
     * added twice.
     */
    private List<MyInfoEntity.ResultBean.DaShiPayAllBean> unAddIds=new ArrayList<>();
    /**
     * Scratch fields reused by getInfo and the click handlers; they hold only the row currently
     * being built or handled.
     */
    private MyInfoEntity.ResultBean.DaShiPayAllBean item;
    private MyInfoEntity.ResultBean.DaShiPayTrueBean additem;
    private MyInfoEntity.ResultBean bean;

    /**
     * Expanded state of the top and bottom lists; both start false, so the first tap on each
     * header shows its list.
     */
    private boolean top=false;
    private boolean bottom=false;

    // entries of the form "name|price" sent with the update request
    private List<String > typestr=new ArrayList<>();


    @Override
    public Object setLayout() {
        return R.layout.fragment_update_service;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initEvent must come after initAdapter because it attaches listeners to the adapters that
        // initAdapter creates.
        initView();
        initAdapter();
        initEvent();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText("编辑更多");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getInfo fills both adapters, so they must already exist when this delayed call runs.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInfo();
            }
        }, 250);
    }

    private void initAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_un_add.setLayoutManager(new LinearLayoutManager(getActivity()));

        cardItemAdapter=new ServiceItemAdapter();
        recycler.setAdapter(cardItemAdapter);

        unAdd_Adapter=new ServiceItemAdapter2();
        unAdd_Adapter.setAdd(false);
        recycler_un_add.setAdapter(unAdd_Adapter);

    }

    private void getInfo() {
        OkGo.<MyInfoEntity>get("https://app.service.example/Apis/DaShi_MyInfo.aspx")
                .params("token", getAccessToken())
                .execute(new StringDataCallBack<MyInfoEntity>(this,MyInfoEntity.class){
                    @Override
                    public void onSuccess(String code, String message, MyInfoEntity entity) {
                        super.onSuccess(code, message, entity);

                        bean=entity.getResult();
                        // The adapter is handed ids while it is still empty and the loop below
                        // fills ids itself; the count shown at the end reads
                        // cardItemAdapter.getData(), relying on it being this same list.
                        cardItemAdapter.setNewData(ids);

                        // Each selected service is marked checked, kept in ids, and mirrored into
                        // the bottom list as a new DaShiPayAllBean with the same text, price and
                        // flag. For example, two selected and three unselected services give a
                        // bottom list of five rows, the first two checked.
                        for (int i = 0; i < bean.getDaShi_Pay_True().size(); i++) {
                            bean.getDaShi_Pay_True().get(i).setChecked(true);
                            ids.add(bean.getDaShi_Pay_True().get(i));

                            item =new MyInfoEntity.ResultBean.DaShiPayAllBean();
                            item.setDaShi_PayTxt(ids.get(i).getDaShi_PayTxt());
                            item.setDaShi_Pay(ids.get(i).getDaShi_Pay());
                            item.setChecked(ids.get(i).isChecked());
                            unAddIds.add(item);
                        }

                        // Unselected services follow, always unchecked, so these are the rows that
                        // can be tapped to add.
                        for (int i = 0; i < bean.getDaShi_Pay_False().size(); i++) {
                            bean.getDaShi_Pay_False().get(i).setChecked(false);

                            item =new MyInfoEntity.ResultBean.DaShiPayAllBean();
                            item.setDaShi_PayTxt(bean.getDaShi_Pay_False().get(i).getDaShi_PayTxt());
                            item.setDaShi_Pay(bean.getDaShi_Pay_False().get(i).getDaShi_Pay());
                            item.setChecked(bean.getDaShi_Pay_False().get(i).isChecked());
                            unAddIds.add(item);
                        }
                        unAdd_Adapter.setNewData(unAddIds);

                        isSelected.setText("（共"+cardItemAdapter.getData().size()+"项）");
                        normal.setText("（共"+unAdd_Adapter.getData().size()+"项）");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private void initEvent() {
        unAdd_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A checked row is already in ids, so returning here keeps the same service from
                // being added twice.
                item= (MyInfoEntity.ResultBean.DaShiPayAllBean) adapter.getData().get(position);
                if (item.isChecked()) {
                    return;
                }
                item.setChecked(true);

                // The new entry copies text and price from the bottom row and is appended to ids,
                // so it shows last in the top list.
                additem=new MyInfoEntity.ResultBean.DaShiPayTrueBean();
                additem.setDaShi_PayTxt(item.getDaShi_PayTxt());
                additem.setDaShi_Pay(item.getDaShi_Pay());
                ids.add(additem);

                // typestr is rebuilt from scratch from all of ids, so entries with text A price 30
                // and text B price 50 give ["A|30", "B|50"].
                typestr.clear();
                for (int i = 0; i < ids.size(); i++) {
                    typestr.add(ids.get(i).getDaShi_PayTxt() + "|" + ids.get(i).getDaShi_Pay());

                }

                cardItemAdapter.notifyDataSetChanged();
                unAdd_Adapter.notifyDataSetChanged();
                // The whole selection is sent on each change, not just the added row.
                UpdateInfo();

                isSelected.setText("（共"+ids.size()+"项）");
            }
        });

        cardItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the price button opens the dialog; other child views of the row do nothing
                // here.
                if (view.getId() == R.id.update_price) {

                    // The tapped row is kept in additem so the confirm branch knows which entry's
                    // price to change.
                    additem= (MyInfoEntity.ResultBean.DaShiPayTrueBean) adapter.getData().get(position);

                    EditNumDataDialog editNumDialog = new EditNumDataDialog(getContext());
                    editNumDialog.setTitleText("修改价格");
                    editNumDialog.setEditHintText("请输入新的价格");
                    editNumDialog.show();

                    editNumDialog.setOnItemClickListener(new EditNumDataDialog.DialogEditNumListener() {
                        @Override
                        public void onSetDialogNumOneListener(View view, String content) {
                            KLog.e(content);
                            if (view.getId() == R.id.btn_cancel) {
                                editNumDialog.dismiss();
                            } else if (view.getId() == R.id.btn_editdialog_ensure) {

                                // Looks up the row's price TextView in recycler so the new value
                                // shows at once.
                                AppCompatTextView price = (AppCompatTextView) adapter.getViewByPosition(recycler, position, R.id.price);

                                // An empty entry leaves the price unchanged, shows a toast and
                                // keeps the dialog open.
                                if (!TextUtils.isEmpty(content)) {

                                    // The price is stored as the entered string and goes into
                                    // typestr as is, so entering 80 for text A yields "A|80".
                                    additem.setDaShi_Pay(content);
                                    price.setText(String.format(getString(R.string.text_price_symbol), additem.getDaShi_Pay()));

                                    typestr.clear();
                                    for (int i = 0; i < ids.size(); i++) {
                                        typestr.add(ids.get(i).getDaShi_PayTxt() + "|" + ids.get(i).getDaShi_Pay());
                                    }

                                    cardItemAdapter.notifyDataSetChanged();
                                    UpdateInfo();
                                    editNumDialog.dismiss();
                                } else {
                                    ShowToast.showShortToast(R.string.alert_input_empty);
                                }
                            }
                        }
                    });
                    editNumDialog.setCancelable(true);
                    editNumDialog.setCanceledOnTouchOutside(true);
                }
            }
        });

        cardItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row in the top list removes that service from the selection.
                additem= (MyInfoEntity.ResultBean.DaShiPayTrueBean) adapter.getData().get(position);

                // Every bottom row with the same text is unchecked so the service can be added
                // again; matching is by text only, not by object or price.
                for (int i = 0; i < unAdd_Adapter.getData().size(); i++) {
                    if (additem.getDaShi_PayTxt().equals(((MyInfoEntity.ResultBean.DaShiPayAllBean)(unAdd_Adapter.getData().get(i))).getDaShi_PayTxt())){
                        ((MyInfoEntity.ResultBean.DaShiPayAllBean)(unAdd_Adapter.getData().get(i))).setChecked(false);
                    }
                }

                // ids is indexed by adapter position, which lines up because the adapter shows
                // ids.
                ids.remove(position);

                typestr.clear();

               for (int i = 0; i < ids.size(); i++) {
                   typestr.add(ids.get(i).getDaShi_PayTxt() + "|" + ids.get(i).getDaShi_Pay());
               }

                cardItemAdapter.notifyDataSetChanged();
                unAdd_Adapter.notifyDataSetChanged();
                UpdateInfo();

                isSelected.setText("（共"+ids.size()+"项）");
            }
        });
    }

    /**
     * Sends the current typestr with the access token; each caller rebuilds typestr from ids just
     * before calling.
     */
    private void UpdateInfo() {

        // An empty list becomes the single entry "空", so typestr always carries at least one
        // value.
        if (typestr.size()<=0){
            typestr.add("空");
        }

        // The token goes as a regular parameter while typestr is sent as URL parameters, one
        // typestr value per entry.
        OkGo.<MyInfoEntity>post("https://app.service.example/Apis/DaShi_Update.aspx")
                .params("token", getAccessToken())
                .addUrlParams("typestr", typestr)
                .execute(new StringDataCallBack<MyInfoEntity>(this,MyInfoEntity.class){
                    @Override
                    public void onSuccess(String code, String message, MyInfoEntity entity) {
                        super.onSuccess(code, message, entity);

                        // The string "update" is posted on the activity-scoped EventBus so
                        // subscribers in the same activity can reload.
                        EventBusActivityScope.getDefault(_mActivity).post("update");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    /**
     * Each header tap flips its flag, swapping the arrow icon and showing or hiding its list.
     */
    @OnClick(R2.id.top)
    void top(){
        if (top){
            top_icon.setImageResource(R.mipmap.btn_down);
            recycler.setVisibility(View.GONE);
            top=false;
        }else {
            top_icon.setImageResource(R.mipmap.btn_takeup);
            recycler.setVisibility(View.VISIBLE);
            top=true;
        }
    }
    /**
     * Same toggle as top, using the bottom flag, all_icon and the bottom list.
     */
    @OnClick(R2.id.all)
    void all(){
        if (bottom){
            all_icon.setImageResource(R.mipmap.btn_down);
            recycler_un_add.setVisibility(View.GONE);
            bottom=false;
        }else {
            all_icon.setImageResource(R.mipmap.btn_takeup);
            recycler_un_add.setVisibility(View.VISIBLE);
            bottom=true;
        }
    }
    /**
     * The back button hands off to the activity's own back handling.
     */
    @OnClick(R2.id.ll_back)
    void ll_back(){

        _mActivity.onBackPressed();
    }
}
