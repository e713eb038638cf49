// Stand-in for the live SDK (com.zalrerex.sdk): a vote the teacher deleted.
package com.zalrerex.sdk.module;

public class VoteDelEntity {
    private final String voteId;

    public VoteDelEntity(String voteId) {
        this.voteId = voteId;
    }

    public String getVoteId() {
        return voteId;
    }
}
