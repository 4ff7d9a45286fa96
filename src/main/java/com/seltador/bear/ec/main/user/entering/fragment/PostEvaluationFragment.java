/*
 * Collects a review for an order and sends it to the server. The order arrives serialized in the
 * arguments and is read in onCreate. Click handlers then build up the fragment's state as the user
 * acts: the four tag labels add or remove their text in tags, the three rating bars record their
 * values and recolor themselves, and the anonymity row flips isanonymous. commit checks the text
 * and calls postEvaluation, which sends everything in one GET request and, on success, posts a
 * RefreshEvent on the activity-scoped bus and pops this fragment.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.order.MyOrderListData;
import com.seltador.bear.ec.main.user.order.event.RefreshEvent;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class PostEvaluationFragment extends BaseDelegate {
    @BindView(R2.id.iv_help)
    ImageView iv_help;
    @BindView(R2.id.et_content)
    EditText et_content;
    @BindView(R2.id.tag)
    AppCompatTextView tag;
    @BindView(R2.id.tag1)
    AppCompatTextView tag1;
    @BindView(R2.id.tag2)
    AppCompatTextView tag2;
    @BindView(R2.id.tag3)
    AppCompatTextView tag3;
    @BindView(R2.id.img)
    AppCompatImageView img;
    @BindView(R2.id.answer_quality_star)
    SimpleRatingBar answer_quality_star;
    @BindView(R2.id.service_attitude_star)
    SimpleRatingBar service_attitude_star;
    @BindView(R2.id.recovery_speed_star)
    SimpleRatingBar recovery_speed_star;

    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    /**
     * Holds the text of each selected tag in the order the tags were selected; it is sent as
     * repeated labeltxt URL parameters.
     */
    private List<String> tags = new ArrayList<>();

    private MyOrderListData.ResultBean order;

    /**
     * Filled by commit from the trimmed input just before the request is built.
     */
    private String content;
    /**
     * Set to "1" or "0" by niming; it stays null until that row is tapped for the first time.
     */
    private String isanonymous;
    /**
     * The three ratings stay 0 until their bar receives a click, because only the click handlers
     * copy getRating() into them.
     */
    private float answer_quality;
    private float service_attitude;
    private float recovery_speed;

    /**
     * One flag per toggle, 0 for off and 1 for on; isChecked through isChecked3 track the four
     * tags and isChecked4 tracks the anonymity row.
     */
    private int isChecked = 0;
    private int isChecked1 = 0;
    private int isChecked2 = 0;
    private int isChecked3 = 0;
    private int isChecked4 = 0;


    /**
     * onCreate reads the "order" argument without a null check, so a fragment built without this
     * factory fails there.
     */
    public static PostEvaluationFragment create(MyOrderListData.ResultBean order) {
        PostEvaluationFragment fragment = new PostEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = (MyOrderListData.ResultBean) getArguments().getSerializable("order");
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_post_evaluation;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        iv_help.setVisibility(View.GONE);
        tv_title.setText("发表评价");
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        // Focus is cleared and the keyboard hidden before popping, so the soft keyboard does not
        // stay open over the previous screen.
        et_content.clearFocus();
        hideSoftInput();
        pop();
    }

    /**
     * Takes the item id and buy type from the first entry of the order's item list, so the order
     * must contain at least one item.
     */
    public void postEvaluation() {

        OkGo.<String>get("https://api.example/user_comment")
                .params("token", getAccessToken())
                .params("tag", "shopadd")
                .params("keyid", order.getOrderItem().get(0).getItemId())
                .params("orderid", order.getOrderId())
                .params("buytype", order.getOrderItem().get(0).getBuyType())
                .addUrlParams("labeltxt",tags)
                .params("msgtxt",content)
                .params("isanonymous",isanonymous)
                .params("jiedazhiliang",answer_quality)
                .params("fuwutaidu",service_attitude)
                .params("huifusudu",recovery_speed)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // DataHandler decides from the response whether the server accepted the
                        // review. On rejection its message is shown and the fragment stays open
                        // for another attempt.
                        if (DataHandler.getStatus(response)) {

                            ShowToast.showShortToast("评论成功");
                            // Listeners on this activity's bus receive the RefreshEvent before the
                            // fragment pops back.
                            EventBusActivityScope.getDefault(getActivity()).post(new RefreshEvent());
                            pop();
                        } else {
                            ToastUtils.showShort(DataHandler.getMsg(response));
                        }
                    }
                });
    }

    @OnClick(R2.id.commit)
    void commit(){
        // Input that is only whitespace trims to empty and is rejected here without sending a
        // request.
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ShowToast.showShortToast("评论内容不能为空哦");
            return;
        }
        postEvaluation();
    }

    @OnClick(R2.id.answer_quality_star)
    void answer_quality_star(){
        // Color bands: a rating up to 2 uses color_b2, above 2 and up to 4 uses color_ffb8fe, and
        // above 4 uses colorPrimaryDark. For example, 3.5 takes the middle band and 4.5 takes the
        // last. The other two bars use the same bands.
        if (answer_quality_star.getRating() <=2){
            answer_quality_star.setBorderColor(getResources().getColor(R.color.color_b2));
            answer_quality_star.setFillColor(getResources().getColor(R.color.color_b2));
        }else if (answer_quality_star.getRating() > 2 && answer_quality_star.getRating() <=4){
            answer_quality_star.setBorderColor(getResources().getColor(R.color.color_ffb8fe));
            answer_quality_star.setFillColor(getResources().getColor(R.color.color_ffb8fe));
        }else {
            answer_quality_star.setBorderColor(getResources().getColor(R.color.colorPrimaryDark));
            answer_quality_star.setFillColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        answer_quality = answer_quality_star.getRating();
    }
    @OnClick(R2.id.service_attitude_star)
    void service_attitude_star(){
        if (service_attitude_star.getRating() <=2){
            service_attitude_star.setBorderColor(getResources().getColor(R.color.color_b2));
            service_attitude_star.setFillColor(getResources().getColor(R.color.color_b2));
        }else if (service_attitude_star.getRating() > 2 && service_attitude_star.getRating() <=4){
            service_attitude_star.setBorderColor(getResources().getColor(R.color.color_ffb8fe));
            service_attitude_star.setFillColor(getResources().getColor(R.color.color_ffb8fe));
        }else {
            service_attitude_star.setBorderColor(getResources().getColor(R.color.colorPrimaryDark));
            service_attitude_star.setFillColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        service_attitude = service_attitude_star.getRating();
    }
    @OnClick(R2.id.recovery_speed_star)
    void recovery_speed_star(){
        if (recovery_speed_star.getRating() <=2){
            recovery_speed_star.setBorderColor(getResources().getColor(R.color.color_b2));
            recovery_speed_star.setFillColor(getResources().getColor(R.color.color_b2));
        }else if (recovery_speed_star.getRating() > 2 && recovery_speed_star.getRating() <=4){
            recovery_speed_star.setBorderColor(getResources().getColor(R.color.color_ffb8fe));
            recovery_speed_star.setFillColor(getResources().getColor(R.color.color_ffb8fe));
        }else {
            recovery_speed_star.setBorderColor(getResources().getColor(R.color.colorPrimaryDark));
            recovery_speed_star.setFillColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        recovery_speed = recovery_speed_star.getRating();
    }
    /**
     * Switches between the selected and unselected image and between "1" and "0"; the first tap
     * selects, since isChecked4 starts at 0.
     */
    @OnClick(R2.id.niming_layout)
    void niming(){
        if (isChecked4 == 0){
            ImageLoad.loadImage(getContext(), R.mipmap.yonghuxuke_s,img);
            isanonymous = "1";
            isChecked4 = 1;
        }else {
            ImageLoad.loadImage(getContext(), R.mipmap.yonghuxuke_n,img);
            isanonymous = "0";
            isChecked4 = 0;
        }
    }
    /**
     * Selecting appends the label's current text to tags and shows the highlighted border; a
     * second tap removes that text and restores the gray background. tag1 through tag3 follow the
     * same pattern, each with its own border drawable.
     */
    @OnClick(R2.id.tag)
    void tag(){
        if (isChecked == 0){
            tags.add(tag.getText().toString());
            tag.setBackgroundResource(R.drawable.border_pink);
            isChecked = 1;
        }else {
            tags.remove(tag.getText().toString());
            tag.setBackgroundResource(R.drawable.shape_gray_5dp);
            isChecked = 0;
        }
    }
    @OnClick(R2.id.tag1)
    void tag1(){
        if (isChecked1 == 0){
            tags.add(tag1.getText().toString());
            tag1.setBackgroundResource(R.drawable.border_green);
            isChecked1 = 1;
        }else {
            tags.remove(tag1.getText().toString());
            tag1.setBackgroundResource(R.drawable.shape_gray_5dp);
            isChecked1 = 0;
        }
    }
    @OnClick(R2.id.tag2)
    void tag2(){
        if (isChecked2 == 0){
            tags.add(tag2.getText().toString());
            tag2.setBackgroundResource(R.drawable.border_orange);
            isChecked2 = 1;
        }else {
            tags.remove(tag2.getText().toString());
            tag2.setBackgroundResource(R.drawable.shape_gray_5dp);
            isChecked2 = 0;
        }
    }
    @OnClick(R2.id.tag3)
    void tag3(){
        if (isChecked3 == 0){
            tags.add(tag3.getText().toString());
            tag3.setBackgroundResource(R.drawable.border_blue);
            isChecked3 = 1;
        }else {
            tags.remove(tag3.getText().toString());
            tag3.setBackgroundResource(R.drawable.shape_gray_5dp);
            isChecked3 = 0;
        }
    }
}
