/*
 * Lists the forms stored in the local SQLite tables and opens the chosen one for filling in.
 * onCreate opens KpiDBHandler, reads the form rows through getFormNames and, when there is at
 * least one, builds a KpiFormNamesAdapter over them. Its click listener looks up the tapped row in
 * the data field and starts KpiTracker, passing that row's form name as both the "form_name" and
 * "title" extras. With no rows, no adapter is attached and the list stays empty.
 */
package com.rsa.digitalguru.utilityTools;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class KpiFormActivity extends AppCompatActivity {
    /**
     * Rows shown by the adapter. The click listener reads this field at click time, so a tapped
     * position maps to the entry at the same index here.
     */
    private List<FormNames> data;
    RecyclerView recyclerView;
    Context context;
    KpiFormNamesAdapter adapter;
    KpiDBHandler dbHandler;

    /**
     * Copies every row from getFormNamesArrayList into a new FormNames with the same eight values.
     * The result is an empty list, not null, when the table has no rows.
     */
    private List<FormNames> getFormNames(){
        List<FormNames> data = new ArrayList<>();
        ArrayList<FormNames> formNames = dbHandler.getFormNamesArrayList();
        String tag=""+formNames.size();
        if (formNames.size() > 0) {
            for (FormNames cn : formNames) {
                data.add(new FormNames(cn.getId(),cn.getForm_id(),cn.getForm_name(),cn.getFiled_id(),cn.getField_name(),cn.getLabel_name(),cn.getData_type(),cn.getIs_manadtory()));
            }
        }
        return data;
    }
    private List<Type> getTypesFromDb(){

        // Returns the list from dbHandler.getTypes(3) as it comes back, without copying it.
        ArrayList<Type> types = dbHandler.getTypes(3);
        String tag = "" + types.size();
        return types;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_form);
        recyclerView=(RecyclerView) findViewById(R.id.kpi_form_names);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(KpiFormActivity.this);
        // The handler must exist before getFormNames runs, because every read goes through it.
        dbHandler = new KpiDBHandler(getApplicationContext());
        KpiFormDb dbH=new KpiFormDb(KpiFormActivity.this);
        context=this;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        List<Type> types = null;

        types = getTypesFromDb();

        // Each getFormNames call queries the database again; the list kept in data comes from the
        // third call.
        if (getFormNames() != null) {
            if (getFormNames().size() > 0) {
                data = getFormNames();
                adapter = new KpiFormNamesAdapter(context, data, new RecyclerViewClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
                    @Override
                    public void onRecycleViewClick(View v, int position) {
                        Toast.makeText(getApplicationContext(), "" + data.get(position).getForm_name(), Toast.LENGTH_SHORT).show();
                        Intent in = new Intent(KpiFormActivity.this, KpiTracker.class);
                        // KpiTracker reads "form_name" to load the form's fields and "title" for
                        // its heading.
                        in.putExtra("form_name", data.get(position).getForm_name());
                        in.putExtra("title", data.get(position).getForm_name());
                        KpiFormActivity.this.startActivity(in);
                    }
                });
                recyclerView.setAdapter(adapter);

            }




        }

    }

}
