/*
 * Connects the QuestionFragment layout to the fragment. It fills the five view fields and sends
 * taps on the four icons to the fragment's onClick through debouncing listeners, keeping each
 * clicked view so that unbind can detach its listener. unbind nulls the fields and references and
 * may run only once; a second call throws because target is already null.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * Held only so unbind can remove the listener from the error icon, the one clickable view with
   * no field in the fragment.
   */
  private View view7f090661;

  private View view7f09066b;

  private View view7f09065e;

  private View view7f09068c;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an error naming the field, so a layout
    // change shows up at bind time.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.question_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.question_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.question_magic_indicator_select_img, "field 'selectImg' and method 'onClick'");
    target.selectImg = Utils.castView(view, R.id.question_magic_indicator_select_img, "field 'selectImg'", ImageView.class);
    view7f09066b = view;
    // Rapid repeated taps are debounced, so one burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_collection_img, "field 'collectionImg' and method 'onClick'");
    target.collectionImg = Utils.castView(view, R.id.question_collection_img, "field 'collectionImg'", ImageView.class);
    view7f09065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_problem_record_img, "field 'problemRecordImg' and method 'onClick'");
    target.problemRecordImg = Utils.castView(view, R.id.question_problem_record_img, "field 'problemRecordImg'", ImageView.class);
    view7f09068c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error icon has no field in the fragment, so it is looked up only to attach the click
    // listener and is never cast.
    view = Utils.findRequiredView(source, R.id.question_error_img, "method 'onClick'");
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // The null check makes a repeated unbind fail instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.selectImg = null;
    target.collectionImg = null;
    target.problemRecordImg = null;

    // Listeners come off all four clicked views, including the error icon, which has no fragment
    // field to clear.
    view7f09066b.setOnClickListener(null);
    view7f09066b = null;
    view7f09065e.setOnClickListener(null);
    view7f09065e = null;
    view7f09068c.setOnClickListener(null);
    view7f09068c = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
  }
}
