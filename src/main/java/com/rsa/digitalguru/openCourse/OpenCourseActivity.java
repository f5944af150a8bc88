/*
 * Shows a vertical, divider-separated list of open courses inside the drawer layout inherited from
 * DrawerActivity. onCreate inflates the page layout into contentFrame, marks the current drawer
 * entry as checked, and then calls init. init finds the views, installs the toolbar as the action
 * bar, builds a fixed sample list and hands it to OpenCourseAdapter, whose image clicks open
 * OpenCourse_DetailView. After that, onCreate records the page name in shared preferences under
 * the key page_name.
 */
package com.rsa.digitalguru.openCourse;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class OpenCourseActivity extends DrawerActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    Context context22;
    OpenCourseAdapter adapter;
    private List<OpenCourse> data;

    /**
     * Builds eight identical entries that share one drawable and one title; the adapter draws one
     * row per entry, so the list shows eight rows.
     */
    private List<OpenCourse> getOpenCoursedata(){
        List<OpenCourse> data=new ArrayList<>();
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        data.add(new OpenCourse(R.drawable.openc, "Open Cources"));
        return data;
    }

    private void init(){
        recyclerView=(RecyclerView)findViewById(R.id.recyclerOp);
        toolbar=(Toolbar)findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);

        context22=this;
        data=getOpenCoursedata();
        // Tells RecyclerView that changes to the item contents do not change its own size, so it
        // can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        adapter=new OpenCourseAdapter(context22,data);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before init runs, because init looks up recyclerOp and toolBar by id within
        // this layout.
        getLayoutInflater().inflate(R.layout.activity_open_course, contentFrame);

        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);
        init();

        // Writes the same page_name key that OpenCourse_DetailView writes, so the stored value
        // names whichever of these screens was created last.
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Open Course");

    }


}
