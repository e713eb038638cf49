/*
 * Builds one title and RatingBar pair per score item in llScoreItems and remembers each bar by
 * item name. On commit it reads every bar as an int and sends the map through HtSdk.sendScore. On
 * either callback it dismisses itself and opens a ScoreCommitResultPop with the outcome.
 * setScoreItemMap needs llScoreItems, which onCreateContentView sets.
 */
package com.zalrerex.cloudlive.core.play.live.mix;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * The teacher's evaluation: a row of stars for each item, full at first. Submitting sends the
 * ratings and shows whether they were taken (ScoreCommitResultPop).
 */
public class ScorePop extends BasePopupWindow {
    /**
     * A LinkedHashMap keeps both the rows and the sent scores in the order the caller's map
     * iterates.
     */
    private final Map<String, RatingBar> ratings = new LinkedHashMap<>();
    private LinearLayout llScoreItems;

    /** In the middle of the screen, until submitted. */
    public ScorePop(Context context) {
        super(context);
        setOutSideDismiss(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.play_core_pop_score);
        llScoreItems = view.findViewById(R.id.ll_score_items);
        view.findViewById(R.id.tv_score_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        return view;
    }

    /** Each item with its full score. */
    public void setScoreItemMap(Map<String, Integer> items) {
        // Clearing both the views and the map lets a second call replace the items instead of
        // appending to them.
        llScoreItems.removeAllViews();
        ratings.clear();
        for (Map.Entry<String, Integer> item : items.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(item.getKey());
            llScoreItems.addView(title);
            RatingBar rating = new RatingBar(getContext());
            // The value is both the star count and the starting rating, so 5 gives five filled
            // stars; a null value throws NullPointerException on unboxing.
            rating.setNumStars(item.getValue());
            rating.setStepSize(1);
            rating.setRating(item.getValue());
            // A RatingBar shows exactly numStars only when its width wraps its content, hence
            // WRAP_CONTENT here.
            llScoreItems.addView(rating, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ratings.put(item.getKey(), rating);
        }
    }

    private void commit() {
        Map<String, Integer> scores = new LinkedHashMap<>();
        for (Map.Entry<String, RatingBar> rating : ratings.entrySet()) {
            // With a step size of 1 the rating is a whole number, so the cast drops nothing; for
            // example, three stars left on a five-star item sends 3.
            scores.put(rating.getKey(), (int) rating.getValue().getRating());
        }
        HtSdk.getInstance().sendScore(scores, new Callback<String>() {
            @Override
            public void success(String s) {
                showResult(true);
            }

            @Override
            public void failed(String message) {
                showResult(false);
            }
        });
    }

    private void showResult(boolean success) {
        dismiss();
        new ScoreCommitResultPop(getContext()).setIsSuccess(success).showPopupWindow();
    }
}
