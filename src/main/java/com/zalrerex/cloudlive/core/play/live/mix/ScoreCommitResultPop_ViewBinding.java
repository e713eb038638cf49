/*
 * Connects a ScoreCommitResultPop to views found under source. Three fields are assigned directly,
 * and the tv_commit view forwards clicks to the popup's onViewClicked through a debouncing
 * listener, so rapid repeated taps do not each get through. unbind undoes this once, and the
 * target field marks whether bindings are still active.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrerex.cloudlive.core.R;

/**
 * Binds the popup's views and its button by id, and releases them again in unbind.
 */
public class ScoreCommitResultPop_ViewBinding implements Unbinder {
  private ScoreCommitResultPop target;

  private View tvCommitClickView;

  public ScoreCommitResultPop_ViewBinding(final ScoreCommitResultPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    // The click view is kept because unbind must remove its listener, and the popup holds no field
    // of its own for it.
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreCommitResultPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTips = null;
    target.tvCountDownTime = null;

    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
