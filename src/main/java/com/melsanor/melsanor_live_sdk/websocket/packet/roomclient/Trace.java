/*
 * One whiteboard drawing operation: its courseware, page, type, pen style, colour, text, duration
 * and point list. Callers can read and write it through the public fields or through the getters
 * and setters. equals compares every field declared here plus the points element by element. The
 * copy constructor duplicates the points array but shares its Point elements.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.Objects;

public class Trace extends BaseOperation {

    public Trace() {
        super();
    }

    /**
     * These fields are public, so a direct assignment bypasses the setters and the narrower int
     * parameter of setiColor.
     */
    public short version;
    public int iCoursewareId;
    public int iType;
    public int iPageId;
    public int iId;
    public short penWidth;
    public short fontSize;
    public long iColor;
    public String sText;
    public int iDuration;
    public Point[] points;

    @Override
    public boolean equals(Object o) {
        // Because the check uses instanceof, a null argument returns false, and a subclass
        // instance can compare equal to a Trace.
        if (o instanceof Trace) {
            if (this.version != ((Trace) o).version) return false;
            if (this.iType != ((Trace) o).iType) return false;
            if (this.iCoursewareId != ((Trace) o).iCoursewareId) return false;
            if (this.iPageId != ((Trace) o).iPageId) return false;
            if (this.iId != ((Trace) o).iId) return false;
            if (this.penWidth != ((Trace) o).penWidth) return false;
            if (this.fontSize != ((Trace) o).fontSize) return false;
            if (this.iColor != ((Trace) o).iColor) return false;
            // sText is compared with Objects.equals, so two null texts count as equal.
            if (!Objects.equals(this.sText, ((Trace) o).sText)) return false;
            if (this.iDuration != ((Trace) o).iDuration) return false;
            // Both arrays being null counts as equal. At this point every scalar field has already
            // matched, so returning true here is safe.
            if (this.points == null && ((Trace) o).points == null) return true;
            // If exactly one side is null, the traces differ. Otherwise the lengths must match and
            // each pair of elements must satisfy Point.equals in order.
            if (this.points == null || ((Trace) o).points == null) return false;
            if (this.points.length != ((Trace) o).points.length) return false;
            for (int i = 0, len = points.length; i < len; i++) {
                if (!this.points[i].equals(((Trace) o).points[i])) return false;
            }

            return true;
        }
        return false;
    }

    public short getFontSize() {
        return fontSize;
    }

    public short getPenWidth() {
        return penWidth;
    }

    public Point[] getPoints() {
        return points;
    }

    public short getVersion() {
        return version;
    }

    public long getiColor() {
        return iColor;
    }

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiDuration() {
        return iDuration;
    }

    public int getiId() {
        return iId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public int getiType() {
        return iType;
    }

    public String getsText() {
        return sText;
    }

    public void setFontSize(short fontSize) {
        this.fontSize = fontSize;
    }


    public void setPenWidth(short penWidth) {
        this.penWidth = penWidth;
    }


    public void setPoints(Point[] points) {
        this.points = points;
    }


    public void setVersion(short version) {
        this.version = version;
    }


    /**
     * The int argument widens to the long field with sign extension. For example, setiColor(-1)
     * stores -1L, not 4294967295L.
     */
    public void setiColor(int iColor) {
        this.iColor = iColor;
    }


    public void setiCoursewareId(int iCoursewareId) {
        this.iCoursewareId = iCoursewareId;
    }


    public void setiDuration(int iDuration) {
        this.iDuration = iDuration;
    }


    public void setiId(int iId) {
        this.iId = iId;
    }


    public void setiPageId(int iPageId) {
        this.iPageId = iPageId;
    }


    public void setiType(int iType) {
        this.iType = iType;
    }


    public void setsText(String sText) {
        this.sText = sText;
    }


    /**
     * 拷贝构造函数（points 数组复制，元素共享）
     */
    public Trace(Trace trace) {
        // A null source leaves every field at its Java default: zero for numbers and null for
        // sText and points.
        if (trace == null)
            return;
        version = trace.version;
        iCoursewareId = trace.iCoursewareId;
        // lSequence is not declared in this class, so it comes from BaseOperation. It is copied
        // here, but equals does not compare it.
        lSequence = trace.lSequence;
        iType = trace.iType;
        iPageId = trace.iPageId;
        iId = trace.iId;
        penWidth = trace.penWidth;
        fontSize = trace.fontSize;
        iColor = trace.iColor;
        sText = trace.sText;
        iDuration = trace.iDuration;
        // A null source array leaves points null. Otherwise a new array of the same length gets
        // the same Point references, so changing a Point through one trace shows in the copy.
        if (trace.getPoints() != null) {
            points = new Point[trace.getPoints().length];
            System.arraycopy(trace.getPoints(), 0, points, 0, trace.getPoints().length);
        }
    }

}
