/*
 * Mutable record of a favourite-state result, located by a parent index and a child index, with an
 * id and a status code.
 */
package com.melsanor.practice.data;

public class FavoriteResp {
    private long id;
    private int index;
    private int parentIndex;
    /**
     * The -1 default is always overwritten, because the only constructor assigns status.
     */
    private int status = -1;

    /**
     * Arguments come in the order parentIndex, index, id, status, which differs from the field
     * order.
     */
    public FavoriteResp(int parentIndex, int index, long id, int status) {
        this.parentIndex = parentIndex;
        this.index = index;
        this.id = id;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
