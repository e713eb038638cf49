/*
 * Connects the views of HistoryProblemTemplateActivity's layout to the activity's fields and click
 * handler, and detaches them again. The constructor finds each required view under a root view,
 * casts it into the matching activity field, and gives the clickable ones a debounced listener
 * that calls target.onClick. The clickable views are also kept in this object's own fields,
 * because unbind needs them to remove the listeners. The object can be unbound only once; it holds
 * the activity until then.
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

public class HistoryProblemTemplateActivity_ViewBinding implements Unbinder {
  private HistoryProblemTemplateActivity target;

  /**
   * Holds a clickable view so that unbind can remove its listener; the four fields below do the
   * same.
   */
  private View view2131296953;

  private View view2131296943;

  private View view2131296945;

  private View view2131296956;

  private View view2131296954;

  public HistoryProblemTemplateActivity_ViewBinding(HistoryProblemTemplateActivity target) {
    // Uses the window's decor view as the root, so every bound view must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryProblemTemplateActivity_ViewBinding(final HistoryProblemTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string is only
    // used in that error.
    view = Utils.findRequiredView(source, R.id.history_sample_template_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.history_sample_template_back_img, "field 'backImg'", ImageView.class);
    view2131296953 = view;
    // Every clickable view sends its clicks to the same target.onClick, so that method must tell
    // them apart by the view it gets. DebouncingOnClickListener is meant to stop repeated quick
    // taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.history_sample_template_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.history_sample_template_bottom_mark_tv, "field 'markTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_sample_template_collection_img, "field 'collectImg' and method 'onClick'");
    target.collectImg = Utils.castView(view, R.id.history_sample_template_collection_img, "field 'collectImg'", ImageView.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sample_template_tag_flag_img, "field 'tagFlagImg' and method 'onClick'");
    target.tagFlagImg = Utils.castView(view, R.id.history_sample_template_tag_flag_img, "field 'tagFlagImg'", ImageView.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.history_sample_template_time_tv, "field 'mTimerText'", TextView.class);
    // The submit and sheet views only receive a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.history_sample_template_submit_paper_tv, "method 'onClick'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sample_template_sheet_img, "method 'onClick'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryProblemTemplateActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of setting the fields to
    // null twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.mViewPager = null;
    target.markTv = null;
    target.collectImg = null;
    target.tagFlagImg = null;
    target.mTimerText = null;

    // Removing each listener drops the anonymous class's reference to the activity as well as this
    // object's reference to the view.
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
  }
}
