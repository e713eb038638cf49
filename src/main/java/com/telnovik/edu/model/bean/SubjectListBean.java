/*
 * Serializable pair of subject id and name plus a link id, each field set and read back unchanged.
 */
package com.telnovik.edu.model.bean;

import java.io.Serializable;

public class SubjectListBean implements Serializable {

    private int tikuSubjectId;
    private String tikuSubjectName;
    /**
     * Held as a String here, while SubjectDetailBean and QuestionProblemRecordListBean keep
     * tikuRelMainSubjectId as int, so matching them needs a conversion.
     */
    private String tikuRelMainSubjectId;

    public int getTikuSubjectId() {
        return tikuSubjectId;
    }

    public void setTikuSubjectId(int tikuSubjectId) {
        this.tikuSubjectId = tikuSubjectId;
    }

    public String getTikuSubjectName() {
        return tikuSubjectName;
    }

    public void setTikuSubjectName(String tikuSubjectName) {
        this.tikuSubjectName = tikuSubjectName;
    }

    public String getTikuRelMainSubjectId() {
        return tikuRelMainSubjectId;
    }

    public void setTikuRelMainSubjectId(String tikuRelMainSubjectId) {
        this.tikuRelMainSubjectId = tikuRelMainSubjectId;
    }
}
