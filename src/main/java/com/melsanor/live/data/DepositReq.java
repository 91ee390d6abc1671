package com.melsanor.live.data;

/**
 * Asks for a deposit promotion for a user.
 */
public class DepositReq {
    /**
     * The promotion id, eid and userId are fixed at construction.
     */
    private final long promotId;
    private final String eid;
    private final String userId;

    public DepositReq(long promotId, String eid, String userId) {
        this.promotId = promotId;
        this.eid = eid;
        this.userId = userId;
    }
}
