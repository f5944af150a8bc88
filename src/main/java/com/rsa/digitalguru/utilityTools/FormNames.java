/*
 * Holds the same field description as FormData but without the option list, for when one row per
 * form name is enough. KpiDBHandler.getFormNamesArrayList fills it through the full constructor,
 * one object per row of its grouped query.
 */
package com.rsa.digitalguru.utilityTools;

public class FormNames {

    /**
     * The field's id as stored in the id column; the types table links options to it.
     */
    private int id;
    private int form_id;
    private String form_name;
    private String filed_id;
    private String field_name;
    private String label_name;
    private String data_type;
    /**
     * Copied from the is_manadtory column as an int with no range check.
     */
    private int is_manadtory;

    public FormNames() {

    }

    public String getData_type() {
        return data_type;
    }

    public String getField_name() {
        return field_name;
    }


    public String getFiled_id() {
        return filed_id;
    }


    public int getForm_id() {
        return form_id;
    }


    public String getForm_name() {
        return form_name;
    }


    public int getId() {
        return id;
    }


    public int getIs_manadtory() {
        return is_manadtory;
    }

    public String getLabel_name() {
        return label_name;
    }


    public void setData_type(String data_type) {
        this.data_type = data_type;
    }


    public void setField_name(String field_name) {
        this.field_name = field_name;
    }


    public void setFiled_id(String filed_id) {
        this.filed_id = filed_id;
    }


    public void setForm_id(int form_id) {
        this.form_id = form_id;
    }


    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void setIs_manadtory(int is_manadtory) {
        this.is_manadtory = is_manadtory;
    }


    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }


    /**
     * Arguments follow the order in which getFormNamesArrayList reads the columns, so a new
     * argument must be added there in the same place.
     */
    public FormNames(int id, int form_id, String form_name, String filed_id, String field_name, String label_name, String data_type, int is_manadtory) {

        this.id = id;
        this.form_id = form_id;
        this.form_name = form_name;
        this.filed_id = filed_id;
        this.field_name = field_name;
        this.label_name = label_name;
        this.data_type = data_type;
        this.is_manadtory = is_manadtory;
    }

}
