/*
 * Keeps the room's votes in one list, shown by an inner adapter in a dialog that the constructor
 * builds. Binding reads three pieces of state: the list, the ids this user voted on and the counts
 * for each closed vote. Each change (a new vote, a list from the server, a result, a removal or a
 * successful vote) updates that state and then calls refresh, which rebinds every row and shows
 * the empty view when no votes remain. The submit button sends the chosen option through the view
 * model.
 */
package com.zalrerex.cloudlive.core.play.live.rtc.manager;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.zalrerex.cloudlive.core.R;
import com.zalrerex.cloudlive.core.databinding.DialogFragmentOtmVoteBinding;
import com.zalrerex.cloudlive.core.databinding.ItemDialogFragmentOtmVoteBinding;
import com.zalrerex.cloudlive.core.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.core.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.core.util.ToastUtil;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The room's votes in a dialog, newest first: each with its options, a submit button until the
 * user has voted, and the counts once the teacher closes it.
 */
public class OtmVoteManager {
    private final Context context;
    private final BaseLiveRtcViewModel viewModel;
    private final Dialog dialog;
    private final DialogFragmentOtmVoteBinding binding;
    private final VoteAdapter adapter = new VoteAdapter();
    /**
     * The adapter receives this same list through setDataList, so adding to it or removing from it
     * here changes what the adapter shows after refresh.
     */
    private final List<VoteEntity> votes = new ArrayList<>();
    /**
     * Ids of the votes this user has voted on, filled from the success callback.
     */
    private final Set<String> voted = new HashSet<>();
    /**
     * Counts for each option by index, stored under the vote's id when the stop message arrives.
     */
    private final Map<String, int[]> results = new HashMap<>();

    public OtmVoteManager(Context context, BaseLiveRtcViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fragment_otm_vote, null, false);
        binding.rvVote.setLayoutManager(new LinearLayoutManager(context));
        adapter.setDataList(votes);
        binding.rvVote.setAdapter(adapter);
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        // Called once so the empty view shows before any vote arrives.
        refresh();
    }

    public void voteStart(VoteEntity vote) {
        // New votes go to the front, which keeps the list newest first; the dialog then opens.
        votes.add(0, vote);
        refresh();
        show();
    }

    public void voteStop(VotePubEntity result) {
        results.put(result.getVoteId(), result.getCounts());
        refresh();
    }

    public void addVoteList(List<VoteEntity> votes) {
        // Appends after any votes already present; a vote whose id is already in the list is added
        // again.
        this.votes.addAll(votes);
        refresh();
    }

    public void voteDel(VoteDelEntity vote) {
        // Removes every entry with the matching id; going through the iterator allows removal
        // during the loop.
        for (Iterator<VoteEntity> it = votes.iterator(); it.hasNext(); ) {
            if (it.next().getVoteId().equals(vote.getVoteId())) it.remove();
        }
        refresh();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        // The adapter's count is the size of votes, so the empty view shows exactly when the list
        // is empty.
        binding.voteEmpty.getRoot().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private class VoteAdapter extends BaseDatabindingAdapter<VoteEntity> {
        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_dialog_fragment_otm_vote;
        }

        @Override
        protected void bind(ViewDataBinding viewDataBinding, final VoteEntity vote, int position) {
            final ItemDialogFragmentOtmVoteBinding item = (ItemDialogFragmentOtmVoteBinding) viewDataBinding;
            final String voteId = vote.getVoteId();
            int[] counts = results.get(voteId);
            // Example: with no result and no vote of the user's own the vote is open; a result or
            // an own vote closes it.
            boolean open = counts == null && !voted.contains(voteId);
            item.tvTitle.setText(vote.getTitle());
            // Rows are recycled, so the previous vote's options are removed before this vote's
            // options are added.
            item.rgOptions.removeAllViews();
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < vote.getOptions().size(); i++) {
                RadioButton option = new RadioButton(context);
                // Ids start at 1 because the group reports -1 when nothing is checked. On submit,
                // subtracting 1 gives the option's index, and no selection gives -2, which the
                // check rejects.
                option.setId(i + 1);
                option.setText(vote.getOptions().get(i));
                option.setEnabled(open);
                item.rgOptions.addView(option);
                if (counts != null) {
                    // One count line per option, read from the counts by the same index.
                    result.append(context.getString(R.string.vote_count, vote.getOptions().get(i), counts[i]));
                }
            }
            item.tvResult.setText(result);
            item.tvResult.setVisibility(counts == null ? View.GONE : View.VISIBLE);
            item.tvSubmit.setEnabled(open);
            // A vote the user voted on shows the voted label; a closed vote they skipped keeps the
            // submit label, disabled.
            item.tvSubmit.setText(voted.contains(voteId) ? R.string.vote_voted : R.string.vote_submit);
            item.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int option = item.rgOptions.getCheckedRadioButtonId() - 1;
                    if (option < 0) return;
                    viewModel.vote(voteId, option, new Callback<String>() {
                        @Override
                        public void success(String id) {
                            // Records the id the callback returns, then rebinds all rows so this
                            // vote's options and its button become disabled.
                            voted.add(id);
                            refresh();
                            ToastUtil.show(context, context.getString(R.string.vote_success));
                        }

                        @Override
                        public void failed(String message) {
                            ToastUtil.show(context, message);
                        }
                    });
                }
            });
        }
    }
}
