/*
 * Runs an endless banner carousel: a ViewPager of BannerFragment pages, a dot indicator, and
 * periodic auto-advance. For more than one banner, the adapter reports Integer.MAX_VALUE pages and
 * maps each position to a banner by modulo, so paging never reaches an end. onPageSelected stores
 * the next position, and run() moves the pager there. The AutoScroller built around this view is
 * started when the pager goes idle and stopped while it is dragged or settling. A single banner
 * gets one page, no indicator and no auto-scroll.
 */
package com.melsanor.study.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.study.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoScroller;
import unnamed.BannerItem;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BannerView extends FrameLayout implements Runnable ,ViewPager.OnPageChangeListener{

    public ViewPager viewPager;
    public BannerIndicatorView indicator;

    /**
     * Holds the banner count from the last setBanners. It is zero before that call, which keeps
     * startAutoScroll and stopAutoScroll from acting.
     */
    public int itemCount;
    /**
     * Position the next auto-advance moves to, which is one past the selected page.
     */
    public int currentPosition;

    public AutoScroller autoScrollHelper;
    public BannerPagerAdapter adapter;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this);
        viewPager = findViewById(R.id.banner_view_pager);
        indicator = findViewById(R.id.banner_indicator);
        autoScrollHelper = new AutoScroller(this);
    }

    public void setBanners(FragmentManager fragmentManager, List<BannerItem> banners) {
        if (CollectionUtils.isNotEmpty(banners)) {

            if (banners.size() > 1) {
                // Only carousels with more than one banner get the overlapping scaled style and
                // the page listener that drives the indicator and auto-scroll.
                setViewPagerStyle(viewPager);
            }
            int count = banners.size();

            if (adapter == null) {
                adapter = new BannerPagerAdapter(fragmentManager, banners);
                viewPager.setAdapter(adapter);
            } else {
                adapter.setBanners(banners);
            }
            itemCount = count;
            // Keeps count pages alive on each side of the current one instead of rebuilding them.
            viewPager.setOffscreenPageLimit(count);
            // Starting at position count rather than 0 leaves pages to the left for backward
            // swipes. With 3 banners, position 3 maps to 3 % 3 = 0, the first banner.
            viewPager.setCurrentItem(count, false);
            if (count > 1) {
                indicator.setupIndicator(banners.size());
            }
        }
    }


    private void setViewPagerStyle(ViewPager viewPager) {
        // The negative margin pulls neighbouring pages 21dp toward the current one, so their edges
        // show beside it.
        int pageMargin = -DensityUtils.dp2px(getContext(), 21);
        viewPager.setPageMargin(pageMargin);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(false, new ScaleTransformer());
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            autoScrollHelper.start();
        } else {
            autoScrollHelper.stop();
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Example with 3 banners: selecting position 5 sets currentPosition to 6 and highlights
        // dot 5 % 3 = 2.
        this.currentPosition = position + 1;
        int selectedPosition = position % itemCount;
        indicator.setSelectedIndex(selectedPosition);
    }

    public void startAutoScroll() {
        if (itemCount > 1) {
            autoScrollHelper.start();
        }
    }

    public void stopAutoScroll() {
        if (itemCount > 1) {
            autoScrollHelper.stop();
        }
    }

    @Override
    public void run() {
        // The move is animated, so it passes through the settling state into idle, and
        // onPageScrollStateChanged then starts the scroller again.
        viewPager.setCurrentItem(currentPosition, true);
    }

    public static class ScaleTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1 || position > 1) {
                // no-op
            } else {
                // Scale shrinks linearly with distance from the centre: 1 at position 0, 0.91 at
                // ±0.5 and 0.82 at ±1. Pages further away keep whatever scale they already had.
                float anim = 1 - Math.abs(position) * 0.18f;
                page.setScaleX(anim);
                page.setScaleY(anim);
            }
        }

    }

    public static class BannerPagerAdapter extends FragmentPagerAdapter {
        public List<BannerItem> banners;
        public List<BannerFragment> fragments;
        public FragmentManager fragmentManager;

        public BannerPagerAdapter(FragmentManager fm, List<BannerItem> banners) {
            // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. Only the
            // selected page reaches onResume, so only it reports an exposure.
            this(fm, 1, banners);
        }

        public BannerPagerAdapter(FragmentManager fm, int behavior, List<BannerItem> banners) {
            super(fm, behavior);
            this.fragmentManager = fm;
            this.banners = banners;
            fragments = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(banners)) {
                for (BannerItem banner : banners) {
                    fragments.add(BannerFragment.createFragment(banner));
                }
            }


        }

        // Page count: effectively endless when there is more than one banner
        @Override
        public int getCount() {
            if (banners != null) {
                if (banners.size() > 1) {
                    return Integer.MAX_VALUE;
                } else {
                    return 1;
                }
            }
            return 0;
        }

        // Page positions wrap around the banner list
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Example: position 7 with 3 banners shows banner 7 % 3 = 1. A new BannerFragment is
            // made on every call.
            int targetPosition = position % banners.size();
            BannerFragment fragment = BannerFragment.createFragment(banners.get(targetPosition));
            return fragment;
        }


        /**
         * A page out of the pager's reach is removed, not only detached, so the endless positions
         * leave no fragments behind.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            fragmentManager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
        }

        public void setBanners(List<BannerItem> banners) {
            this.banners = banners;
            fragments.clear();
            if (CollectionUtils.isNotEmpty(banners)) {
                for (BannerItem banner : banners) {
                    fragments.add(BannerFragment.createFragment(banner));
                }
            }
            // Makes the pager query getCount and its pages again for the new list.
            notifyDataSetChanged();
        }


    }
}
