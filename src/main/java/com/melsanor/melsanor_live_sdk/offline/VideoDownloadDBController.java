/*
 * Stores download task records in a SQLite table, one row per task with its liveId, url, duration
 * and id. FileDownloadDBHelper creates the table. The controller opens a writable database once in
 * its constructor and keeps it for every query, insert and delete. The read methods walk their
 * cursor from last row to first, so results come back in reverse of the query order.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.melsanor.melsanor_live_sdk.offline.entity.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoDownloadDBController {

    public static final String TABLE_NAME = "downloadinfo";

    /**
     * Opened once in the constructor and shared by every method.
     */
    private final SQLiteDatabase db;

    public VideoDownloadDBController(Context context) {
        // The application context is used so the helper does not hold a shorter-lived context.
        FileDownloadDBHelper dbHelper = new FileDownloadDBHelper(context.getApplicationContext());
        db = dbHelper.getWritableDatabase();
    }

    public List<TaskInfo> getAllTasks() {
        String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY _id ASC";
        Cursor c = db.rawQuery(sql, null);
        List<TaskInfo> taskInfos = new ArrayList<TaskInfo>();
        try {
            // Rows are sorted by _id ascending but read from last to first, so the newest insert
            // comes first; e.g. _id 1, 2, 3 gives tasks 3, 2, 1. An empty result returns an empty
            // list.
            if (!c.moveToLast()) {
                return taskInfos;
            }
            do {
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.liveId = c.getString(c.getColumnIndex("liveId"));
                taskInfo.url = c.getString(c.getColumnIndex("url"));
                taskInfo.id = c.getString(c.getColumnIndex("id"));
                taskInfo.duration = c.getDouble(c.getColumnIndex("duration"));
                taskInfos.add(taskInfo);
            } while (c.moveToPrevious());
        } finally {
            // The finally block closes the cursor on every path, including the early return.
            if (c != null) c.close();
        }
        return taskInfos;
    }

    public List<TaskInfo> getTaskInfo(String liveId) {
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE liveId = ?" + " ORDER BY _id ASC ";
        Cursor c = db.rawQuery(sql, new String[]{liveId});
        List<TaskInfo> infoList = new ArrayList<TaskInfo>();
        try {
            // Same reverse walk as getAllTasks, limited to rows of one liveId.
            if (!c.moveToLast()) {
                return infoList;
            }
            do {
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.liveId = c.getString(c.getColumnIndex("liveId"));
                taskInfo.url = c.getString(c.getColumnIndex("url"));
                taskInfo.id = c.getString(c.getColumnIndex("id"));
                taskInfo.duration = c.getDouble(c.getColumnIndex("duration"));
                infoList.add(taskInfo);
            } while (c.moveToPrevious());
        } finally {
            if (c != null) c.close();
        }
        return infoList;
    }

    public List<String> getTaskId(String liveId) {
        // No ORDER BY here, so the reversed order follows whatever order SQLite returns the rows
        // in.
        String sql = "SELECT id FROM " + TABLE_NAME + " WHERE liveId = ?";
        Cursor c = db.rawQuery(sql, new String[]{liveId});
        List<String> ids = new ArrayList<>();
        try {
            if (!c.moveToLast()) {
                return ids;
            }
            do {
                ids.add(c.getString(c.getColumnIndex("id")));
            } while (c.moveToPrevious());
        } finally {
            if (c != null) c.close();
        }
        return ids;
    }

    public boolean deleteTaskByLiveId(String liveId) {
        // A null or empty liveId is rejected before the database is touched; otherwise every row
        // for that liveId is deleted.
        if (TextUtils.isEmpty(liveId)) {
            return false;
        }
        int nRet = db.delete(TABLE_NAME, "liveId = ?", new String[]{liveId});
        return nRet != -1;
    }

    public boolean addTask(ContentValues values) {
        // The ContentValues keys should match the column names liveId, url, duration and id;
        // insert returns -1 on failure, which becomes false.
        if (values == null || values.size() == 0) {
            return false;
        }
        long nRet = db.insert(TABLE_NAME, null, values);
        return nRet != -1;
    }

    public static class FileDownloadDBHelper extends SQLiteOpenHelper {

        public static final String DATABASE_NAME = "live-download.db";
        /**
         * Version 1 and an empty onUpgrade mean the schema is only ever created, never migrated.
         */
        public static final int DATABASE_VERSION = 1;

        public FileDownloadDBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Builds the schema with an autoincrement _id primary key, text columns for liveId,
            // url and id, and a DOUBLE duration; IF NOT EXISTS keeps the call harmless if the
            // table is already there.
            String sql = "CREATE TABLE IF NOT EXISTS " + VideoDownloadDBController.TABLE_NAME + String.format("(%s INTEGER PRIMARY KEY AUTOINCREMENT, %s VARCHAR, %s VARCHAR, %s DOUBLE, %s VARCHAR )",
                    "_id",
                    "liveId",
                    "url",
                    "duration",
                    "id"
            );
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
