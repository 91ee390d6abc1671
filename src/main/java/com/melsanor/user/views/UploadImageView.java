/*
 * A frame that shows an image chosen by content URI, with a loading spinner and a delete control.
 * setImageUri resolves the file path and decodes a bitmap on RxJava's io scheduler. The result
 * comes back on the main thread, where it is stored as the ImageEntry, shown, and the spinner is
 * hidden. The subscription is kept so that detaching from the window disposes a pending load, and
 * getImageEntry returns null until a load has delivered.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melsanor.user.R;

import java.io.InputStream;

import unnamed.AppLogger;
import io.reactivex.Observable;
import unnamed.ImageEntry;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import unnamed.UriResolver;

public class UploadImageView extends FrameLayout {
    public ImageView contentImage;
    public View      deleteView;
    public ProgressBar loadingProgress;

    public ImageEntry imageEntry;
    /**
     * Disposed and cleared in onDetachedFromWindow.
     */
    public Disposable subscription;

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated children directly to this frame.
        LayoutInflater.from(context).inflate(R.layout.layout_upload_view, this);

        contentImage = findViewById(R.id.upload_content_image);
        deleteView   = findViewById(R.id.upload_icon_click);
        loadingProgress = findViewById(R.id.upload_loading_progress);
    }

    /**
     * This is called only from the subscriber, on the main thread.
     */
    private void setImageEntry(ImageEntry imageEntry) {
        this.imageEntry = imageEntry;
    }

    /**
     * 解析Bitmap
     * @param context 上下文
     * @param uri 资源标识符
     * @return Bitmap对象
     */
    public final Bitmap decodeBitmap(Context context, Uri uri) {
        // A null context or URI returns null without any I/O.
        if (context != null && uri != null) {
            try {
                final InputStream inputStream = context.getContentResolver()
                        .openInputStream(uri);
                try {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha, so
                    // a 1000×1000 image needs about 2 MB rather than 4 MB.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // The stream is closed once decoding ends. A null stream or decode failure
                    // yields null, as does any exception below.
                    return BitmapFactory.decodeStream(inputStream, null, options);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing file or a denied permission, is only printed, and
                // control falls through to return null.
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 解析图片路径
     * @param context 上下文参数
     * @param uri 资源标识符
     * @return 文件路径
     */
    public final String resolveFilePath(Context context, Uri uri) {
        if (context != null && uri != null) {
            final UriResolver resolver = UriResolver.from(
                    context,
                    uri
            );

            // A resolver that can't be built gives a null path.
            return resolver == null ? null : resolver.getFilePath();
        } else {
            return null;
        }
    }

    /**
     * 返回设置到控件上的图片信息
     * @return 图片对象
     */
    public ImageEntry getImageEntry() {
        return imageEntry;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (subscription != null) {
            // Disposing stops a pending result from reaching the subscriber, so views are not
            // touched after detach. Nulling the field lets a later detach skip the call.
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * 通过资源标识符加载图片
     * @param uri 资源标识符
     */
    public void setImageUri(Uri uri) {
        // A null URI does nothing, leaving the spinner and the current entry as they are.
        if (uri != null) {
            // subscribeOn(io) moves the path lookup and the decode off the main thread, and
            // observeOn(mainThread) brings the entry back for the view updates.
            this.subscription = Observable.just(uri)
                    .map(new Function<Uri, ImageEntry>() {
                        @Override
                        public ImageEntry apply(Uri u) {
                            // The entry is built even when the path, the bitmap or both are null.
                            final ImageEntry imageEntry = new ImageEntry(
                                    resolveFilePath(getContext(), u),
                                    decodeBitmap(getContext(), u)
                            );
                            AppLogger.d(
                                    "UploadImageView",
                                    imageEntry.toString()
                            );
                            return imageEntry;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ImageEntry>() {
                        @Override
                        public void accept(ImageEntry o) {
                            setImageEntry(o);

                            // A null bitmap clears the image, but the spinner is still hidden.
                            contentImage.setImageBitmap(o.getBitmap());
                            loadingProgress.setVisibility(GONE);
                        }
                    });
        }
    }

    /**
     * 为删除按钮设置监听器
     * @param l 监听器对象
     */
    public void setOnDeleteListener(OnClickListener l) {
        // deleteView is found in the constructor. If the layout lacks that id it is null, and the
        // listener is dropped.
        if (deleteView != null) {
            deleteView.setOnClickListener(l);
        }
    }
}
