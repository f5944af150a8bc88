/*
 * Plain holder for one notification row, with a getter and setter for each field and two
 * constructors that take a Context but never store it. Notify builds these from database rows, and
 * Notify_adapter reads them back when binding.
 */
package com.rsa.digitalguru.Notification;

import android.content.Context;

public class Notify_data {

    private int id;
    private int user_id;
    private int mobile_id;
    private String text;
    private String delivery_time;
    private String read_status;
    private String unread;

    /**
     * Leaves every field at its default: 0 for the ints and null for the strings.
     */
    public Notify_data(Context context) {
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public int getId() {
        return id;
    }

    public int getMobile_id() {
        return mobile_id;
    }

    public String getRead_status() {
        return read_status;
    }

    public String getText() {
        return text;
    }

    public String getUnread() {
        return unread;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile_id(int mobile_id) {
        this.mobile_id = mobile_id;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Sets only the four displayed fields; id, user_id and unread stay 0, 0 and null until their
     * setters are called.
     */
    public Notify_data(Context context, int mobile_id, String text, String delivery_time, String read_status) {

        this.mobile_id = mobile_id;
        this.text = text;
        this.delivery_time = delivery_time;
        this.read_status = read_status;

    }
}
