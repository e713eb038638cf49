// Stand-in for LRecyclerView's OnItemClickListener (com.github.jdsjlzx): a tap on a row, given by
// its position in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
