/*
 * Carries three text values, a brand id, a brand name and a leader, through plain getters and
 * setters; each field starts as null and no setter checks its input.
 */
package com.rsa.digitalguru.support;

public class EmpPublishModel {

    private String ask_brand_id;
    private String leader;
    private String ask_brand_name;

    public String getAsk_brand_id() {
        return ask_brand_id;
    }

    public String getAsk_brand_name() {
        return ask_brand_name;
    }

    public String getLeader() {
        return leader;
    }

    public void setAsk_brand_id(String ask_brand_id) {
        this.ask_brand_id = ask_brand_id;
    }

    public void setAsk_brand_name(String ask_brand_name) {
        this.ask_brand_name = ask_brand_name;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

}
