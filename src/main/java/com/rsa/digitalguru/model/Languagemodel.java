/*
 * Holds one language entry as three Strings, lang, lang_code and status, all null until set, with
 * no check on format or allowed values.
 */
package com.rsa.digitalguru.model;

public class Languagemodel {
    private String lang,status,lang_code;

    public String getLang() {
        return lang;
    }

    public String getLang_code() {
        return lang_code;
    }

    public String getStatus() {
        return status;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
