/*
 * Shows one courseware page as an image with a TabulaView drawing layer on top, and keeps both
 * layers sized, scrolled and aligned. initCourseware fits the page's aspect ratio into the view
 * size, resets scroll, and loads the image through SimpleImageLoader unless the same URL is
 * already shown. When ImageLoadedView reports the bitmap, onImageLoaded computes how far the
 * scaled image overflows the view and applies the current scroll. Synchronizer operations are
 * dispatched by type, and handlers drop operations for pages other than mCurPage. Scroll changes
 * are queued to CoursewareScrollAnimationHelper, which animates them back through
 * updateScrollPercent.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareSynchronizer;
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.SimpleImageLoader;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BaseOperation;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课件视图，使用{@link SimpleImageLoader}加载图片
 */
public class CourseWareView extends FrameLayout implements CoursewareSynchronizer.OperationListener,
        ImageLoadedView.OnImageLoadedListener, SimpleImageLoader.ImageDownloadListener {

    /**
     * Queues and animates scroll percentages; resetScroll clears it on every page initialisation.
     */
    private CoursewareScrollAnimationHelper coursewareScrollAnimationHelper;

    private ImageLoadedView courseWareImg;
    /**
     * Width over height of the area to fit: the tabula size when the page has one, else the image
     * size. It also sets the height in onMeasure under AT_MOST.
     */
    private float ratio;
    private Page mCurPage;
    private TabulaView tabulaView;
    private Matrix matrix;
    private CoursewareListener listener;
    private boolean isPlaying;
    /**
     * Pixels by which the bitmap, scaled to expectedImageViewWidth, is taller than
     * expectedImageViewHeight; a 100 percent scroll moves by this amount.
     */
    private float mHeightDiff;
    /**
     * Size of the shown bitmap; it is zeroed while a new image loads, which makes
     * updateScrollPercent a no-op.
     */
    private int mBitmapHeight;
    private int mBitmapWidth;
    private int mWidth, mHeight;
    /**
     * Page image width, used as the divisor for the tabula text ratio.
     */
    private int imageViewWidth;
    /**
     * Child size chosen by the last adjustImageViewByRatio call that got past its zero checks.
     */
    private int expectedImageViewWidth;
    private int expectedImageViewHeight;
    /**
     * Set when the page has no tabula size. Such pages keep FIT_CENTER, the image view's layout
     * params are not touched and no matrix scrolling is applied.
     */
    private boolean isOldVersion;

    /**
     * Fits ratio inside the current view size, shrinking the short side, and applies the result to
     * the tabula view and, for new-version pages, to the image view. Example: view 1000x800 (1.25)
     * and ratio 16/9 ≈ 1.78, so height becomes 1000/1.78 = 562 and width stays 1000. It returns
     * early before the first layout, while sizes are still zero; onSizeChanged runs it again
     * later.
     */
    private void adjustImageViewByRatio(float ratio, int width, boolean isOldVersion) {
        int viewWidth = mWidth;
        int viewHeight = mHeight;
        if (viewHeight == 0 || viewWidth == 0 || ratio <= 0 || width == 0) {
            return;
        }
        if (ratio > viewWidth / (viewHeight * 1.0f)) {
            viewHeight = (int) (viewWidth / (ratio));
        } else {
            viewWidth = (int) (viewHeight * ratio);
        }

        if (!isOldVersion) {
            LayoutParams layoutParams = (LayoutParams) courseWareImg.getLayoutParams();
            layoutParams.height = viewHeight;
            layoutParams.width = viewWidth;
            courseWareImg.setLayoutParams(layoutParams);
        }
        FrameLayout.LayoutParams tabulaLayoutParams = (LayoutParams) tabulaView.getLayoutParams();
        tabulaLayoutParams.height = viewHeight;
        tabulaLayoutParams.width = viewWidth;
        tabulaView.setLayoutParams(tabulaLayoutParams);

        expectedImageViewWidth = viewWidth;
        expectedImageViewHeight = viewHeight;
        if (!isOldVersion) {
            // Text scales with how much the page image width is shrunk or grown, e.g. a 1000-wide
            // view for a 2000-wide page gives 0.5.
            tabulaView.setTextRatio(viewWidth / (width * 1.0f));
        }
        tabulaView.resetYRatio();
    }

    /**
     * Re-fits the children after a resize. For new-version pages it replays onImageLoaded with the
     * stored bitmap size, with animated false so no success is reported, to recompute overflow and
     * scroll.
     */
    private void doThingsOnSizeChange() {
        adjustImageViewByRatio(ratio, imageViewWidth, isOldVersion);
        if (!isOldVersion) {
            onImageLoaded(mBitmapWidth, mBitmapHeight, false);
        }
    }

    /**
     * Sets the starting scroll for a page. It uses the page's own position only when the image is
     * relatively taller than the tabula area, e.g. image 1000x3000 (3.0) against tabula 1000x750
     * (0.75); otherwise it uses 50. Whiteboards and pages without a tabula size keep the reset
     * value of 0.
     */
    private void initScrollByPage(Page page) {
        if (page == null) {
            return;
        }
        this.resetScroll();

        if (isWhiteBoard(page.getsUrl())) {
            return;
        }

        int width = page.getiWidth();
        int height = page.getiHeight();

        int tabulaWidth = page.getiTabulaWidth();
        int tabulaHeight = page.getiTabulaHeight();

        if (tabulaWidth == 0 || tabulaHeight == 0) {
            return;
        }

        if ((height / (float) width) > tabulaHeight / (float) tabulaWidth) {
            this.coursewareScrollAnimationHelper.setNewPercent(page.getiScrollPosition());
        } else {
            this.coursewareScrollAnimationHelper.setNewPercent(50);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        View courseWarePage = FrameLayout.inflate(context, R.layout.layout_courseware, this);
        courseWareImg = courseWarePage.findViewById(R.id.iv_courseware_img);
        courseWareImg.setImageLoadListener(this);
        tabulaView = courseWarePage.findViewById(R.id.tabula_view);
        matrix = new Matrix();
        coursewareScrollAnimationHelper=new CoursewareScrollAnimationHelper(this);
    }

    /**
     * A page is matched on both page id and courseware id; the result is false until a page has
     * been initialised.
     */
    private boolean isSamePage(int pageId, int coursewareId) {
        return mCurPage != null && mCurPage.getiPageId() == pageId && mCurPage.getiCoursewareId() == coursewareId;
    }

    /**
     * An empty URL means the page has no image and is handled as a whiteboard.
     */
    private boolean isWhiteBoard(String sUrl) {
        return TextUtils.isEmpty(sUrl);
    }

    private void onAddTrace(Trace operation) {
        if (operation == null) {
            return;
        }
        // Traces meant for any other page are dropped.
        if (isSamePage(operation.getiPageId(), operation.getiCoursewareId())) {
            this.addTrace(operation);
        }
    }

    private void onCoursewareLoadSuccess() {
        // isPlaying stays true until a later download failure clears it.
        isPlaying = true;
        if (listener != null && mCurPage != null) {
            listener.onCoursewareLoadSuccess(mCurPage.getiCoursewareId(), mCurPage.getiPageId(), mCurPage.getiType());
        }
    }

    private void onPageChangeNotify(Page page) {
        this.initCourseware(page, true);
    }

    private void onPageScrollNotify(PageScrollNotify operation) {
        if (operation == null) {
            return;
        }

        int coursewareId = operation.getiCoursewareId();
        if (!isSamePage(operation.getiPageId(), coursewareId)) {
            return;
        }

        // Queued rather than applied, so consecutive scroll notifications animate one after
        // another.
        coursewareScrollAnimationHelper.addPercentage(operation.getiScrollPosition());
    }

    private void onRemoveTrace(EraseTrace operation) {
        if (operation == null) {
            return;
        }
        if (isSamePage(operation.getiPageId(), operation.getiCoursewareId())) {
            this.removeTrace(operation);
        }
    }

    /**
     * Cancels any running scroll animation and the queue, returns both layers to the top and puts
     * the image back to FIT_CENTER, so a new page starts unscrolled.
     */
    private void resetScroll() {
        coursewareScrollAnimationHelper.onDestroy();
        tabulaView.setScrollY(0);
        tabulaView.resetYRatio();
        matrix.reset();
        courseWareImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mHeightDiff = 0;
    }

    /**
     * 添加笔迹，并显示画板。
     *
     * @param trace 笔迹
     */
    public void addTrace(Trace trace) {
        tabulaView.addTrace(trace);
        tabulaView.setVisibility(VISIBLE);
    }

    /**
     * 初始化课件显示。
     *
     * @param page 课件信息
     */
    public void initCourseware(Page page, boolean useAnimation) {
        if (page == null) {
            return;
        }
        mCurPage = page;

        // Reset for each page. Pages without a tabula size fall back to the image's own ratio and
        // take the old-version path.
        isOldVersion = false;

        if (page.getiTabulaHeight() != 0 && page.getiTabulaWidth() != 0) {
            ratio = page.getiTabulaWidth() / (float) page.getiTabulaHeight();
        } else {
            ratio = page.getiWidth() / (float) page.getiHeight();
            isOldVersion = true;
        }
        imageViewWidth = page.getiWidth();

        tabulaView.initTabula(page);
        adjustImageViewByRatio(ratio, imageViewWidth, isOldVersion);

        initScrollByPage(page);

        // A whiteboard has nothing to load, so success is reported at once.
        if (isWhiteBoard(page.getsUrl())) {
            onCoursewareLoadSuccess();
        }
        String tag = (String) courseWareImg.getTag();
        // If the same URL is already shown and the placeholder is gone, the current bitmap size is
        // reused instead of loading again. Because animated is true, this path also reports
        // success.
        if (!isWhiteBoard(tag)
                && !isWhiteBoard(page.getsUrl())
                && (tag).equals(page.getsUrl())
                && !isImageLoading()) {   //图片的Url没有改变
            onImageLoaded(mBitmapWidth, mBitmapHeight, true);
        } else {
            // Clearing the size keeps updateScrollPercent from applying the old bitmap's geometry
            // until the new one arrives.
            mBitmapWidth = mBitmapHeight = 0;

            //离线时，加载离线图片
            if (page.isOffline()) {
                SimpleImageLoader.getInstance().loadOfflineImage(page.getsUrl(), courseWareImg, String.valueOf(page.getLiveId()));
            } else {
                SimpleImageLoader.getInstance().loadImage(page, courseWareImg, getContext(), this, useAnimation);
            }


            // The URL is stored as the tag when the load starts, so a repeated call for the same
            // page can take the reuse branch above.
            courseWareImg.setTag(page.getsUrl());
        }

        SunlandLiveReporter.updatePageInfo(page.getiCoursewareId(), page.getiPageId());
    }

    /**
     * The image view holds the placeholder from setPlaceHolder until a real drawable is set.
     */
    public boolean isImageLoading() {
        return courseWareImg.isPlaceHolder();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lets onHandleCoursePptChanged receive BitmapEvents on the main thread while
        // the view is attached.
        EventBus.getDefault().register(this);
    }

    /**
     * Balances the EventBus registration made in onAttachedToWindow.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 1 shows the event's bitmap in the image view and hides the tabula. Type 2 reinitialises
     * from the event's page without animation, hides the image and shows the tabula. Other types
     * do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleCoursePptChanged(BitmapEvent bitmapEvent) {
        int pageType = bitmapEvent.getPageType();
        if (pageType == 1) {
            if (courseWareImg != null) {
                courseWareImg.setImageBitmap(bitmapEvent.getBitmap());
                if (courseWareImg.getVisibility() != View.VISIBLE) {
                    courseWareImg.setVisibility(View.VISIBLE);
                }
            }
            if (tabulaView != null) {
                if (tabulaView.getVisibility() == View.VISIBLE) {
                    tabulaView.setVisibility(View.INVISIBLE);
                }
            }
        } else if (pageType == 2) {
            initCourseware(bitmapEvent.getPage(), false);
            if (courseWareImg != null) {
                if (courseWareImg.getVisibility() == View.VISIBLE) {
                    courseWareImg.setVisibility(View.INVISIBLE);
                }
            }
            if (tabulaView != null) {
                if (tabulaView.getVisibility() != View.VISIBLE) {
                    tabulaView.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void onImageDownloadFailed(Page page) {
        // Marks the view as not playing and reports the failing page, which is passed in and may
        // differ from mCurPage.
        isPlaying = false;
        if (listener != null && page != null) {
            listener.onCoursewareLoadFailed(page.getiCoursewareId(), page.getiPageId(), page.getiType());
        }
    }

    @Override
    public void onImageDownloadSuccess(Page page) {
    }

    @Override
    public void onImageLoaded(int bitmapWidth, int bitmapHeight, boolean animated) {
        if (isImageLoading()) {
            return;
        }
        if (animated) {
            onCoursewareLoadSuccess();
        }
        // Type 2 pages get the tabula made visible once an image is in place.
        if (mCurPage != null && mCurPage.getiType() == 2) {
            tabulaView.setVisibility(VISIBLE);
        }

        mBitmapWidth = bitmapWidth;
        mBitmapHeight = bitmapHeight;

        if (isOldVersion) {
            if (courseWareImg.getScaleType() != ImageView.ScaleType.FIT_CENTER) {
                courseWareImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } else {
            if (bitmapHeight != 0 && bitmapWidth != 0) {
                // Overflow of the width-fitted bitmap. Example: bitmap 1000x3000 and expected size
                // 500x375 give 3000 * 0.5 - 375 = 1125 pixels.
                mHeightDiff = bitmapHeight * ((float) (expectedImageViewWidth) / bitmapWidth) - expectedImageViewHeight;

                // Takes the newest queued percentage and drops the ones before it, so the fresh
                // image jumps straight to the latest scroll.
                int newPercent = coursewareScrollAnimationHelper.getLastPercent();
                updateScrollPercent(newPercent);

                // Scaled bitmap height divided by 10000; for the example above, 1500 / 10000 =
                // 0.15.
                tabulaView.setYRatio(mBitmapHeight * ((float) (expectedImageViewWidth) / mBitmapWidth) / 10000f);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // When the parent only bounds the height, the height is derived from width and ratio; e.g.
        // width 1200 and ratio 1.5 give 800.
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (width / ratio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onOperation(BaseOperation operation) {
        String message = "onOperation(), "+" operation="+operation;

        // Types 1 to 4 must match the classes cast to: Trace, EraseTrace, Page and
        // PageScrollNotify. Other types are ignored.
        int operationType = operation.getOperationType();
        switch (operationType) {
            case 1:
                onAddTrace((Trace)operation);
                break;
            case 2:
                this.onRemoveTrace((EraseTrace)operation);
                break;
            case 3:
                onPageChangeNotify((Page)operation);
                break;
            case 4:
                onPageScrollNotify((PageScrollNotify)operation);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Re-fitting is posted, so child layout params change after this size callback returns,
        // using the size just stored.
        post(new Runnable() {
            @Override
            public void run() {
                doThingsOnSizeChange();
            }
        });
    }

    /**
     * 删除笔迹
     *
     * @param operation 笔迹
     */
    public void removeTrace(EraseTrace operation) {
        tabulaView.removeTrace(operation);
        tabulaView.setVisibility(VISIBLE);
    }

    public void setListener(CoursewareListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls both layers by newPercent as a percentage of mHeightDiff. Example: mHeightDiff 1125
     * and 40 give 450, so the image is scaled to the expected width and shifted up 450 pixels
     * while the tabula scrolls by 450 to stay aligned. It does nothing until a bitmap size is
     * known.
     */
    public void updateScrollPercent(int newPercent) {
        if((mBitmapWidth==0)){
            return;
        }
        float percent = newPercent / 100.0f;
        int scrollHeight = (int) (mHeightDiff * percent);

        // MATRIX scale type is needed for setImageMatrix to take effect.
        courseWareImg.setScaleType(ImageView.ScaleType.MATRIX);
        matrix.reset();

        matrix.setScale(expectedImageViewWidth / (float) (mBitmapWidth),
                expectedImageViewWidth / (float) (mBitmapWidth));
        matrix.postTranslate(0, -scrollHeight);
        courseWareImg.setImageMatrix(matrix);

        tabulaView.setScrollY(scrollHeight);
    }

    public CourseWareView(Context context) {
        super(context);
        initView(context, null);
    }

    public CourseWareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

}
