package com.telnovik.edu.model.question;

import java.io.Serializable;

/**
 * A coded value as the server sends it: its code and the text to show.
 */
public class AnswerModeBean implements Serializable {
    private String itemCode;
    private String itemValue;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemValue() {
        return itemValue;
    }
}
