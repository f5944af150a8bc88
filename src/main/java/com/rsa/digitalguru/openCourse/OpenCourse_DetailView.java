package com.rsa.digitalguru.openCourse;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a vertical, divider-separated list of detail rows for an open course as its own activity,
 * without the drawer. onCreate sets the layout and then calls init. init finds the list and the
 * toolbar, makes the toolbar the action bar with an up arrow, fills the list with fixed sample
 * rows and attaches OpenCourseDetailAdapter. Nothing is read from the launching intent, so every
 * launch shows the same rows, and the page name is then stored in shared preferences under
 * page_name.
 */
public class OpenCourse_DetailView extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    Context context;
    OpenCourseDetailAdapter adapter;
    private List<OpenCourseDetail> data;

    /**
     * Returns eight identical rows, each with url "Open Cources", weak "Weak 1" and upload
     * "upload"; the adapter renders all eight.
     */
    private List<OpenCourseDetail> getOpenCourseDetailsdata(){
        List<OpenCourseDetail> data=new ArrayList<>();
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        data.add(new OpenCourseDetail("Open Cources", "Weak 1", "upload"));
        return data;
    }

    private void init(){
        recyclerView=(RecyclerView)findViewById(R.id.recyclerOpDetails);
        toolbar=(Toolbar)findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        // Non-null at this point because the toolbar was installed as the action bar on the line
        // just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);

        context=this;
        data=getOpenCourseDetailsdata();
        // Lets RecyclerView skip resizing itself when item contents change, because its size does
        // not depend on them.
        recyclerView.setHasFixedSize(true);
        adapter=new OpenCourseDetailAdapter(context,data);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because init finds recyclerOpDetails and toolBar by id in this
        // layout.
        setContentView(R.layout.activity_open_course__detail_view);
        init();

        // Overwrites the page_name value that OpenCourseActivity stores, so after opening a course
        // the saved name is "Open Course Detail View".
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Open Course Detail View");

    }
}
