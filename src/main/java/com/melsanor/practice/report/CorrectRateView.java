/*
 * Draws a correct-rate ring: a grey circle with a coloured arc for the percentage, the whole
 * percent with a smaller "%" in the middle, and a caption below it. Colours and sizes come from
 * styled attributes, with dp and sp defaults, and are fixed in the constructor along with the text
 * bounds of "%" and the caption. onLayout computes the arc's bounding box, setRate or
 * setRateByCount store a 0 to 100 value and redraw, and onDraw lays out all parts from the view's
 * size.
 */
package com.melsanor.practice.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.melsanor.practice.R;

import unnamed.DensityUtils;
import androidx.core.content.res.ResourcesCompat;

public class CorrectRateView extends View {
    public final int circleColor;
    public final int arcColor;
    public final float circleWidth;
    public final float circleRadius;
    public final int rateColor;
    public final float rateSize;
    public final float ratePadding;
    public final int percentColor;
    public final float percentSize;
    public final int titleColor;
    public final float titleSize;

    public final TextPaint ratePaint;
    public final TextPaint percentPaint;
    public final Rect percentBounds;
    public final Rect titleBounds;
    public final TextPaint titlePaint;

    /**
     * Built in onLayout and read by onDraw, so it stays null until the first layout.
     */
    public RectF arcBounds;
    /**
     * Caption position, computed once in the first onDraw and reused; zero means not yet computed.
     */
    public float titleX;
    public float titleY;


    public final Paint circlePaint;
    /**
     * Percentage from 0 to 100; drawing uses it for both the arc angle and the text.
     */
    public float rate;

    public CorrectRateView(Context context) {
        this(context, null);
    }

    public CorrectRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorrectRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CorrectRateView);
        int color = Color.parseColor("#F4F4F4");
        circleColor = typedArray.getColor(R.styleable.CorrectRateView_circle_color, color);
        arcColor = typedArray.getColor(R.styleable.CorrectRateView_arc_color, Color.parseColor("#06D2C8"));
        // Both the stroke width and the radius default to dp values converted to pixels; the
        // radius sets the ring's size whatever size the view is.
        circleWidth = typedArray.getDimension(R.styleable.CorrectRateView_circle_width, DensityUtils.dp2px(context, 7));
        circleRadius = typedArray.getDimension(R.styleable.CorrectRateView_circle_radius, DensityUtils.dp2px(context, 50));

        rateColor = typedArray.getColor(R.styleable.CorrectRateView_rate_color, Color.parseColor("#06D2C8"));
        rateSize = typedArray.getDimension(R.styleable.CorrectRateView_rate_size, DensityUtils.sp2px(context, 20));
        ratePadding = typedArray.getDimension(R.styleable.CorrectRateView_rate_padding, DensityUtils.sp2px(context, 4));
        percentColor = typedArray.getColor(R.styleable.CorrectRateView_rate_percent_color, Color.parseColor("#06D2C8"));
        percentSize = typedArray.getDimension(R.styleable.CorrectRateView_rate_percent_size, DensityUtils.sp2px(context, 12));

        titleColor = typedArray.getColor(R.styleable.CorrectRateView_rate_percent_color, Color.parseColor("#999999"));
        titleSize = typedArray.getDimension(R.styleable.CorrectRateView_rate_title_size, DensityUtils.sp2px(context, 13));
        setBackgroundResource(R.drawable.correct_rate_bg);
        this.circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        this.ratePaint = new TextPaint();
        ratePaint.setAntiAlias(true);
        ratePaint.setColor(rateColor);
        ratePaint.setTextSize(rateSize);
        ratePaint.setTypeface(ResourcesCompat.getFont(context,R.font.pingfangsc_semibold));

        this.percentPaint = new TextPaint();
        percentPaint.setAntiAlias(true);
        percentPaint.setColor(percentColor);
        percentPaint.setTextSize(percentSize);
        percentPaint.setTypeface(ResourcesCompat.getFont(context,R.font.pingfangsc_semibold));

        Rect percentBounds = new Rect();
        // Measured once here, since the "%" glyph and its paint never change; onDraw uses its
        // width and height for centring.
        percentPaint.getTextBounds("%",0,1,percentBounds);
        this.percentBounds = percentBounds;

        this.titlePaint = new TextPaint();
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleSize);

        Rect titleBounds = new Rect();
        // The caption's bounds are measured once for centring it in onDraw.
        titlePaint.getTextBounds("正确率",0,3,titleBounds);
        this.titleBounds = titleBounds;

    }

    public void setRateByCount(int correctNum, int total) {

        // A total of zero or less leaves the rate unchanged; otherwise 2 of 3 gives about 66.67.
        if (total > 0) {
            float rate =  ((float) correctNum / total)*100;
            setRate(rate);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆弧
        float width = getWidth();
        float height = getHeight();
        float y = height / 2.0f;
        float x = width / 2.0f;
        float r = this.circleRadius;
        // The paint is shared by the circle and the arc, so its colour is set before each of them
        // on every draw.
        circlePaint.setColor(circleColor);

        canvas.drawCircle(x, y, r, circlePaint);
        float angleSweep = toSweepAngle(rate);
        circlePaint.setColor(arcColor);
        // Android angles start at three o'clock and run clockwise, so 90 starts the arc at the
        // bottom of the ring.
        canvas.drawArc(arcBounds, 90, angleSweep, false, circlePaint);

        //画中心小的分数
        String rateText = rateToText(rate);
        Rect rateBounds = new Rect();
        ratePaint.getTextBounds(rateText,0,rateText.length(),rateBounds);
        // Centres the number, the padding and the "%" as one group horizontally, while the
        // number's baseline sits on the vertical centre.
        float rateLeft = (width - (rateBounds.right-rateBounds.left) -( percentBounds.right - percentBounds.left)-ratePadding)/2;
        canvas.drawText(rateText,rateLeft,y,ratePaint);
        //画中心部分百分号
        float percentLeft = rateLeft + (rateBounds.right -rateBounds.left)+ratePadding;
        // The difference in height between the number and "%" in pixels; half of it, in integer
        // division, raises the "%" baseline. Heights 30 and 18 give 12, so "%" sits 6 pixels above
        // the centre line.
        int top = (rateBounds.bottom -rateBounds.top) - (percentBounds.bottom-percentBounds.top);
        float percentBaseX = percentLeft;
        float percentBaseY = y - top/2;

        canvas.drawText("%",percentBaseX,percentBaseY,percentPaint);
        //画中心部分正确率
        if (titleX == 0){
            this.titleX = (width - (titleBounds.right-titleBounds.left))/2;
            // The caption baseline sits at two thirds of the view height.
            this.titleY = (height/3)*2;

        }
        canvas.drawText("正确率",titleX,titleY,titlePaint);

    }

    public final float toSweepAngle(float rate){
        // Maps a percentage to degrees out of 360: 50 gives 180 and 100 gives a full ring.
        return 3.6f*rate;
    }
    public final String rateToText(float rate){
        // Truncates toward zero, so 66.67 is drawn as "66".
        return String.valueOf((int)rate);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The box is rebuilt only when the size or position changes, centred in the view with the
        // configured radius.
        if (changed) {

            float width = right - left;
            float height = bottom - top;
            float centreX = width / 2;
            float centreY = height / 2;
            float r = this.circleRadius;

            this.arcBounds = new RectF(
                    centreX - r,
                    centreY - r,
                    centreX + r,
                    centreY + r
            );


        }
    }

    public void setRate(float rate) {
        // invalidate schedules onDraw, so the arc and the text show the new value.
        this.rate = rate;
        invalidate();
    }
}
