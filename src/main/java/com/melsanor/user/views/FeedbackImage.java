/*
 * Horizontal strip of picked images followed by an add button, holding at most five images. The
 * add button stays the last child: new UploadImageView children are inserted just before it, and a
 * delete removes only that image's view. Once the limit is reached the button is hidden rather
 * than removed, so the arithmetic of childCount - 1 images stays valid in every method.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsanor.user.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageEntry;

public class FeedbackImage extends LinearLayout {
    public ImageView addButton;

    public FeedbackImage(Context context) {
        this(context, null);
    }

    public FeedbackImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        ImageView ivAdd = new ImageView(context);
        int padding = DensityUtils.dp2px(context, 10);
        ivAdd.setPadding(padding, padding, padding, padding);
        ivAdd.setBackgroundResource(R.color.white);
        ivAdd.setImageResource(R.drawable.feedback_add);
        int addWidth = context.getResources().getDimensionPixelOffset(R.dimen.upload_image_width);
        LayoutParams params = new LayoutParams(addWidth, addWidth);
        params.gravity = Gravity.BOTTOM;
        addView(ivAdd, params);

        addButton = ivAdd;
    }

    public void addImage(Uri uri) {
        if (uri != null) {
            int childCount = getChildCount();
            // childCount includes the button, so an image is accepted only while there are at most
            // four. One button plus five images gives 6 children, and later calls are then
            // ignored.
            if (childCount <= 5) {
                UploadImageView uploadView = new UploadImageView(getContext());
                uploadView.setImageUri(uri);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtils.dp2px(getContext(), 10);
                // Index childCount - 1 puts the image just left of the button, which keeps the
                // button last.
                addView(uploadView, childCount - 1, params);
                uploadView.setOnDeleteListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this image's own view, so only that image is
                        // removed, whatever its current index.
                        removeView(uploadView);
                        updateAddButtonVisibility();
                    }
                });
                updateAddButtonVisibility();
            }
        }
    }

    public final void updateAddButtonVisibility() {
        int childCount = getChildCount();
        // Five or fewer children means four or fewer images, so the button shows. With five images
        // (six children) it is GONE but still counted.
        addButton.setVisibility(childCount <= 5 ? VISIBLE : GONE);
    }

    public void resetToAddButton() {
        // Removes every image and the button, then re-adds the same button instance, so a listener
        // set through setOnAddImageListener is kept.
        removeAllViews();
        addView(addButton);
        addButton.setVisibility(VISIBLE);
    }

    public List<ImageEntry> getAllImageEntries() {
        int childCount = getChildCount();
        if (childCount <= 1) {
            return Collections.emptyList();
        }
        int imageCount = childCount - 1;
        List<ImageEntry> imageEntries = new ArrayList<>(imageCount);
        for (int index = 0; index < imageCount; index++) {
            // Every child before the last is an UploadImageView, and the entries come back in
            // on-screen order from left to right.
            UploadImageView imageView = (UploadImageView) getChildAt(index);
            imageEntries.add(imageView.getImageEntry());
        }
        return imageEntries;
    }

    public void setOnAddImageListener(OnClickListener listener) {
        if (addButton != null) {
            addButton.setOnClickListener(listener);
        }
    }
}
