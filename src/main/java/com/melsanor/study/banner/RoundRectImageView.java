/*
 * An image view that clips its drawing to a rounded rectangle. onLayout keeps bounds at the view's
 * size. onDraw renders the normal image into an offscreen layer, then combines it with a mask
 * bitmap holding a filled rounded rectangle, so pixels outside the rounded corners become
 * transparent.
 */
package com.melsanor.study.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsanor.study.R;

public class RoundRectImageView extends AppCompatImageView {

    public Paint paint;
    public float radius;
    public RectF bounds;

    public RoundRectImageView(Context context) {
        this(context, null);
    }


    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView);
        // The radius attribute is in pixels. Without it the default is 20 pixels, because
        // getDimension returns the fallback value unconverted.
        radius = a.getDimension(R.styleable.RoundRectImageView_radius, 20);
        a.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The origin is 0,0 because drawing happens in the view's own coordinates, and only a
            // change of size needs a new rectangle.
            bounds = new RectF(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer limits the DST_IN step to this view's own pixels, leaving untouched
        // whatever the parent drew underneath.
        int layerId = canvas.saveLayer(bounds, null);
        super.onDraw(canvas);
        // Keep only the image pixels that fall inside the rounded mask
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The mask is built afresh on every draw, using the size and radius current at that
        // moment.
        Bitmap mask = createRoundMask(bounds, radius);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);

    }


    public final Bitmap createRoundMask(RectF bounds, float radius) {
        // ARGB_8888 gives the mask the alpha channel that DST_IN reads, and everything outside the
        // path stays fully transparent.
        Bitmap maskBitmap = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        // The default paint colour is opaque, so inside the rounded rectangle the mask keeps image
        // pixels at full strength.
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CCW);
        canvas.drawPath(path, maskPaint);
        return maskBitmap;

    }
}
