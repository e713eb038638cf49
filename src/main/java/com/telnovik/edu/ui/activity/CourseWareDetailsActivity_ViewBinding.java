/*
 * Connects the activity's pdfView and pdf_root fields to views found by id under a source view, or
 * under the window's decor view when no source is given. unbind clears the fields again.
 */
package com.telnovik.edu.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovik.edu.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class CourseWareDetailsActivity_ViewBinding implements Unbinder {
  private CourseWareDetailsActivity target;

  public CourseWareDetailsActivity_ViewBinding(CourseWareDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseWareDetailsActivity_ViewBinding(CourseWareDetailsActivity target, View source) {
    this.target = target;

    // A required lookup. A missing view, or one of the wrong type, throws, and the message names
    // the field.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFViewPager.class);
    target.pdf_root = Utils.findRequiredViewAsType(source, R.id.pdf_root, "field 'pdf_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseWareDetailsActivity target = this.target;
    // unbind can run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.pdf_root = null;
  }
}
