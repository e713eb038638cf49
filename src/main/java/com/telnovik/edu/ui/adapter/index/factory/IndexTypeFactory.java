/*
 * Maps each home-row class to a layout id and builds the holder for it. A row's type(factory) call
 * lands on the overload for the row's own class, and the id it returns is both the view type and
 * the layout resource. onCreateViewHolder switches on that same id to make an anonymous
 * BetterViewHolder typed for that row class. Each holder's bindItem ends in show, which fills the
 * name and info text and points the row's click at the listener with the bound item.
 */
package com.telnovik.edu.ui.adapter.index.factory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qingchen.lib.util.GlideUtils;
import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.IndexBannerBean;
import com.telnovik.edu.model.bean.IndexFreeClassBean;
import com.telnovik.edu.model.bean.IndexNewsAppBean;
import com.telnovik.edu.model.bean.IndexOpenClassBean;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.model.bean.LiveCalendarBean;
import com.telnovik.edu.ui.adapter.index.IndexTitle;
import com.telnovik.edu.ui.adapter.index.Visitable;
import com.telnovik.edu.ui.adapter.index.holder.BetterViewHolder;

/**
 * The home list's rows: one layout and holder per kind. A tap on a row goes to the listener.
 */
public class IndexTypeFactory implements TypeFactory {

    /**
     * Receives every row tap; the one instance is shared by all holders this factory makes.
     */
    private final IndexClickListener listener;

    public IndexTypeFactory(IndexClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the bound row object itself, so the receiver tells rows apart by their class and, for
     * titles, by their fields.
     */
    public interface IndexClickListener {
        void indexOnClick(Visitable item);
    }

    /**
     * Returning the layout id as the view type lets onCreateViewHolder switch on it directly, with
     * no separate table of type numbers.
     */
    @Override
    public int type(IndexBannerBean bean) {
        return R.layout.item_index_banner;
    }

    @Override
    public int type(IndexTitle title) {
        return R.layout.item_index_title;
    }

    @Override
    public int type(IndexNewsAppBean bean) {
        return R.layout.item_index_news;
    }

    @Override
    public int type(IndexFreeClassBean.FreeListBean bean) {
        return R.layout.item_index_free;
    }

    @Override
    public int type(IndexOpenClassBean bean) {
        return R.layout.item_index_open;
    }

    @Override
    public int type(IndexSystemClassBean.SystemClassBean bean) {
        return R.layout.item_index_system;
    }

    @Override
    public int type(LiveCalendarBean bean) {
        return R.layout.item_index_live;
    }

    @Override
    public BetterViewHolder onCreateViewHolder(View itemView, int viewType) {
        // The cases must match the ids the type methods return; any other view type,
        // item_index_live included, falls to the default and gets the live-lesson holder.
        switch (viewType) {
            case R.layout.item_index_banner:
                return new BetterViewHolder<IndexBannerBean>(itemView) {
                    @Override
                    public void bindItem(IndexBannerBean bean) {
                        // Loads the banner image into item_index_img with rounded corners of
                        // radius 10.
                        GlideUtils.showRoundedCornersImageView(itemView.getContext(), bean.getImage(),
                                (ImageView) itemView.findViewById(R.id.item_index_img), 10);
                        // Passing null as info leaves the info view untouched, so a banner shows
                        // only its title text.
                        show(itemView, bean, bean.getTitle(), null);
                    }
                };
            case R.layout.item_index_title:
                return new BetterViewHolder<IndexTitle>(itemView) {
                    @Override
                    public void bindItem(IndexTitle title) {
                        show(itemView, title, itemView.getResources().getString(title.titleRes), null);
                        // The more text is shown only when the heading was built with more set to
                        // true; otherwise GONE removes it from the layout.
                        itemView.findViewById(R.id.item_index_more_tv).setVisibility(title.more ? View.VISIBLE : View.GONE);
                    }
                };
            case R.layout.item_index_news:
                return new BetterViewHolder<IndexNewsAppBean>(itemView) {
                    @Override
                    public void bindItem(IndexNewsAppBean bean) {
                        show(itemView, bean, bean.getTitle(), null);
                    }
                };
            case R.layout.item_index_free:
                return new BetterViewHolder<IndexFreeClassBean.FreeListBean>(itemView) {
                    @Override
                    public void bindItem(IndexFreeClassBean.FreeListBean bean) {
                        // Info is the learner count joined to a fixed suffix, so a count of 25
                        // shows as 25 followed by that suffix.
                        show(itemView, bean, bean.getName(), bean.getLearningNum() + "人学习");
                    }
                };
            case R.layout.item_index_open:
                return new BetterViewHolder<IndexOpenClassBean>(itemView) {
                    @Override
                    public void bindItem(IndexOpenClassBean bean) {
                        // Info joins teacher name, two spaces, day, one space and the start and
                        // end times with a dash; a start of 19:00 and an end of 21:00 end the text
                        // with 19:00-21:00.
                        show(itemView, bean, bean.getName(), bean.getResourceTeacherName() + "  "
                                + bean.getScheduleDay() + " " + bean.getStartTime() + "-" + bean.getEndTime());
                    }
                };
            case R.layout.item_index_system:
                return new BetterViewHolder<IndexSystemClassBean.SystemClassBean>(itemView) {
                    @Override
                    public void bindItem(IndexSystemClassBean.SystemClassBean bean) {
                        show(itemView, bean, bean.getCourseClassName(), bean.getLearningNum() + "人正在学习");
                    }
                };
            default:
                return new BetterViewHolder<LiveCalendarBean>(itemView) {
                    @Override
                    public void bindItem(LiveCalendarBean bean) {
                        // Info is just the start and end time joined by a dash, with no teacher or
                        // day as open classes show.
                        show(itemView, bean, bean.getName(), bean.getStartTime() + "-" + bean.getEndTime());
                    }
                };
        }
    }

    /**
     * Runs on each bind, so a reused row view gets the new item's text and a fresh listener.
     */
    private void show(View itemView, final Visitable item, String name, String info) {
        ((TextView) itemView.findViewById(R.id.item_index_name_tv)).setText(name);
        // Title and banner rows pass null, so item_index_info_tv is never looked up for them.
        if (info != null) {
            ((TextView) itemView.findViewById(R.id.item_index_info_tv)).setText(info);
        }
        // Replacing the listener on every bind keeps a reused view from reporting the item it
        // showed before.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.indexOnClick(item);
            }
        });
    }
}
