/*
 * Works in two passes. First the cursor is read into per-user JSON arrays with matching key lists.
 * Then each user's array is posted, and only that user's keys are marked synced. Both maps share
 * the same user ids in the same insertion order. A failed or refused post leaves its rows at
 * sync_status 2 for a later start.
 */
package com.rsa.digitalguru.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rsa.digitalguru.Pojo.Success;
import com.rsa.digitalguru.Retrofit.Callmethod;
import com.rsa.digitalguru.common.IConstants;
import com.rsa.digitalguru.database.TuneemDb;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads the content watch history that changed on this device (content_watch_his rows with
 * sync_status 2, set by DBHandler.UpdateContentComp / UpdateContentWatchHis) with
 * Callmethod.putWatch (module putContWatHis), one request per user, and marks the sent rows
 * synced (sync_status 1). Started with no extras; IntentService runs each start in turn on its
 * own worker thread, since the Retrofit call is synchronous.
 */
public class VideoSyncservice extends IntentService {
    private static final String TAG = "VideoSyncservice";

    public VideoSyncservice() {
        super("VideoSyncservice");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SQLiteDatabase database = new TuneemDb(this).getWritableDatabase();
        // per user: the rows to send, and the (cccd_id, modified_date) of each to mark afterwards
        Map<String, JSONArray> rowsByUser = new LinkedHashMap<>();
        Map<String, List<String[]>> keysByUser = new LinkedHashMap<>();
        Cursor cursor = database.rawQuery("select * from content_watch_his where sync_status = 2", null);
        try {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is copied as text, with null as an empty string, under its
                    // server name from jsonName.
                    row.put(jsonName(cursor.getColumnName(i)), cursor.isNull(i) ? "" : cursor.getString(i));
                }
                // If a row lacks user_id, getString throws and the catch below stops reading;
                // users collected before that row are still sent.
                String userId = row.getString("user_id");
                if (!rowsByUser.containsKey(userId)) {
                    rowsByUser.put(userId, new JSONArray());
                    keysByUser.put(userId, new ArrayList<String[]>());
                }
                rowsByUser.get(userId).put(row);
                // modified_date is kept as it was sent, with null already turned into "", which
                // matches the ifnull in the update below.
                keysByUser.get(userId).add(new String[]{row.getString("cccd_id"), row.getString("modified_date")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        Callmethod callmethod = new Callmethod();
        for (String userId : rowsByUser.keySet()) {
            Success success = callmethod.putWatch(IConstants.PUTCONTWATHIS, userId, rowsByUser.get(userId).toString());
            // A null reply, a reply without a message, or any success value other than the text
            // true counts as failure.
            if (success == null || success.getMessage() == null || !"true".equals(success.getMessage().getSuccess())) {
                Log.e(TAG, "putContWatHis failed for user " + userId + "; rows stay pending");
                continue;
            }
            // A row changed again while uploading keeps sync_status 2 and goes out next time.
            ContentValues synced = new ContentValues();
            synced.put("sync_status", "1");
            for (String[] key : keysByUser.get(userId)) {
                // One update per sent row; the affected count is not checked, so a row that no
                // longer matches is passed over without notice.
                database.update("content_watch_his", synced,
                        "cccd_id=? and sync_status=2 and ifnull(modified_date,'')=?", key);
            }
        }
    }

    /** The server's names (as in Pojo.WatchVideoResponseModel) for the local parent/child/tab columns. */
    private static String jsonName(String column) {
        // Any other column name passes through unchanged.
        if (column.equals("content_parent_id")) return "parent_id";
        if (column.equals("content_child_id")) return "child_id";
        if (column.equals("content_tab_id")) return "tab_id";
        return column;
    }
}
