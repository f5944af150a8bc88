/*
 * Shows course content items as RecyclerView rows, each with a thumbnail, a title and a View or
 * Download label, and opens or downloads the item's file when the row is tapped. When a row is
 * bound, its thumbnail is looked up under an encrypted file name in a hidden ".robi" folder. Its
 * content file is looked up by its plain name in the directory from Utils.getRootDirPath, and
 * whether that file exists decides whether a tap opens it or starts a download. Downloads run on a
 * thread pool through LongThread_prdown, which reports PRDownloader's id back into the holder so
 * later taps can pause or resume that download. A copy of the items taken in the constructor backs
 * filter, which rewrites the shown list in place. Taps on the whole row go to the supplied
 * RecyclerViewClickListener.
 */
package com.rsa.digitalguru.crtAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.rsa.digitalguru.Encrypt.ContentEncryption;
import com.rsa.digitalguru.PDFWebViewActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.mediaPlayer.AudioPlayer;
import com.rsa.digitalguru.mediaPlayer.Videoplayer;
import com.rsa.digitalguru.model.CourseContnet;
import com.rsa.digitalguru.quiz.Quiz_Sqlfile;
import com.rsa.digitalguru.utils.LongThread_prdown;
import com.rsa.digitalguru.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Every position has its own view type (see getItemViewType), so RecyclerView only hands a
 * recycled holder back to the same position. That keeps a holder's downloadId and click listeners
 * tied to one position.
 */
public class ContentSessionAdapter extends RecyclerView.Adapter<ContentSessionAdapter.CCViewHolder> {

    /**
     * After construction this is the caller's own list object, not a copy. filter clears and
     * refills it, so the caller sees the filtered contents as well. The empty default is always
     * replaced in the constructor.
     */
    List<CourseThumnailDisplay> visibleItems = Collections.emptyList();
    protected Context context;
    private String TAG = "ContentSessionAdapter";
    ContentEncryption encryption;
    /**
     * Scratch values shared by every bind and reused from row to row. Each pass of
     * onBindViewHolder recomputes them, but if encryption throws, the values left by the
     * previously bound row stay in place.
     */
    String fileName = "", encryptedFileName = "", encryptedFileExt = "", decryptedFileName = "";
    /**
     * totalFiles starts as the constructor argument but is overwritten by totalFileCount with the
     * number of content rows in the database. existingFileCount keeps the last on-disk count.
     * quizMode is passed unchanged to each download task.
     */
    int totalFiles = 0, existingFileCount = 0, quizMode = 0;
    Button actionButton;
    DBHandler dbHandler;
    /**
     * Holds the list from the most recent database query in getCourseContents_adpl.
     */
    ArrayList<CourseContnet> courseContents = null;
    LayoutInflater inflater;
    /**
     * One list shared by all downloads started from this adapter; each Download tap appends its
     * row's item and hands this same list to the task.
     */
    List<CourseThumnailDisplay> downloadingItems = new ArrayList<>();
    Quiz_Sqlfile quizDb;
    private RecyclerViewClickListener itemListener;
    /**
     * Copy of the items made in the constructor; filter always searches this copy, so items added
     * to the shown list afterwards are not found by a search.
     */
    private ArrayList<CourseThumnailDisplay> arraylist;
    private ArrayList<CourseThumnailDisplay> arraylist_;

    /**
     * The "loginData" preferences, where taps on PDF rows and Download labels record the chosen
     * file name under the key "pdf_file".
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    /**
     * visibleItems must be assigned before arraylist copies it, because the copy is the source
     * filter restores from. Both database helpers are opened once per adapter with the given
     * context.
     */
    public ContentSessionAdapter(Context context, List<CourseThumnailDisplay> items, Button actionButton, int quizMode,
                                 int totalFiles, RecyclerViewClickListener itemListener) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.visibleItems = items;
        this.itemListener = itemListener;
        quizDb = new Quiz_Sqlfile(context);
        this.actionButton = actionButton;
        this.totalFiles = totalFiles;
        this.quizMode = quizMode;

        this.arraylist = new ArrayList<CourseThumnailDisplay>();
        this.arraylist.addAll(visibleItems);
        dbHandler = new DBHandler(this.context);

