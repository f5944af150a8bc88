/*
 * Shows a course session's content items in a RecyclerView, one row per item, with a thumbnail, a
 * title, like and comment counts, and a Download or View action. Binding a row looks for a
 * thumbnail cached under an encrypted file name and checks whether the content file already exists
 * in the app's root download folder. It then either wires a PRDownloader download run on a thread
 * pool, or wires a thumbnail tap that opens the file in a matching viewer. Like and comment counts
 * live in hidden TextViews of each row: getConlikeCmnt fills them from the sync web service, and
 * syncContent_Like toggles the user's like and adjusts them when the server reports success.
 * filter narrows the shown rows against a copy of the items taken at construction.
 */
package com.rsa.digitalguru.crtAdapter;

import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.rsa.digitalguru.ContentsListActivity;
import com.rsa.digitalguru.Encrypt.ContentEncryption;
import com.rsa.digitalguru.PDFWebViewActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.controller.TuneemApplication;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.mediaPlayer.AudioPlayer;
import com.rsa.digitalguru.mediaPlayer.Videoplayer;
import com.rsa.digitalguru.utils.AesEncryptionUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows come from displayList. Every per-row value a click handler or network reply needs later
 * (counts, self-like flag, download id) is kept in the row's views or its holder, not in the
 * adapter.
 */
public class ContentSessionAdapter_lc extends RecyclerView.Adapter<ContentSessionAdapter_lc.CCViewHolder> {
    private RecyclerViewClickListener itemListener;
    /**
     * Replaced in the constructor by the caller's own list object, so filter's clear and refill
     * act on the list the caller passed in.
     */
    List<CourseThumnailDisplay> displayList = Collections.emptyList();
    /**
     * Grows by one item on each Download tap that starts a new download, and is handed to each
     * LongThread_prdown task. Nothing in this class removes entries.
     */
    List<CourseThumnailDisplay> downloadQueue = new ArrayList<>();
    /**
     * fileName, encryptedFileName and encryptedExtension are adapter-wide scratch values that each
     * bind pass overwrites while it derives a thumbnail cache name. Their values carry over from
     * one row's bind to the next.
     */
    String fileName = "";
    String encryptedFileName = "";
    String encryptedExtension = "";
    String decryptedFileName = "";
    ContentEncryption encryption;
    DBHandler dbHandler;
    SharedPreferences langPreferences;
    String langCode;
    AlertDialog alertDialog;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    protected Context context;
    /**
     * Initial socket timeout, in milliseconds, for both Volley POSTs. Retries and backoff use
     * Volley's defaults.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Fixed copy of the items the adapter was built with, used by filter as the full set to
     * search.
     */
    private ArrayList<CourseThumnailDisplay> arraylist;
    private ArrayList<CourseThumnailDisplay> arraylist_;
    LayoutInflater inflater;

    public ContentSessionAdapter_lc(Context context, List<CourseThumnailDisplay> displayList, RecyclerViewClickListener itemListener) {
        this.inflater = LayoutInflater.from(context);
        this.displayList = displayList;
        this.context = context;
        // Each adapter keeps its own listener.
        this.itemListener = itemListener;
        // Copying at construction means items added to the caller's list afterwards never reach
        // filter's search set.
        this.arraylist = new ArrayList<CourseThumnailDisplay>();
        this.arraylist.addAll(displayList);
        this.dbHandler = new DBHandler(context);
        loginPreferences = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
        this.langPreferences = context.getSharedPreferences("ROBI", Context.MODE_PRIVATE);
        // Language code for DBHandler label lookups. It falls back to "bn" when the preference has
        // never been written.
        this.langCode = langPreferences.getString("lang_code", "bn");
        this.encryption = new ContentEncryption();
    }

    /**
     * Rebuilds displayList from arraylist and redraws every row. For example, with items "Intro
     * Video" and "Quiz", the query "VID" lowercases to "vid" and keeps only "Intro Video", while
     * an empty query restores both.
     */
    public void filter(String charText) {
        // Lowercasing both the query and each content name with the same default locale makes the
        // match case-insensitive.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means each call starts from the full arraylist copy, so successive
        // queries never narrow an already narrowed list.
        displayList.clear();
        if (charText.length() == 0) {
            displayList.addAll(arraylist);
        } else {
            for (CourseThumnailDisplay wp : arraylist) {
                if (wp.getContent_name().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    displayList.add(wp);
                }
            }
        }
        // A full refresh is needed because any number of rows may have appeared or disappeared.
        notifyDataSetChanged();
    }

