/*
 * Points the activity's pager and counter fields at their views under a given root, and sends
 * clicks on the back image to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind undoes this by nulling the fields and removing the
 * listener, and it refuses a second call.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

public class ErrorQuestionNoteSampleTemplateActivity_ViewBinding implements Unbinder {
  private ErrorQuestionNoteSampleTemplateActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view2131296725;

  public ErrorQuestionNoteSampleTemplateActivity_ViewBinding(
      ErrorQuestionNoteSampleTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorQuestionNoteSampleTemplateActivity_ViewBinding(
      final ErrorQuestionNoteSampleTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.error_question_note_sample_template_bottom_mark_tv, "field 'markTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_question_note_sample_template_back_img, "method 'onClick'");
    view2131296725 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been passed on,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorQuestionNoteSampleTemplateActivity target = this.target;
    // target is cleared first, so any later unbind throws IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.markTv = null;

    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
