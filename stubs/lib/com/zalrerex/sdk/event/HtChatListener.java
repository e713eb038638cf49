// Stand-in for the live SDK (com.zalrerex.sdk): receives the room's chat, the client's own included.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;

public interface HtChatListener {
    void receiveChat(ChatEntity chatEntity);
}
