/*
 * Points the feedback screen's two input fields at their views and sends taps on the submit view
 * to its doClick. unbind nulls both fields and removes that listener, and it throws if called a
 * second time.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qingchen.lib.widget.edittext.PowerfulEditText;
import com.telnovik.edu.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so that unbind can detach the listener from the submit view.
   */
  private View view2131296774;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.phonetEt = Utils.findRequiredViewAsType(source, R.id.feed_back_phone_et, "field 'phonetEt'", PowerfulEditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.feed_back_content_et, "field 'contentEt'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.feed_back_submit_tv, "method 'doClick'");
    view2131296774 = view;
    // Taps that land before the previous one has been handled are dropped, so a double tap on
    // submit produces a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonetEt = null;
    target.contentEt = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
