package com.telnovik.edu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Finds what a list shows: the whole list is laid out on a tall page first, so that every row
 * is there.
 */
public final class Rows {
    private Rows() {
    }

    /** The row showing this text. */
    public static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Rows on their way out of the list are not shown any more.
        if (list.getItemAnimator() != null) {
            list.getItemAnimator().endAnimations();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the view, or a view inside it, shows this text. */
    public static boolean shows(View view, String text) {
        return Views.withText(view, text) != null;
    }
}
