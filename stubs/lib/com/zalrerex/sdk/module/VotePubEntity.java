// Stand-in for the live SDK (com.zalrerex.sdk): the result of a vote the teacher closed, a count per option.
package com.zalrerex.sdk.module;

public class VotePubEntity {
    private final String voteId;
    private final int[] counts;

    public VotePubEntity(String voteId, int[] counts) {
        this.voteId = voteId;
        this.counts = counts;
    }

    public String getVoteId() {
        return voteId;
    }

    public int[] getCounts() {
        return counts;
    }
}
