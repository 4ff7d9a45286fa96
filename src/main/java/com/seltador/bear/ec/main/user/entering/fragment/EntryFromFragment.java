/*
 * Form screen for applying to join as a master: it collects nickname, ID number, phone, bio, extra
 * notes, one or more service categories and two ID-card photos, then posts them as one multipart
 * request. Submitting runs validInput first, which copies the trimmed field texts and the chosen
 * category codes into fields that postData then reads, so postData depends on a successful
 * validInput just before it. Each photo button sets isTrue before opening the picker, and
 * onActivityResult uses that flag to choose which image view and path field receive the picked
 * file. A status code of 0 moves on to the entry status screen.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EntryFromFragment extends BaseDelegate {
    @BindView(5762)
    AppCompatTextView tv_title;
    @BindView(4483)
    AppCompatImageView iv_help;
    @BindView(4942)
    EditText et_more;
    @BindView(5453)
    EditText tv_code;
    @BindView(5662)
    EditText tv_phone;
    @BindView(4398)
    AppCompatImageView isdefault_check;
    @BindView(4259)
    EditText tv_detail;
    @BindView(4172)
    CheckBox cb_bazi;
    @BindView(4173)
    CheckBox cb_fengshui;
    @BindView(4176)
    CheckBox cb_liuyao;
    @BindView(4175)
    CheckBox cb_jinkoujue;
    @BindView(4181)
    CheckBox cb_ziwei;
    @BindView(4179)
    CheckBox cb_qimen;
    @BindView(4177)
    CheckBox cb_meihua;
    @BindView(5066)
    AppCompatImageView positive_photo;
    @BindView(4997)
    AppCompatImageView obverse_photo;
    @BindView(4305)
    EditText et_nickname;
    /**
     * Filled by validInput from the trimmed inputs and read by postData.
     */
    private String nickname, code, phone, detail, more;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local paths of the two picked ID photos. They are null until a photo is chosen, and
     * validInput rejects submission while either is null or empty.
     */
    private String positive_photo_url, obverse_photo_url;
    /**
     * Which photo the next picker result belongs to: 0 for positive_photo, 1 for obverse_photo.
     */
    private int isTrue;
    /**
     * Category codes "1" to "7", one per checked box, rebuilt on every validation.
     */
    private List<String> type = new ArrayList<>();


    /**
     * Creates the fragment with the given title stored in its arguments under the key "tag".
     */
    public static EntryFromFragment newInstance(String title) {
        EntryFromFragment entryFromFragment = new EntryFromFragment();
        Bundle args = new Bundle();
        args.putString("tag", title);
        entryFromFragment.setArguments(args);
        return entryFromFragment;
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_entry_from;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }


    /**
     * Hides the help icon and sets the header title.
     */
    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.entry_from);
    }

    @Override
    public int getMainView() {
        return R.id.sw_refresh;
    }

    @OnClick(4760)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @OnClick(5336)
    void submit() {

        // Nothing is sent unless every check passes. validInput shows its own toast at the first
        // failure.
        if (validInput()) {
            //提交
            postData();
        }
    }

    /**
     * 提交入驻申请
     */
    private void postData() {
        // Text fields go as form params and the ID photos as file parts read from the picked
        // paths. The category list goes as repeated query parameters on the URL rather than in the
        // body.
        PostRequest<String> postRequest = OkGo.<String>post("https://app.service.example/Apis/DaShi_Post.aspx") // 请求方式和请求url
                .params("token", getAccessToken())
                .params("name", nickname)
                .params("cardid", code)
                .params("phone", phone)
                .addUrlParams("type", type)
                .params("myinfo", detail)
                .params("card_image1", new File(positive_photo_url))
                .params("card_image2", new File(obverse_photo_url))
                .params("otherinfo", more);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Status code 0 means accepted: a success toast appears and the status screen
                // opens with argument 0. Any other code shows the server's message.
                if (DataHandler.getStatusCode(response) == 0) {
                    ShowToast.showShortToast(getString(R.string.text_update_success));
                    start(EntryStatusFragment.newInstance(0));
                } else {
                    ShowToast.showShortToast(DataHandler.getMsg(response));
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the response body is logged and the user is told the submit failed.
                KLog.e(response.body());
                ShowToast.showShortToast("提交失败，请稍后重试");
            }
        });
    }

    @OnClick(5065)
    void getPositivePhoto() {
        // Marks the result as the positive photo before the picker opens. The picker returns
        // through onActivityResult with CHOOSE_REQUEST.
        isTrue = 0;
        // Single-image picker with a camera option. Images are compressed, and both camera shots
        // and compressed files are written to the cache image folder.
        PictureSelector.create(EntryFromFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .sizeMultiplier(0.5f)
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .previewEggs(true)
                .minimumCompressSize(300)
                .setOutputCameraPath(CommonAPI.CACHE_IMAGE_FILE)
                .compressSavePath(CommonAPI.CACHE_IMAGE_FILE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(4996)
    void getObversePhoto() {
        // Same picker as for the positive photo, but the result is marked for the obverse photo.
        isTrue = 1;
        PictureSelector.create(EntryFromFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .sizeMultiplier(0.5f)
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .previewEggs(true)
                .minimumCompressSize(300)
                .setOutputCameraPath(CommonAPI.CACHE_IMAGE_FILE)
                .compressSavePath(CommonAPI.CACHE_IMAGE_FILE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing, so an earlier photo path stays in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                    }
                    // The picked photo fills its container.
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                    // The isTrue value set by the last button pressed decides the target: 0 fills
                    // the positive view and path, 1 the obverse ones. The first selected item's
                    // path is used, since the picker allows one image.
                    switch (isTrue) {
                        case 0:
                            positive_photo.setLayoutParams(params);
                            positive_photo_url = selectList.get(0).getPath();
                            ImageLoad.loadImage(getContext(), positive_photo_url, positive_photo);
                            break;
                        case 1:
                            obverse_photo.setLayoutParams(params);
                            obverse_photo_url = selectList.get(0).getPath();
                            ImageLoad.loadImage(getContext(), obverse_photo_url, obverse_photo);
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Starts at 1. Each tap flips it between 1 and 0 and swaps the check image to match.
     */
    private int isdefaults = 1;

    @OnClick(4398)
    void setIsdefault() {
        if (isdefaults == 0) {
            isdefault_check.setImageResource(R.mipmap.address_choose_pressed);
            isdefaults = 1;
        } else {
            isdefault_check.setImageResource(R.mipmap.address_choose_normal);
            isdefaults = 0;
        }
    }

    /**
     * 验证输入数据
     */
    private boolean validInput() {
        // Inputs are trimmed, so a field holding only spaces counts as empty.
        nickname = et_nickname.getText().toString().trim();
        code = tv_code.getText().toString().trim();
        phone = tv_phone.getText().toString().trim();
        detail = tv_detail.getText().toString().trim();
        more = et_more.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            ShowToast.showShortToast(getString(R.string.text_hint_user_name));
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ShowToast.showShortToast("请输入身份证号");
            return false;
        } else {
            // The ID number must be 15 or 18 characters long and match the RegexUtils pattern for
            // that length. For example, a 16-character entry falls to the last branch and is
            // rejected without any pattern check.
            if (code.length() == 15) {
                boolean idcard15 = RegexUtils.isIDCard15(code);
                if (!idcard15) {
                    ShowToast.showShortToast("输入的身份证格式有误，请重新输入");
                    return false;
                }
            } else if (code.length() == 18) {
                boolean idcard18 = RegexUtils.isIDCard18(code);
                if (!idcard18) {
                    ShowToast.showShortToast("输入的身份证格式有误，请重新输入");
                    return false;
                }
            } else {
                ShowToast.showShortToast("输入的身份证格式有误，请重新输入");
                return false;
            }
        }
        if (TextUtils.isEmpty(phone)) {
            ShowToast.showShortToast(getString(R.string.alert_please_input_phone_num));
            return false;
        } else {
            // isMobileExact checks the whole string against the RegexUtils mobile number pattern.
            if (!RegexUtils.isMobileExact(phone)) {
                ShowToast.showShortToast(getString(R.string.alert_phone_error));
                return false;
            }
        }
        if (TextUtils.isEmpty(detail)) {
            ShowToast.showShortToast("请输入个人简介");
            return false;
        }
        // At least one category box must be checked.
        if (!cb_bazi.isChecked() && !cb_fengshui.isChecked() && !cb_liuyao.isChecked() && !cb_jinkoujue.isChecked() && !cb_ziwei.isChecked() && !cb_qimen.isChecked() && !cb_meihua.isChecked()) {
            ShowToast.showShortToast("请选择相关服务分类");
            return false;
        }
        // The list is cleared first so repeated submits don't pile up codes. Codes follow box
        // order; for example, checking fengshui and ziwei gives ["2", "5"].
        type.clear();
        if (cb_bazi.isChecked()) {
            type.add("1");
        }
        if (cb_fengshui.isChecked()) {
            type.add("2");
        }
        if (cb_liuyao.isChecked()) {
            type.add("3");
        }
        if (cb_jinkoujue.isChecked()) {
            type.add("4");
        }
        if (cb_ziwei.isChecked()) {
            type.add("5");
        }
        if (cb_qimen.isChecked()) {
            type.add("6");
        }
        if (cb_meihua.isChecked()) {
            type.add("7");
        }
        // Both ID photos are required. These checks run after the categories, so the type list is
        // already rebuilt when a missing photo stops the submission.
        if (positive_photo_url == null || positive_photo_url.equals("")) {
            ShowToast.showShortToast("请选择上传的身份证照片");
            return false;
        }
        if (obverse_photo_url == null || obverse_photo_url.equals("")) {
            ShowToast.showShortToast("请选择上传的身份证照片");
            return false;
        }
        return true;
    }
}
