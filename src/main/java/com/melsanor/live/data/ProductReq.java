package com.melsanor.live.data;

import java.util.List;

/**
 * Asks for a room's products by commodity id.
 */
public class ProductReq {
    private final List<String> commodityIds;
    /**
     * The room whose products are asked for.
     */
    private final String liveRoomId;

    public ProductReq(List<String> commodityIds, String liveRoomId) {
        this.commodityIds = commodityIds;
        this.liveRoomId = liveRoomId;
    }
}
