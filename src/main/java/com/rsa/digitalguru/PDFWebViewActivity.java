/*
 * Renders a PDF one screen-wide bitmap per page and steps through it with Previous and Next.
 * onCreate records the watch-history row, reads whether it is already completed, and then picks
 * either the local file or the download path. Both paths end in openPdf, which creates the
 * renderer that showPage reads. pageIndex is shared by the buttons, the restore bundle and
 * openPdf. Reaching the last page calls markCompleted, and its completed flag makes the database
 * update and the sync happen at most once per screen.
 */
package com.rsa.digitalguru;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.model.WatchContentResponse;
import com.rsa.digitalguru.modelListData.WatchContentResponseData;
import com.rsa.digitalguru.service.VideoSyncservice;
import com.rsa.digitalguru.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows one PDF course content page by page (android.graphics.pdf.PdfRenderer, with Previous /
 * Next). It opens the downloaded copy Utils.getRootDirPath()/file_name when there is one (the name
 * from "course_content", else the "pdf_file" login preference the lists save), otherwise it first
 * downloads the remote "url" into the cache. Like Videoplayer it keeps a content_watch_his row for
 * "course_content" and marks it completed, then starts VideoSyncservice, once the last page is
 * shown.
 */
public class PDFWebViewActivity extends Activity {
    String pdfUrl;
    CourseThumnailDisplay courseContent;
    DBHandler dbHandler;
    /**
     * Null until openPdf succeeds, so showPage ignores button taps while it is null, for example
     * during the download.
     */
    PdfRenderer renderer;
    ParcelFileDescriptor fileDescriptor;
    /**
     * Current page, zero-based; it is restored from the bundle before the renderer exists and
     * clamped later by openPdf.
     */
    int pageIndex = 0;
    /**
     * True once the stored row says "1" or markCompleted has run, and it blocks a second update.
     */
    boolean completed = false;

