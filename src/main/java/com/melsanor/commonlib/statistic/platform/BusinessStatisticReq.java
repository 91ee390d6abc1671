/*
 * Holds a single integer type code, set once by the constructor.
 */
package com.melsanor.commonlib.statistic.platform;

public class BusinessStatisticReq {
    public int type;

    public BusinessStatisticReq(int type) {
        this.type = type;
    }
}
