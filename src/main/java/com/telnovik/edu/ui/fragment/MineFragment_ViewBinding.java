/*
 * Each of the seven views is looked up by id with a required lookup, which throws if the layout
 * lacks it, and is kept in a field of its own so unbind can detach its listener. Only the name
 * view is also cast and stored in the fragment. unbind works once; afterwards the binding holds
 * neither the fragment nor any view.
 */
package com.telnovik.edu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

/**
 * Binds MineFragment's name view and sends clicks on it and on each entry to its onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f090300;
  private View view7f090301;
  private View view7f090302;
  private View view7f090303;
  private View view7f090304;
  private View view7f090305;
  private View view7f090306;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Looked up untyped and then cast, since the name view is both a fragment field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.mine_name_tv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.mine_name_tv, "field 'nameTv'", TextView.class);
    view7f090300 = view;
    // The debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The entry views exist here only as click sources; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.mine_order_tv, "method 'onClick'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupons_tv, "method 'onClick'");
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message_tv, "method 'onClick'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_history_tv, "method 'onClick'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_tv, "method 'onClick'");
    // Each kept field is only used to clear its listener in unbind, so which field holds which
    // view has no other effect.
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_tv, "method 'onClick'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;

    // The listeners capture the fragment, so removing them lets the views drop their hold on it.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
  }
}