    ImageView pageImage;
    ProgressBar progressBar;
    Button prevButton, nextButton;
    TextView pageNoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pdf_view);
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "PDFView");
        dbHandler = new DBHandler(this);

        pageImage = (ImageView) findViewById(R.id.pdf_page);
        progressBar = (ProgressBar) findViewById(R.id.pdf_progress);
        prevButton = (Button) findViewById(R.id.pdf_prev);
        nextButton = (Button) findViewById(R.id.pdf_next);
        pageNoText = (TextView) findViewById(R.id.pdf_page_no);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(pageIndex - 1);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(pageIndex + 1);
            }
        });

        pdfUrl = getIntent().getStringExtra("url");
        courseContent = (CourseThumnailDisplay) getIntent().getSerializableExtra("course_content");
        // Restoring before the file is opened lets openPdf return to the page that was shown
        // before a rotation.
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("page_index", 0);
        }
        if (courseContent != null) {
            // The row must exist before getWatchDataTime reads it and before markCompleted updates
            // it.
            insertData();
            WatchContentResponse watched = dbHandler.getWatchDataTime(courseContent);
            // Only the exact string "1" counts as completed; a missing row or any other value
            // leaves the last page able to mark it.
            completed = watched != null && "1".equals(watched.getCompleted());
        }

        // The content's own file name wins, and the saved "pdf_file" preference is used only when
        // there is no content or it has no name.
        String fileName = courseContent != null ? courseContent.getFile_name() : null;
        if (fileName == null) {
            fileName = getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("pdf_file", null);
        }
        File localCopy = null;
        // With no name at all, trim throws, the catch leaves localCopy null and the PDF is
        // downloaded instead.
        try {
            localCopy = new File(Utils.getRootDirPath(this), fileName.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isFile is false both for a path that does not exist and for one that names a directory,
        // and either case leads to the download.
        if (localCopy != null && localCopy.isFile()) {
            openPdf(localCopy);
        } else {
            downloadAndOpen();
        }
    }

    /** Fetches pdfUrl into the cache on a worker thread, then opens it on the UI thread. */
    private void downloadAndOpen() {
        // A fixed name in the cache, so each download overwrites the previous one.
        final File target = new File(getCacheDir(), "pdf_view.pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(60000);
                    // Any status other than 200, redirects included, leaves ok false, so the
                    // screen closes through failed; a null pdfUrl throws in new URL and ends the
                    // same way.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(target);
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.close();
                        in.close();
                        ok = true;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // ok is reassigned above, so it is copied into a final local that the inner
                // Runnable can capture.
                final boolean downloaded = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the screen is already finishing, onDestroy may have run, and a
                        // renderer opened now would never be closed.
                        if (isFinishing()) {
                            return;
                        }
                        if (downloaded) {
                            openPdf(target);
                        } else {
                            failed();
                        }
                    }
                });
            }
        }).start();
    }

    private void openPdf(File file) {
        try {
            // The descriptor stays open for as long as the renderer lives and is closed in
            // onDestroy.
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
        } catch (Exception e) {
            e.printStackTrace();
            failed();
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Clamps a restored index to the last page: index 5 on a 3-page document shows index 2. A
        // document with no pages gives -1, which showPage ignores.
        showPage(Math.min(pageIndex, renderer.getPageCount() - 1));
    }

    private void failed() {
        Toast.makeText(this, "Unable to open this PDF", Toast.LENGTH_SHORT).show();
        finish();
    }

    /** Renders page index at the screen width on a white background. */
    private void showPage(int index) {
        // Guards both buttons: Previous on page 0 asks for -1 and Next on the last page asks for
        // the page count, and both requests are dropped.
        if (renderer == null || index < 0 || index >= renderer.getPageCount()) {
            return;
        }
        pageIndex = index;
        // PdfRenderer allows only one open page at a time, so the page is closed right after
        // rendering.
        PdfRenderer.Page page = renderer.openPage(index);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Keeps the page's aspect ratio at screen width: a 612 x 792 page on a 1080-pixel screen
        // gives 1080 * 792 / 612 = 1397 pixels high, truncated by integer division.
        int height = width * page.getHeight() / page.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The page is drawn over whatever the bitmap holds, so it is filled white first; otherwise
        // blank areas would stay transparent.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        pageImage.setImageBitmap(bitmap);

        int count = renderer.getPageCount();
        // Shown one-based, so index 0 of 12 reads "1 / 12".
        pageNoText.setText((index + 1) + " / " + count);
        prevButton.setEnabled(index > 0);
        nextButton.setEnabled(index < count - 1);
        // Runs each time the last page is shown, and markCompleted makes repeats do nothing. A
        // one-page PDF is marked as soon as it opens.
        if (index == count - 1) {
            markCompleted(count);
        }
    }

    /** Marks the content read (pages as duration / time spent) and syncs it, once. */
    private void markCompleted(int pageCount) {
        // With no course content, as when only a URL was passed, nothing is recorded.
        if (courseContent == null || completed) {
            return;
        }
        // Set before the update, so a failed update is not retried on this screen.
        completed = true;
        // The page count is passed twice and "1" marks completion, and the sync service starts
        // only when the update reports success.
        if (dbHandler.UpdateContentComp(courseContent.getContent_id(), "0", "0", "0", courseContent.getSchedule_course_id(),
                String.valueOf(pageCount), String.valueOf(pageCount), "1")) {
            startService(new Intent(this, VideoSyncservice.class));
        }
    }

    /** Adds the watch-history row for this content unless it exists (as Videoplayer does). */
    private void insertData() {
        WatchContentResponse row = new WatchContentResponse();
        row.setContent_id(courseContent.getContent_id());
        row.setUser_id(courseContent.getUser_id());
        row.setDmode_id(String.valueOf(courseContent.getDmode_id()));
        row.setSession_id(String.valueOf(courseContent.getSession_id()));
        row.setSession_pro_id(String.valueOf(courseContent.getSession_pro_id()));
        row.setCourse_id(String.valueOf(courseContent.getCourse_id()));
        row.setSubject_id(String.valueOf(courseContent.getSubject_id()));
        row.setSchedule_course_id(courseContent.getSchedule_course_id());
        row.setContent_name(courseContent.getContent_name());
        row.setFile_name(courseContent.getFile_name());
        row.setFile_type(courseContent.getFile_type());
        row.setContent_status(courseContent.getContent_status());
        ArrayList<WatchContentResponse> rows = new ArrayList<>();
        rows.add(row);
        WatchContentResponseData data = new WatchContentResponseData();
        data.setResult(rows);
        try {
            // Checked so that reopening the same content does not add a second history row.
            if (!dbHandler.isContentExists(courseContent)) {
                dbHandler.insertContentWatHis(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a configuration change reopens the same page.
        outState.putInt("page_index", pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The renderer is closed before its descriptor, and both are null if the PDF was never
        // opened.
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
