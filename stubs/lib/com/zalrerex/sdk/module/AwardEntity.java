// Stand-in for the live SDK (com.zalrerex.sdk): a trophy the teacher gave a member.
package com.zalrerex.sdk.module;

public class AwardEntity {
    private final String nickname;

    public AwardEntity(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
