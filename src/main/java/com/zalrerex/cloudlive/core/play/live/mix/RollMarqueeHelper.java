/*
 * Shows one RollEntity at a time in the tv_roll TextView of the given layout. setRollEntity fills
 * the text and reveals the layout, and release hides it and forgets the entity. The click listener
 * set in the constructor reads whichever entity is current. The layout must contain tv_roll, or
 * the constructor throws NullPointerException.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.module.RollEntity;

/**
 * Rolls the teacher's announcement across the top of the whiteboard until the class ends; a tap on
 * it hands its link, if it has one, to the listener.
 */
public class RollMarqueeHelper {
    private final LinearLayout layout;
    private final TextView tvRoll;
    private RollClickListener rollClickListener;
    private RollEntity rollEntity;

    public RollMarqueeHelper(LinearLayout layout) {
        this.layout = layout;
        tvRoll = layout.findViewById(R.id.tv_roll);
        tvRoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing while no listener is set, after release, or when the link is
                // null or empty.
                if (rollClickListener != null && rollEntity != null && !TextUtils.isEmpty(rollEntity.getLink())) {
                    rollClickListener.onTextClick(rollEntity.getLink());
                }
            }
        });
    }

    public void setRollClickListener(RollClickListener listener) {
        rollClickListener = listener;
    }

    public void setRollEntity(RollEntity rollEntity) {
        this.rollEntity = rollEntity;
        tvRoll.setText(rollEntity.getContent());
        // A marquee TextView scrolls only while selected, so this starts the roll, and release
        // deselects it to stop the roll.
        tvRoll.setSelected(true);
        layout.setVisibility(View.VISIBLE);
    }

    public void release() {
        rollEntity = null;
        tvRoll.setSelected(false);
        layout.setVisibility(View.GONE);
    }

    public interface RollClickListener {
        void onTextClick(String link);
    }
}
