/*
 * Holds a banner's image address and title as strings, for a row in the home list.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;

/**
 * A picture at the top of the home tab (mobile/get_focus_map).
 */
public class IndexBannerBean implements Visitable {
    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passes itself to the factory, so the overload for IndexBannerBean decides the row's view
     * type.
     */
    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
