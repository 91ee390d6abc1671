/*
 * Holds one page of a paged result: its page number, page size, overall total and that page's
 * records, under the JSON keys given by @SerializedName.
 */
package com.melsanor.commonlib.data.common;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 分页基类
 */
public class PagerHelper<U> {

    /**
     * Stores the values as given; nothing checks that recordList fits pageSize or that total
     * agrees with it.
     */
    public PagerHelper(int pageNumber, int pageSize, int total, List<U> recordList) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.total = total;
        this.recordList = recordList;
    }

    @SerializedName("pageNumber")
    public int pageNumber;

    @SerializedName("pageSize")
    public int pageSize;

    @SerializedName("total")
    public int total;

    @SerializedName("recordList")
    public List<U> recordList;
}
