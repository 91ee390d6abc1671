package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * A point of a stroke on the courseware, in the page's own coordinates; two points are equal when
 * both coordinates are.
 */
public class Point {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Point)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // floatToIntBits in hashCode.
        return Float.compare(x, ((Point) o).x) == 0 && Float.compare(y, ((Point) o).y) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }
}
