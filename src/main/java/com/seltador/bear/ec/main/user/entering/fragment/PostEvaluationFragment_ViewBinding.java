/*
 * Wires PostEvaluationFragment to its layout in three ways. Views that are only fields are fetched
 * by type. Views that are both a field and a click target are found once and then cast. Views that
 * are only click targets are found without a field. Every click target gets a debounced listener
 * that calls the fragment method of the same name, except niming_layout, which calls niming. Each
 * click-target view is kept here so unbind can detach its listener; unbind runs once and nulls
 * every bound field on the fragment.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PostEvaluationFragment_ViewBinding implements Unbinder {
  private PostEvaluationFragment target;

  /**
   * These ten fields keep the click-target views only for unbind. For the seven that are also
   * fragment fields, the fragment points at the same view objects.
   */
  private View tagView;

  private View tag1View;

  private View tag2View;

  private View tag3View;

  private View answerQualityStarView;

  private View serviceAttitudeStarView;

  private View recoverySpeedStarView;

  private View llBackView;

  private View commitView;

  private View nimingLayoutView;

  public PostEvaluationFragment_ViewBinding(final PostEvaluationFragment target, View source) {
    this.target = target;

    // Fields without a click handler are looked up by type directly; a missing id or a wrong type
    // throws, and the message names the field.
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    View view;
    // The view is found once and then cast, so one lookup serves both the tag field and its click
    // listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tag, "field 'tag' and method 'tag'");
    target.tag = Utils.castView(view, R.id.tag, "field 'tag'", AppCompatTextView.class);
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tag();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag1, "field 'tag1' and method 'tag1'");
    target.tag1 = Utils.castView(view, R.id.tag1, "field 'tag1'", AppCompatTextView.class);
    tag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tag1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag2, "field 'tag2' and method 'tag2'");
    target.tag2 = Utils.castView(view, R.id.tag2, "field 'tag2'", AppCompatTextView.class);
    tag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tag2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag3, "field 'tag3' and method 'tag3'");
    target.tag3 = Utils.castView(view, R.id.tag3, "field 'tag3'", AppCompatTextView.class);
    tag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tag3();
      }
    });
    // The rating bars get an ordinary click listener, and the fragment's recoloring and rating
    // capture run from it.
    view = Utils.findRequiredView(source, R.id.answer_quality_star, "field 'answer_quality_star' and method 'answer_quality_star'");
    target.answer_quality_star = Utils.castView(view, R.id.answer_quality_star, "field 'answer_quality_star'", SimpleRatingBar.class);
    answerQualityStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answer_quality_star();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_attitude_star, "field 'service_attitude_star' and method 'service_attitude_star'");
    target.service_attitude_star = Utils.castView(view, R.id.service_attitude_star, "field 'service_attitude_star'", SimpleRatingBar.class);
    serviceAttitudeStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service_attitude_star();
      }
    });
    view = Utils.findRequiredView(source, R.id.recovery_speed_star, "field 'recovery_speed_star' and method 'recovery_speed_star'");
    target.recovery_speed_star = Utils.castView(view, R.id.recovery_speed_star, "field 'recovery_speed_star'", SimpleRatingBar.class);
    recoverySpeedStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recovery_speed_star();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // niming_layout has no matching field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.niming_layout, "method 'niming'");
    nimingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.niming();
      }
    });
  }

  @Override
  public void unbind() {
    PostEvaluationFragment target = this.target;
    // Clearing target before anything else turns a repeated unbind into an exception rather than a
    // second pass over nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help = null;
    target.et_content = null;
    target.img = null;
    target.tv_title = null;
    target.tag = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.answer_quality_star = null;
    target.service_attitude_star = null;
    target.recovery_speed_star = null;

    // The listeners are removed because each one captures the fragment; a view still alive after
    // unbind would otherwise keep the fragment reachable.
    tagView.setOnClickListener(null);
    tagView = null;
    tag1View.setOnClickListener(null);
    tag1View = null;
    tag2View.setOnClickListener(null);
    tag2View = null;
    tag3View.setOnClickListener(null);
    tag3View = null;
    answerQualityStarView.setOnClickListener(null);
    answerQualityStarView = null;
    serviceAttitudeStarView.setOnClickListener(null);
    serviceAttitudeStarView = null;
    recoverySpeedStarView.setOnClickListener(null);
    recoverySpeedStarView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    nimingLayoutView.setOnClickListener(null);
    nimingLayoutView = null;
  }
}
