/*
 * Shows the fields of one stored form, lets the user attach photos to fields, saves the answers to
 * a table named after the form, and syncs form definitions with the server. onCreate reads the
 * form name from the starting intent, builds FormShow rows through getFormdata and hands them to
 * KpiAdapter; a tap on a field labelled "capture" opens selectImage. Camera and gallery results
 * come back through onActivityResult, which uses itemPosition and photoFile, both set before the
 * launch, to place the image in the adapter. Saving goes through KpiDBHandler, then returns to
 * KpiFormActivity and calls putnotify, whose POST reply is written back through insertFormData.
 */
package com.rsa.digitalguru.utilityTools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.utils.RecyclerViewClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KpiTracker extends AppCompatActivity {
    /**
     * Field rows of the open form. The adapter and the click listener both index into this list by
     * position.
     */
    private ArrayList<FormShow> data;
    private String title, formName;
    RecyclerView recyclerView;
    KpiAdapter adapter;
    KpiFormDb formDb;
    KpiDBHandler dbHandler;
    SQLiteDatabase database;
    boolean photoTaken;
    Button saveButton;
    /**
     * Adapter row that receives the next picked or captured image. selectImage or captureImage
     * sets it before the other activity starts, and it is read when the result comes back.
     */
    int itemPosition;
    /**
     * Title given to the image inserted into MediaStore; only captureImage sets it.
     */
    String imagePath;
    /**
     * Output file handed to the camera by selectImage. onCaptureImageResult decodes it when the
     * result carries no thumbnail.
     */
    File photoFile;
    TextView titleView;
    Context context;


    /**
     * DATA and model are the POST parameter keys, and formModule is the value sent under model.
     */
    public static final String DATA = "data";
    public static final String model = "module";
    public static final String formModule = "getKpimodel";
    public static final String url = "https://backend.example/api/webservice.php";
    /**
     * Initial socket timeout for the Volley request, in milliseconds.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

    /**
     * Removes every space from the form name to get the table name, so "Daily Visit" becomes table
     * DailyVisit. It creates that table from the field list and returns whether inserting the rows
     * succeeded. Two form names that differ only by spaces share one table.
     */
    private boolean createTableUsingFormData(String form_name, ArrayList<FormShow> data, ArrayList<String> values) {
        String tableName = form_name.replace(" ", "");
        dbHandler.createDynamicTableUsingFormData(tableName, data);
        return dbHandler.insertDynamicTableUsingFormData(tableName, data);

    }

    /**
     * Maps every FormData row of the given form to a FormShow carrying its name, field, label,
     * mandatory flag, data type and types. Returns an empty list when the form has no rows.
     */
    private ArrayList<FormShow> getFormdata(String form_name) {
        ArrayList<FormShow> formshow = new ArrayList<>();
        ArrayList<FormData> formData = dbHandler.getformlist(form_name);
        String tag = "" + formData.size();
        if (formData.size() > 0) {
            for (FormData cn : formData) {
                formshow.add(new FormShow(cn.getForm_name(), cn.getField_name(), cn.getLabel_name(), cn.getIs_manadtory(), cn.getData_type(), cn.getTypes()));
            }
        }
        return formshow;
    }

    /**
     * Collects the id of every form_genarator row whose form_name is '1' into a JSON array, then
     * posts it with module "getKpimodel"; the forms of the reply are stored with insertFormData.
     * The home's sync calls it too.
     */
    public static void putnotify(final Context context) {

        JSONArray jsonArray_notify = new JSONArray();
        try {
            // If form.db does not exist yet, getReadableDatabase creates it and its tables through
            // KpiFormDb.onCreate before the query runs.
            SQLiteDatabase database = new KpiFormDb(context).getReadableDatabase();
            ArrayList<FormData> notify = new ArrayList<>();
            FormData formDataItem = new FormData();
            String notifyquery = "select * from " + "form_genarator" + " where "
                    + "form_name" + "='1'";
            Cursor cursor_notify_obj = database.rawQuery(notifyquery, null);
            String TAG = "Pro::- DBHandler getNotifylist query: " + notifyquery;

            String tag = "Pro::- DBHandler getNotifylist cursor: " + cursor_notify_obj.getCount();


            if (cursor_notify_obj != null) {
                if (cursor_notify_obj.getCount() > 0) {
                    if (cursor_notify_obj.moveToFirst()) {
                        do {
                            JSONObject jsonObject_notify = new JSONObject();
                            // Each row becomes one object whose portal_id is the row's id column.
                            // With no matching rows the array stays empty and "[]" is still sent.
                            jsonObject_notify.put("portal_id", (cursor_notify_obj.getInt(cursor_notify_obj.getColumnIndex("id"))));

                            String TAGS = "Pro::- DBHandler Notify MOBILE_P_ID id: " + cursor_notify_obj.getInt(cursor_notify_obj.getColumnIndex("id"));


                            jsonArray_notify.put(jsonObject_notify);
                            String tage = "Pro::- DBHandler notifycourse inside notifycourse_quiz_arr: " + jsonArray_notify;

                        }
                        while (cursor_notify_obj.moveToNext());
                    }
                }

            }
        } catch (JSONException e) {
            // A JSON failure stops the loop, and the ids gathered up to that point are still
            // posted.
            e.printStackTrace();
        }


        // Kept in a local that is never reassigned, so the anonymous request class below can read
        // it in getParams.
        String json_ARRAY = jsonArray_notify.toString();
        String tag = "Pro::- Uploading notify Json " + json_ARRAY;


        StringRequest putreq_attd = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {

                try {
                    // The reply must be an object holding a "message" object. A missing key throws
                    // JSONException, which is caught below, so nothing is stored.
                    JSONObject object = new JSONObject(response).getJSONObject("message");

                    // success is compared as text, so both a boolean true and the string "true"
                    // pass.
                    if (object.get("success").toString().equals("true")) {

                        Gson gson = new Gson();
                        String s = object.getString("data").toString();
                        // The "data" value is turned into text and parsed by Gson into
                        // KPFormModuleData, which is then handed to insertFormData.
                        KPFormModuleData formModuleData = gson.fromJson(object.getString("data").toString(), KPFormModuleData.class);

                        if (formModuleData.getResult().size() > 0) {
                            String tag_json_obj = "" + formModuleData.getResult().size();
                        }
                        new KpiDBHandler(context).insertFormData(formModuleData);


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener()

        {
            // Failures that remain after the retries end here and change nothing locally.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })

        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new

                        HashMap<String, String>();
                params.put(model, formModule);
                params.put(DATA, json_ARRAY);

                return params;


            }


        };
        // One timeout of MY_SOCKET_TIMEOUT_MS, with Volley's default retry count and backoff
        // multiplier.
        putreq_attd.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The shared application queue runs the request off the UI thread and delivers onResponse
        // back on it.
        TuneemApplication.getAppInstance().

                addToRequestQueue(putreq_attd);

    }

    /**
     * Builds one JSON object keyed by each field's form name, holding the value at the same index.
     * values needs at least as many entries as formShows, or get throws IndexOutOfBoundsException.
     * When two fields share a name, the later value replaces the earlier one.
     */
    private void uploadFormData(String table_name, String pName, String pData, ArrayList<FormShow> formShows, ArrayList<String> values) {
        JSONObject jsonObject_formdata = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < formShows.size(); i++) {
                jsonObject_formdata.put(formShows.get(i).getForm_name(), values.get(i));
            }

            jsonArray.put(jsonObject_formdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String TAG = "Uploading add_mobile_reg_val Json " + jsonArray.toString();
    }

    private void onCaptureImageResult(Intent data) {
        // A camera given EXTRA_OUTPUT writes the photo to that file and may send no thumbnail.
        Bitmap thumbnail = data != null && data.hasExtra("data") ? (Bitmap) data.getExtras().get("data")
                : convertSrcToBitmap(photoFile.getAbsolutePath());
        // Inserting the bitmap into MediaStore gives a content URI whose file path is then looked
        // up. With a null URI, the adapter receives a null path alongside the bitmap.
        Uri tempUri = getImageUri(getApplicationContext(), thumbnail,imagePath);
        // CALL THIS METHOD TO GET THE ACTUAL PATH
        String finalFile = tempUri != null ? getRealPathFromURI(tempUri) : null;
        adapter.notifyDataSetChanged();
        // itemPosition, set before the launch, picks the row that takes the bitmap and the path.
        adapter.setImageInItem(itemPosition,thumbnail,finalFile);

    }

    /**
     * Starts the camera without EXTRA_OUTPUT, so the camera returns its image as a small bitmap in
     * the "data" extra. The result arrives under request code 1.
     */
    public void captureImage(final int pos, final String imageStr) {
        itemPosition=pos;
        imagePath=imageStr;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the camera, from either captureImage or selectImage, and code 2 is the gallery
        // pick. Cancelled results are ignored, and the row keeps its old image.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onCaptureImageResult(data);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            onSelectFromGalleryResult(data);
        }
    }

    private void onSelectFromGalleryResult(Intent data) {
        try {
            // getBitmap reads the picked image at full size through the content resolver. An
            // IOException leaves the row unchanged.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            adapter.notifyDataSetChanged();
            adapter.setImageInItem(itemPosition, bitmap, getRealPathFromURI(data.getData()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no file exists at src or when BitmapFactory cannot decode it.
     */
    public Bitmap convertSrcToBitmap(String src) {
        Bitmap bitmap = null;
        File imgFile = new File(src);
        if (imgFile.exists()) {
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        return bitmap;
    }


    /**
     * inImage must not be null, because compress is called on it first.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage,String name) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // insertImage returns null if the insert fails, and null is then returned.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage,name, null);
        return path != null ? Uri.parse(path) : null;
    }

    /**
     * Reads the DATA column of the first row the resolver returns for the URI. The query must
     * return a non-null cursor with at least one row holding that column.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_tracker);
        titleView = (TextView) findViewById(R.id.tv);
        Intent intent = getIntent();
        // Both extras come from KpiFormActivity, which sets each one to the chosen form's name.
        formName = intent.getStringExtra("form_name");
        title = intent.getStringExtra("title");
        titleView.setText(title);
        saveButton = (Button) findViewById(R.id.btnSaveForm);
        recyclerView = (RecyclerView) findViewById(R.id.kpi);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(KpiTracker.this);
        dbHandler = new KpiDBHandler(getApplicationContext());
        formDb = new KpiFormDb(KpiTracker.this);
        context = this;

        SharedPref.saveToPrefs(getApplicationContext(),"page_name","KPI Tracker");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter and the save listener are set only when the form has at least one field.
        // Otherwise the list stays empty and the save button does nothing.
        if (getFormdata(formName) != null) {
            if (getFormdata(formName).size() > 0) {
                data = getFormdata(formName);
                adapter = new KpiAdapter(KpiTracker.this, context, data, new RecyclerViewClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
                    @Override
                    public void onRecycleViewClick(View v, int position) {
                        Toast.makeText(getApplicationContext(), "Capture Start", Toast.LENGTH_SHORT).show();
                        Toast.makeText(getApplicationContext(), "" + data.get(position).getLabel_name(), Toast.LENGTH_SHORT).show();
                        // Only fields labelled exactly "capture" open the photo dialog.
                        if (data.get(position).getLabel_name().equals("capture")) {
                            Toast.makeText(getApplicationContext(), "Capture", Toast.LENGTH_SHORT).show();
                            selectImage(position);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The save must happen before KpiFormActivity starts. putnotify runs after
                        // the toast, and its request is sent without waiting for a reply. A row
                        // that is not stored keeps the form open with its answers.
                        if (!createTableUsingFormData(formName, data, adapter.valArrayList)) {
                            Toast.makeText(getApplicationContext(), "Not saved", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent in = new Intent(KpiTracker.this, KpiFormActivity.class);
                        KpiTracker.this.startActivity(in);
                        Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                        putnotify(context);
                    }
                });
            }
        }
    }

    public void selectImage(final int pos) {
        itemPosition = pos;
        // The chosen entry is found by comparing its text, so renaming an item also means changing
        // the matching check below.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(KpiTracker.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File f;
                    // From API 24 the file sits in this app's external files directory; on older
                    // versions it sits at the root of shared external storage. The fixed name
                    // means each new photo replaces the last one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        f = new File(getExternalFilesDir(null), "temp.jpg");
                    } else {
                        f = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    }

                    // photoFile is kept so that onCaptureImageResult can decode it when no
                    // thumbnail comes back. The authority built below must match a FileProvider
                    // declared for this app that covers the file's folder, or getUriForFile throws
                    // IllegalArgumentException.
                    photoFile = f;
                    // Another app gets the file through the FileProvider, as a file URI is refused
                    // from API 24.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(KpiTracker.this, getPackageName() + ".provider", f));

                    // Shares request code 1 with captureImage, so onCaptureImageResult handles
                    // both.
                    startActivityForResult(intent, 1);

                    photoTaken = true;

                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    // Request code 2 routes the picked image to onSelectFromGalleryResult.
                    startActivityForResult(
                            intent, 2);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void setClicked(int pos) {
        // Setting the adapter again makes the list rebind its visible rows from the adapter's
        // current data.
        recyclerView.setAdapter(adapter);
        int i = adapter.formShows.indexOf(pos);
    }
}
