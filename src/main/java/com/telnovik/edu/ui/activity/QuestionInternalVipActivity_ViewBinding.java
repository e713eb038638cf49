/*
 * Connects QuestionInternalVipActivity's magicIndicator and mViewPager fields to views in a
 * layout, looked up by id. The one-argument constructor searches the window's decor view. Each
 * lookup throws when its view is absent or not of the expected type. unbind clears both fields and
 * the stored activity, and a second call throws IllegalStateException.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionInternalVipActivity_ViewBinding implements Unbinder {
  private QuestionInternalVipActivity target;

  public QuestionInternalVipActivity_ViewBinding(QuestionInternalVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionInternalVipActivity_ViewBinding(QuestionInternalVipActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.question_internal_vip_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.question_internal_vip_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionInternalVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
