/*
 * Holds one option row from the types table: the option's own id and name, plus the id it is
 * stored under. KpiFormActivity reads a list of these through KpiDBHandler.getTypes.
 */
package com.rsa.digitalguru.utilityTools;

public class Type {

    /**
     * Set only by the constructor; no getter or setter reads or changes it.
     */
    private int id;
    private int option_id;
    private String option_name;

    public Type(int id,int option_id, String option_name){
        this.id=id;
        this.option_id = option_id;
        this.option_name = option_name;
    }

    public int getOptionId() {
        return option_id;
    }

    public String getOptionName() {
        return option_name;
    }

    public void setOptionId(int option_id) {
        this.option_id = option_id;
    }

    public void setOptionName(String option_name) {
        this.option_name = option_name;
    }
}
