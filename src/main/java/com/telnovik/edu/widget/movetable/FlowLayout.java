/*
 * Keeps tagInfos and the child TextViews in the same order. setTags rebuilds both, and each drag
 * move or delete changes both at the same index, so tagInfos.get(i) belongs to getChildAt(i).
 * Measuring and layout share one row-packing pass, flow. Touch handling finds the tag under the
 * finger from the children's laid-out bounds.
 */
package com.telnovik.edu.widget.movetable;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnovik.edu.R;
import com.telnovik.edu.widget.movetable.listener.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签：标签按行排列，放不下时换行。点一下报告点击（显示删除图标时为删除）；可拖动时按住标签
 * 移到另一标签的位置，两者之间的标签依次让位，getTagInfos 返回当前顺序。
 */
public class FlowLayout extends ViewGroup {
    private final List<TagInfo> tagInfos = new ArrayList<>();
    /**
     * Pixel gap between tags and between rows; it is also each tag's vertical padding, and
     * doubled, its horizontal padding.
     */
    private final int spacing;
    /**
     * Distance a finger must move before a press counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private OnTagClickListener onTagClickListener;
    private boolean dragEnabled;
    private boolean showDeleteIcon;
    private boolean isEdit;
    /**
     * Index of the pressed tag, or -1 when no tag is held; it follows the tag as a drag moves it.
     */
    private int touchedIndex = -1;
    private float downX;
    private float downY;
    /**
     * Stays true until the next down, so lifting after a drag never counts as a tap.
     */
    private boolean dragging;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = getResources().getDimensionPixelSize(R.dimen.ds10);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Returns the live list rather than a copy, so the caller sees reorders and deletes. Changes
     * the caller makes are not reflected in the views.
     */
    public List<TagInfo> getTagInfos() {
        return tagInfos;
    }

    /**
     * The entries are copied into this layout's own list, so later changes to the passed list
     * don't reach it.
     */
    public void setTags(List<TagInfo> tags) {
        tagInfos.clear();
        tagInfos.addAll(tags);
        removeAllViews();
        for (TagInfo tagInfo : tagInfos) {
            addView(tagView(tagInfo));
        }
    }

    /**
     * Dragging also needs setIsEdit(true) before a move takes effect.
     */
    public void enableDragAndDrop() {
        dragEnabled = true;
    }

    /**
     * Relabels the existing tags so the mark appears or disappears at once; while it is shown,
     * taps delete.
     */
    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(tagText(tagInfos.get(i)));
        }
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    private TextView tagView(TagInfo tagInfo) {
        TextView tag = new TextView(getContext());
        tag.setText(tagText(tagInfo));
        tag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        tag.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F7F7F7));
        tag.setPadding(spacing * 2, spacing, spacing * 2, spacing);
        return tag;
    }

    private String tagText(TagInfo tagInfo) {
        return showDeleteIcon ? tagInfo.tagName + " ×" : tagInfo.tagName;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, because flow reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width takes the spec's size whatever its mode; the height is the rows' height plus
        // the vertical padding.
        setMeasuredDimension(width, flow(width, false) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same packing as onMeasure, so the rows match the measured height.
        flow(r - l, true);
    }

    /**
     * Places the tags in rows across the width, laying them out when asked; returns the rows'
     * height.
     */
    private int flow(int width, boolean layout) {
        width -= getPaddingLeft() + getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A row wraps only when it already holds a tag (x > 0), so a tag wider than the row
            // gets a row to itself. Example: with width 300 and spacing 10, tags of 120 and 150
            // fit in one row (the second spans 130 to 280). A third tag of 40 would start at 290,
            // and 290 + 40 > 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                // The next row starts below the tallest tag in this row plus the gap.
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            // x includes the gap after each tag, so the wrap test never counts a gap after the
            // last tag in a row.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Returns 0 with no children, and no gap is added below the last row.
        return y + rowHeight;
    }

    /**
     * Hit test in this layout's coordinates; returns -1 over gaps and padding.
     */
    private int tagAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = tagAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIndex = index;
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                // Returning false for a down on a gap means the rest of that gesture is not
                // delivered here.
                return index >= 0;
            case MotionEvent.ACTION_MOVE:
                // Moves with no held tag, with dragging off, or outside edit mode are consumed but
                // change nothing.
                if (touchedIndex < 0 || !dragEnabled || !isEdit) {
                    return true;
                }
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                // Moves the held tag to the index it is over, and the tags in between shift by
                // one. Example: holding index 0 of A,B,C,D over index 2 gives B,C,A,D, and
                // touchedIndex becomes 2.
                if (dragging && index >= 0 && index != touchedIndex) {
                    // remove runs before add, so index refers to the shortened list; the views are
                    // then moved the same way to stay in step.
                    tagInfos.add(index, tagInfos.remove(touchedIndex));
                    View moved = getChildAt(touchedIndex);
                    removeViewAt(touchedIndex);
                    addView(moved, index);
                    touchedIndex = index;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the finger lifts on the tag it went down on without passing
                // the slop.
                if (!dragging && touchedIndex >= 0 && index == touchedIndex && onTagClickListener != null) {
                    TagInfo tagInfo = tagInfos.get(index);
                    // In delete mode, the tag leaves both the list and the views before the
                    // listener hears of it.
                    if (showDeleteIcon) {
                        tagInfos.remove(index);
                        removeViewAt(index);
                        onTagClickListener.onTagDelete(tagInfo);
                    } else {
                        onTagClickListener.onTagClick(tagInfo);
                    }
                }
                touchedIndex = -1;
                return true;
            // Cancel and any other action drop the held tag without a click.
            default:
                touchedIndex = -1;
                return true;
        }
    }
}
