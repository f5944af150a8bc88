/*
 * One row of the ask_expert table as Ask_Sqlfile.getAllMessage returns it. created_date holds the
 * text the query formats as dd/MM/yyyy HH:mm, not the stored value. The other fields hold the
 * stored integers and message as they are.
 */
package com.rsa.digitalguru.Ask_expert;

public class Ask_ArrayList {
    private int ask_id;
    private int user_id;
    private int type_id;
    private String message,created_date;

    public int getAsk_id() {
        return ask_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getMessage() {
        return message;
    }

    public int getType_id() {
        return type_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAsk_id(int ask_id) {
        this.ask_id = ask_id;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }


}
