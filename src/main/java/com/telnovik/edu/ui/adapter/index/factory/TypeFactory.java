package com.telnovik.edu.ui.adapter.index.factory;

import android.view.View;

import com.telnovik.edu.model.bean.IndexBannerBean;
import com.telnovik.edu.model.bean.IndexFreeClassBean;
import com.telnovik.edu.model.bean.IndexNewsAppBean;
import com.telnovik.edu.model.bean.IndexOpenClassBean;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.model.bean.LiveCalendarBean;
import com.telnovik.edu.ui.adapter.index.IndexTitle;
import com.telnovik.edu.ui.adapter.index.holder.BetterViewHolder;

/**
 * Gives each kind of home row its view type, which is the row's layout id, and makes its holder.
 */
public interface TypeFactory {
    int type(IndexBannerBean bean);

    int type(IndexTitle title);

    int type(IndexNewsAppBean bean);

    int type(IndexFreeClassBean.FreeListBean bean);

    int type(IndexOpenClassBean bean);

    int type(IndexSystemClassBean.SystemClassBean bean);

    int type(LiveCalendarBean bean);

    BetterViewHolder onCreateViewHolder(View itemView, int viewType);
}
