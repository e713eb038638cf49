/*
 * Rebuilds its RadioGroup from HtSdk every time it is shown, with one RadioButton per line whose
 * id is the list index plus one. It then checks the current line and only afterwards attaches the
 * listener, so the initial check does not switch lines. setType chooses which list getLines
 * returns and takes effect at the next show.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.HtSdk;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The lines the room's video can come by, the current one checked; checking another switches to it.
 * The RTC lines are offered while the room is in RTC mode, the others otherwise.
 */
public class LinePop extends BasePopupWindow {
    private RadioGroup rgLine;
    private boolean isRtc = true;

    public LinePop(Context context) {
        super(context);
        setPopupGravity(Gravity.END | Gravity.TOP);
    }

    @Override
    public View onCreateContentView() {
        rgLine = (RadioGroup) createPopupById(R.layout.play_core_pop_line);
        return rgLine;
    }

    public void setType(boolean isRtc) {
        this.isRtc = isRtc;
    }

    @Override
    public void showPopupWindow() {
        final HtSdk sdk = HtSdk.getInstance();
        // Detaching first keeps the check below from firing the previous listener, which would
        // call switchLine.
        rgLine.setOnCheckedChangeListener(null);
        rgLine.removeAllViews();
        List<String> lines = sdk.getLines(isRtc);
        for (int i = 0; i < lines.size(); i++) {
            RadioButton line = new RadioButton(getContext());
            line.setId(i + 1);
            line.setText(lines.get(i));
            rgLine.addView(line);
        }
        rgLine.check(sdk.getLine() + 1);
        rgLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids are the index plus one, so the third button, id 3, switches to line index 2.
                // Tapping the already checked button fires nothing, so the popup stays open.
                sdk.switchLine(checkedId - 1);
                dismiss();
            }
        });
        super.showPopupWindow();
    }
}
