/*
 * Adds nothing to PlayCoreItemOtmQuestionQuesBinding; setting BR.questionEntity on it fills
 * tvContent with the same nickname-and-content text.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class PlayCoreItemOtmQuestionAnsBinding extends PlayCoreItemOtmQuestionQuesBinding {

    protected PlayCoreItemOtmQuestionAnsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount, tvContent);
    }
}
