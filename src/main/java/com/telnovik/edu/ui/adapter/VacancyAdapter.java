/*
 * Binds one editable row per fill-in blank, numbered from 1, whose text is that blank's answer
 * held in mDataList. Each edit is written back into mDataList at the row's position and reported
 * to the VacancyListener, which must be set before the user types. The current watcher is kept in
 * the field's tag so that rebinding a reused field detaches it first.
 */
package com.telnovik.edu.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.telnovik.edu.R;

import java.util.ArrayList;
import java.util.List;

public class VacancyAdapter extends ListBaseAdapter<String> {

    private VacancyListener vacancyListener;

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public List<String> getContentList() {
        return contentList;
    }

    private List<String> contentList = new ArrayList<>();

    public VacancyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_vacancy;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ((TextView)holder.getView(R.id.item_vacancy_num_tv)).setText(String.valueOf(position+1));
        EditText contentTv = holder.getView(R.id.item_vacancy_content_tv);

        // The old watcher must come off before setText, or the setText below would fire it and
        // copy this answer into the position the field showed before.
        if (contentTv.getTag() instanceof TextWatcher) {
            contentTv.removeTextChangedListener((TextWatcher) contentTv.getTag());
        }
        // A reused field shows this blank's own answer, not the one typed in its last row.
        contentTv.setText(mDataList.get(position));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // position is the value captured at bind time; the listener gets a null button
                // name and selectIndex 0 along with the text.
                mDataList.set(position, editable.toString());
                vacancyListener.doPassActionListener(null, position, 0, editable.toString());
            }
        };

        contentTv.addTextChangedListener(textWatcher);
        // Kept in the tag so the next bind of this field can find and remove it.
        contentTv.setTag(textWatcher);
    }

    public void setVacancyListener(VacancyListener vacancyListener) {
        this.vacancyListener = vacancyListener;
    }

    public interface VacancyListener {
        void doPassActionListener(String buttonName, int position, int selectIndex, String content);
    }

}
