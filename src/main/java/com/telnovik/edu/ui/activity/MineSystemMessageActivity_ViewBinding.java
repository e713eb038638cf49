/*
 * Wires MineSystemMessageActivity's views from its window into the activity's fields and sends
 * clicks on the select-all and delete texts to its doClick, until unbind undoes it. The
 * one-argument constructor looks views up in the decor view, while the other takes any root.
 * unbind may be called at most once: it clears target first, so a second call throws.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.telnovik.edu.R;

public class MineSystemMessageActivity_ViewBinding implements Unbinder {
  private MineSystemMessageActivity target;

  /**
   * The clickable views are kept here only so that unbind can take their listeners off.
   */
  private View view2131297001;
  private View view2131297002;

  public MineSystemMessageActivity_ViewBinding(MineSystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineSystemMessageActivity_ViewBinding(final MineSystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_system_message_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.mine_system_message_no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.mine_system_message_edit_ll, "field 'editLl'", LinearLayout.class);
    // The description string names both the field and the method, so the exception for a missing
    // id says what needed it.
    view = Utils.findRequiredView(source, R.id.mine_system_message_all_tv, "field 'allTv' and method 'doClick'");
    target.allTv = Utils.castView(view, R.id.mine_system_message_all_tv, "field 'allTv'", TextView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The delete text gets a listener but no field, so the activity never holds a reference to it.
    view = Utils.findRequiredView(source, R.id.mine_system_message_delete_tv, "method 'doClick'");
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLl = null;
    target.editLl = null;
    target.allTv = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;

    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
