/*
 * Routes the user at launch and then closes itself. A username stored in the "loginData"
 * preferences that the database still counts as logged in opens a home screen.
 */
package com.rsa.digitalguru;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rsa.digitalguru.TrainerDiary.MainActivity_Trainer;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.UserLogin;

import java.util.ArrayList;

/**
 * The launcher, and where the app restarts after a crash: a signed-in user goes to the home (a
 * trainer to the trainer's home), anyone else to Login.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        DBHandler dbHandler = new DBHandler(this);
        String username = getSharedPreferences("loginData", MODE_PRIVATE).getString("username", null);
        Class<?> next = Login.class;
        // A missing preference and a user the database no longer reports as logged in both lead to
        // Login.
        if (username != null && dbHandler.userAlreadyLogged(username)) {
            next = MainActivity.class;
            ArrayList<UserLogin> users = dbHandler.getUserLoginArrayList(username);
            // Any one row flagged "1" is enough to choose the trainer home.
            for (UserLogin user : users) {
                if ("1".equals(user.getIstrainer())) next = MainActivity_Trainer.class;
            }
        }
        startActivity(new Intent(this, next));
        // Finishing keeps the splash out of the back stack, so back from the next screen leaves
        // the app.
        finish();
    }
}
