/*
 * Declares an empty type with no fields, methods or constructors.
 */
package com.telnovik.edu.model.question;

public class QuestionGroupBean {
}
