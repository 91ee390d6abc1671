/*
 * Holds one process-wide serial id and name in memory only; get() creates the shared instance
 * lazily under a class lock, and callers then set and read the two fields directly, which start as
 * 0 and null.
 */
package com.melsanor.commonlib.user;

public class Drainage {

    private static volatile Drainage INSTANCE;

    private long serialId;
    private String serialName;

    private Drainage() {}

    public static Drainage get() {
        if (INSTANCE == null) {
            synchronized (Drainage.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Drainage();
                }
            }
        }
        return INSTANCE;
    }

    public long getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialId(long serialId) {
        this.serialId = serialId;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }
}
