/*
 * Integer codes for whiteboard trace kinds, from freehand path to text, bracketed by lower and
 * upper limits.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

public class TraceType {
    /**
     * Both limits are exclusive bounds, so real trace types are 1 to 7. A value of 0 or 8 or more
     * is outside the range.
     */
    public final static int TT_LOWER_LIMIT = 0;
    public final static int TT_PATH = 1;
    public final static int TT_SOLID_LINE = 2;
    public final static int TT_DASH_LINE = 3;
    public final static int TT_ARROW_LINE = 4;
    public final static int TT_RECT = 5;
    public final static int TT_ELLIPSE = 6;
    public final static int TT_TEXT = 7;
    public final static int TT_UPPER_LIMIT = 8;

}
