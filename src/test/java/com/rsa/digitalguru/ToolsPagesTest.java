/*
 * Tests the KPI forms delivered with the sync, the portal pages behind the home tiles, and the
 * audit screen. The KPI test goes from the form list to the tracker, fills each field it finds by
 * hint, and saves. It then reads the saved row with SQL from a table named after the form, with
 * columns named after the field labels. The photo field goes through a camera result and the
 * Gallery provider, which turns media store inserts into files under the app's folder. The portal
 * test opens each tile's screen from its started Intent and checks the loaded URL and the return
 * home on back.
 */
package com.rsa.digitalguru;

import static com.rsa.digitalguru.ToolsTest.find;
import static com.rsa.digitalguru.ToolsTest.follow;
import static com.rsa.digitalguru.ToolsTest.layout;
import static com.rsa.digitalguru.ToolsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.audit.GamesFragment;
import com.rsa.digitalguru.audit.MoviesFragment;
import com.rsa.digitalguru.quick_assessment.Quick_mBrowser;
import com.rsa.digitalguru.utilityTools.KpiDBHandler;
import com.rsa.digitalguru.utilityTools.KpiFormActivity;
import com.rsa.digitalguru.utilityTools.KpiFormDb;
import com.rsa.digitalguru.utilityTools.KpiTracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;

/** KPI forms, the portal pages and the audit screen. */
public class ToolsPagesTest extends AppTest {

