/*
 * Carries a news item's string id and title for the home list.
 */
package com.telnovik.edu.model.bean;

import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.factory.TypeFactory;

/**
 * A news item (cmsInformation); its page is UrlConfig.getInfoDetailsBaseUrl() + id.
 */
public class IndexNewsAppBean implements Visitable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passing this picks the factory's IndexNewsAppBean overload, which supplies the row's view
     * type.
     */
    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
