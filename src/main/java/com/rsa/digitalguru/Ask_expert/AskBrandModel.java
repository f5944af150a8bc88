/*
 * Plain holder that pairs a brand name with its integer id; until set, the id is 0 and the name is
 * null.
 */
package com.rsa.digitalguru.Ask_expert;

public class AskBrandModel {
    private String ask_brand_name;
    private int ask_brand_id;


    public int getAsk_brand_id() {
        return ask_brand_id;
    }

    public String getAsk_brand_name() {
        return ask_brand_name;
    }

    public void setAsk_brand_id(int ask_brand_id) {
        this.ask_brand_id = ask_brand_id;
    }

    public void setAsk_brand_name(String ask_brand_name) {
        this.ask_brand_name = ask_brand_name;
    }

}