    @Test
    public void kpiFormsComeWithTheSyncAndOneIsFilledAndSaved() throws Exception {
        MainActivity home = syncAccepted();
        KpiDBHandler forms = new KpiDBHandler(home);
        // Five fields of "Outlet Visit" mark the form set as synced. The next line consumes the
        // sync's own activity start.
        assertTrue(waitFor(() -> forms.getformlist("Outlet Visit").size() == 5));
        nextStarted();
        new NextActivity(home).nextActivity("KPI");
        KpiFormActivity list = follow(KpiFormActivity.class);
        RecyclerView names = list.findViewById(R.id.kpi_form_names);
        row(names, R.id.form_name, "Outlet Visit").performClick();
        KpiTracker tracker = follow(KpiTracker.class);
        RecyclerView fields = tracker.findViewById(R.id.kpi);

        View photo = field(fields, "Shelf photo");
        // Tapping the photo field's image opens a chooser. Item 0 is the choice that leads to the
        // camera, as the action checked below confirms.
        photo.findViewById(R.id.viewImage).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choose.getListView()).performItemClick(0);
        // Gallery is registered under the "media" authority before the result is delivered, so the
        // app's media store insert after the photo lands in it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        ShadowActivity.IntentForResult camera = shadowOf(tracker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The 8 by 6 size is distinctive, so the width of 8 read back from the saved row proves
        // that this photo was stored.
        Bitmap shot = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // The camera writes the photo to the file it was handed through the FileProvider
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The bytes go to temp.jpg in the external files directory. BitmapFactory decodes by
        // content, so PNG bytes under a .jpg name still read back.
        try (FileOutputStream out = new FileOutputStream(new File(tracker.getExternalFilesDir(null), "temp.jpg"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK is delivered to the tracker, then the looper is idled and the list laid out,
        // so the rows are redrawn with the photo.
        shadowOf(tracker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        layout(fields);

        ((EditText) field(fields, "Customers served").findViewById(R.id.formname)).setText("14");
        RadioGroup condition = field(fields, "Shelf condition").findViewById(R.id.radioGroup);
        // the photo redrew every row: the options are still listed once
        assertEquals(2, condition.getChildCount());
        for (int i = 0; i < condition.getChildCount(); i++) {
            // getText returns a CharSequence, so contentEquals is used to compare it with the
            // option text.
            if ("Good".contentEquals(((RadioButton) condition.getChildAt(i)).getText())) condition.check(condition.getChildAt(i).getId());
        }
        field(fields, "Visit date").findViewById(R.id.formname).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month index is zero-based: 11 is the twelfth month, which is why the stored text
        // below starts with 12.
        date.updateDate(2026, 11, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) field(fields, "Remarks").findViewById(R.id.formname)).setText("Shelves restocked");
        tracker.findViewById(R.id.btnSaveForm).performClick();
        // A successful save goes back to the form list.
        assertEquals(KpiFormActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The table name is the form name without spaces, and each column is the field label in
        // lower case with underscores, for example "Customers served" as customers_served.
        try (Cursor saved = new KpiFormDb(tracker).getReadableDatabase().rawQuery(
                "SELECT customers_served, shelf_condition, shelf_photo, visit_date, remarks FROM OutletVisit", null)) {
            // moveToLast selects the row just saved, even if earlier runs added rows.
            assertTrue(saved.moveToLast());
            assertEquals("14", saved.getString(0));
            assertEquals("Good", saved.getString(1));
            // The photo is kept as Base64 text and must decode to a real bitmap.
            byte[] image = Base64.decode(saved.getString(2), Base64.DEFAULT);
            Bitmap kept = BitmapFactory.decodeByteArray(image, 0, image.length);
            assertNotNull(kept);
            assertEquals(8, kept.getWidth());
            assertEquals("12/14/2026", saved.getString(3));
            assertEquals("Shelves restocked", saved.getString(4));
        }
        // Gallery's insert always yields id 1, so the photo's copy is gallery/1.jpg.
        assertTrue(new File(tracker.getExternalFilesDir(null), "gallery/1.jpg").length() > 0);

        // A form of a single field is stored and saved as well
        KpiFormActivity again = open(KpiFormActivity.class, list.getIntent());
        row(again.findViewById(R.id.kpi_form_names), R.id.form_name, "Shift Note").performClick();
        KpiTracker note = follow(KpiTracker.class);
        ((EditText) field(note.findViewById(R.id.kpi), "Note").findViewById(R.id.formname)).setText("Handed over");
        note.findViewById(R.id.btnSaveForm).performClick();
        try (Cursor saved = new KpiFormDb(note).getReadableDatabase().rawQuery("SELECT note FROM ShiftNote", null)) {
            assertTrue(saved.moveToLast());
            assertEquals("Handed over", saved.getString(0));
        }
        // Every queued start is drained, so the final assertNull sees only what the failing save
        // does.
        while (nextStarted() != null) {
            // the saves' and the camera's starts
        }

        // A table made before the form gained its field refuses the row: not reported as saved
        new KpiFormDb(note).getWritableDatabase().execSQL("DROP TABLE ShiftNote");
        // The rebuilt table lacks a note column, so the insert fails. The screen must say "Not
        // saved" and stay open.
        new KpiFormDb(note).getWritableDatabase().execSQL("CREATE TABLE ShiftNote(remarks VARCHAR(250))");
        note.findViewById(R.id.btnSaveForm).performClick();
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** The device's media store, as far as the camera result uses it: images kept as files of the app's folder. */
    public static class Gallery extends ContentProvider {
        /**
         * A media URI maps to gallery/<last path segment>.jpg under the external files directory.
         * The folder is created on each call if it is missing.
         */
        private File file(Uri uri) {
            File folder = new File(getContext().getExternalFilesDir(null), "gallery");
            folder.mkdirs();
            return new File(folder, uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert returns id 1, so all inserted images share one file.
            Uri image = ContentUris.withAppendedId(uri, 1);
            // The registered supplier makes an output stream opened on the returned URI write into
            // that file. The checked FileNotFoundException is wrapped because the supplier cannot
            // throw it.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(image, () -> {
                try {
                    return new FileOutputStream(file(image));
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return image;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A single DATA column row gives the file path the app reads back for the image.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates report one row changed without storing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Returns 1 only when the file was actually deleted.
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void portalPagesLoadWithTheUsersIdAndGoBackHome() throws Exception {
        // The signed-in user has id 101, which each page URL must end with.
        signedIn("asha", true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each entry holds the tile's code, the page title and a fragment the loaded URL must
        // contain.
        String[][] pages = {{"CL", "Training Calendar", "r=site/trainingcalander"}, {"CCAT", "Course Catalogue", "r=course-catalogue/index"},
                {"MTP", "My Team Performance", "team_report"}, {"ES", "Employee Speak", "r=employee-speaknewof/index"},
                {"ARCH", "Archive", "r=archive/index"}, {"OFFI", "Official Videos", "r=official-video/index"}};
        // The home's views are laid out so each tile can be found and clicked.
        layout(home.getWindow().getDecorView());
        for (String[] page : pages) {
            tile(home, page[1]).findViewById(R.id.imageView).performClick();
            Intent intent = nextStarted();
            // Each tile starts a different DrawerActivity subclass, so the class is loaded by the
            // name in the Intent. The unchecked cast is why the warning is suppressed.
            DrawerActivity shown = Robolectric.buildActivity((Class<DrawerActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            assertEquals(page[1], shown.getSupportActionBar().getTitle());
            String url = shadowOf(find(shown.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
            assertTrue(url, url.contains(page[2]) && url.endsWith("mobloginuserid=101"));
            shown.onBackPressed();
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Back starts the home and also finishes the page.
            assertTrue(shown.isFinishing());
        }
        for (Class<? extends DrawerActivity> screen : Arrays.asList(MyDevelopement.class, ActionLearning.class, Quick_mBrowser.class)) {
            // These screens are opened directly with a user_id extra of "101" and must load a URL
            // ending with that id.
            DrawerActivity shown = Robolectric.buildActivity(screen, new Intent(home, screen).putExtra("user_id", "101")).setup().get();
            String url = shadowOf(find(shown.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("mobloginuserid=101"));
            shown.onBackPressed();
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void auditScreenShowsBothFragments() {
        com.rsa.digitalguru.audit.FragmentActivity audit = Robolectric.buildActivity(com.rsa.digitalguru.audit.FragmentActivity.class).setup().get();
        // Both fragments come from the layout and are looked up through the platform
        // FragmentManager by their view ids.
        android.app.Fragment games = audit.getFragmentManager().findFragmentById(R.id.games_fragment);
        android.app.Fragment movies = audit.getFragmentManager().findFragmentById(R.id.movies_fragment);
        assertTrue(games instanceof GamesFragment && games.isVisible());
        assertTrue(movies instanceof MoviesFragment && movies.isVisible());
    }

    /** The row of the form field whose hint is label. */
    private static View field(RecyclerView fields, String label) {
        // The list is laid out first, and only the children laid out then are searched. A field
        // with no visible row ends in the AssertionError.
        layout(fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            EditText input = fields.getChildAt(i).findViewById(R.id.formname);
            if (label.contentEquals(input.getHint())) return fields.getChildAt(i);
        }
        throw new AssertionError("no field " + label);
    }
}
