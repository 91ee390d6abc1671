/*
 * Image view that reports the pixel size of each real bitmap it receives and tracks whether it is
 * showing a loading placeholder. setPlaceHolder sets the flag and bypasses the overridden
 * setImageDrawable, so the listener is not called for the placeholder. The next drawable set
 * through setImageDrawable clears the flag and, if it is a BitmapDrawable with a non-empty bitmap,
 * calls the listener with animated true.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageLoadedView extends AppCompatImageView {

    private OnImageLoadedListener onImageLoadedListener;
    private boolean isPlaceHolder=false;

    public ImageLoadedView(Context context) {
        super(context);
    }

    public ImageLoadedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLoadedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
	    super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Cleared before the checks, so any later drawable, even null or a non-bitmap one, ends
        // the placeholder state.
        isPlaceHolder=false;

        if(drawable==null){
            return;
        }
        if(!(drawable instanceof BitmapDrawable)){
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if(bitmap==null){
            return;
        }
        if(bitmap.getWidth()==0||bitmap.getHeight()==0){
            return;
        }
        if(onImageLoadedListener==null){
            return;
        }

        onImageLoadedListener.onImageLoaded(bitmap.getWidth(), bitmap.getHeight(), true);
    }

    public void setImageLoadListener(OnImageLoadedListener onImageLoadedListener) {
        this.onImageLoadedListener = onImageLoadedListener;
    }

    public void setPlaceHolder(Drawable placeHolder) {
        // CENTER keeps the placeholder at its own size rather than scaled.
        setScaleType(ScaleType.CENTER);
        isPlaceHolder=true;
        super.setImageDrawable(placeHolder);
    }

    public interface OnImageLoadedListener {
        void onImageLoaded(int primaryWidth, int primaryHeight, boolean animated);
    }
}
