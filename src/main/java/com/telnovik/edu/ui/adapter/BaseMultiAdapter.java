/*
 * Shows mixed rows in one RecyclerView. Each row's itemType picks a layout registered through
 * addItemType. Expandable items add their sub-items to mDataList right after themselves when
 * expanded, and remove them when collapsed. Both insertSubItems and visibleSubItems walk expanded
 * sub-items recursively, so the two counts agree.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.telnovik.edu.ui.adapter.interfaces.AbstractExpandableItem;
import com.telnovik.edu.ui.adapter.interfaces.MultiItemEntity;

/**
 * 多布局适配器：每种 itemType 一个布局；可展开的条目展开时把子条目插在自己后面
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends ListBaseAdapter<T> {
    /**
     * Maps each itemType to a layout id. Every type the data can hold must be registered before
     * rows are created.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        super(context);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    /**
     * Layouts come per type from addItemType.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own itemType is the viewType that onCreateViewHolder looks up in layouts.
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(mInflater.inflate(layouts.get(viewType), parent, false));
    }

    public void expand(int position) {
        expand(position, true);
    }

    /**
     * Shows the sub-items of the item at position, and theirs where those are expanded. Animated,
     * the rows from position on are bound again, so positions kept by their click handlers stay right.
     */
    public void expand(int position, boolean animate) {
        T item = mDataList.get(position);
        // Non-expandable items and items already open are left as they are, so calling expand
        // twice does nothing the second time.
        if (!(item instanceof AbstractExpandableItem) || ((AbstractExpandableItem<?>) item).isExpanded()) {
            return;
        }
        ((AbstractExpandableItem<?>) item).setExpanded(true);
        // Sub-items go in right after the item, and count covers every row added, nested ones
        // included.
        int count = insertSubItems(position + 1, (AbstractExpandableItem<?>) item);
        if (animate) {
            notifyItemRangeInserted(position + 1, count);
            // Rebinds from the item to the end of the list, because every row after the insertion
            // has moved.
            notifyItemRangeChanged(position, mDataList.size() - position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void collapse(int position) {
        collapse(position, true);
    }

    /**
     * Hides all rows shown below the item at position by expand; the rows are bound as in expand.
     */
    public void collapse(int position, boolean animate) {
        T item = mDataList.get(position);
        if (!(item instanceof AbstractExpandableItem) || !((AbstractExpandableItem<?>) item).isExpanded()) {
            return;
        }
        // Counted before the clear and before the flag is reset, while the nested expanded flags
        // still give the row count.
        int count = visibleSubItems((AbstractExpandableItem<?>) item);
        // Clearing the subList removes those rows from mDataList itself. Sub-items keep their own
        // expanded flags, so a later expand shows their rows again.
        mDataList.subList(position + 1, position + 1 + count).clear();
        ((AbstractExpandableItem<?>) item).setExpanded(false);
        if (animate) {
            notifyItemRangeRemoved(position + 1, count);
            notifyItemRangeChanged(position, mDataList.size() - position);
        } else {
            notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int at, AbstractExpandableItem<?> item) {
        int count = 0;
        for (Object sub : item.getSubItems()) {
            // The post-increment puts the first sub-item at `at`. Example: A at 0 with sub-items B
            // (expanded, with X and Y) and C. B goes to 1 (count 1), X and Y to 2 and 3 (count 3),
            // and C to 4, so 4 is returned.
            mDataList.add(at + count++, (T) sub);
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()) {
                count += insertSubItems(at + count, (AbstractExpandableItem<?>) sub);
            }
        }
        return count;
    }

    /**
     * Counts the rows insertSubItems would add. For the same A it returns 1 + 2 + 1 = 4.
     */
    private int visibleSubItems(AbstractExpandableItem<?> item) {
        int count = 0;
        for (Object sub : item.getSubItems()) {
            count++;
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()) {
                count += visibleSubItems((AbstractExpandableItem<?>) sub);
            }
        }
        return count;
    }
}
