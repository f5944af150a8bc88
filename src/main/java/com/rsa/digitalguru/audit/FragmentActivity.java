/*
 * Shows a single screen whose whole content comes from the activity_fragment layout, set once when
 * the activity is created.
 */
package com.rsa.digitalguru.audit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rsa.digitalguru.R;

public class FragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }


}
