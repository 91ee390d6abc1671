/*
 * Base record for whiteboard operations, holding a sequence number and an operation type. The type
 * takes one of the four OperationType codes, 1 to 4, and subclasses such as EraseTrace add the
 * page data. toString prints both fields for logging.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class BaseOperation {
    public static class OperationType
    {
        public static final int  ADD_TRACE              = 1;
        public static final int  ERASE_TRACE            = 2;
        public static final int  CHANGE_PAGE            = 3;
        public static final int  SCROLL_PAGE            = 4;
    }

    /**
     * Both fields are public and also have accessors, so direct writes and the setters change the
     * same value.
     */
    public  long   lSequence;
    public  int    operationType;

    public int getOperationType() {
        return operationType;
    }

    /**
     * The accessor is named getSequence although the field is lSequence, so a mapper that works on
     * fields sees the name lSequence.
     */
    public long getSequence() {
        return lSequence;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setSequence(long lSequence) {
        this.lSequence = lSequence;
    }

    @Override
    public String toString() {
        return "BaseOperation{" +
                "lSequence=" + lSequence +
                ", operationType=" + operationType +
                '}';
    }
}