    @Override
    public CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.matirial_item_lc, parent, false);
        final CCViewHolder viewHolder = new CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder was created, so a
                // recycled holder reports the row it currently shows.
                itemListener.onRecycleViewClick(v, viewHolder.getLayoutPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ContentSessionAdapter_lc.CCViewHolder holder, int position) {
        // With an empty list only the placeholder image is set, in the else branch at the end.
        if (displayList.size() > 0) {
            // A row whose own item has an empty thumbnail path shows the placeholder.
            if (String.valueOf(displayList.get(position).getThumbnail_image_path()).equals("")) {
                holder.thumbnailView.setImageResource(R.drawable.robilogo);

                holder.actionButton.setVisibility(View.GONE);
                holder.thumbnailView.setAlpha(1F);
                holder.actionButton.setText("");
            } else {


                // The loop runs once per item in displayList, but every pass binds the same row at
                // position; i only feeds fileStr. The continue in the Download branch ends a pass
                // early.
                for (int i = 0; i < displayList.size(); i++) {

                    // The like and comment strip is shown only while a mobile or Wi-Fi connection
                    // is up or connecting.
                    if(isInternetOn()){holder.networkLayout.setVisibility(View.VISIBLE);}else{holder.networkLayout.setVisibility(View.GONE);}

                    // These parses need the three hidden count views to hold integer text, either
                    // from the layout or from an earlier getConlikeCmnt reply. Non-numeric text
                    // throws NumberFormatException, and no try block here catches it.
                    int self_like = Integer.parseInt(String.valueOf(holder.selfLikeView.getText().toString().trim()));
                    int total_like = Integer.parseInt(String.valueOf(holder.likeCountView.getText().toString().trim()));
                    int total_cmnt = Integer.parseInt(String.valueOf(holder.commentCountView.getText().toString().trim()));

                    // A non-empty localized label wins. For example, with no stored "like_tv"
                    // label and a count of 3, the button reads "Like (3)".
                    if (!dbHandler.getLabelName(langCode, "like_tv").equals(""))
                        holder.likeButton.setText(dbHandler.getLabelName(langCode, "like_tv") + "(" + total_like + ")");
                    else {
                        holder.likeButton.setText("Like (" + total_like + ")");
                    }

                    if (!dbHandler.getLabelName(langCode, "cmnt_tv").equals(""))
                        holder.commentButton.setText(dbHandler.getLabelName(langCode, "cmnt_tv") + "(" + total_cmnt + ")");
                    else {
                        holder.commentButton.setText("Comment (" + total_cmnt + ")");
                    }

                    // A self_like of 1 marks the current user's own like with the companyloges
                    // color; any other value uses genre. On API 23 and above, getColor takes a
                    // theme argument, passed as null.
                    if (self_like == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            holder.likeButton.setTextColor(context.getResources().getColor(R.color.companyloges, null));
                        else holder.likeButton.setTextColor(context.getResources().getColor(R.color.companyloges));
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            holder.likeButton.setTextColor(context.getResources().getColor(R.color.genre, null));
                        else holder.likeButton.setTextColor(context.getResources().getColor(R.color.genre));
                    }

                    // user_id is stored as a string on the item, so it must parse as an int or
                    // binding this row throws.
                    final int userId = Integer.parseInt(displayList.get(position).getUser_id());
                    final String dmodeId = String.valueOf(displayList.get(position).getDmode_id());
                    final String courseId = String.valueOf(displayList.get(position).getCourse_id());
                    final String sessionId = String.valueOf(displayList.get(position).getSession_id());

                    // Each online pass sends one request to refresh this row's counts. The reply
                    // writes into the holder's views whenever it arrives.
                    if (isInternetOn()) {
                        getConlikeCmnt(
                                userId,
                                dmodeId,
                                displayList.get(position).getSchedule_course_id(),
                                courseId,
                                sessionId,
                                displayList.get(position).getContent_status(),
                                displayList.get(position).getContent_name(),
                                displayList.get(position).getFile_name(),
                                holder.selfLikeView,
                                holder.likeCountView,
                                context,
                                holder.likeButton,
                                holder.commentCountView,
                                holder.commentButton,
                                dbHandler,
                                langCode
                        );
                    }

                    // The handler captures the bind-time position and this holder's views.
                    // syncContent_Like reads the current like state from those views and flips it.
                    holder.likeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isInternetOn()) {

                                syncContent_Like(
                                        userId,
                                        dmodeId,
                                        displayList.get(position).getSchedule_course_id(),
                                        courseId,
                                        sessionId,
                                        displayList.get(position).getContent_status(),
                                        displayList.get(position).getContent_name(),
                                        displayList.get(position).getFile_name(),
                                        holder.selfLikeView,
                                        holder.likeButton,
                                        context,
                                        holder.likeCountView
                                );
                            } else {
                                Toast.makeText(context, "Check your network conectivity!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    holder.commentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isInternetOn()) {

                                // Comment entry is delegated to ContentsListActivity, which
                                // receives the holder's comment views so it can update the count
                                // shown in this row.
                                ContentsListActivity.alertdialogStream(
                                        userId,
                                        dmodeId,
                                        displayList.get(position).getSchedule_course_id(),
                                        courseId,
                                        sessionId,
                                        displayList.get(position).getContent_status(),
                                        displayList.get(position).getContent_name(),
                                        displayList.get(position).getFile_name(),
                                        context,
                                        alertDialog,
                                        holder.commentCountView,
                                        holder.commentButton,
                                        dbHandler, langCode
                                );
                            } else {
                                Toast.makeText(context, "Check your network conectivity!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    try {

                        // get the SDCard directory
                        File root;
                        // From API 24 the app-specific external files directory is used; earlier
                        // versions use the shared external storage root.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            root = context.getExternalFilesDir(null);
                        } else {
                            root = Environment.getExternalStorageDirectory();
                        }

                        String fileStr = "" + i;
                        File myDir = new File(root.getAbsolutePath().toString() + "/.robi/");

                        try {
                            fileName = String.valueOf(displayList.get(position).getThumbnail_image_path());
                            // Keeps only the last path segment, and fileext everything after its
                            // last dot. For example, "uploads/thumbs/a12.png" gives fileName
                            // "a12.png" and fileext "png".
                            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                            String fileext = fileName.substring(fileName.lastIndexOf(".") + 1);
                            // Both the extension and the full name are encrypted with
                            // ContentEncryption's key. The resulting encrypted name identifies the
                            // thumbnail in the cache folder.
                            encryptedExtension = String.valueOf(encryption.encrypt(fileext, encryption.key));
                            encryptedFileName = String.valueOf(encryption.encrypt(fileName, encryption.key));
                            encryptedFileName = encryptedFileName.trim();
                            encryptedFileName = encryptedFileName.replace("/", "");

                            // Every digit is swapped for a letter and slashes and apostrophes are
                            // removed, so the result can serve as a single file name. For example,
                            // "x1y0/z" becomes "xayjz".
                            encryptedFileName = encryptedFileName
                                    .replaceAll("1", "a")
                                    .replaceAll("2", "b")
                                    .replaceAll("3", "c")
                                    .replaceAll("4", "d")
                                    .replaceAll("5", "e")
                                    .replaceAll("6", "f")
                                    .replaceAll("7", "g")
                                    .replaceAll("8", "h")
                                    .replaceAll("9", "i")
                                    .replaceAll("0", "j")
                                    .replaceAll("/", "")
                                    .replaceAll("'", "");


                            String ff = " File Name " +
                                    "fileName: " + fileName + " \n" +
                                    "fileext: " + fileext + " \n" +
                                    "fileName_encrptd: " + encryptedFileName + " \n" +
                                    "fileNameext_encrptd: " + encryptedExtension + " \n" +
                                    "fileName_encdecryptd: " + decryptedFileName + " \n" +
                                    "fileext content: " + displayList.get(position).getFile_type().toString();
                        } catch (IOException e) {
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

                        // If encryption threw above, encryptedFileName still holds the value from
                        // the previous bind pass, and ".rtf" is appended to that.
                        encryptedFileName = encryptedFileName + ".rtf";
                        File myexfPath = new File(myDir, encryptedFileName);

                        String img_path = "" + encryptedFileName;


                        Bitmap bitmap = null;

                        // A missing cached thumbnail leaves the image empty. The session name and
                        // the download or view setup still run.
                        if (myexfPath.exists()) {
                            // The finally block closes the stream even when decoding throws.
                            // decodeStream returns null for data it cannot decode.
                            FileInputStream thumbStream = new FileInputStream(myexfPath);
                            try {
                                bitmap = BitmapFactory.decodeStream(thumbStream);
                            } finally {
                                thumbStream.close();
                            }
                        }

                        // A null bitmap clears whatever image a recycled holder was showing
                        // before.
                        holder.thumbnailView.setImageBitmap(bitmap);


                        holder.sessionNameView.setText(displayList.get(position).getContent_name());
                        // Only types other than zip and url check for a local copy and get
                        // Download or View wiring. zip and url rows just show View at full
                        // opacity, with no listener set here.
                        if (!displayList.get(position).getFile_type().equals("zip") && !displayList.get(position).getFile_type().equals("url")) {
                            holder.cancelButton.setVisibility(View.GONE);

                            final String rootDirPath = Utils.getRootDirPath(context);

                            dbHandler.getFileSize(encryptedFileName);

                            // The content file is expected at the root download folder plus the
                            // item's file_name. Its existence alone decides between Download and
                            // View.
                            File myPath = new File(rootDirPath + "/" + displayList.get(position).getFile_name());

                            boolean avail = myPath.exists();
                            long localFileSize = 0l;
                            if (avail) {
                                localFileSize = myPath.length();
                            }

                            if (!avail) {

                                // Half opacity marks content not yet on the device.
                                holder.thumbnailView.setAlpha(0.5F);
                                holder.actionButton.setText("Download");
                                // Offline, no Download listener is attached during this bind, so
                                // the button does nothing until the row is bound again while
                                // online.
                                if (isInternetOn()) {
                                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // holder.A is the id of this row's download. A tap
                                            // while it is running pauses it and returns before the
                                            // progress bar is touched.
                                            if (Status.RUNNING == PRDownloader.getStatus(holder.A)) {
                                                PRDownloader.pause(holder.A);
                                                return;
                                            }

                                            holder.actionButton.setEnabled(true);
                                            holder.progressBar.setIndeterminate(true);
                                            holder.progressBar.getIndeterminateDrawable()
                                                    .setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);

                                            // This check comes after the progress bar is set, so a
                                            // resumed download shows the indeterminate bar again.
                                            if (Status.PAUSED == PRDownloader.getStatus(holder.A)) {
                                                PRDownloader.resume(holder.A);
                                                return;
                                            }

                                            // The download source is the server's web base joined
                                            // with the item's file_path. The local name stays
                                            // file_name.
                                            String fileName = "https://lms.example/portal/web/" + displayList.get(position).getFile_path();

                                            String fileNameURL = displayList.get(position).getFile_name();

                                            URL url = null;
                                            try {
                                                url = new URL(fileName);
                                            } catch (MalformedURLException e) {
                                                e.printStackTrace();
                                            }

                                            holder.thumbnailView.setClickable(false);

                                            // commit writes the "pdf_file" entry synchronously, so
                                            // it is stored before the download task starts.
                                            loginPrefsEditor = loginPreferences.edit();

                                            loginPrefsEditor.putString("pdf_file", displayList.get(position).getFile_name());
                                            loginPrefsEditor.commit();

                                            // Each tap builds a new pool of 2 × cores threads with
                                            // a 60 s keep-alive, which runs the download.
                                            ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
                                            // The item is queued before the task is submitted, so
                                            // the task sees it in downloadQueue.
                                            downloadQueue.add(displayList.get(position));
                                            // The Handler is created on the main thread inside
                                            // this click, so its callback runs there and stores
                                            // each msg.what from the task into holder.A. Later
                                            // pause, resume and status checks rely on that value.
                                            threadPoolExecutor.execute(new LongThread_prdown(displayList.get(position), position, downloadQueue, holder.A,
                                                    fileName, rootDirPath, fileNameURL, displayList.get(position).getFile_type(), holder.progressBar,
                                                    holder.actionButton, holder.cancelButton, (TextView) holder.itemView.findViewById(R.id.textViewProgressOne),
                                                    holder.thumbnailView, new Handler(msg -> { holder.A = msg.what; return true; }), context,
                                                    displayList.get(position).getContent_name(), null, 0, 0));
                                        }
                                    });
                                } else {
                                    Toast.makeText(context, "You are currently offline, please connect to the internet now", Toast.LENGTH_SHORT).show();
                                }
                                // Skips the View setup below, so a row whose file is missing never
                                // gets a thumbnail tap handler in this pass.
                                continue;

                            } else {

                                holder.actionButton.setEnabled(true);
                                holder.cancelButton.setEnabled(false);
                                holder.thumbnailView.setClickable(true);
                                holder.thumbnailView.setAlpha(1F);
                                holder.actionButton.setVisibility(View.VISIBLE);
                                holder.actionButton.setText("View");
                            }

                            // Reached only when the local file exists. It leaves the action button
                            // showing an enabled View.
                            holder.actionButton.setVisibility(View.VISIBLE);
                            holder.actionButton.setText("View");
                            holder.actionButton.setEnabled(true);
                            // The tap opens the already downloaded file. Which viewer is used
                            // depends only on the item's file_type at tap time.
                            holder.thumbnailView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    String dmodeID = String.valueOf(displayList.get(position).getDmode_id());
                                    File myExternalFile = new File(rootDirPath + "/" + displayList.get(position).getFile_name());
                                    String uijsonid = "ContentSessionAdapter_Ic " + displayList.get(position).getUser_id();

                                    // The type checks are separate ifs, not else-ifs, but each
                                    // compares the same string for equality, so at most one
                                    // matches. An unlisted type makes the tap do nothing.
                                    if (displayList.get(position).getFile_type().equals("png")) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setDataAndType(viewUri(myExternalFile), "image/png");
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("jpg")) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setDataAndType(viewUri(myExternalFile), "image/*");
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("jpeg")) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setDataAndType(viewUri(myExternalFile), "image/*");
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("image")) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setDataAndType(viewUri(myExternalFile), "image/*");
                                        context.startActivity(intent);
                                    }

                                    // Video and audio go to in-app players by absolute path. That
                                    // putExtra overload only compiles if CourseThumnailDisplay is
                                    // Serializable or Parcelable.
                                    if (displayList.get(position).getFile_type().equals("mp4")) {
                                        Intent intent = new Intent(context, Videoplayer.class);
                                        intent.putExtra("video_url", String.valueOf(myExternalFile));
                                        intent.putExtra("course_content", displayList.get(position));

                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("mp3")) {
                                        Intent intent = new Intent(context, AudioPlayer.class);
                                        intent.putExtra("audio_url", String.valueOf(myExternalFile));
                                        intent.putExtra("file_type", "mp3");
                                        context.startActivity(intent);
                                    }

                                    // PDFs open in a web view from the remote URL, not from the
                                    // local file. The file name is also stored in "pdf_file"
                                    // first.
                                    if (displayList.get(position).getFile_type().equals("pdf")) {
                                        loginPrefsEditor = loginPreferences.edit();
                                        String pdf_url = "onClick: ContentSessionAdapter IC " + displayList.get(position).getFile_path();

                                        loginPrefsEditor.putString("pdf_file", displayList.get(position).getFile_name());
                                        loginPrefsEditor.commit();

                                        Intent intent = new Intent(context, PDFWebViewActivity.class);
                                        intent.putExtra("url", "https://lms.example/portal/web/" + displayList.get(position).getFile_path());
                                        intent.putExtra("course_content", displayList.get(position));
                                        context.startActivity(intent);

                                    }

                                    // The office types add FLAG_ACTIVITY_NEW_TASK, which allows
                                    // starting an external viewer from a non-Activity context.
                                    // Both xls and xlsx send the same ms-excel MIME type.
                                    if (displayList.get(position).getFile_type().equals("xls")) {
                                        Intent intent = new Intent();

                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        String type = "application/vnd.ms-excel";
                                        intent.setDataAndType(viewUri(myExternalFile), type);
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("xlsx")) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        String type = "application/vnd.ms-excel";
                                        intent.setDataAndType(viewUri(myExternalFile), type);
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("ppt")) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        String type = "application/vnd.ms-powerpoint";
                                        intent.setDataAndType(viewUri(myExternalFile), type);
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("pptx")) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        String type = "application/vnd.ms-powerpoint";
                                        intent.setDataAndType(viewUri(myExternalFile), type);
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("doc")) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        String type = "application/msword";
                                        intent.setDataAndType(viewUri(myExternalFile), type);
                                        context.startActivity(intent);
                                    }

                                    if (displayList.get(position).getFile_type().equals("docx")) {
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        String type = "application/msword";
                                        intent.setDataAndType(viewUri(myExternalFile), type);
                                        context.startActivity(intent);
                                    }



                                }
                            });

                        }
                        else {
                            // zip and url items skip the local-file check entirely.
                            holder.thumbnailView.setAlpha(1F);
                            holder.actionButton.setVisibility(View.VISIBLE);
                            holder.actionButton.setText("View");
                        }
                    } catch (IOException e) {
                        // Thumbnail could not be read; leave the row as is
                    }
                }
            }
        } else {

            // Only reached for an empty displayList, where the row gets the placeholder logo.
            holder.thumbnailView.setImageResource(R.drawable.robilogo);

        }
    }

    /**
     * Fetches one content item's like count, the user's own like flag and its comment count, then
     * writes them into the given hidden views and refreshes both buttons. It is static and keeps
     * no state: the target views are passed in.
     */
    public static void getConlikeCmnt(
            final int user_id,
            final String dmode_id,
            final String schedule_course_id,
            final String course_id,
            final String session_id,
            final String content_dm_id,
            final String content_title,
            final String file_name,

            final TextView sl,
            final TextView lc,
            final Context context,
            final TextView likeButton,

            final TextView cc,
            final TextView commentButton,
            DBHandler dbHandler,
            String langCode
    ) {

        // The payload is a one-element JSON array describing the content. content_dm_id carries
        // the item's content status, as passed by the caller.
        final JSONArray add_sync_course_quiz_arr = new JSONArray();
        try {
            JSONObject json = new JSONObject();
            json.put("user_id", user_id);
            json.put("dmode_id", dmode_id);
            json.put("schedule_course_id", schedule_course_id);
            json.put("course_id", course_id);
            json.put("session_id", session_id);
            json.put("content_dm_id", content_dm_id);
            json.put("content_title", content_title);
            json.put("fileName", file_name);
            add_sync_course_quiz_arr.put(json);

            String uijsonid = "Pro::- DBHandler Content Like Comment inside add_sync_course_quiz_arr: " + add_sync_course_quiz_arr;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String jsonData = add_sync_course_quiz_arr.toString();

        String uijsonid = "Pro::- Uploading syncevolution Json " + jsonData;
        // A POST to the sync endpoint. Volley calls getParams when it builds the body, which reads
        // the final jsonData captured here.
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://lms.example/portal/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // Responses arrive encrypted and are decrypted before JSON parsing.
                        String AESData = AesEncryptionUtil.decrypt(response);
                        String gmnt = " getCourseQuiz "
                                + AESData;
                        try {
                            JSONObject jsonObject = new JSONObject(AESData);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                            // Calling toString on the value accepts both a JSON boolean true and
                            // the string "true".
                            if (jsonObject1.get("success").toString().equals("true")) {
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                                JSONArray jsonArray3 = jsonObject2.getJSONArray("result");
                                // Only the first entry of message.data.result is used. An empty
                                // array throws JSONException, which is printed, and the views stay
                                // unchanged.
                                JSONObject jsonObject3 = jsonArray3.getJSONObject(0);

                                lc.setText("" + jsonObject3.getString("like_cnt"));
                                sl.setText("" + jsonObject3.getString("self_like"));
                                cc.setText("" + jsonObject3.getString("cmnt_cnt"));

                                // The counts are read back from the views just set, so server
                                // values that are not integers throw NumberFormatException here.
                                int self_like = Integer.parseInt(String.valueOf(sl.getText().toString().trim()));
                                int total_like = Integer.parseInt(String.valueOf(lc.getText().toString().trim()));
                                int total_cmnt = Integer.parseInt(String.valueOf(cc.getText().toString().trim()));

                                if (!dbHandler.getLabelName(langCode, "like_tv").equals(""))
                                    likeButton.setText(dbHandler.getLabelName(langCode, "like_tv") + "(" + total_like + ")");
                                else likeButton.setText("Like (" + total_like + ")");
                                if (!dbHandler.getLabelName(langCode, "cmnt_tv").equals(""))
                                    commentButton.setText(dbHandler.getLabelName(langCode, "cmnt_tv") + "(" + total_cmnt + ")");
                                else commentButton.setText("Comment (" + total_cmnt + ")");


                                if (self_like == 1) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        likeButton.setTextColor(context.getResources().getColor(R.color.companyloges, null));
                                    else
                                        likeButton.setTextColor(context.getResources().getColor(R.color.companyloges));
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        likeButton.setTextColor(context.getResources().getColor(R.color.genre, null));
                                    else
                                        likeButton.setTextColor(context.getResources().getColor(R.color.genre));
                                }
                            } else {
                                // A reply without success resets all three counts to zero and
                                // labels both buttons with (0).
                                sl.setText("0");
                                lc.setText("0");
                                cc.setText("0");

                                if (!dbHandler.getLabelName(langCode, "like_tv").equals(""))
                                    likeButton.setText(dbHandler.getLabelName(langCode, "like_tv") + "(0)");
                                else likeButton.setText("Like (0)");
                                if (!dbHandler.getLabelName(langCode, "cmnt_tv").equals(""))
                                    commentButton.setText(dbHandler.getLabelName(langCode, "cmnt_tv") + "(0)");
                                else commentButton.setText("Comment (0)");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored, so the row keeps whatever counts it showed
                    // before.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Each parameter is encrypted separately. The module name selects the server
                // operation: getConLikeCmnt here, putContentLike in syncContent_Like.
                Map<String, String> params = new HashMap();
                params.put("module", AesEncryptionUtil.encrypt("getConLikeCmnt"));
                params.put("userid", AesEncryptionUtil.encrypt(String.valueOf(user_id)));
                params.put("data", AesEncryptionUtil.encrypt(jsonData));
                return params;

            }
        };
        // Timeout is MY_SOCKET_TIMEOUT_MS; retries and backoff multiplier use Volley's defaults.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        TuneemApplication.getAppInstance().addToRequestQueue(postRequest);
    }

    /**
     * Opens a connection, switches HTTP connections to HEAD so no body is downloaded, and returns
     * the Content-Length header. That value is -1 when the header is missing or too large for an
     * int. IOException is rethrown unchecked, and HTTP connections are always disconnected.
     */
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

    /**
     * Toggles the current user's like on one content item. The new state is computed from the
     * hidden self-like view; the counts change only after the server confirms.
     */
    public static void syncContent_Like(
            final int user_id,
            final String dmode_id,
            final String schedule_course_id,
            final String course_id,
            final String session_id,
            final String content_dm_id,
            final String content_title,
            final String file_name,
            final TextView sl,
            final TextView likeButton,
            final Context context,
            final TextView lc
    ) {

        final JSONArray add_sync_course_quiz_arr = new JSONArray();
        int self_like = Integer.parseInt(String.valueOf(sl.getText().toString().trim()));
        final int like_cnt = Integer.parseInt(String.valueOf(lc.getText().toString().trim()));
        // For example, self_like 0 with like_cnt 4 sends like_status 1, and on success shows 5
        // with self-like "1". self_like 1 sends 0, and success shows 3. Any value other than 0 is
        // treated as liked.
        final int final_like = self_like == 0 ? 1 : 0;
        try {
            JSONObject json = new JSONObject();
            json.put("user_id", user_id);
            json.put("dmode_id", dmode_id);
            json.put("schedule_course_id", schedule_course_id);
            json.put("course_id", course_id);
            json.put("session_id", session_id);
            json.put("content_dm_id", content_dm_id);
            json.put("content_title", content_title);
            json.put("fileName", file_name);
            json.put("like_status", final_like);
            add_sync_course_quiz_arr.put(json);

            String uijsonid = "Pro::- DBHandler syncContent_Report inside add_sync_course_quiz_arr: " + add_sync_course_quiz_arr;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String jsonData = add_sync_course_quiz_arr.toString();

        String uijsonid = "Pro::- Uploading syncevolution Json " + jsonData;
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://lms.example/portal/web/v2/webservice_sync.php",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        String data = AesEncryptionUtil.decrypt(response);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                            // Without success, or on a network error, nothing on screen changes.
                            // The button text written here is always the fixed "Like (n)" form.
                            if (jsonObject1.get("success").toString().equals("true")) {
                                if (final_like == 1) {
                                    int likeCount = like_cnt + 1;
                                    lc.setText("" + likeCount);
                                    likeButton.setText("Like (" + likeCount + ")");
                                    sl.setText("1");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        likeButton.setTextColor(context.getResources().getColor(R.color.companyloges, null));
                                    else
                                        likeButton.setTextColor(context.getResources().getColor(R.color.companyloges));
                                } else {
                                    // The count is decremented from the value read before the
                                    // request, not re-read from the view when the reply arrives.
                                    int likeCount = like_cnt - 1;
                                    lc.setText("" + likeCount);
                                    likeButton.setText("Like (" + likeCount + ")");
                                    sl.setText("0");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        likeButton.setTextColor(context.getResources().getColor(R.color.genre, null));
                                    else
                                        likeButton.setTextColor(context.getResources().getColor(R.color.genre));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap();
                // Same endpoint and encryption as getConlikeCmnt; only the module name and the
                // like_status field differ.
                params.put("module", AesEncryptionUtil.encrypt("putContentLike"));
                params.put("userid", AesEncryptionUtil.encrypt(String.valueOf(user_id)));
                params.put("data", AesEncryptionUtil.encrypt(jsonData));
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        TuneemApplication.getAppInstance().addToRequestQueue(postRequest);
    }

    @Override
    public int getItemCount() {
        // Follows displayList, so filter changes the count.
        return displayList.size();
    }

    /** The FileProvider uri that lets a viewer app read a downloaded content file. */
    private Uri viewUri(File file) {
        // Needs a FileProvider declared with the package name plus ".provider" as its authority.
        // getUriForFile throws IllegalArgumentException for files outside that provider's
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    @NonNull
    public ThreadPoolExecutor getThreadPoolExecutor() {
        // Core and maximum size are both twice the processor count; for example, 4 cores give 8
        // threads. The LinkedBlockingQueue is unbounded, so tasks beyond that wait in the queue
        // instead of being rejected.
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        int KEEP_ALIVE_TIME = 60;
        TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        BlockingQueue<Runnable> taskQueue =
                new LinkedBlockingQueue<Runnable>();

        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                NUMBER_OF_CORES * 2,
                NUMBER_OF_CORES * 2,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                taskQueue
        );
        return threadPoolExecutor;
    }

    /**
     * Holds one row's views. The hidden count views and field A double as that row's state, and
     * bind code and click handlers read them back later.
     */
    public class CCViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnailView;
        TextView sessionNameView;
        LinearLayout networkLayout;

        TextView commentButton;
        TextView commentCountView;

        TextView likeButton;
        TextView likeCountView;
        TextView selfLikeView;

        TextView actionButton;
        Button cancelButton;
        /**
         * Per-holder download id for PRDownloader: 0 until a download starts, then the id it
         * gives, which pause, resume and status use.
         */
        int A = 0;
        ProgressBar progressBar;

        public CCViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.img_seestion_type);
            sessionNameView = itemView.findViewById(R.id.textview_sesstion_name);

            // The like and comment strip that bind shows or hides by connectivity.
            networkLayout = itemView.findViewById(R.id.lc_ll);

            commentButton = itemView.findViewById(R.id.cmnt_tv);
            commentCountView = itemView.findViewById(R.id.cc_tv);

            // likeCountView, selfLikeView and commentCountView hold numbers as text. Binding,
            // liking and the comment dialog all read and write them as this row's counts.
            likeButton = itemView.findViewById(R.id.like_tv);
            likeCountView = itemView.findViewById(R.id.lc_tv);
            selfLikeView = itemView.findViewById(R.id.sl_tv);

            actionButton = itemView.findViewById(R.id.buttonOne);
            cancelButton = itemView.findViewById(R.id.buttonCancelOne);
            TextView progressText = itemView.findViewById(R.id.textViewProgressOne);
            progressBar = itemView.findViewById(R.id.progressBarOne);
        }
    }

    /**
     * Treats mobile (type 0) and Wi-Fi (type 1) as online when either one is connected or still
     * connecting. A device without a network type has no state for it.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            // Internet Available
            return true;
        } else if (Utils.networkState(connec, ConnectivityManager.TYPE_MOBILE) != NetworkInfo.State.DISCONNECTED
                && Utils.networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
        }
        // Reached whenever neither mobile nor Wi-Fi is connected or connecting; the else-if branch
        // above does nothing.
        return false;
    }
}
