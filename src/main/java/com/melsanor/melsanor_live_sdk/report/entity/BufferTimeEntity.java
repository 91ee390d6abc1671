/*
 * Gson-serialized holder for a single float buffer time, written under the JSON key bufferTime.
 */
package com.melsanor.melsanor_live_sdk.report.entity;

import com.google.gson.annotations.SerializedName;

public class BufferTimeEntity {

    /**
     * 首次buffering结束时间
     */
     @SerializedName("bufferTime")
    private float bufferTime;

    public BufferTimeEntity(float bufferTime) {
        this.bufferTime = bufferTime;
    }
}
