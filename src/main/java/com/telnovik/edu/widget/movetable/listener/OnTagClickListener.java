/*
 * Callbacks from FlowLayout: a click normally, and a delete while the delete mark shows.
 */
package com.telnovik.edu.widget.movetable.listener;

import com.telnovik.edu.widget.movetable.TagInfo;

public interface OnTagClickListener {
    void onTagClick(TagInfo tagInfo);

    void onTagDelete(TagInfo tagInfo);
}
