/*
 * Shows a RecyclerView of form fields, each bound to one FormShow, and collects the user's
 * answers. Each row's EditText, RadioGroup or ImageView is set up by the FormShow's data type:
 * Number, Radio, Browse, datetime, or plain text for anything else. Answers flow two ways, into
 * valArrayList by position and into each FormShow's inputValue, both written from listeners
 * attached at bind time. Image rows hand the tap to the hosting KpiTracker, and setImageInItem
 * stores the bitmap it gets back and redraws.
 */
package com.rsa.digitalguru.utilityTools;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.utils.ImageUtils;
import com.rsa.digitalguru.utils.RecyclerViewClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class KpiAdapter extends RecyclerView.Adapter<KpiAdapter.CCViewHolder> {

    /**
     * Indexed by adapter position; the first bind of a position adds its entry, and the listeners
     * later overwrite it with set(position, ...).
     */
    public ArrayList<String> valArrayList = new ArrayList<>();
    protected Context context;
    Activity activity;
    LayoutInflater inflater;
    public ImageView imageViewKPI;
    /**
     * Kept by reference from the constructor, so answers the listeners write into each FormShow
     * are seen by whoever passed the list in; stays the empty list under the two-argument
     * constructor, so no row shows.
     */
    List<FormShow> formShows = Collections.emptyList();
    /**
     * A separate list filled once in the constructor with the same FormShow objects; later adds or
     * removes on formShows do not reach it.
     */
    private ArrayList<FormShow> arraylist;
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    /**
     * Last answer written by any row's listener; shared by all rows and used to pad valArrayList
     * for newly bound positions.
     */
    String lastValue = null;


    public KpiAdapter(Activity activity, Context context, List<FormShow> formShows, RecyclerViewClickListener itemListener) {
        String s = "  crt data: 2 " + formShows;
        this.context = context;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.formShows = formShows;
        this.itemListener = itemListener;

        this.inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<FormShow>();
        this.arraylist.addAll(formShows);


    }


    /**
     * Offers camera, gallery or cancel. The camera writes to temp.jpg in the app's external files
     * folder from API 24 on, else in shared external storage; results come back to the activity
     * with request code 1 for the camera and 2 for the gallery.
     */
    private void selectImage() {
        CharSequence options[] = new CharSequence[]{"Take Photo", "Choose from Gallery","Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Photo!");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (options[which].equals("Take Photo")) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file;
                    if (Build.VERSION.SDK_INT >= 24) {
                        file = context.getExternalFilesDir( null );
                    } else {
                        file = Environment.getExternalStorageDirectory();
                    }
                    File f = new File(file.getAbsolutePath(), "temp.jpg");
                    // The file is passed as a content URI from the FileProvider whose authority is
                    // the package name plus ".provider"; without such a provider declared in the
                    // manifest, getUriForFile throws.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f));
                    activity.startActivityForResult(intent, 1);

                } else if (options[which].equals("Choose from Gallery")) {

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, 2);

                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }

            }
        });
        builder.show();
    }



    /**
     * Builds one horizontal RadioGroup with buttons numbered from 1 and labelled "Radio 1", "Radio
     * 2" and so on; the outer loop runs once, so i is always 0.
     */
    public void addRadioButtons(int numberOfRadioButtons) {
        for (int i = 0; i < 1; i++) {
            RadioGroup rg = new RadioGroup(activity);
            rg.setOrientation(RadioGroup.HORIZONTAL);
            for (int j = 1; j <= numberOfRadioButtons; j++) {
                RadioButton rb = new RadioButton(activity);
                rb.setId((i * 2) + j);
                rb.setText("Radio " + rb.getId());
                rg.addView(rb);
            }
        }
    }


    @Override
    public int getItemCount() {
        return formShows.size();

    }


    /**
     * Sets the image on the row's FormShow and redraws every row; the base64 argument is not used
     * (the bind encodes the bitmap).
     */
    public void setImageInItem(int positon, Bitmap bitmap, String base64) {
        formShows.get(positon).setBitmap(bitmap);
        // Redraws all rows rather than one, so every row is rebound and each Browse row re-encodes
        // its bitmap.
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(final CCViewHolder holder, final int position) {


        if (formShows.size() > 0) {
            // The label is trimmed; a null label or null data type on a FormShow throws
            // NullPointerException in this bind.
            holder.formNameEditText.setHint(formShows.get(position).getLabel_name().trim());
        }

        // A recycled holder may come from a row of another type, so every widget is reset to its
        // default before the branch for this row's type changes it.
        holder.formNameEditText.setEnabled(true);
        holder.formNameEditText.setVisibility(View.VISIBLE);
        // This also turns focusability back on after a datetime row turned it off.
        holder.formNameEditText.setFocusableInTouchMode(true);
        holder.formNameEditText.setOnClickListener(null);
        // Clearing the listener before clearCheck and removeAllViews keeps the previous row's
        // listener from firing and writing into that row's position.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.setVisibility(View.GONE);
        holder.viewImage.setVisibility(View.GONE);

        if (formShows.get(position).getData_type().equals("Number")) {
            holder.formNameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else if (formShows.get(position).getData_type().equals("Radio")) {
            // The EditText stays visible but disabled, so the answer comes only from the radio
            // buttons.
            holder.formNameEditText.setEnabled(false);

            List<Type> dataValue = formShows.get(position).getTypes();


            holder.radioGroup.setVisibility(View.VISIBLE);
            // A rebound holder drops the buttons it already had, so the group lists each option once.
            holder.radioGroup.clearCheck();
            holder.radioGroup.removeAllViews();
            if (dataValue != null && dataValue.size() > 0) {


                for (int i = 0; i < dataValue.size(); i++) {
                    RadioButton rb = new RadioButton(activity);
                    // Ids start at 10, so option 0 gets id 10, option 1 gets 11, and so on; the
                    // listener finds the button by that id, then uses only its text.
                    rb.setId(i+10);
                    rb.setText(dataValue.get(i).getOptionName());
                    holder.radioGroup.addView(rb);
                }

            }


            // A selection stores the option's text, not its id, in valArrayList, in lastValue and
            // in the row's inputValue, and shows it in a Toast.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    // This will get the radiobutton that has changed in its check state
                    holder.selectedRadioButton = (RadioButton)radioGroup.findViewById(i);
                    // This checks if a radio button has been checked
                    if(holder.selectedRadioButton != null && i>-1){
                        Toast.makeText(activity, holder.selectedRadioButton.getText(), Toast.LENGTH_SHORT).show();

                        String lstval = holder.selectedRadioButton.getText().toString();
                        lastValue = lstval;
                        valArrayList.set(position, lstval);
                        formShows.get(position).setInputValue(lastValue);
                    }
                }
            });


        } else if (formShows.get(position).getData_type().equals("Browse")) {
            // Image rows hide the text box; the answer is the bitmap in string form, made by
            // ImageUtils on each bind.
            holder.formNameEditText.setVisibility(View.GONE);

            if (formShows.get(position).getBitmap()!= null) {
                holder.viewImage.setImageBitmap(formShows.get(position).getBitmap());
                String base64 = new ImageUtils().BitMapToString(formShows.get(position).getBitmap());
                formShows.get(position).setInputValue(base64);
            }
            holder.viewImage.setVisibility(View.VISIBLE);

            // The cast needs the hosting activity to be a KpiTracker, or a tap throws
            // ClassCastException; position is the bind-time value captured here.
            holder.viewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((KpiTracker) activity).selectImage(position);

                }
            });

        } else if (formShows.get(position).getData_type().equals("datetime")) {
            // Without focus, a tap goes to the click listener below instead of opening the
            // keyboard.
            holder.formNameEditText.setFocusable(false);

            // One Calendar per bind starts at the current date and keeps the last picked date, so
            // reopening the picker on this row shows that date.
            final Calendar myCalendar = Calendar.getInstance();

            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // monthOfYear is zero-based like Calendar.MONTH, so the value 2 is the third
                    // month and prints as "03".
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String myFormat = "MM/dd/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                    // Setting the text also fires this row's TextWatcher, which writes the same
                    // string into valArrayList and the FormShow's inputValue.
                    holder.formNameEditText.setText(sdf.format(myCalendar.getTime()));
                    valArrayList.set(position, holder.formNameEditText.getText().toString());

                }
            };

            holder.formNameEditText.setOnClickListener(v -> new DatePickerDialog(context, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        } else {
            // Any other data type falls here as plain text, including one that differs only in
            // letter case, since equals is case-sensitive.
            holder.formNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }



        // Each bind removes the watcher of the previous bind, so an edit only writes into the
        // position of the row the view shows now.
        if (holder.textWatcher != null) {
            holder.formNameEditText.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text, not just the changed part, so each keystroke
                // replaces the stored answer.
                String lstval = holder.formNameEditText.getText().toString();
                lastValue = lstval;

                valArrayList.set(position, lstval);
                formShows.get(position).setInputValue(lastValue);
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.formNameEditText.addTextChangedListener(holder.textWatcher);


        // Adds entries only up to this position, so binding the same position again keeps later
        // entries in place. Until something is entered, the value stored is whatever lastValue held from
        // any row, which may be null.
        while (valArrayList.size() <= position) {
            valArrayList.add(lastValue);
        }

    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = inflater.inflate(R.layout.text_kpi, viewGroup, false);
        final CCViewHolder holder = new CCViewHolder(view);

        // getLayoutPosition is read at click time, so the listener gets the row's current place
        // even after the holder has been reused.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Capture Start in ", Toast.LENGTH_SHORT).show();
                itemListener.onRecycleViewClick(v, holder.getLayoutPosition());
            }
        });

        return holder;
    }


    /**
     * Sets only the context: inflater, activity and listener stay null and formShows stays empty,
     * so the adapter shows no rows.
     */
    public KpiAdapter(Context context, String mStringFilterList) {
        this.context = context;


    }


    /**
     * Holds the views of the text_kpi layout for one row, the button last picked in its group and
     * the TextWatcher the next bind must remove.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {
        EditText formNameEditText;
        ImageView viewImage;
        RadioGroup radioGroup;
        RadioButton selectedRadioButton;
        TextWatcher textWatcher;

        public CCViewHolder(View view) {
            super(view);

            this.formNameEditText = (EditText) view.findViewById(R.id.formname);
            this.viewImage = (ImageView) view.findViewById(R.id.viewImage);
            this.radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        }

    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when rows move.
        return position;
    }


}
