/*
 * Binds the views of CollectSampleTemplateActivity: the back image, the pager, the counter text
 * and the collect image, all found under a source view. The window's decor view is the default
 * source. The back image also gets a DebouncingOnClickListener that forwards clicks to the
 * activity's onClick, which ends the activity for that view. unbind sets every bound field to null
 * and removes that listener. After that, a second unbind throws IllegalStateException.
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

public class CollectSampleTemplateActivity_ViewBinding implements Unbinder {
  private CollectSampleTemplateActivity target;

  /**
   * The view is kept so that unbind can remove the click listener it installed.
   */
  private View backImgClickView;

  public CollectSampleTemplateActivity_ViewBinding(CollectSampleTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectSampleTemplateActivity_ViewBinding(final CollectSampleTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same view serves both the backImg
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.collect_sample_template_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.collect_sample_template_back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_bottom_mark_tv, "field 'markTv'", TextView.class);
    target.collectImg = Utils.findRequiredViewAsType(source, R.id.collect_sample_template_collection_img, "field 'collectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectSampleTemplateActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.mViewPager = null;
    target.markTv = null;
    target.collectImg = null;

    // Removing the listener stops it from holding the activity after the fields are cleared.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
