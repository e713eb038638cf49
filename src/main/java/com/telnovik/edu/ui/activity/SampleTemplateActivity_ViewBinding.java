/*
 * Binds SampleTemplateActivity's views by id under a root view and routes taps to its onClick.
 * Five views get debouncing click listeners: back, submit paper, collect, tag flag and the sheet
 * image. The sheet image is kept only for its listener and has no activity field. The pager, mark
 * text and timer text are bound without listeners. unbind clears the seven activity fields, then
 * detaches and forgets each of the five listened views, and throws if called again.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

public class SampleTemplateActivity_ViewBinding implements Unbinder {
  private SampleTemplateActivity target;

  /**
   * Each of these five fields holds a clickable view only so unbind can remove its listener later.
   */
  private View view7f090702;

  private View view7f090717;

  private View view7f090704;

  private View view7f090718;

  private View view7f09070d;

  public SampleTemplateActivity_ViewBinding(SampleTemplateActivity target) {
    // With the decor view as root, lookups cover the whole window, so the layout must already be
    // set into it.
    this(target, target.getWindow().getDecorView());
  }

  public SampleTemplateActivity_ViewBinding(final SampleTemplateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sample_template_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.sample_template_back_img, "field 'backImg'", ImageView.class);
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same onClick, which has to branch on the clicked view's
        // id.
        target.onClick(clicked);
      }
    });
    // Checked against ForbidSlideViewPager by findRequiredViewAsType, so a view of another class
    // at this id makes binding throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sample_template_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.sample_template_bottom_mark_tv, "field 'markTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sample_template_submit_paper_tv, "field 'submitPaperTv' and method 'onClick'");
    target.submitPaperTv = Utils.castView(view, R.id.sample_template_submit_paper_tv, "field 'submitPaperTv'", TextView.class);
    view7f090717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sample_template_collection_img, "field 'collectImg' and method 'onClick'");
    target.collectImg = Utils.castView(view, R.id.sample_template_collection_img, "field 'collectImg'", ImageView.class);
    view7f090704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sample_template_tag_flag_img, "field 'tagFlagImg' and method 'onClick'");
    target.tagFlagImg = Utils.castView(view, R.id.sample_template_tag_flag_img, "field 'tagFlagImg'", ImageView.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.sample_template_time_tv, "field 'mTimerText'", TextView.class);
    // Only the click is bound here, so the quoted description names just the method for the error
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.sample_template_sheet_img, "method 'onClick'");
    view7f09070d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SampleTemplateActivity target = this.target;
    // Bindings can be cleared only once, and the nulled target marks that they have been.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.mViewPager = null;
    target.markTv = null;
    target.submitPaperTv = null;
    target.collectImg = null;
    target.tagFlagImg = null;
    target.mTimerText = null;

    // Removing the listeners releases the activity they captured, and nulling the fields lets the
    // views go too.
    view7f090702.setOnClickListener(null);
    view7f090702 = null;
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f090704.setOnClickListener(null);
    view7f090704 = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
    view7f09070d.setOnClickListener(null);
    view7f09070d = null;
  }
}
