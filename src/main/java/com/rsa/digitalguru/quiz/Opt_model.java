/*
 * Plain holder pairing an option id with its value text; Mtf_Option reads only the value,
 * splitting it around "==" into two parts.
 */
package com.rsa.digitalguru.quiz;

public class Opt_model {
    String optId;
    String optVal;

    public String getOptVal() {
        return optVal;
    }

    public String getOpt_id() {
        return optId;
    }

    public void setOptVal(String optVal) {
        this.optVal = optVal;
    }

    public void setOpt_id(String optId) {
        this.optId = optId;
    }
}
