/*
 * Holds one chat message for AskAdapter: the text, its date string, a type_id that picks which
 * bubble draws it, and two drawable resource ids for the bubble images. The constructor fills only
 * those five values; user_id and ask_id stay 0 until their setters run. The fields are public and
 * are also exposed through getters and setters.
 */
package com.rsa.digitalguru.Ask_expert;

public class Ask_Model {
    public int pot_image,user_image,user_id,type_id,ask_id;
    public String message,created_date;

    /**
     * The argument order is pot image, user image, message, type, then date, so both image ids
     * come before the text.
     */
    public Ask_Model(int pot_image, int user_image, String message, int type_id, String created_date) {
        this.pot_image = pot_image;
        this.user_image = user_image;
        this.message = message;
        this.type_id=type_id;
        this.created_date = created_date;
    }

    public int getAsk_id() {
        return ask_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getMessage() {
        return message;
    }

    public int getPotImage() {
        return pot_image;
    }

    public int getType_id() {
        return type_id;
    }

    public int getUserImage() {
        return user_image;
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

    public void setPotImage(int pot_image) {
        this.pot_image = pot_image;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUserImage(int user_image) {
        this.user_image = user_image;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
