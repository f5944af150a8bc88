/*
 * Holds one field of a form as shown on screen, plus what the user entered for it. KpiAdapter
 * reads the label, data type and options to build each row and writes the answer into inputValue,
 * or an image into bitmap; KpiDBHandler then uses field_name as a column name and inputValue as
 * its value when creating and filling the form's table.
 */
package com.rsa.digitalguru.utilityTools;

import android.graphics.Bitmap;

import java.util.List;

public class FormShow {


    private String form_name;
    private String field_name;
    private String label_name;
    private int is_manadtory;
    private String data_type;
    /**
     * Set by KpiAdapter.setImageInItem for a Browse field; while it is null, the bind leaves
     * inputValue as it is.
     */
    private Bitmap bitmap =null;
    private List<Type> types = null;
    /**
     * Stays null until the user answers, and a null answer goes into the inserted row as NULL.
     */
    private String inputValue = null;





    public FormShow(String form_name, String field_name, String label_name, int is_manadtory, String data_type, List<Type> types) {

        this.form_name = form_name;
        this.field_name = field_name;
        this.label_name = label_name;
        this.is_manadtory = is_manadtory;
        this.data_type = data_type;
        this.types = types;

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getData_type() {
        return data_type;
    }

    public String getField_name() {
        return field_name;
    }



    public String getForm_name() {
        return form_name;
    }

    public String getInputValue() {
        return inputValue;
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


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    public void setData_type(String data_type) {
        this.data_type = data_type;
    }


    public void setField_name(String field_name) {
        this.field_name = field_name;
    }


    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }


    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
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
     * Leaves form_name, field_name and types null, so a Radio row built this way gets no options.
     */
    public FormShow(String label_name, int is_manadtory, String data_type) {
        this.label_name = label_name;
        this.is_manadtory = is_manadtory;
        this.data_type = data_type;
    }

}
