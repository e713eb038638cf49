// Stand-in for the live SDK (com.zalrerex.sdk): a chat message as one client receives it.
package com.zalrerex.sdk.module;

public class ChatEntity {
    private final String nickname;
    private final String content;
    private final boolean me;

    public ChatEntity(String nickname, String content, boolean me) {
        this.nickname = nickname;
        this.content = content;
        this.me = me;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public boolean isMe() {
        return me;
    }
}
