/*
 * Shows the signed-in user's profile (avatar, nickname, sex, birthday, phone, WeChat link,
 * membership) and lets each row be edited. Values are read from the stored user via getUserInfo()
 * and painted by setUserInfo(). Each edit opens a dialog, a picker or another screen; avatar,
 * nickname, sex, birthday and WeChat changes each post one field to the same user_update endpoint.
 * On a zero status code the reply is converted and saved with SPUtil.putUser, then setUserInfo()
 * repaints and posts "updateUserInfo" on the activity-scoped EventBus. The delegate registers on
 * that bus in onBindView, unregisters in onDestroyView, and repaints when UPDATE_PHONE is posted.
 */
package com.seltador.bear.ec.main.user.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.blankj.utilcode.util.TimeUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.BindPhoneDelegate;
import com.seltador.bear.ec.sign.LoginUserInfoDataConver;
import com.seltador.bear.ec.sign.RegistParams;
import com.seltador.bear.ec.sign.SignUpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.dialog.DefaultCommonDialog;
import com.seltador.bear.ec.utils.dialog.EditDataDialog;
import com.seltador.bear.ec.utils.dialog.SexDialog;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated view fields are filled by UserInfoDelegate_ViewBinding when the layout is bound
 * and set back to null by its unbind(), so they are only usable between those two points.
 */
public class UserInfoDelegate extends BaseDelegate {
    @BindView(R2.id.tv_title)
    AppCompatTextView  tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;

    @BindView(R2.id.iv_user_head)
    AppCompatImageView iv_user_head;
    @BindView(R2.id.tv_nickname)
    TextView           tv_nickname;
    @BindView(R2.id.tv_birthday)
    AppCompatTextView  tv_birthday;
    @BindView(R2.id.tv_moblie)
    TextView           tv_moblie;
    @BindView(R2.id.tv_wx)
    TextView           tv_wx;
    @BindView(R2.id.tv_vip)
    TextView           tv_vip;

    @BindView(R2.id.tv_sex)
    AppCompatTextView tv_sex;


