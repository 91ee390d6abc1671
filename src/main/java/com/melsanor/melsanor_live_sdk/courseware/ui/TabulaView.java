/*
 * Draws a whiteboard page of strokes (traces) on a view. Trace coordinates live in a virtual space
 * of 10000 units per axis and are scaled to pixels by xRatio, taken from the measured width, and
 * yRatio, which is either set by the caller or taken from the measured height after resetYRatio.
 * initTabula replaces the trace list from a Page, addTrace appends one trace, and removeTrace
 * drops traces by id. Each of these then invalidates the view, so onDraw replays every trace in
 * list order, configuring the shared paint and dispatching on the trace type to a shape renderer.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Point;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 画板控件
 */

public class TabulaView extends View {

    /**
     * 约定屏幕基准值
     */
    private static final float SCREEN_BASE_VALUE = 10000f;

    /**
     * Multiplier for trace font sizes; while it is 0 or less, configTextPaint uses 0.8 instead, so
     * a fontSize of 20 becomes 16 pixels.
     */
    private float textRatio = 0; // 缩放系数
    /**
     * Pixels per virtual unit horizontally, recomputed on every measure as width / 10000; a
     * 1080-pixel-wide view gives 0.108, so x = 5000 maps to 540.
     */
    private float xRatio; // x系数
    /**
     * Pixels per virtual unit vertically; unlike xRatio, it follows the measured height only while
     * isReset is true, and otherwise keeps the value from setYRatio.
     */
    private float yRatio; // y系数
    /**
     * Shared by drawFreePath and renderDashLine, which reset it before each use.
     */
    private Path mPath; // 绘制的路径
    private Paint mPaint; // 画笔

    /**
     * When true, onMeasure derives yRatio from the height; setYRatio clears it so that a supplied
     * ratio survives later layouts.
     */
    private boolean isReset; // 是否重设了高度

    /**
     * Drawn in order by onDraw, so later traces paint over earlier ones; null until addTrace or
     * initTabula creates it.
     */
    private List<Trace> traces; // 当前画板

    private TextPaint mTextPaint; // 文字画笔

    /**
     * 画笔配置
     *
     * @param trace trace
     */
    private void configPaint(Trace trace) {
        // 配置画笔
        mPaint.reset();
        // The reset just before this clears the dash effect and bevel join that a previous dashed
        // line or rectangle left on the shared paint, so each trace starts from the same state.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor((int) trace.getiColor());
        mPaint.setStrokeWidth(trace.getPenWidth());
    }

    /**
     * 文字画笔配置
     * @param color color
     * @param fontSize 字体大小
     */
    private void configTextPaint(int color, short fontSize) {
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(color);
        // Font size is the trace's value times textRatio, falling back to 0.8 while no positive
        // ratio has been set.
        mTextPaint.setTextSize(fontSize*(textRatio <= 0 ? 0.8f : textRatio));
        mTextPaint.setStrokeWidth(1);
    }

