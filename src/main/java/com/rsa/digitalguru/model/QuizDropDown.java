/*
 * Holds one dropdown value tied to a question_id and a mobile_p_id, both ints that read 0 until
 * set.
 */
package com.rsa.digitalguru.model;

public class QuizDropDown {

    /**
     * The value is free text and is null on a new instance.
     */
    private String value;
    private int mobile_p_id,question_id;

    public int getMobile_p_id() {
        return mobile_p_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getValue() {
        return value;
    }

    public void setMobile_p_id(int mobile_p_id) {
        this.mobile_p_id = mobile_p_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
