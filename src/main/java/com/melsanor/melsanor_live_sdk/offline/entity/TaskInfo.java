/*
 * Describes a download task and maps its id, live id, URL and duration to ContentValues keyed by
 * the column-name constants.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import android.content.ContentValues;

public class TaskInfo {

    /**
     * toContentValues does not write this column.
     */
    public static final String  _ID         = "_id";

    public static final String  TASK_ID     = "id";

    public static final String  LIVE_ID     = "liveId";

    public static final String  URL         = "url";

    public static final String  DURATION    = "duration";


    // 任务id
    public String               id;

    // 直播间id
    public String               liveId;

    // 任务所使用的url
    public String               url;

    // 视频时长
    public double               duration;

    /**
     * Null string fields go in as null values, and duration goes in as a Double.
     */
    public ContentValues toContentValues(){
        ContentValues values = new ContentValues();
        values.put(TASK_ID, id);
        values.put(LIVE_ID, liveId);
        values.put(URL, url);
        values.put(DURATION, duration);

        return values;
    }

}
