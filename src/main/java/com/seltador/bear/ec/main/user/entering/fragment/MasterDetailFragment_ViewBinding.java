/*
 * Connects the view fields of MasterDetailFragment to views found by id under a root view, and
 * makes six views forward debounced clicks to fragment methods. The constructor has to run first,
 * because it sets the target and the six fields that hold listener views. unbind() then undoes
 * every step, and it can run only once. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType, so the layout must contain every id with a compatible view type.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind(); unbind() sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private MasterDetailFragment target;

  /**
   * This field and the five View fields below keep each click target. unbind() uses them to detach
   * the listeners, because some of these views are stored on no fragment field.
   */
  private View layout1View;

  private View layout2View;

  private View serviceLayoutView;

  private View llBackView;

  private View toAllLayoutView;

  private View payView;

  /**
   * Precondition: source must hold every id listed below. If an id is missing or its view has the
   * wrong type, Utils throws, and the message uses the description string, for example "field
   * 'header'".
   */
  public MasterDetailFragment_ViewBinding(final MasterDetailFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", AppCompatImageView.class);
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", LinearLayout.class);
    target.tag_layout2 = Utils.findRequiredViewAsType(source, R.id.tag_layout2, "field 'tag_layout2'", LinearLayout.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", AppCompatTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", AppCompatTextView.class);
    target.answer_quality_star = Utils.findRequiredViewAsType(source, R.id.answer_quality_star, "field 'answer_quality_star'", SimpleRatingBar.class);
    target.service_attitude_star = Utils.findRequiredViewAsType(source, R.id.service_attitude_star, "field 'service_attitude_star'", SimpleRatingBar.class);
    target.recovery_speed_star = Utils.findRequiredViewAsType(source, R.id.recovery_speed_star, "field 'recovery_speed_star'", SimpleRatingBar.class);
    target.answer_quality_score = Utils.findRequiredViewAsType(source, R.id.answer_quality_score, "field 'answer_quality_score'", AppCompatTextView.class);
    target.service_attitude_score = Utils.findRequiredViewAsType(source, R.id.service_attitude_score, "field 'service_attitude_score'", AppCompatTextView.class);
    target.recovery_speed_score = Utils.findRequiredViewAsType(source, R.id.recovery_speed_score, "field 'recovery_speed_score'", AppCompatTextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", AppCompatTextView.class);
    // layout_1 is a field and also a click target. It is looked up once as a plain View, cast to
    // ConstraintLayout for the field, and kept in layout1View so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout_1' and method 'answer'");
    target.layout_1 = Utils.castView(view, R.id.layout_1, "field 'layout_1'", ConstraintLayout.class);
    layout1View = view;
    // DebouncingOnClickListener ignores a tap that comes right after another debounced tap. A fast
    // double tap therefore calls answer() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.answer();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout_2' and method 'score'");
    target.layout_2 = Utils.castView(view, R.id.layout_2, "field 'layout_2'", ConstraintLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.score();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.to_all = Utils.findRequiredViewAsType(source, R.id.to_all, "field 'to_all'", AppCompatTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", AppCompatTextView.class);
    // to_all_layout follows the same pattern as layout_1. It is stored on the field, kept for
    // unbind(), and its clicks go to to_all().
    view = Utils.findRequiredView(source, R.id.to_all_layout, "field 'to_all_layout' and method 'to_all'");
    target.to_all_layout = Utils.castView(view, R.id.to_all_layout, "field 'to_all_layout'", ConstraintLayout.class);
    toAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.to_all();
      }
    });
    // The field layout_3 is filled from the id layout, so a failure message names 'layout' and not
    // 'layout_3'.
    target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    // ll_back, service_layout and pay are only click targets. No fragment field receives them, so
    // the holder fields here are their only references.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_back();
      }
    });
    // Clicks go to the method service(), which is a different member from the text view field also
    // named service.
    view = Utils.findRequiredView(source, R.id.service_layout, "method 'service'");
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.service();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pay();
      }
    });
  }

  /**
   * Reads target and clears it before doing anything else. A second call then finds null and
   * throws IllegalStateException instead of working on views that were already released.
   */
  @Override
  public void unbind() {
    MasterDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound view field to null, so the fragment holds no views from a layout that is
    // being torn down.
    target.header = null;
    target.name = null;
    target.sex = null;
    target.tag_layout = null;
    target.tag_layout2 = null;
    target.answer = null;
    target.img = null;
    target.score = null;
    target.introduction = null;
    target.answer_quality_star = null;
    target.service_attitude_star = null;
    target.recovery_speed_star = null;
    target.answer_quality_score = null;
    target.service_attitude_score = null;
    target.recovery_speed_score = null;
    target.bottom = null;
    target.price = null;
    target.service = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.recycler = null;
    target.to_all = null;
    target.num = null;
    target.text1 = null;
    target.to_all_layout = null;
    target.layout_3 = null;
    target.bottomSheetLayout = null;

    // Each anonymous listener captures target. Removing the listeners drops the path from these
    // views back to the fragment, and setting the holders to null frees the views from this
    // binding.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    toAllLayoutView.setOnClickListener(null);
    toAllLayoutView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