        loginPreferences = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        encryption = new ContentEncryption();

    }

    //        Function to fetch ContentItems from the local database
    private List<CourseContnet> getCourseContents_adpl(String dmodeId, String scheduleCourseId, String courseId, String sessionId, String subjectId) {
        // Passes "0" for two of the query arguments and copies every returned row into a fresh
        // list. An empty result therefore gives an empty list, while the courseContents field
        // keeps the database's own list.
        List<CourseContnet> courseContentItems = new ArrayList<>();
        courseContents = dbHandler.getCourseContent(dmodeId, scheduleCourseId, courseId, sessionId, "0", subjectId, "0");
        if (courseContents.size() > 0) {
            String totalCount = "" + courseContents.size();
            for (CourseContnet cc : courseContents) {
                courseContentItems.add(cc);
            }
        }
        return courseContentItems;
    }

    //  get file size from URL
    private static int getFileSize(URL url) {
        URLConnection conn = null;
        try {
            conn = url.openConnection();
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).setRequestMethod("HEAD");
            }
            conn.getInputStream();
            return conn.getContentLength();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    //    public method to serach matreial in session details
    public void filter(String charText) {
        // Both the query and each name are lower-cased with the default locale, so matching is a
        // case-insensitive substring test. For example, a content named "Intro to Java" matches
        // "intro" or "JAVA".
        charText = charText.toLowerCase(Locale.getDefault());
        // The shown list is emptied first and then refilled from the constructor copy, never from
        // itself, so repeated searches do not narrow one another.
        visibleItems.clear();
        if (charText.length() == 0) {
            // An empty query restores every item from the copy, in its original order.
            visibleItems.addAll(arraylist);
        } else {
            for (CourseThumnailDisplay wp : arraylist) {
                if (wp.getContent_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    visibleItems.add(wp);
                }
            }
        }
        // The whole list is rebuilt, so every row is rebound rather than only the changed ones.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return visibleItems.size();
    }


    //    thread poool executor
    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // Core and maximum size are both twice the CPU count, so a 4-core device gets 8 threads.
        // The 60-second keep-alive applies only to threads above core size, and there are none
        // here. The LinkedBlockingQueue is unbounded, so extra tasks wait instead of being
        // rejected. Each call builds a new pool.
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(
                NUMBER_OF_CORES * 2,
                NUMBER_OF_CORES * 2,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    //    internet check
    public final boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns true when either the mobile or the Wi-Fi state reported by Utils.networkState is
        // CONNECTED or CONNECTING. Every other combination of states ends in false.
        if (Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (
                Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }


    public int totalFileCount(String dmodeId, String scheduleCourseId, String courseId, String sessionId, String subjectId) {
        // Counts how many of the session's content files are already on disk. The database is
        // queried three times with the same arguments, and only the third result is walked.
        int totalCount = 0;
        if (!getCourseContents_adpl(dmodeId, scheduleCourseId, courseId, sessionId, subjectId).isEmpty()) {
            if (getCourseContents_adpl(dmodeId, scheduleCourseId, courseId, sessionId, subjectId).size() > 0) {
                List<CourseContnet> courseContentItems = getCourseContents_adpl(dmodeId, scheduleCourseId, courseId, sessionId, subjectId);
                // This overwrites the totalFiles field with the database row count, which the tap
                // handler then compares with the returned count.
                totalFiles = courseContentItems.size();
                for (CourseContnet cc : courseContentItems) {
                    try {
                        String downloadUrl = "https://content.example/web/" + cc.getFile_path();
                        // The name is trimmed before the lookup. If an item throws here, for
                        // instance because it has no name, the empty catch skips it, so it is not
                        // counted.
                        String file_name = cc.getFile_name().trim();
                        Environment.getExternalStorageDirectory();
                        String root = Utils.getRootDirPath(context);
                        // For example, 5 content rows of which 3 files exist under the root
                        // directory leave totalFiles at 5 and return 3.
                        File file = new File(root + "/" + file_name);

                        boolean fileExits = file.exists();
                        if (fileExits) { totalCount += 1; }
                    } catch (Exception e) {}
                }
                String totalFilesException = "totalCount " + totalCount;
            }
        }

        return totalCount;
    }

    @Override
    public void onBindViewHolder(final CCViewHolder holder, int position) {
        // The size check guards every get call below; with an empty list the row only gets the
        // default logo.
        if (visibleItems.size() > 0) {

            // Each row's own thumbnail path is checked. If it is empty, the row shows the default
            // logo and hides its label.
            if (String.valueOf(visibleItems.get(position).getThumbnail_image_path()).equals("")) {
                // Only a path that is exactly the empty string lands here; a null path becomes the
                // text "null" through String.valueOf and takes the other branch.
                holder.thumbnail.setImageResource(R.drawable.robilogo);
                holder.actionLabel.setVisibility(View.GONE);
                // Opacity is reset because an earlier bind of this holder may have dimmed it to
                // 0.5.
                holder.thumbnail.setAlpha((float)(1.0));
                holder.actionLabel.setText("");

            } else {
                // This runs once for every visible item on every bind, and each pass adds 1 to
                // downloadId while no download is known under it. For example, with 3 items, two binds of the same holder raise it
                // from 0 to 6. PRDownloader pause/resume below looks it up by this value.
                for (int i = 0; i < visibleItems.size(); i++) {
                    if (PRDownloader.getStatus(holder.downloadId) == Status.UNKNOWN) holder.downloadId = holder.downloadId + 1;

                    File path;
                    // From Android N onward thumbnails sit in the app-specific external files
                    // directory, and before it at the root of shared external storage, in both
                    // cases inside the hidden ".robi" subfolder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        path = context.getExternalFilesDir(null);
                    } else { path = Environment.getExternalStorageDirectory(); }
                    File file = new File(path.getAbsolutePath() + "/.robi/");

                    try {
                        fileName = String.valueOf(visibleItems.get(position).getThumbnail_image_path());
                        // Keeps the text after the last "/". With no "/", lastIndexOf gives -1 and
                        // the whole string is kept. For example, "media/thumbs/a.png" gives
                        // "a.png" and the extension "png"; a name with no dot yields the whole
                        // name as its extension.
                        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                        String fileext = fileName.substring(fileName.lastIndexOf(".") + 1);
                        encryptedFileExt = String.valueOf(encryption.encrypt(fileext, encryption.key));
                        String fileName_p = String.valueOf(encryption.encrypt(fileName, encryption.key));
                        // The encrypted text is trimmed and its "/" characters removed, because a
                        // slash would otherwise split the value into a sub-path when it is joined
                        // to the folder.
                        encryptedFileName = fileName_p.trim();
                        encryptedFileName = encryptedFileName.replace("/", "");
                        // Digits are mapped one to one, 1 to 9 becoming a to i and 0 becoming j,
                        // so the stored name contains no digits. For example, "Q7/0z" turns into
                        // "Q70z" above and then "Qgjz" here.
                        encryptedFileName = encryptedFileName.replaceAll("1", "a").replaceAll("2", "b").replaceAll("3", "c").replaceAll("4", "d");
                        encryptedFileName = encryptedFileName.replaceAll("5", "e").replaceAll("6", "f").replaceAll("7", "g").replaceAll("8", "h");
                        encryptedFileName = encryptedFileName.replaceAll("9", "i").replaceAll("0", "j");
                        // A second pass drops any remaining "/" along with apostrophes.
                        encryptedFileName = encryptedFileName.replaceAll("/", "").replaceAll("'", "");
                        String loggingMgs = " File Name fileName: " + fileName + " \nfileext: " + fileext + " \nfileName_encrptd: " + encryptedFileName + " \nfileNameext_encrptd: " + encryptedFileExt +
                                " \nfileName_encdecryptd: " + decryptedFileName + " \nfileext content: " + visibleItems.get(position).getFile_type().toString();
                    } catch (IOException e) {
                        // Every failure in the name step is only printed. The bind goes on with
                        // whatever encryptedFileName held before.
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If the thumbnail file is missing, the default logo is shown and the title,
                    // label and click handling for the row are still set.
                    try {
                        // the thumbnail is stored under the encrypted name with an ".rtf" suffix
                        encryptedFileName = encryptedFileName + ".rtf";
                        // The thumbnail file is resolved inside the ".robi" folder chosen above,
                        // never in the content root directory.
                        File zeepFilePath_tmbnl = new File(file, encryptedFileName);
                        String zeepFilePath_tmb = "" + encryptedFileName;
                        Bitmap thumbImage = null;
                        if (zeepFilePath_tmbnl.exists()) {
                            // try-with-resources closes the stream even if decoding throws. A
                            // failure to open the file jumps to the outer catch, which skips the
                            // title, label and listener setup for this pass.
                            try (FileInputStream thumbStream = new FileInputStream(zeepFilePath_tmbnl)) {
                                thumbImage = BitmapFactory.decodeStream(thumbStream);
                            }
                        }
                        // BitmapFactory.decodeStream returns null for data it cannot decode, so an
                        // unreadable thumbnail file also falls back to the logo.
                        if (thumbImage != null) {
                            holder.thumbnail.setImageBitmap(thumbImage);
                        } else {
                            holder.thumbnail.setImageResource(R.drawable.robilogo);
                        }
                        holder.titleView.setText(visibleItems.get(position).getContent_name());
                        // File types are compared exactly and case-sensitively. zip and url rows
                        // only get a View label here, with no thumbnail click listener, so a tap
                        // on them goes through the row listener set in onCreateViewHolder.
                        if (visibleItems.get(position).getFile_type().equals("zip") ||
                                visibleItems.get(position).getFile_type().equals("url")) {

                            holder.thumbnail.setAlpha((float) (1.0));
                            holder.actionLabel.setVisibility(View.VISIBLE);
                            holder.actionLabel.setText("View");

                        } else {
                            // The cancel button is hidden for every downloadable type;
                            // LongThread_prdown receives it for use during a download.
                            holder.cancelButton.setVisibility(View.GONE);
                            String rootDir = Utils.getRootDirPath(context);
                            dbHandler.getFileSize(encryptedFileName);
                            boolean successFull = false;
                            // The content file is looked up by its plain file_name, untrimmed, in
                            // the root directory from Utils, unlike the thumbnail's encrypted
                            // name.
                            File file_exits = new File(rootDir + "/" + visibleItems.get(position).getFile_name());

                            successFull = file_exits.exists();
                            long fileSize = 0;
                            if (successFull) {
                                fileSize = file_exits.length();
                            }
                            // A file already on disk makes the row fully opaque and tappable, and
                            // the tap opens the file by type.
                            if (successFull) {
                                holder.actionLabel.setEnabled(true);
                                holder.cancelButton.setEnabled(false);
                                holder.thumbnail.setClickable(true);
                                holder.thumbnail.setAlpha((float) (1.0));
                                holder.actionLabel.setVisibility(View.VISIBLE);
                                holder.actionLabel.setText("View");
                                // open the downloaded file according to its type
                                holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Filter text for the quiz count. It selects by dmode,
                                        // schedule course and course id only, not by session or
                                        // subject.
                                        String where = "dmode_id=" + visibleItems.get(position).getDmode_id() +
                                                " and schedule_course_id=" + visibleItems.get(position).getSchedule_course_id() +
                                                " and course_id=" + visibleItems.get(position).getCourse_id();
                                        String content_items_cont = "where123 " + where;
                                        // Besides returning the number of present files, this call
                                        // resets totalFiles to the database row count, so the
                                        // comparison below checks present files against all rows
                                        // for this course, session and subject.
                                        existingFileCount = totalFileCount(
                                                String.valueOf(visibleItems.get(position).getDmode_id()),
                                                String.valueOf(visibleItems.get(position).getSchedule_course_id()),
                                                String.valueOf(visibleItems.get(position).getCourse_id()),
                                                String.valueOf(visibleItems.get(position).getSession_id()),
                                                String.valueOf(visibleItems.get(position).getSubject_id()));
                                        if (visibleItems.get(position).getDmode_id() == 11) {
                                            if (existingFileCount == totalFiles) {
                                                int quizCount = quizDb.Quiz_Count(where);
                                                if (quizCount == 0) {
                                                    actionButton.setVisibility(View.GONE);
                                                } else {
                                                    if (quizMode != 1) {
                                                        actionButton.setVisibility(View.GONE);
                                                    } else { actionButton.setVisibility(View.GONE); }
                                                }
                                            } else { actionButton.setVisibility(View.GONE); }
                                        }
                                        // uri stays null when the file is missing. The image and
                                        // office viewers below then receive a null data URI, while
                                        // the media players and the PDF screen are given paths or
                                        // URLs instead.
                                        Uri uri = null;
                                        File file = new File(rootDir + "/" + visibleItems.get(position).getFile_name());
                                        if (file.exists()) {
                                            String existsMsg = "onClick:exists " + file.getAbsolutePath();
                                            // getUriForFile needs a FileProvider declared under
                                            // the authority package name plus ".provider" whose
                                            // paths cover this directory, and it throws
                                            // IllegalArgumentException otherwise. The content URI
                                            // is readable by the viewer only because of the
                                            // FLAG_GRANT_READ_URI_PERMISSION added to each intent.
                                            uri = FileProvider.getUriForFile(context, context.getApplicationContext()
                                                            .getPackageName() + ".provider",
                                                    file);
                                            String uriMsg = "onClick: URI " + uri;
                                        } else {
                                            String notExistsMsg = "onClick: Not exists" + file.getAbsolutePath();
                                        }
                                        String user_id = visibleItems.get(position).getUser_id();
                                        String content_id = visibleItems.get(position).getContent_id();
                                        int course_id = visibleItems.get(position).getCourse_id();
                                        int session_id = visibleItems.get(position).getSession_id();
                                        int session_pro_id = visibleItems.get(position).getSession_pro_id();
                                        int dmode_id = visibleItems.get(position).getDmode_id();
                                        int subject_id = visibleItems.get(position).getSubject_id();
                                        String schedule_course_id = visibleItems.get(position).getSchedule_course_id();
                                        String content_name = visibleItems.get(position).getContent_name();
                                        String subject_name = visibleItems.get(position).getSubject_name();
                                        String file_name = visibleItems.get(position).getFile_name();
                                        String content_items = "onClick: " + visibleItems.get(position).getFile_path();
                                        String content_items_ = "onClick: in ContentSessionAdapter userid:" + user_id +
                                                " content_id:" + content_id +
                                                " course_id:" + course_id +
                                                " session_id:" + session_id +
                                                " session_pro_id:" + session_pro_id +
                                                " dmode_id:" + dmode_id +
                                                " subject_id:" + subject_id +
                                                " schedule_course_id:" + schedule_course_id +
                                                " content_name:" + content_name +
                                                " subject_name:" + subject_name +
                                                " file_name" + file_name +
                                                " file_type:" + visibleItems.get(position).getFile_type();

                                        // Each type has its own separate if. Because equals is
                                        // exact, "PNG" or any type not listed here opens nothing.
                                        if (visibleItems.get(position).getFile_type().equals("png")) {
                                            Intent pngintent = new Intent();
                                            pngintent.setAction(Intent.ACTION_VIEW);
                                            pngintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            pngintent.setDataAndType(uri, "image/png");
                                            context.startActivity(pngintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("jpg")) {
                                            Intent jpgintent = new Intent();
                                            jpgintent.setAction(Intent.ACTION_VIEW);
                                            jpgintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            jpgintent.setDataAndType(uri, "image/*");
                                            context.startActivity(jpgintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("jpeg")) {
                                            Intent jpegintent = new Intent();
                                            jpegintent.setAction(Intent.ACTION_VIEW);
                                            jpegintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            jpegintent.setDataAndType(uri, "image/*");
                                            context.startActivity(jpegintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("image")) {
                                            Intent Imageintent = new Intent();
                                            Imageintent.setAction(Intent.ACTION_VIEW);
                                            Imageintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            Imageintent.setDataAndType(uri, "image/*");
                                            context.startActivity(Imageintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("mp4")) {
                                            // The video player gets the local file path as a
                                            // string and the whole content item as an extra.
                                            Intent videointent = new Intent(context, Videoplayer.class);
                                            videointent.putExtra("video_url", String.valueOf(file));
                                            videointent.putExtra("course_content", visibleItems.get(position));
                                            context.startActivity(videointent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("mp3")) {
                                            // The audio player gets the local path and a fixed
                                            // "mp3" type.
                                            Intent mp3intent = new Intent(context, AudioPlayer.class);
                                            mp3intent.putExtra("audio_url", String.valueOf(file));
                                            mp3intent.putExtra("file_type", "mp3");
                                            context.startActivity(mp3intent);
                                        }
                                        if (visibleItems.get(position).getFile_type().equals("pdf")) {
                                            // commit writes synchronously, so the stored
                                            // "pdf_file" value is on disk before the activity is
                                            // launched.
                                            loginPrefsEditor = loginPreferences.edit();
                                            String content_items_cons = "onClick: " + visibleItems.get(position).getFile_path();
                                            loginPrefsEditor.putString("pdf_file", visibleItems.get(position).getFile_name());
                                            loginPrefsEditor.commit();
                                            Intent pdfintent = new Intent(context, PDFWebViewActivity.class);
                                            // The PDF screen is given the remote URL built from
                                            // file_path, not the local file that was found.
                                            pdfintent.putExtra("url", "https://content.example/web/" + visibleItems.get(position).getFile_path());
                                            pdfintent.putExtra("course_content", visibleItems.get(position));
                                            context.startActivity(pdfintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("xls")) {
                                            Intent xlsintent = new Intent();
                                            // Office types also add FLAG_ACTIVITY_NEW_TASK. xlsx
                                            // reuses the xls MIME type, pptx the ppt one and docx
                                            // the doc one.
                                            xlsintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            xlsintent.setAction(android.content.Intent.ACTION_VIEW);
                                            xlsintent.setDataAndType(uri, "application/vnd.ms-excel");
                                            context.startActivity(xlsintent);
                                        }
                                        if (visibleItems.get(position).getFile_type().equals("xlsx")) {
                                            Intent xlsxintent = new Intent();
                                            xlsxintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            xlsxintent.setAction(android.content.Intent.ACTION_VIEW);
                                            xlsxintent.setDataAndType(uri, "application/vnd.ms-excel");
                                            context.startActivity(xlsxintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("ppt")) {
                                            Intent pptintent = new Intent();
                                            pptintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            pptintent.setAction(android.content.Intent.ACTION_VIEW);
                                            pptintent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                                            context.startActivity(pptintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("pptx")) {
                                            Intent pptxintent = new Intent();
                                            pptxintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            pptxintent.setAction(android.content.Intent.ACTION_VIEW);
                                            pptxintent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                                            context.startActivity(pptxintent);
                                        }

                                        if (visibleItems.get(position).getFile_type().equals("doc")) {
                                            Intent docintent = new Intent();
                                            docintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            docintent.setAction(android.content.Intent.ACTION_VIEW);
                                            docintent.setDataAndType(uri, "application/msword");
                                            context.startActivity(docintent);
                                        }
                                        if (visibleItems.get(position).getFile_type().equals("docx")) {
                                            Intent docxintent = new Intent();
                                            docxintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            docxintent.setAction(android.content.Intent.ACTION_VIEW);
                                            docxintent.setDataAndType(uri, "application/msword");
                                            context.startActivity(docxintent);
                                        }
                                    }
                                });
                            } else {
                                // A file not yet on disk dims the thumbnail to half opacity and
                                // offers Download.
                                holder.thumbnail.setAlpha((float) (0.5));
                                holder.actionLabel.setText("Download");
                                // The listener is attached only if the device is online when the
                                // row is bound. Offline, a toast is shown on each pass instead,
                                // and any listener set by an earlier bind stays on the label.
                                if (isInternetOn()) {
                                    holder.actionLabel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Order matters. A running download is paused first,
                                            // so a second tap acts as pause. A paused one is
                                            // resumed before the new-download path, so it is never
                                            // restarted from scratch.
                                            if (Status.RUNNING == PRDownloader.getStatus(holder.downloadId)) {
                                                PRDownloader.pause(holder.downloadId);
                                                return;
                                            }
                                            holder.actionLabel.setEnabled(true);
                                            // The indeterminate blue bar shows activity from the
                                            // tap onward, including a resume.
                                            holder.progressBar.setIndeterminate(true);
                                            holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE,
                                                    PorterDuff.Mode.SRC_IN);
                                            if (Status.PAUSED == PRDownloader.getStatus(holder.downloadId)) {
                                                PRDownloader.resume(holder.downloadId);
                                                return;
                                            }
                                            // Reached only when PRDownloader knows no running or
                                            // paused download under the holder's current id.
                                            String downloadUrl = "https://content.example/web/" + visibleItems.get(position).getFile_path();
                                            String file_name = visibleItems.get(position).getFile_name();
                                            URL url = null;
                                            try {
                                                // A malformed URL is only printed; the task is still
                                                // given the URL string itself.
                                                url = new URL(downloadUrl);
                                            } catch (MalformedURLException e) {
                                                e.printStackTrace();
                                            }
                                            // The thumbnail stops taking taps while the download
                                            // runs, so the open-file listener cannot fire on a
                                            // partial file.
                                            holder.thumbnail.setClickable(false);
                                            loginPrefsEditor = loginPreferences.edit();
                                            loginPrefsEditor.putString("pdf_file", visibleItems.get(position).getFile_name());
                                            loginPrefsEditor.commit();

                                            // Each tap builds its own pool through
                                            // getThreadPoolExecutor.
                                            ThreadPoolExecutor threadPool = getThreadPoolExecutor();
                                            // The item is appended before the task starts, so the
                                            // task sees it in the shared list.
                                            downloadingItems.add(visibleItems.get(position));

                                            String positionTxt = "onClick: " + holder.getAdapterPosition() + "Position" + position;
                                            // The Handler is built on the thread running this
                                            // click, the main thread, so its callback runs there.
                                            // It stores msg.what in holder.downloadId, and later
                                            // pause and resume taps look up that id. The task
                                            // receives the holder's views, the root directory and
                                            // the plain file name.
                                            threadPool.execute(new LongThread_prdown(
                                                    visibleItems.get(holder.getAdapterPosition()),
                                                    position,
                                                    downloadingItems,
                                                    holder.downloadId,
                                                    downloadUrl,
                                                    rootDir,
                                                    file_name,
                                                    visibleItems.get(position).getFile_type(),
                                                    holder.progressBar,
                                                    holder.actionLabel,
                                                    holder.cancelButton,
                                                    holder.progressText,
                                                    holder.thumbnail,
                                                    new Handler(msg -> { holder.downloadId = msg.what; return true; }),
                                                    context,
                                                    visibleItems.get(position).getContent_name(),
                                                    actionButton,
                                                    totalFiles,
                                                    quizMode));

                                        }
                                    });
                                } else {
                                    // Shown during binding, so it can appear once for every pass
                                    // of the loop over visible items.
                                    Toast.makeText(context, "You are currently offline, please connect to the internet now",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } catch (IOException e) {
                        // A read failure here is only printed, and the next pass of the loop
                        // starts over for the same position.
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The row still gets the default logo when there is nothing to show.
            holder.thumbnail.setImageResource(R.drawable.robilogo);
        }

    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.matirial_item, parent, false);
        final CCViewHolder holder = new CCViewHolder(view);

        // The listener reads the layout position when the tap happens, not when the holder is
        // created, so it follows the row even after items move.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onRecycleViewClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }


    public class CCViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row views looked up once per holder and reused by every later bind and by the download
         * task.
         */
        ImageView thumbnail;
        TextView titleView;
        TextView actionLabel;
        Button cancelButton;
        TextView progressText;
        ProgressBar progressBar;
        /**
         * Starts at 0 and is increased in onBindViewHolder; once a download starts, it holds the id
         * PRDownloader gave it, which LongThread_prdown hands back through its Handler.
         */
        int downloadId = 0;


        public CCViewHolder(View view) {
            super(view);
            // Ids come from the matirial_item layout inflated in onCreateViewHolder; the casts
            // assume those view types.
            thumbnail = (ImageView) view.findViewById(R.id.img_seestion_type);
            titleView = (TextView) view.findViewById(R.id.textview_sesstion_name);
            actionLabel = (TextView) view.findViewById(R.id.buttonOne);
            cancelButton = (Button) view.findViewById(R.id.buttonCancelOne);
            progressText = (TextView) view.findViewById(R.id.textViewProgressOne);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBarOne);
        }
    }

    @Override
    public long getItemId(int pos) {
        // The id is simply the position, so it changes when filter reorders or drops items.
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are never shared
        // between positions.
        return position;
    }


}
