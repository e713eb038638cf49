// Stand-in for the live SDK (com.zalrerex.sdk): receives the class's sign-ins, questions, flowers and evaluations.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.QuestionEntity;

import java.util.Map;

public interface HtInteractListener {
    /** The teacher started a sign-in; sign with HtSdk.sign(signId, ...). */
    void onSignStart(String signId);

    void onSignEnd();

    /** A question asked in the room, or the teacher's answer to one. */
    void receiveQuestion(QuestionEntity question);

    void deleteQuestion(String questionId);

    /** The flowers this client holds. */
    void onFlowerNum(int count);

    /** No flower held: the seconds until the next. */
    void onFlowerLeftTime(int seconds);

    /** The flowers this client gave, as the room's chat shows them. */
    void onFlowerSent(ChatEntity flower);

    /** The teacher asks the class to rate these items, each out of the given full score. */
    void onScore(Map<String, Integer> items);
}
