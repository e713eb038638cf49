/*
 * Binds a three-level course outline of modules, blocks and detail entries in one list, with a
 * separate layout for each level. The constructor registers the layouts by item type.
 * onBindItemHolder reads each item's type and casts it to that level's nested bean class. Module
 * and block rows show an arrow that follows isExpanded and toggle on tap through the inherited
 * expand and collapse methods. Detail rows only show their name.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.model.bean.SystemClassDetailsClassListBean;
import com.telnovik.edu.ui.adapter.interfaces.MultiItemEntity;

public class SystemClassDetailsClassListAdapter extends BaseMultiAdapter<SystemClassDetailsClassListBean> {

    /**
     * Item-type values returned by getItemType; each must match a layout registered in the
     * constructor and a case in onBindItemHolder.
     */
    public static final int TYPE_LEVEL_ZERO = 0;
    public static final int TYPE_LEVEL_ONE = 1;
    public static final int TYPE_ENTITY = 2;

    public SystemClassDetailsClassListAdapter(Context context) {
        super(context);
        // Each type is tied to its own layout here, before any binding happens.
        addItemType(TYPE_LEVEL_ZERO,
                R.layout.item_system_class_details_class_list_one);
        addItemType(TYPE_LEVEL_ONE,
                R.layout.item_system_class_details_class_list_two);
        addItemType(TYPE_ENTITY,
                R.layout.item_system_class_details_class_list_three);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultiItemEntity item = getDataList().get(position);
        int itemType = item.getItemType();

        // A type other than the three constants matches no case, so the row is left unbound. Each
        // cast assumes the item's type matches its bean class; otherwise a ClassCastException is
        // thrown.
        switch (itemType) {
            case TYPE_LEVEL_ZERO:
                bindLevel0Item(holder, position, (SystemClassDetailsClassListBean) item);
                break;
            case TYPE_LEVEL_ONE:
                bindLevel1Item(holder, position, (SystemClassDetailsClassListBean.CourseModuleBlockListBean) item);
                break;
            case TYPE_ENTITY:
                bindEntityItem(holder, position, (SystemClassDetailsClassListBean.CourseModuleDetailListBean) item);
                break;
        }
    }


    private void bindLevel0Item(final SuperViewHolder holder, final int position, final SystemClassDetailsClassListBean item) {
        final TextView titleTv = holder.getView(R.id.item_system_class_details_class_list_one_title_tv);
        final ImageView rightImg = holder.getView(R.id.item_system_class_details_class_list_one_right_img);
        // A null or empty module name leaves the title's existing text in place.
        if (!TextUtils.isEmpty(item.getCourseModuleName())) {
            titleTv.setText(item.getCourseModuleName());
        }

        // The arrow is set from the bean's flag on every bind, so a recycled row shows its own
        // item's state.
        if (item.isExpanded()) {
            rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_up));
        } else {
            rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_down));
        }

        // The position captured at bind time is what expand and collapse receive.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap branches on the current flag: expanded rows collapse and others expand.
                // The icon set here matches the state after the toggle.
                if (item.isExpanded()) {
                    rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_down));
                    collapse(position);
                } else {
                    expand(position);
                    rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_up));
                }
            }
        });
    }

    private void bindLevel1Item(SuperViewHolder holder, final int position, final SystemClassDetailsClassListBean.CourseModuleBlockListBean item) {
        final TextView titleTv = holder.getView(R.id.item_system_class_details_class_list_two_title_tv);
        if (!TextUtils.isEmpty(item.getCourseModuleClassBlockName())) {
            titleTv.setText(item.getCourseModuleClassBlockName());
        }
        final ImageView rightImg = holder.getView(R.id.item_system_class_details_class_list_two_right_img);

        if (item.isExpanded()) {
            rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_up));
        } else {
            rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_down));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isExpanded()) {
                    rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_down));
                    // Block rows call the two-argument forms with false, while module rows call
                    // the one-argument forms.
                    collapse(position, false);
                } else {
                    rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_my_class_up));
                    expand(position, false);
                }
            }
        });
    }

    /**
     * Detail rows get no click handler here, and a null or empty name leaves the title unchanged.
     */
    private void bindEntityItem(SuperViewHolder holder, final int position, SystemClassDetailsClassListBean.CourseModuleDetailListBean item) {
        final TextView titleTv = holder.getView(R.id.item_system_class_details_class_list_three_title_tv);
        if (!TextUtils.isEmpty(item.getCourseModuleDetailName())) {
            titleTv.setText(item.getCourseModuleDetailName());
        }
    }
}
