// Stand-in for the live SDK (com.zalrerex.sdk): receives the teacher's votes.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;

import java.util.List;

public interface HtVoteListener {
    /** The votes still open when the client joins. */
    void voteList(List<VoteEntity> votes);

    void voteStart(VoteEntity vote);

    void voteStop(VotePubEntity result);

    void voteDel(VoteDelEntity vote);
}
