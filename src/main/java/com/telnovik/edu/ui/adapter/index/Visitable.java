package com.telnovik.edu.ui.adapter.index;

import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;

/**
 * A row of the home list: it asks the factory for its view type (a layout id).
 */
public interface Visitable {
    int type(TypeFactory typeFactory);
}
