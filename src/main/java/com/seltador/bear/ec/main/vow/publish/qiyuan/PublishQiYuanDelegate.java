/*
 * Form for publishing a QiYuan entry: a location, text content, up to three images, and anonymity
 * and privacy flags, sent in one multipart POST. The location label starts from the stored user
 * location. Picking another one opens SelectorLocationDelegate, whose SelectQiYuanEntity comes
 * back over the activity-scoped EventBus to onTabSelectedEvent. Image picks return through
 * onActivityResult and replace selectList, and the checkbox listeners mirror their state into two
 * booleans. On submit, checkInput requires non-empty content and captures the picked province.
 * postQiFu then uploads the form, and on success it posts EVENT_PUBLISH_SUCCESS and leaves the
 * screen. The bus registration in onBindView must stay paired with the unregister in
 * onDestroyView.
 */
package com.seltador.bear.ec.main.vow.publish.qiyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.vow.newest.adapter.GridImageAdapter;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.fischer.liudao.ui.layout.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:发布祈愿
 */
public class PublishQiYuanDelegate extends BaseDelegate {
    @BindView(R2.id.recycler)
    RecyclerView recyclerView;//选择图片
    @BindView(R2.id.tv_location)
    AppCompatTextView tv_location;//点击进入选择省份和市
    @BindView(R2.id.et_content)
    AppCompatEditText et_content;//内容
    @BindView(R2.id.cb_anonymity)
    CheckBox cb_anonymity;//匿名
    @BindView(R2.id.cb_public)
    CheckBox cb_public;//公开
    @BindView(R2.id.linear_anonymity)//匿名布局
            LinearLayoutCompat linear_anonymity;

    private GridImageAdapter adapter = null;
    /**
     * Current picks. The list is passed back as selectionMedia so the gallery reopens with these
     * items checked, and each picker result replaces it entirely.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Rebuilt from the compressed paths in selectList on every submit.
     */
    private List<File> images = new ArrayList<>();
    /**
     * Stays null until a location event arrives; no code resets it to null afterwards.
     */
    private SelectQiYuanEntity mQiYuanEntity = null;//选择
    private String qiFuLocation = null;//祈福方所在地
    private String qiFuContent = null;//祈福内容
    private boolean isAnonymity = false;//是否匿名,默认不匿名
    /**
     * Mirrors cb_public's checked state and is sent as isprivate.
     */
    private boolean isPrivate = false; //是否私密

    private String provinceLocation;//用户所在地址省
    private String cityLocation;//用户所在地址市
    private String address;//用户所在地址，省+市
    /**
     * Set from mQiYuanEntity in checkInput; a non-empty value switches postQiFu to the picked
     * location.
     */
    private String provinceSelectName;//选择页面中的省名字