    /**
     * Last avatar pick; handed back to the picker in setHead() so it opens with that pick
     * selected, and replaced in onActivityResult().
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public static UserInfoDelegate create() {
        return new UserInfoDelegate();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_user_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Pairs with the unregister in onDestroyView(); while registered, fresh() also receives
        // this delegate's own "updateUserInfo" posts and ignores them.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initView();
        setUserInfo();
    }


    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    private void initView() {
        tv_title.setText(R.string.text_my_info);
        iv_help.setVisibility(View.GONE);
    }

    @OnClick(R2.id.linear_vip)
    void goVip() {
        // The membership screen opens only when checkUserLogin2Login() returns true.
        if (checkUserLogin2Login())
            start(new ApplyMemberDelegate());
    }
    @OnClick(R2.id.rl_nickname)
    void nickname() {
        final EditDataDialog editDataDialog = new EditDataDialog(
                getContext());
        editDataDialog.setTitleText(getString(R.string.text_edit_nickname));
        editDataDialog.setEditHintText(getString(R.string.hide_nickname));
        editDataDialog.show();
        editDataDialog.setOnItemClickListener(new EditDataDialog.DialogEditNameListener() {
            @Override
            public void onSetDialogNumOneListener(View v, String text) {
                KLog.e(text);
                // Cancel just closes the dialog; only the confirm button validates and sends
                // anything.
                if (v.getId() == R.id.btn_cancel) {
                    editDataDialog.dismiss();
                } else if (v.getId() == R.id.btn_editdialog_ensure) {
                    // Checks run in order: empty text, text equal to the current user name, then
                    // CommonUtils.isSpecialChar; each failure shows a toast and leaves the dialog
                    // open so the user can retype.
                    if (!TextUtils.isEmpty(text)) {
                        if (text.equals(getUserInfo().getUserName())) {
                            ShowToast.showShortToast(getString(R.string.text_nick_exist));
                        } else if (CommonUtils.isSpecialChar(text)) {
                            ShowToast.showShortToast(getString(R.string.text_nick_special));
                        } else {
                            // The dialog closes as soon as the request is queued; the shown name
                            // changes only when postNickName's reply comes back with status 0.
                            postNickName(text);
                            editDataDialog.dismiss();
                        }
                    } else {
                        ShowToast.showShortToast(R.string.alert_input_empty);
                    }
                }
            }
        });
        editDataDialog.setCancelable(true);
        editDataDialog.setCanceledOnTouchOutside(true);
    }

    @OnClick(R2.id.rl_sex)
    void updateSex() {
        final SexDialog dialog = new SexDialog(getContext());
        dialog.show();
        dialog.setOnItemClickListener(new SexDialog.onDialogItemClickListener() {
            @Override
            public void onItemClick(String sex) {
                // The value chosen in SexDialog is sent as is; the row is repainted only after the
                // server accepts it.
                postSex(sex);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @OnClick(R2.id.rl_birthday)
    void rl_birthday() {
        onYearMonthDayTimePicker();
    }

    @OnClick(R2.id.rl_address)
    void settingAddress() {
        start(new UserAddressDelegate());
    }
    @OnClick(R2.id.rl_password)
    void updatePassword() {
        // Password change reuses the sign-up screen, selected by the "updatePass" key in
        // RegistParams.
        start(SignUpDelegate.create(new RegistParams("updatePass", "")));
    }

    @OnClick(R2.id.rl_moblie)
    void bindPhone() {
        start(new BindPhoneDelegate());
    }

    @OnClick(R2.id.rl_wx)
    void bindWX() {
        String text = tv_wx.getText().toString();
        // The branch is picked from the label text that setUserInfo() wrote, so these literals
        // must match the ones there; any other text does nothing.
        if ("已绑定".equals(text)) {

            new DefaultCommonDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("是否解除绑定微信账号")
                    .setPositiveButton("解除绑定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the literal "del" as the wechat value in place of an open id.
                            bindWX("del");
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

        } else if ("未绑定".equals(text)) {
            // Asks the UMeng SDK for the WeChat account and sends its openid to the server on
            // completion; an error is only logged and a cancel only shows a toast, so nothing is
            // posted in either case.
            UMShareAPI.get(_mActivity).getPlatformInfo(_mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    String openid = data.get("openid");
                    bindWX(openid);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    //错误回调
                    KLog.e(action);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    //用户取消回调
                    ShowToast.showShortCenterToast("取消微信授权");
                }
            });

        }
    }


    /**
     * Uploads the compressed avatar file as the user_image parameter; failures are only logged,
     * with no toast.
     */
    private void postCoverImg(String file_path) {
        PostRequest<String> request = OkGo.post("https://apis.service.example/user_update");
        request.params("token", getAccessToken());
        request.params("user_image", new File(file_path));
        request.params("app_lang", "zh-cn");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only status 0 counts as success; any other status is dropped without a message,
                // unlike bindWX(), which shows the server's text.
                int statusCode = DataHandler.getStatusCode(response);
                if (statusCode == 0) {
                    // The reply carries the updated user, which must replace the stored copy
                    // before setUserInfo() reads it back; in the other order the screen would
                    // repaint the old values.
                    SPUtil.putUser(getContext(), LoginUserInfoDataConver.conver(response));
                    setUserInfo();
                    ShowToast.showShortToast(R.string.text_update_success);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
            }
        });
    }

    /**
     * Sends the new nickname; success handling is the same as in postCoverImg().
     */
    private void postNickName(String name) {
        PostRequest<String> request = OkGo.post("https://apis.service.example/user_update");
        request.params("token", getAccessToken());
        request.params("user_name", name);
        request.params("app_lang", "zh-cn");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                int statusCode = DataHandler.getStatusCode(response);
                if (statusCode == 0) {
                    SPUtil.putUser(getContext(), LoginUserInfoDataConver.conver(response));
                    setUserInfo();
                    ShowToast.showShortToast(R.string.text_update_success);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
            }
        });
    }

    /**
     * Sends the value chosen in SexDialog; success handling is the same as in postCoverImg().
     */
    private void postSex(String sex) {
        PostRequest<String> request = OkGo.post("https://apis.service.example/user_update");
        request.params("token", getAccessToken());
        request.params("app_lang", "zh-cn");
        request.params("user_sex", sex);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                int statusCode = DataHandler.getStatusCode(response);
                if (statusCode == 0) {
                    SPUtil.putUser(getContext(), LoginUserInfoDataConver.conver(response));
                    setUserInfo();
                    ShowToast.showShortToast(R.string.text_update_success);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
            }
        });
    }

    /**
     * Sends the birthday string built in onYearMonthDayTimePicker(), already in yyyy-MM-dd
     * HH:mm:ss form; errors are neither logged nor shown.
     */
    private void postTime(String time) {
        KLog.e(time);
        PostRequest<String> request = OkGo.post("https://apis.service.example/user_update");
        request.params("token", getAccessToken());
        request.params("user_birthday", time);
        request.params("app_lang", "zh-cn");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                KLog.e(response.body());

                int statusCode = DataHandler.getStatusCode(response);
                if (statusCode == 0) {
                    SPUtil.putUser(getContext(), LoginUserInfoDataConver.conver(response));
                    setUserInfo();
                    ShowToast.showShortToast(R.string.text_update_success);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Links or unlinks WeChat: called with an openid from the authorization callback or with "del"
     * from the unbind dialog. A non-zero status shows the server message from DataHandler.getMsg.
     */
    private void bindWX(String wechatOpenId) {
        PostRequest<String> request = OkGo.post("https://apis.service.example/user_update");
        request.params("token", getAccessToken());
        request.params("app_lang", "zh-cn");
        request.params("wechat", wechatOpenId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                KLog.e(response.body());
                int statusCode = DataHandler.getStatusCode(response);
                String msg = DataHandler.getMsg(response);
                if (statusCode == 0) {
                    SPUtil.putUser(getContext(), LoginUserInfoDataConver.conver(response));
                    setUserInfo();
                    ShowToast.showShortToast(R.string.text_update_success);
                } else {
                    ShowToast.showShortToast(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Repaints every row from the stored user, then posts "updateUserInfo"; runs on bind, after
     * each successful update and on UPDATE_PHONE.
     */
    private void setUserInfo() {
        // A reply that lands after the screen has gone has no rows to redraw; the other
        // subscribers still hear of the new user.
        if (tv_wx == null) {
            EventBusActivityScope.getDefault(_mActivity).post("updateUserInfo");
            return;
        }
        SignInEntity.ResultBean user = getUserInfo();
        //weixin
        if (TextUtils.isEmpty(user.getUserOpenId())) {
            tv_wx.setText("未绑定");
        } else {
            tv_wx.setText("已绑定");
        }
        //moblie
        if (TextUtils.isEmpty(user.getUserAccount())) {
            tv_moblie.setText("未绑定");
        } else {
            tv_moblie.setText("解绑");
            // An 11-character account is masked to its first three and last four characters, e.g.
            // "12345678901" becomes "123****8901"; any other length is shown whole.
            if (user.getUserAccount().length() == 11)
                tv_moblie.setText(user.getUserAccount().substring(0, 3) + "****" + user.getUserAccount().substring(7, 11));
            else
                tv_moblie.setText(user.getUserAccount());
        }
        //vip
        String vipMsg = user.getVipMsg();
        // An empty membership message falls back to a fixed call-to-action label.
        tv_vip.setText(TextUtils.isEmpty(vipMsg) ? "立即开通" : vipMsg);
        //head
        String userImage = user.getUserImage();
        ImageLoad.loadCircleImage(getContext(), userImage, iv_user_head);
        //name
        tv_nickname.setText(user.getUserName());
        //sex
        tv_sex.setText(TextUtils.isEmpty(user.getUserSex()) ? "未知" : user.getUserSex());
        //birthday
        if (TextUtils.isEmpty(user.getUserShengRi())) {
            // A missing birthday shows a tap-to-set prompt instead of a date.
            tv_birthday.setText("点击设置");
        } else {
            // The stored birthday comes back from the server as "yyyy/M/d HH:mm:ss" (read the same
            // way as TodayYunDelegate) and is shown with Chinese unit markers. For example,
            // "1989/6/15 12:00:00" becomes "1989年06月15日12时00分".
            long times = TimeUtils.string2Millis(user.getUserShengRi(), new SimpleDateFormat("yyyy/M/dd HH:mm:ss"));
            String stringDate = TimeUtils.millis2String(times, new SimpleDateFormat("yyyy年MM月dd日HH时mm分"));
            tv_birthday.setText(stringDate);
        }
        // Posted even when nothing changed, e.g. on first bind; fresh() here ignores it because it
        // reacts only to UPDATE_PHONE.
        EventBusActivityScope.getDefault(_mActivity).post("updateUserInfo");
    }

    @OnClick(R2.id.rl_setting_head)
    void setHead() {
        // Single 1:1-cropped, compressed image from the gallery or the camera. Its request code
        // must match the check in onActivityResult().
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) //图片.PictureMimeType.ofAll()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪页面是否可拖动
                .showCropGrid(true)//显示裁剪网格
                .showCropFrame(true)//显示裁剪框架
                .previewImage(true)// 预览图片
                .isCamera(true)// 是否打开相机
                .imageFormat(".png")// 拍照保存图片格式后缀
                .sizeMultiplier(0.5f)//0.1-1，设置比例
                .compress(true)// 是否压缩
                .selectionMode(2)// 多选or单选
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)//预览按钮
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .setOutputCameraPath(CommonAPI.CACHE_IMAGE_FILE)// 自定义拍照保存路径
                .compressSavePath(CommonAPI.CACHE_IMAGE_FILE)
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code used by setHead()
        if (resultCode == Activity.RESULT_OK &&
                requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片返回
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first pick's compressed path is used, which compress(true) in setHead()
            // provides; an empty path skips the upload.
            String imgPath = selectList.get(0).getCompressPath();
            if (!TextUtils.isEmpty(imgPath))
                postCoverImg(imgPath);
        }
    }

    public void onYearMonthDayTimePicker() {
        DateTimePicker picker = new DateTimePicker(getActivity(), 3);
        // Selectable range runs from 1 Jan 1936 to 31 Dec four years after the current year, with
        // times from 00:00 to 23:59.
        picker.setDateRangeStart(1936, 1, 1);
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 4, 12, 31);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        // mYear stays 0 until the first pick, so the first opening shows 15 Jun 1989 12:00 and
        // later ones reopen on the last pick made in this delegate.
        if (mYear == 0)
            picker.setSelectedItem(1989, 6, 15, 12, 0);
        else
            picker.setSelectedItem(mYear, mMonth, mDay, mHour, mMinute);
        picker.setTopLineColor(0xFF0099CC);
        picker.setLabelTextColor(0xFF0099CC);
        picker.setDividerColor(0xFF0099CC);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts become one string, e.g. "1989", "06", "15", "12", "00" give
                // "1989-06-15 12:00:00", which TimeUtils parses and writes back in the same
                // yyyy-MM-dd HH:mm:ss form before posting.
                String time = year + "-" + month + "-" + day
                        + " " + hour + ":" + minute + ":" + "00";
                // Saved so the next opening starts on this pick; Integer.parseInt accepts the
                // leading zeros in parts such as "06".
                mYear = Integer.parseInt(year);
                mMonth = Integer.parseInt(month);
                mDay = Integer.parseInt(day);
                mHour = Integer.parseInt(hour);
                mMinute = Integer.parseInt(minute);
                postTime(TimeUtils.date2String(TimeUtils.string2Date(time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            }
        });
        picker.show();
    }
    /**
     * Last pick of the birthday picker; all zero until the first pick, which
     * onYearMonthDayTimePicker() reads as "use the default date".
     */
    private int mYear, mMonth, mDay, mHour, mMinute;

    /**
     * Event string that makes fresh() repaint; anything posting to this activity's EventBus scope
     * can send it.
     */
    public static String UPDATE_PHONE = "update_phone";
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String msg) {
        if (UPDATE_PHONE.equals(msg)) {
            setUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onBindView(); without it the bus would keep delivering events
        // to a delegate whose views are gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
