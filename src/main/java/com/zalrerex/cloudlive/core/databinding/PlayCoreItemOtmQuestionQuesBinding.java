/*
 * Shows a QuestionEntity in one TextView. setVariable stores the entity under BR.questionEntity
 * and requests a rebind, and executeBindings later writes the text into tvContent.
 */
package com.zalrerex.cloudlive.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalrerex.cloudlive.core.BR;
import com.zalrerex.sdk.module.QuestionEntity;

/**
 * A question with who asked it; an answer (PlayCoreItemOtmQuestionAnsBinding) shows the same.
 */
public abstract class PlayCoreItemOtmQuestionQuesBinding extends ViewDataBinding {
    public final android.widget.TextView tvContent;

    protected PlayCoreItemOtmQuestionQuesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }

    private QuestionEntity mQuestionEntity;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, meaning not handled, and leaves the stored entity
        // unchanged.
        if (variableId != BR.questionEntity) return false;
        mQuestionEntity = (QuestionEntity) variable;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null entity writes nothing, so the row keeps the text from the last entity. Otherwise
        // nickname A and content hi give "A：hi", and a null part prints as null.
        if (mQuestionEntity == null) return;
        tvContent.setText(mQuestionEntity.getNickname() + "：" + mQuestionEntity.getContent());
    }
}
