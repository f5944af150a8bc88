/*
 * Stores form definitions in SQLite and gives each form its own answers table. insertFormData
 * writes the fields of a KPFormModuleData into form_genarator and their options into types;
 * getFormNamesArrayList and getformlist read them back, the latter joining each field with its
 * options through getTypes. createDynamicTableUsingFormData then makes a table named after the
 * form with one column per field, and insertDynamicTableUsingFormData adds one row of answers to
 * it. Every method first takes the database again from KpiFormDb into the shared field, since
 * insertDynamicTableUsingFormData closes it.
 */
package com.rsa.digitalguru.utilityTools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class KpiDBHandler {

    KpiFormDb formDbHelper;
    SQLiteDatabase database;

    /**
     * Opens the database at once, so a failure to open surfaces from this constructor.
     */
    public KpiDBHandler(Context context) {
        formDbHelper = new KpiFormDb(context);
        database = formDbHelper.getWritableDatabase();

    }

    /**
     * Wraps a name in double quotes and doubles each quote inside, so a"b becomes "a""b" and names
     * with spaces or SQL words work as identifiers; a null name becomes "null" through
     * String.valueOf.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }


    /**
     * Makes one VARCHAR(250) column per field, first, middle and last handled apart so there is no
     * trailing comma. An empty list throws IndexOutOfBoundsException, which this catch does not
     * handle. With one field only the first part is used, giving a single column.
     */
    public void createDynamicTableUsingFormData(String formname, ArrayList<FormShow> kpiFormGenaratorList) {
        database = formDbHelper.getWritableDatabase();

        try {

            int i = 0;
            // For fields a, b and c this builds "a" VARCHAR(250),"b" VARCHAR(250),"c"
            // VARCHAR(250), each name quoted.
            String query = quoteIdentifier(kpiFormGenaratorList.get(i).getField_name()) + " VARCHAR(250)";

            // Runs from 1 to size-2; when it ends, i is size-1, which the next line uses for the
            // last column, except with a single field, where i is 1 and there is no last column.
            for (i = 1; i < kpiFormGenaratorList.size() - 1; ++i) {
                query += ",";
                query += quoteIdentifier(kpiFormGenaratorList.get(i).getField_name());
                query += " VARCHAR(250)";
            }

            if (i < kpiFormGenaratorList.size()) {
                query += "," + quoteIdentifier(kpiFormGenaratorList.get(i).getField_name()) + " VARCHAR(250)";
            }

            // IF NOT EXISTS leaves an existing table as it is, so a form whose fields changed
            // keeps its old columns.
            query = "CREATE TABLE IF NOT EXISTS " + quoteIdentifier(formname) + "(" + query + ");";
            System.out.println("Create Table Stmt : " + query);
            database.execSQL(query);

        } catch (SQLException sqlInsetExgception) {
            // A failure such as two fields with the same name is only caught here, so the method
            // returns as if the table were made.
            String message = sqlInsetExgception.getMessage();
        }
    }

    public ArrayList<FormNames> getFormNamesArrayList() {

        database = formDbHelper.getReadableDatabase();
        // Groups by form_name to get one row per form; the other columns come from a row of that
        // group chosen by SQLite, so the field values in each result belong to just one field of
        // the form.
        String selectQuery = "select  * from form_genarator group by form_name";
        Cursor cursor = database.rawQuery(selectQuery, null);
        String query = "query" + cursor.toString();
        ArrayList<FormNames> kpiFormGenaratorArrayList = new ArrayList<FormNames>();
        // An empty table gives an empty list, never null.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    FormNames kpiModel = new FormNames(cursor.getInt(cursor.getColumnIndex(KpiDbColumn.ID)),
                            cursor.getInt(cursor.getColumnIndex(KpiDbColumn.FORMID)),
                            cursor.getString(cursor.getColumnIndex(KpiDbColumn.FORM_NAME)),

                            cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_ID)),
                            cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_NAME)),
                            cursor.getString(cursor.getColumnIndex(KpiDbColumn.LABEL_NAME)),
                            cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_DATA_TYPE)),
                            cursor.getInt(cursor.getColumnIndex(KpiDbColumn.REQUIRED))


                    );
                    kpiFormGenaratorArrayList.add(kpiModel);
                } while (cursor.moveToNext());
            }
        }

        return kpiFormGenaratorArrayList;
    }



    public ArrayList<Type> getTypes(int keyId) {
        database = formDbHelper.getReadableDatabase();
        // Options are linked to their field by the id column, so this returns every option stored
        // under the field's id, or an empty list.
        String selectQuery = "select  * from " + KpiDbColumn.TABLE_TYPES + " where " + KpiDbColumn.ID+"='" + keyId + "'";
        Cursor cursor = database.rawQuery(selectQuery, null);
        String query = "query" + cursor.toString();
        ArrayList<Type> typesArrayList = new ArrayList<Type>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Type kpiModel = new Type(cursor.getInt(cursor.getColumnIndex(KpiDbColumn.ID)),
                            cursor.getInt(cursor.getColumnIndex(KpiDbColumn.FIELD_OPTION_ID)),
                            cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_OPTION_NAME))



                    );
                    typesArrayList.add(kpiModel);
                } while (cursor.moveToNext());
            }
        }

        return typesArrayList;
    }


    public ArrayList<FormData> getformlist(String formName) {

        database = formDbHelper.getReadableDatabase();

        // The form name is bound as a parameter, so any text, quotes included, matches as written.
        String q = "select *  from " + KpiDbColumn.TABLE_FORM_GENARATOR+ " where " + KpiDbColumn.FORM_NAME+ "=?";
        String logp =" selectqueryprm "+q;
        Cursor cursor = database.rawQuery(q, new String[]{formName});

        ArrayList<FormData> formDataArrayList = new ArrayList<FormData>();

        String logp1 =" selectqueryprm length "+cursor.getCount();
        if ( cursor.moveToFirst()) {
            do {
                FormData kpiModel = new FormData();

                int id = cursor.getInt(cursor.getColumnIndex(KpiDbColumn.ID));


                kpiModel.setId(cursor.getInt(cursor.getColumnIndex(KpiDbColumn.ID)));
                kpiModel.setForm_id(cursor.getInt(cursor.getColumnIndex(KpiDbColumn.FORMID)));
                kpiModel.setForm_name(cursor.getString(cursor.getColumnIndex(KpiDbColumn.FORM_NAME)));

                kpiModel.setFiled_id(cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_ID)));
                kpiModel.setField_name(cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_NAME)));

                kpiModel.setField_name(cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_NAME)));
                kpiModel.setLabel_name(cursor.getString(cursor.getColumnIndex(KpiDbColumn.LABEL_NAME)));


                kpiModel.setData_type(cursor.getString(cursor.getColumnIndex(KpiDbColumn.FIELD_DATA_TYPE)));

                // Runs one more query per field to attach its options, so a form with n fields
                // costs n+1 queries.
                kpiModel.setTypes(getTypes(id));




                kpiModel.setIs_manadtory(cursor.getInt(cursor.getColumnIndex(KpiDbColumn.REQUIRED)));




                formDataArrayList.add(kpiModel);

                String logp3 =" selectqueryprm insert data "+cursor.getCount();
           } while (cursor.moveToNext());
        }

        String logp6 =" selectqueryprm insert datas "+formDataArrayList;
        return formDataArrayList;
    }

    /**
     * Writes one row of answers into the form's table. The first, middle and last fields are
     * handled apart, as in createDynamicTableUsingFormData, so a single field is written only
     * once, and an empty list throws an exception this catch does not handle. Returns whether the
     * row was stored.
     */
    public boolean insertDynamicTableUsingFormData(String formname, ArrayList<FormShow> kpiFormGenaratorList) {
        database = formDbHelper.getWritableDatabase();

        try {
            ContentValues contentValues = new ContentValues();

            // Keys are quoted the same way as in createDynamicTableUsingFormData, so they match
            // the columns made there; two fields with one name keep only the last value.
            contentValues.put(quoteIdentifier(kpiFormGenaratorList.get(0).getField_name()), kpiFormGenaratorList.get(0).getInputValue());

            int i = 0;

            for (i = 1; i < kpiFormGenaratorList.size() - 1; ++i) {
                contentValues.put(quoteIdentifier(kpiFormGenaratorList.get(i).getField_name()), kpiFormGenaratorList.get(i).getInputValue());
            }

            if (i < kpiFormGenaratorList.size()) {
                contentValues.put(quoteIdentifier(kpiFormGenaratorList.get(i).getField_name()), kpiFormGenaratorList.get(i).getInputValue());
            }
            // insert returns -1 on failure, which gives false here.
            long rowId = database.insert(quoteIdentifier(formname), null, contentValues);
            // Closes the shared database; the next method call reopens it with getWritableDatabase
            // or getReadableDatabase.
            database.close();
            return rowId != -1;

        } catch (SQLException sqlInsetExgception) {
            String message = sqlInsetExgception.getMessage();

            return false;
        }
    }

    /**
     * Throws NullPointerException if getResult is null; an empty list writes nothing.
     */
    public void insertFormData(KPFormModuleData kpFormModuleData) {
        database = formDbHelper.getWritableDatabase();
        ArrayList<FormData> resultObj = kpFormModuleData.getResult();

        if (resultObj.size() > 0) {
            for (FormData resultModel : resultObj) {


                ContentValues cv = new ContentValues();

                cv.put(KpiDbColumn.ID, resultModel.getId());
                cv.put(KpiDbColumn.FORMID, resultModel.getForm_id());
                cv.put(KpiDbColumn.FORM_NAME, resultModel.getForm_name());
                cv.put(KpiDbColumn.FIELD_ID, resultModel.getFiled_id());
                cv.put(KpiDbColumn.FIELD_NAME, resultModel.getField_name());
                cv.put(KpiDbColumn.LABEL_NAME, resultModel.getLabel_name());
                cv.put(KpiDbColumn.FIELD_DATA_TYPE, resultModel.getData_type());
                cv.put(KpiDbColumn.REQUIRED, resultModel.getIs_manadtory());

                if (resultModel.getTypes()!= null && resultModel.getTypes().size() > 0)
                {
                    for (Type types : resultModel.getTypes())
                    {
                        ContentValues cv1 = new ContentValues();
                        // Each option row gets its field's id, the key getTypes later filters on.
                        cv1.put(KpiDbColumn.ID, resultModel.getId());
                        cv1.put(KpiDbColumn.FIELD_OPTION_ID, types.getOptionId());
                        cv1.put(KpiDbColumn.FIELD_OPTION_NAME, types.getOptionName());

                        // replace inserts the row, or overwrites a row that clashes on a unique
                        // key if the table defines one.
                        String k1 = "" + database.replace(KpiDbColumn.TABLE_TYPES, null, cv1);
                    }
                }

                // The field row is written after its options, again with replace, so sending the
                // same field id twice keeps one field row when id is a unique key.
                String k = "" + database.replace(KpiDbColumn.TABLE_FORM_GENARATOR, null, cv);

            }
        }
    }
}
