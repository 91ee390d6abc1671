/*
 * Shows a swiping image banner on the login page, or a static default image when there is no data.
 * setBanners fills a ViewPager through BannerPagerAdapter, whose list holds a placeholder page at
 * each end. The page-change callbacks jump from a placeholder to the matching real page, so the
 * banner wraps around, and they keep the indicator dots in step. Automatic scrolling uses an
 * AutoScroller that is given this view as its Runnable: run advances to nextPosition, which
 * onPageSelected sets. Scrolling pauses while the pager is dragging or settling and while an image
 * is pressed.
 */
package com.melsanor.commonlib.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.melsanor.commonlib.R;

import java.util.List;

import unnamed.AutoScroller;
import unnamed.BannerItem;
import unnamed.BasePagerAdapter;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 登录页面的轮播view
 */
public class LoginBannerView extends FrameLayout implements Runnable, ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public LoginBannerIndicatorView indicator;
    public ImageView defaultImage;

    public BannerPagerAdapter adapter;
    /**
     * Last page index passed to onPageSelected; onPageScrollStateChanged reads it to detect that
     * the pager rests on a placeholder.
     */
    public int currentPosition;
    public int nextPosition;
    /**
     * Size of the list including both placeholders; the indicator shows pageCount - 2 dots.
     */
    public int pageCount;

    public AutoScroller autoScroller;

    public LoginBannerView(Context context) {
        this(context, null);
    }

    public LoginBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_login_banner_view, this);
        viewPager = findViewById(R.id.banner_view_pager);
        defaultImage = findViewById(R.id.iv_default);
        indicator = findViewById(R.id.banner_indicator);
        autoScroller = new AutoScroller(this);
    }

    /**
     * The list is expected to carry one placeholder page at each end, so four banners show two
     * dots. A later call with another list gets a new adapter, so the pages match pageCount.
     */
    public void setBanners(Context context, List<BannerItem> banners) {
        if (CollectionUtils.isNotEmpty(banners)) {
            viewPager.setVisibility(VISIBLE);
            defaultImage.setVisibility(GONE);
            // The listener is added only when there is more than one item. A single banner
            // therefore never wraps, updates its dot or restarts scrolling on page changes.
            if (banners.size() > 1) {
                //做头尾轮播
                viewPager.addOnPageChangeListener(this);
            }
            // The list is compared by reference, so passing the same list object with changed
            // contents keeps the existing adapter.
            if (adapter == null || adapter.list != banners) {
                adapter = new BannerPagerAdapter(context, banners, viewPager);
                viewPager.setAdapter(adapter);
            }
            pageCount = banners.size();
            //跳过头部的占位页
            viewPager.setCurrentItem(1, false);
            if (pageCount > 1) {
                indicator.setupIndicator(banners.size() - 2);
            }
            //开始轮播
            startAutoScroll();
        } else {
            //没有数据显示默认图片
            viewPager.setVisibility(GONE);
            defaultImage.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // On every state change, a pager resting on the leading placeholder (page 0) jumps without
        // animation to the last real page, and one resting on the trailing placeholder jumps to
        // page 1. With 5 pages, page 0 becomes page 3 and page 4 becomes page 1.
        if (pageCount > 1) {
            if (currentPosition == 0) {
                viewPager.setCurrentItem(pageCount - 2, false);
            } else if (currentPosition == pageCount - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
        // Automatic scrolling restarts only once the pager settles to idle; dragging and settling
        // both stop it.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            //开始轮播
            autoScroller.start();
        } else {
            autoScroller.stop();
        }
    }

    @Override
    public void onPageSelected(int i) {
        currentPosition = i;
        // Target of the next automatic step. run moves here with animation, and reaching the
        // trailing placeholder then triggers the jump back to page 1.
        nextPosition = i + 1;
        // Maps a pager page to a dot index. With 5 pages (3 real), page 1 gives 1 % 3 = 1, minus
        // one is dot 0, and page 3 gives 0, which becomes dot 2. Page 0 maps to dot 2 and page 4
        // to dot 0, the dots of the real pages they jump to. With a single page the dot stays 0.
        int realIndex = 0;
        if (pageCount > 1) {
            realIndex = i % (pageCount - 2);
            if (realIndex == 0) {
                realIndex = pageCount - 2 - 1;
            } else {
                realIndex -= 1;
            }
        }
        indicator.setSelectedIndex(realIndex);
    }

    /**
     * Both the touch listener and setBanners go through this guard, so a single-page banner never
     * scrolls by itself.
     */
    public void startAutoScroll() {
        if (pageCount > 1)
            autoScroller.start();
    }

    public void stopAutoScroll() {
        if (pageCount > 1)
            autoScroller.stop();
    }

    /**
     * Runnable side of this view, handed to AutoScroller in the constructor; it moves one page
     * forward from the page last selected.
     */
    @Override
    public void run() {
        viewPager.setCurrentItem(nextPosition, true);
    }

    /**
     * Builds one fixed 295 x 222 dp image page per BannerItem; the base class receives the list
     * and the pager.
     */
    public class BannerPagerAdapter extends BasePagerAdapter {

        public BannerPagerAdapter(Context context, List<?> list, ViewPager viewPager) {
            super(context, list, viewPager);
        }

        @Override
        public View createItemView(Object obj, int index) {
            final ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams
                    (DensityUtils.dp2px(context, 295), DensityUtils.dp2px(context, 222)));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final BannerItem item = (BannerItem) obj;
            // A bitmap already stored on the item is reused. Otherwise Glide loads the URL and the
            // result is saved on the item, so pages recreated later skip the download. An item
            // with neither a bitmap nor a URL shows an empty image.
            if (item.getBitmap() != null) {
                imageView.setImageBitmap(item.getBitmap());
            } else if (!TextUtils.isEmpty(item.getImageUrl())) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                requestBuilder.load(Uri.parse(item.getImageUrl()));
                requestBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        item.setBitmap(resource);
                        imageView.setImageBitmap(item.getBitmap());
                    }
                });
            }
            //拦截事件，按下时暂停自动滚动，抬起后恢复
            imageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Pressing pauses automatic scrolling and lifting resumes it. Returning true
                    // consumes each event, so the image keeps receiving the rest of the gesture.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        stopAutoScroll();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        startAutoScroll();
                    }
                    return true;
                }
            });

            return imageView;
        }
    }
}