    /**
     * 渲染自由曲线
     *
     * @param canvas canvas
     * @param points points
     */
    private void drawFreePath(Canvas canvas, Point[] points) {
        // An empty point array returns early, because points[0] is needed as the start of the
        // path.
        if(points.length == 0) return;
        mPath.reset();
        mPath.moveTo(points[0].getX() * xRatio, points[0].getY() * yRatio);
        for (int i = 1; i < points.length; i++) {
            mPath.lineTo(points[i].getX() * xRatio, points[i].getY() * yRatio);
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 画直线
     * @param canvas canvas
     * @param points points
     */
    private void drawLine(Canvas canvas, Point[] points) {
        // Like the other two-point shapes, a line ignores traces with any other point count.
        if(points.length != 2)return;
        canvas.drawLine(points[0].getX() * xRatio, points[0].getY() * yRatio, points[1].getX() * xRatio, points[1].getY() * yRatio, mPaint);
    }

    /**
     * 构造函数
     *
     * @param context context
     * @param attrs   attrs
     */
    public TabulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors create the paints and the path here, so every renderer can use them
        // without null checks.
        initView();
    }

    public TabulaView(Context context) {
        super(context);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        mTextPaint = new TextPaint();
        mPath = new Path();
    }

    /**
     * 渲染
     * @param canvas canvas
     * @param trace trace
     */
    private void render(Canvas canvas, Trace trace) {
        Point[] poly = trace.getPoints();
        // Any type outside 1 to 7 falls to default and draws nothing, though the paint was still
        // configured for it.
        switch (trace.getiType()) {
            case 1:
                // 渲染自由曲线
                drawFreePath(canvas, poly);
                break;
            case 2:
                // 渲染直线
                drawLine(canvas, poly);
                break;
            case 3:
                // 渲染虚线
                renderDashLine(canvas, poly, trace.getPenWidth());
                break;
            case 4:
                // 箭头渲染
                renderAL(canvas, poly);
                break;
            case 5:
                // 矩形
                renderRect(canvas, poly);
                break;
            case 6: // 渲染椭圆
                renderOval(canvas, poly);
                break;
            case 7:
                // 渲染文字
                renderText(canvas, poly, trace.getsText(), (int) trace.getiColor(), trace.getFontSize());
                break;
            default:
                break;
        }
    }

    /**
     * 渲染文字
     *
     * @param canvas canvas
     * @param poly   框顶点
     * @param text   文字
     * @param color  颜色
     * @param size   文字大小
     */
    private void renderText(Canvas canvas, Point[] poly, String text, int color, short size) {
        if(poly.length != 2) return;
        configTextPaint(color, size);
        // The layout wraps at the full view width, not at the second corner; the second point only
        // has to exist to pass the length check.
        StaticLayout layout = new StaticLayout(text, mTextPaint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // Save and restore keep the translation to poly[0] from shifting the traces drawn after
        // this one.
        canvas.save();
        canvas.translate(poly[0].getX() * xRatio, poly[0].getY() * yRatio);
        layout.draw(canvas);
        canvas.restore();

    }

    /**
     * 渲染椭圆
     *
     * @param canvas canvas
     * @param poly   points
     */
    private void renderOval(Canvas canvas, Point[] poly) {
        if(poly.length != 2) return;
        RectF rectF = new RectF(poly[0].getX() * xRatio, poly[0].getY() * yRatio, poly[1].getX() * xRatio, poly[1].getY() * yRatio); // 由内切矩形得到椭圆
        canvas.drawOval(rectF, mPaint);
    }

    /**
     * 渲染矩形
     *
     * @param canvas canvas
     * @param poly   矩形坐标
     */
    private void renderRect(Canvas canvas, Point[] poly) {
        if(poly.length != 2) return;
        // Bevel joins cut the corners flat; the setting stays on mPaint until configPaint resets
        // it for the next trace.
        mPaint.setStrokeJoin(Paint.Join.BEVEL);
        canvas.drawRect(poly[0].getX() * xRatio, poly[0].getY() * yRatio, poly[1].getX() * xRatio, poly[1].getY() * yRatio, mPaint);
    }

    /**
     * 渲染虚线
     *
     * @param canvas    canvas
     * @param poly      polygon
     * @param lineWidth 虚线宽度
     */
    private void renderDashLine(Canvas canvas, Point[] poly, int lineWidth) {
        if(poly.length != 2) return;
        // The dash pattern is five times the pen width on and one pen width off, in pixels and not
        // scaled by the ratios: a pen width of 2 gives 10-pixel dashes with 2-pixel gaps.
        DashPathEffect effect = new DashPathEffect(new float[]{lineWidth * 5, lineWidth}, 0);
        mPaint.setPathEffect(effect);
        mPath.reset();
        mPath.moveTo(poly[0].getX() * xRatio, poly[0].getY() * yRatio);
        mPath.lineTo(poly[1].getX() * xRatio, poly[1].getY() * yRatio);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Rotates (px, py) by ang radians with the standard rotation formula, then rescales the result
     * to newLen; for example, (10, 0) rotated by 0 to length 5 gives (5, 0). The result array is
     * written only in the isChLen branch.
     */
    private double[] rotateVec(int px, int py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }


    /**
     * 设置高度系数
     *
     * @param yRatio 高度系数
     */
    public void setYRatio(float yRatio) {
        isReset = false;
        this.yRatio = yRatio;
        // Only invalidates; the new ratio is used on the next onDraw without a layout pass.
        invalidate();
    }

    /**
     * 设置字体大小缩放系数
     *
     * @param textRatio size系数
     */
    public void setTextRatio(float textRatio) {
        this.textRatio = textRatio;
        invalidate();
    }

    /**
     * 重设高度系数
     */
    public void resetYRatio() {
        // Only sets the flag, with no redraw; yRatio changes on the next measure, such as the one
        // that initTabula requests.
        isReset = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec); // 屏幕宽
        int height = MeasureSpec.getSize(heightMeasureSpec); // 屏幕高

        xRatio = width / SCREEN_BASE_VALUE;

        // A 2000-pixel height after resetYRatio gives a yRatio of 0.2.
        if(isReset)
            yRatio = height / SCREEN_BASE_VALUE;
    }

    /**
     * Draws an arrow from poly[0] to poly[1] as a shaft plus a closed triangle tipped at poly[1],
     * with both endpoints first truncated to whole pixels.
     */
    public void renderAL(Canvas canvas, Point[] poly) {
        if(poly.length != 2) return;
        int px = (int) (poly[0].getX() * xRatio);
        int py = (int) (poly[0].getY() * yRatio);
        int vx = (int) (poly[1].getX() * xRatio);
        int vy = (int) (poly[1].getY() * yRatio);

        // 箭头半角
        double angle = Math.atan(7f / 16);
        // 箭头连线长度
        double len = Math.sqrt((16 * 16 + 7 * 7) / 4.0);
        // 线段两端点之差（线段的方向矢量）
        int my = vy - py;
        int mx = vx - px;

        // 做第一条箭头射线的方向矢量
        double mathstr[] = rotateVec(mx, my, angle, true, len);
        // Rotating the shaft direction by plus and minus atan(7/16), about 23.6 degrees, and
        // scaling it to sqrt(76.25), about 8.7 pixels, gives the two barb vectors; subtracting
        // them from the tip yields the triangle's base corners.
        double arrXY_1[] = rotateVec(mx, my, -angle, true, len);

        // 箭头连线两点坐标
        double arrXY_2X = vx - mathstr[0];
        double arrXY_2Y = vy - mathstr[1];
        double arrXY_3X = vx - arrXY_1[0];
        double arrXY_3Y = vy - arrXY_1[1];

        canvas.drawLine(px, py, vx, vy, mPaint);

        // 开始绘制箭头
        Path pathArrow = new Path();
        pathArrow.moveTo(vx, vy);
        pathArrow.lineTo((int) arrXY_2X, (int) arrXY_2Y);
        pathArrow.lineTo((int) arrXY_3X, (int) arrXY_3Y);
        pathArrow.close();
        // With the stroke style from configPaint, the head is drawn as an outline, not filled.
        canvas.drawPath(pathArrow, mPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (traces != null && traces.size() != 0) {
            for (Trace trace : traces) {
                // The paint is reconfigured for each trace, so each one uses its own colour and
                // width.
                configPaint(trace);// 配置画笔
                render(canvas, trace); // 渲染
            }
        }
    }

    /**
     * 添加trace
     *
     * @param trace trace
     */
    public void addTrace(Trace trace) {
        if (traces == null) {
            // Created lazily, so traces can arrive before initTabula.
            traces = new ArrayList<>();
        }
        traces.add(trace);
        invalidate();
    }

    /**
     * 删除trace
     *
     * @param eraseTrace 参考id
     */
    public void removeTrace(EraseTrace eraseTrace) {
        if (traces == null || traces.size() == 0) return;
        Iterator<Trace> iterator = traces.iterator();
        while (iterator.hasNext()) {
            Trace trace = iterator.next();
            // A trace is removed when its id matches any id in the erase packet; the break follows
            // a removal because iterator.remove may be called only once per next.
            for (int id : eraseTrace.getTraceIds()) {
                if (trace.getiId() == id) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Redraws even when nothing matched.
        invalidate();
    }

    /**
     * 设置页面
     *
     * @param page page
     */
    public void initTabula(Page page) {
        // The trace list is replaced, not merged; the map values are taken in the map's iteration
        // order, which becomes the drawing order.
        setBackgroundColor((int) page.getiColor());
        Map<?, Trace> traceMap = page.getTraces();
        if (traceMap == null || traceMap.size() == 0) {
            this.traces = new ArrayList<>();
        } else {
            this.traces = new ArrayList<>(traceMap.values());
        }
        // The layout request lets onMeasure recompute xRatio, and also yRatio if resetYRatio was
        // called, before the redraw.
        requestLayout();
        invalidate();
    }


}
