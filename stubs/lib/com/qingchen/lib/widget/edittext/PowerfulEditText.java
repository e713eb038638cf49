// Stand-in for the qingchen widget library's edit text.
package com.qingchen.lib.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class PowerfulEditText extends AppCompatEditText {
    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
