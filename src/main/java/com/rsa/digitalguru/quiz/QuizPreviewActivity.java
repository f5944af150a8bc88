/*
 * Shows a read-only review of a finished quiz and gives the user two ways out: return to the
 * scheduled-course screen, or download a certificate first. onCreate reads the quiz list and
 * course identifiers from the launching Intent and fills the RecyclerView through
 * QuizPreviewAdapter. The certificate button is shown only when
 * DBHandler.isSessionWiseQuizCompleted returns 0, and for dmode "11" only when the test percent is
 * also exactly 100. Both buttons end in navigateToScheduledCoursePage; the certificate path first
 * queues a PDF download with the system DownloadManager.
 */
package com.rsa.digitalguru.quiz;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.utils.Utils;
import com.rsa.digitalguru.ScheduledCoursesActivity;
import com.rsa.digitalguru.adapter.QuizPreviewAdapter;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.CourseQuiz;

import java.net.URL;
import java.util.ArrayList;

public class QuizPreviewActivity extends AppCompatActivity {
    Context context;
    RecyclerView recyclerView;
    AppCompatButton okButton, downloadCertificateButton;
    ArrayList<CourseQuiz> quizList;
    QuizPreviewAdapter adapter;
    /**
     * Mode identifier as a string. It is compared with "11" to choose the certificate rule and is
     * sent both in the certificate query and to the next screen.
     */
    String dmode;
    /**
     * Kept as a string from the Intent but parsed to an int in navigateToScheduledCoursePage, so
     * it must hold digits.
     */
    String userId;
    String scheduleCourseId;
    String scheduleCourseTitle;
    /**
     * Read with getInt, so it is 0 when the launching Intent omits "test_percent".
     */
    int testPercent;
    DBHandler dbHandler;
    private URL certificateURL = null;
    String certificateLink = "";

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Builds the certificate query from dmode, plan_id and userId. When online it queues the
     * download and moves on only if the download was accepted. When offline it shows a toast and
     * moves on anyway.
     */
    private void downloadCertificate(String plan_id, String courseName) {
        if (isInternetOn()) {
            certificateLink = "https://training-host.example/portal/web/index.php?r=training-diary/quiz_certificate&mode_id=" + dmode + "&plan_id=" + plan_id +
                    "&mobloginuserid=" + userId;
            try {
                this.certificateURL = new URL(certificateLink);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Seconds since the epoch keep repeated downloads apart; for example, a courseName of
            // "Java" at second 1234 gives "Java Certificate_1234.pdf".
            String title = courseName + " Certificate_" + System.currentTimeMillis() / 1000 + ".pdf";

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(String.valueOf(certificateURL)));
            request.setTitle(title);
            request.setMimeType("application/pdf");

            request.allowScanningByMediaScanner();
            request.setAllowedOverMetered(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);

            try {
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns the download id. Navigation happens only when that id is not -1.
                // If enqueue throws, the exception is printed and the user stays on this screen.
                long response = manager.enqueue(request);
                if (response != -1) {
                    // Navigate to the required activity
                    navigateToScheduledCoursePage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // isInternetOn may already have shown its own "No Internet" toast, so two messages can
            // appear on this path.
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            // Navigate to the required activity
            navigateToScheduledCoursePage();
        }
    }

    private void onOkClicked(View view) {
        // Navigate to the required activity
        navigateToScheduledCoursePage();
    }

    private void onDownloadCertificateClicked(View view) {
        String courseName = dbHandler.getCourseName(userId, dmode, scheduleCourseId);
        downloadCertificate(scheduleCourseId, courseName);
    }

    /**
     * Returns true if either the mobile or the Wi-Fi state is CONNECTED or CONNECTING. Any other
     * combination returns false, and a toast is shown only when at least one of the two is
     * DISCONNECTED.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State mobileState = Utils.networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifiState = Utils.networkState(connectivityManager, ConnectivityManager.TYPE_WIFI);
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED) {
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Relaunches ScheduledCoursesActivity with the same identifiers. finish removes this screen,
     * so the user cannot come back to it.
     */
    public void navigateToScheduledCoursePage() {
        Intent intent = new Intent(this, ScheduledCoursesActivity.class);
        intent.putExtra("dmode", dmode);
        // parseInt throws NumberFormatException when userId or scheduleCourseId is null or not
        // numeric.
        intent.putExtra("user_id", Integer.parseInt(userId));
        intent.putExtra("schedule_course_id", Integer.parseInt(scheduleCourseId));
        intent.putExtra("schedule_course_title", scheduleCourseTitle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_preview);
        context = QuizPreviewActivity.this;
        Quiz quizActivity = new Quiz();
        quizList = new ArrayList<>();
        dbHandler = new DBHandler(context);
        recyclerView = findViewById(R.id.recyclerView_quizPreview);
        okButton = findViewById(R.id.okButton);
        downloadCertificateButton = findViewById(R.id.downloadCertificateButton);

        try {
            Intent intent = getIntent();
            // If the Intent has no extras, getExtras() returns null and the catch leaves the
            // remaining fields null. The dmode check below then needs dmode to be set.
            quizList = (ArrayList<CourseQuiz>) intent.getSerializableExtra("quiz");
            dmode = intent.getExtras().getString("dmode_id");
            userId = intent.getExtras().getString("user_id");
            scheduleCourseId = intent.getExtras().getString("schedule_course_id");
            scheduleCourseTitle = intent.getExtras().getString("schedule_course_title");
            testPercent = intent.getExtras().getInt("test_percent");
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new QuizPreviewAdapter(this, quizList);
        recyclerView.setAdapter(adapter);

        okButton.setText("Ok");
        okButton.setOnClickListener(this::onOkClicked);

        // A result of 0 is the only value that allows the certificate button to appear.
        int is_anyElement = dbHandler.isSessionWiseQuizCompleted(userId, dmode, scheduleCourseId, "");

        // For example, dmode "11" with a testPercent of 90 keeps the button hidden, while any
        // other mode shows it whenever the check returned 0.
        if (dmode.equalsIgnoreCase("11")) {
            if (is_anyElement == 0 && testPercent == 100) {
                downloadCertificateButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (is_anyElement == 0) {
                downloadCertificateButton.setVisibility(View.VISIBLE);
            }
        }

        downloadCertificateButton.setOnClickListener(this::onDownloadCertificateClicked);
    }
}
