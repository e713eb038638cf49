/*
 * Shows the room's chat in a popup of 280 by 240 dp with END and BOTTOM gravity.
 * onCreateContentView creates the list view, the adapter and the backing list, so receiveEntity
 * can only be called after it has run. Each received item is appended to the backing list,
 * announced to the adapter by its position and scrolled to, so the newest item stays in view. The
 * adapter picks a row layout and a binding variable from the kind of each item.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.view.pop;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.sdk.module.ChatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's chat, newest last: the user's own messages on the right, the others' on the left, and
 * broadcasts and notices across.
 */
public class OtmChatPop extends razerdp.basepopup.BasePopupWindow {
    private RecyclerView rvChat;
    private ChatAdapter adapter;
    /**
     * Holds ChatEntity items and any other objects, which are shown as broadcasts; it is the list
     * handed to the adapter.
     */
    private List<Object> entities;

    public OtmChatPop(Context context) {
        super(context);
        setWidth((int) DensityUtils.dip2px(context, 280));
        setHeight((int) DensityUtils.dip2px(context, 240));
        setPopupGravity(Gravity.END | Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.play_core_pop_chat);
        rvChat = view.findViewById(R.id.rv_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatAdapter();
        entities = new ArrayList<>();
        // receiveEntity later adds to entities and only notifies the adapter, without calling
        // setDataList again.
        adapter.setDataList(entities);
        rvChat.setAdapter(adapter);
        return view;
    }

    public void receiveEntity(Object entity) {
        entities.add(entity);
        // After the third item, for example, size is 3 and position 2 is announced.
        adapter.notifyItemInserted(entities.size() - 1);
        rvChat.scrollToPosition(entities.size() - 1);
    }

    private static class ChatAdapter extends BaseDatabindingAdapter<Object> {
        @Override
        public int getItemViewType(int position) {
            Object item = dataList.get(position);
            // 0 for another user's chat, 1 for the user's own (isMe), 2 for any object that is not
            // a ChatEntity; getLayoutId depends on these values.
            return item instanceof ChatEntity ? (((ChatEntity) item).isMe() ? 1 : 0) : 2;
        }

        @Override
        protected int getLayoutId(int viewType) {
            return viewType == 2 ? R.layout.item_live_rtc_chat_broadcast
                    : viewType == 1 ? R.layout.item_live_rtc_chat_right : R.layout.item_live_rtc_chat_left;
        }

        @Override
        protected void bind(ViewDataBinding binding, Object item, int position) {
            // Uses the same instanceof test as getItemViewType, so a broadcast row always gets the
            // broadcastEntity variable.
            binding.setVariable(item instanceof ChatEntity ? BR.chatEntity : BR.broadcastEntity, item);
        }
    }
}