    /**
     * postQiFu uploads each pick's compressed path, which depends on compress(true) here; the
     * result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PublishQiYuanDelegate.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(3)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                    .compress(true)// 是否压缩
                    .selectionMode(PictureConfig.MULTIPLE)
                    .selectionMedia(selectList)// 传入已选图片
                    .previewEggs(true)//预览图片时，是否增强左右滑动图片的体验
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .setOutputCameraPath(CommonAPI.CACHE_IMAGE_FILE)// 自定义拍照保存路径
                    .compressSavePath(CommonAPI.CACHE_IMAGE_FILE)// 自定义压缩图片保存地址
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 startActivityForResult相同
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.delegate_publish_qiyuan;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Posted on the activity-scoped bus once a publish succeeds, just before this screen is left.
     */
    public static final String EVENT_PUBLISH_SUCCESS = "publishSuccess";

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Registering before anything else lets the SelectQiYuanEntity sent by
        // SelectorLocationDelegate reach onTabSelectedEvent.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        hideSoftInput();
        initView();
        initRecycler();
        initAdapter();
        initEvent();
    }

    private void initView() {
        // Province and city are joined with no separator for the label, and the same string is
        // sent as address when no location was picked.
        provinceLocation = SPUtil.getUserLocation().getProvince();
        cityLocation = SPUtil.getUserLocation().getCity();
        address = provinceLocation + cityLocation;
        tv_location.setText(address);
    }

    private void initRecycler() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 点击切换匿名复选框
     */
    @OnClick(R2.id.linear_anonymity)
    void changeCheckBox() {
        // Tapping the row toggles the box, and the box's listener from initEvent then updates
        // isAnonymity, so row taps and box taps stay in sync.
        cb_anonymity.setChecked(!cb_anonymity.isChecked());
    }

    @OnClick(R2.id.linear_public)
    void changeCheckBox2() {
        cb_public.setChecked(!cb_public.isChecked());
    }

    /**
     * 点击跳转至选择省和市的地方
     */
    @OnClick(R2.id.tv_location)
    void selLocation() {
        // The chosen location comes back asynchronously as a bus event, not as a fragment result.
        getParentDelegate().start(new SelectorLocationDelegate());
    }

    /**
     * 点击跳转至选择省和市的地方
     */
    @OnClick(R2.id.rl_location)
    void ivLocation() {
        getParentDelegate().start(new SelectorLocationDelegate());
    }

    @OnClick(R2.id.iv_submit)
    void iv_submit() {
        // A submit goes ahead only when CommonUtils.isFastClick() returns true and the input
        // passes checkInput.
        if (CommonUtils.isFastClick()) {
            if (checkInput()) {
                // The loader is shown only after validation passes; both onSuccess and onError
                // stop it.
                BearsLoader.showLoading(getContext());
                postQiFu();
            }
        }
    }

    private void postQiFu() {
        // The request is built in steps (fixed fields, then location, then content and flags, then
        // files) and is sent only by execute.
        PostRequest<String> postRequest = OkGo.<String>post("https://api.wishpool.example/xuyuanchi_add")
                .params("token", getAccessToken())
                .params("type", "许愿")
                .params("stype", 0);

        //需要分辨出手动选择的定位和自动定位，两种方式的参数略有不同
        //手动选择定位(需要判断是否为空，为空表示需要传递自动定位信息)
        if (!TextUtils.isEmpty(provinceSelectName)) {
            postRequest.params("province", provinceSelectName)
                    .params("city", mQiYuanEntity.getCityName())
                    .params("address", mQiYuanEntity.getFullAddress());
        } else {
            //自动定位
            postRequest.params("province", provinceLocation)
                    .params("city", cityLocation)
                    .params("address", address);
        }
        postRequest.params("content", qiFuContent)
                .params("anonymity", isAnonymity ? "1" : "0")
                .params("isprivate", isPrivate ? "1" : "0")
                .params("addday", "0")
                .params("pay", "0");
        //处理图片
        int size = selectList.size();
        // The list is a field kept across submits, so without this a retry after a failed post
        // would upload the earlier files again.
        images.clear();
        for (int i = 0; i < size; i++) {
            KLog.e(selectList.get(i).getCompressPath());
            images.add(new File(selectList.get(i).getCompressPath()));
        }
        postRequest.addFileParams("bbs_image", images);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                KLog.e(response.body());
                BearsLoader.stopLoading();
                // DataHandler.getStatus decides success from the response; a failed status only
                // shows its message and leaves the form open.
                if (DataHandler.getStatus(response)) {//发布成功，通知刷新并返回
                    ShowToast.showShortCenterToast(DataHandler.addExp(response));
                    // The picker cache is cleared and the event is posted before onBackPressed
                    // pops this screen.
                    PictureFileUtils.deleteCacheDirFile(_mActivity);
                    EventBusActivityScope.getDefault(_mActivity).post(EVENT_PUBLISH_SUCCESS);
                    _mActivity.onBackPressed();
                } else {
                    ToastUtils.showShort(DataHandler.getMsg(response));
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                KLog.e(progress);
            }

            @Override
            public void onError(Response<String> response) {
                // Network or server errors only hide the loader and show a toast; the form keeps
                // its contents for a retry.
                super.onError(response);
                KLog.e(response.message() + "/" + response.body());
                BearsLoader.stopLoading();
                ShowToast.showShortToast(getString(R.string.error_server));
            }
        });
    }

    /**
     * 检查输入
     */
    private boolean checkInput() {
        // The picked province is captured on every check, so a pick made after a failed validation
        // is still used.
        if (mQiYuanEntity != null) {
            provinceSelectName = mQiYuanEntity.getProvinceName();
        }
        qiFuLocation = tv_location.getText().toString().trim();
        qiFuContent = et_content.getText().toString().trim();

        if (TextUtils.isEmpty(qiFuLocation)) {
            qiFuLocation = "";
        }

        // Content is the only required input; location, images and flags may be left as they are.
        if (TextUtils.isEmpty(qiFuContent)) {
            ShowToast.showShortToast(getString(R.string.alert_qi_fu_content_empty));
            return false;
        }
        return true;
    }

    private void initEvent() {
        // Both listeners keep the booleans in step with the boxes, whether a box or its row is
        // tapped.
        cb_anonymity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAnonymity = isChecked;
            }
        });
        cb_public.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPrivate = isChecked;
            }
        });
    }

    private void initAdapter() {
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // The adapter first gets this same list object; because onActivityResult replaces
        // selectList, it has to hand the new list to the adapter again.
        adapter.setList(selectList);
        // Same limit of three as maxSelectNum in the picker.
        adapter.setSelectMax(3);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selectList.get(position);
                int pictureType = media.getPictureType();
                // Only case 1 opens a preview of the tapped item within the current selection; any
                // other value is ignored.
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(getActivity()).externalPicturePreview(position, selectList);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves the previous selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker was opened with the old list preselected, so its result is the full
                // new selection and can replace the old one.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe
    public void onTabSelectedEvent(SelectQiYuanEntity qiYuanEntity) {
        KLog.e();
        if (qiYuanEntity == null) {
            return;
        }
        this.mQiYuanEntity = qiYuanEntity;
        tv_location.setText(mQiYuanEntity.getProvinceName() + mQiYuanEntity.getCityName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed stops events from reaching a delegate whose
        // views are gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
