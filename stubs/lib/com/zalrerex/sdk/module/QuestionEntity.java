// Stand-in for the live SDK (com.zalrerex.sdk): a question asked in the room, or (with replyId, the
// question's id) the teacher's answer to one.
package com.zalrerex.sdk.module;

public class QuestionEntity {
    private final String id;
    private final String replyId;
    private final String nickname;
    private final String content;

    public QuestionEntity(String id, String replyId, String nickname, String content) {
        this.id = id;
        this.replyId = replyId;
        this.nickname = nickname;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
