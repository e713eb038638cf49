package com.telnovik.edu.ui.adapter.index;

import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;

/**
 * The heading of a part of the home list, with a "more" link where the part has a screen of its own.
 */
public class IndexTitle implements Visitable {
    public final int titleRes;
    public final boolean more;

    public IndexTitle(int titleRes, boolean more) {
        this.titleRes = titleRes;
        this.more = more;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
