/*
 * Immutable holder for the id of one sign-in, returned exactly as the constructor received it.
 */
package com.zalrerex.cloudlive.core.play.live.normal.entity;

/**
 * A sign-in the teacher started.
 */
public class SignEntity {
    private final String signId;

    public SignEntity(String signId) {
        this.signId = signId;
    }

    public String getSignId() {
        return signId;
    }
}
