/*
 * Binds SystemClassDetailsActivity's views. The constructor looks up the name, price, tab group
 * and view pager by id and writes them into the activity's fields. It also routes the buy button's
 * clicks to doClick through a debouncing listener. unbind nulls those fields and removes the
 * listener; it can run once, and a second call throws.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.ForbidSlideViewPager;

public class SystemClassDetailsActivity_ViewBinding implements Unbinder {
  private SystemClassDetailsActivity target;

  /**
   * The buy button is kept so unbind can take its click listener off again.
   */
  private View view7f0902c4;

  public SystemClassDetailsActivity_ViewBinding(SystemClassDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemClassDetailsActivity_ViewBinding(final SystemClassDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.system_class_details_name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.system_class_details_price_tv, "field 'priceTv'", TextView.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.system_class_details_tab_group, "field 'tabGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.system_class_details_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    // The buy button is not stored in the activity; it is only looked up to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.system_class_details_buy_tv, "method 'doClick'");
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemClassDetailsActivity target = this.target;
    // The target is cleared below, so this check makes a second unbind fail instead of touching a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.tabGroup = null;
    target.mViewPager = null;

    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
