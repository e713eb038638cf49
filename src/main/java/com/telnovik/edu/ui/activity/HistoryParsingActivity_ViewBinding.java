/*
 * Binds HistoryParsingActivity's views with Butter Knife. It finds five views in the given root,
 * assigns them to the activity's fields, and sends back-image clicks through a debouncing listener
 * to onClick. unbind clears all five fields, removes that listener, and throws if it is called a
 * second time.
 */
package com.telnovik.edu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

public class HistoryParsingActivity_ViewBinding implements Unbinder {
  private HistoryParsingActivity target;

  private View view2131296901;

  @UiThread
  public HistoryParsingActivity_ViewBinding(HistoryParsingActivity target) {
    // The decor view is the root for the lookups, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryParsingActivity_ViewBinding(final HistoryParsingActivity target, View source) {
    this.target = target;

    View view;
    // If the back image is missing from the layout, findRequiredView fails with this description,
    // which names the field and the method it was meant for.
    view = Utils.findRequiredView(source, R.id.history_parsing_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.history_parsing_back_img, "field 'backImg'", ImageView.class);
    // The back view is remembered so that unbind can detach its listener from the same view.
    view2131296901 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onClick, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other four views are only looked up and cast; none of them gets a listener here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.history_parsing_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.history_parsing_bottom_mark_tv, "field 'markTv'", TextView.class);
    target.submitPaperTv = Utils.findRequiredViewAsType(source, R.id.history_parsing_submit_paper_tv, "field 'submitPaperTv'", TextView.class);
    target.collectImg = Utils.findRequiredViewAsType(source, R.id.history_parsing_collection_img, "field 'collectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryParsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the guard above.
    this.target = null;

    target.backImg = null;
    target.mViewPager = null;
    target.markTv = null;
    target.submitPaperTv = null;
    target.collectImg = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // target.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
