/*
 * Looks up ALiPlayerActivity's video view and learning-count text by id and writes them into the
 * activity's fields. The lookup root is either the window's decor view or a view the caller passes
 * in. unbind nulls both fields, so the activity holds no view references afterwards.
 */
package com.telnovik.edu.aliplayer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

/**
 * Holds the bound views of ALiPlayerActivity and clears them on unbind.
 */
public class ALiPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means this binding has already been
   * unbound.
   */
  private ALiPlayerActivity target;

  @UiThread
  public ALiPlayerActivity_ViewBinding(ALiPlayerActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ALiPlayerActivity_ViewBinding(ALiPlayerActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or names a view of another type; the quoted field name goes into
    // that error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.ali_player_video_view, "field 'videoView'", VideoView.class);
    target.learningNumTv = Utils.findRequiredViewAsType(source, R.id.ali_player_learning_num_tv, "field 'learningNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ALiPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.learningNumTv = null;
  }
}
