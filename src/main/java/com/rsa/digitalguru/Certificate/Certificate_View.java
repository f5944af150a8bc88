/*
 * Shows the user name and the scheduled course title taken from the intent extras sent by the
 * certificate list. Back rebuilds that list screen with the user id, because the list needs it to
 * reload its rows.
 */
package com.rsa.digitalguru.Certificate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.utils.SharedPref;

public class Certificate_View extends AppCompatActivity {

    TextView userNameView,courseNameView;
    String userName,courseTitle,userId;

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Certificate_View.this, Certificate.class);
        // Put as a String because Certificate parses user_id with Integer.parseInt on a string
        // extra.
        intent.putExtra("user_id", userId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        userNameView = findViewById(R.id.uname);
        courseNameView = findViewById(R.id.cname);

        Intent i = getIntent();
        userName = i.getExtras().getString("user_name");
        courseTitle = i.getExtras().getString("schedule_course_title");
        // The list sends user_id as an int, so it is read with getInt; an absent value yields 0.
        userId = String.valueOf(i.getExtras().getInt("user_id"));

        userNameView.setText(userName);
        courseNameView.setText(courseTitle);
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Certificate View");

    }
}
