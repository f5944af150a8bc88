/*
 * Describes one field of a form as read from the form_genarator table, together with its list of
 * Type options from the types table. KpiDBHandler.getformlist builds these with the empty
 * constructor and setters, and insertFormData writes them back, storing the options apart under
 * the field's id.
 */
package com.rsa.digitalguru.utilityTools;

import java.util.List;

public class FormData {

    private int id;
    private int form_id;
    private String form_name;
    private String filed_id;
    private String field_name;
    private String label_name;
    private String data_type;
    /**
     * Options of a Radio field; insertFormData writes each one under this field's id, and a null
     * or empty list writes none.
     */
    private List<Type> types;
    private int is_manadtory;

    /**
     * Leaves the numbers at 0 and the rest null until the setters run.
     */
    public FormData() {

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

    public List<Type> getTypes() {
        return types;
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


    public void setTypes(List<Type> types) {
        this.types = types;
    }


    /**
     * Keeps the given types list itself, so later changes made through that list are seen here.
     */
    public FormData(int id, int form_id, String form_name, String filed_id, String field_name, String label_name, String data_type, List<Type> types, int is_manadtory) {

        this.id = id;
        this.form_id = form_id;
        this.form_name = form_name;
        this.filed_id = filed_id;
        this.field_name = field_name;
        this.label_name = label_name;
        this.data_type = data_type;
        this.types = types;
        this.is_manadtory = is_manadtory;
    }

}
