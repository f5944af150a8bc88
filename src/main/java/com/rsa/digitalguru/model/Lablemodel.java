/*
 * Plain holder for one label row, with only getters, so its fields are filled reflectively, for
 * example by a JSON mapper.
 */
package com.rsa.digitalguru.model;

/**
 * One screen label in one language, as the server's getLabel sends it and table label keeps it.
 */
public class Lablemodel {
    private String lang_code, label_id, label_name;

    public String getLang_code() {
        return lang_code;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getLabel_name() {
        return label_name;
    }
}
