package com.telnovik.edu.model.question;

/**
 * 成绩单: the score and time of a handed-in exam paper (questionMWeb/queryTranscript).
 */
public class TranscriptBean {
    private int score;
    private int totalTime;

    public int getScore() {
        return score;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
