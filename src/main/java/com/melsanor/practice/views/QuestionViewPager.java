/*
 * A ViewPager that keeps the incoming page still underneath while the current page slides off, and
 * swaps in a custom scroller to change page-turn timing. Both the transformer and the scroller are
 * installed by the two-argument constructor, which the one-argument constructor also calls.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.ViewPagerScroller;

/**
 *
 Custom viewpager for scrolling effect
 */
public class QuestionViewPager extends ViewPager {

    public QuestionViewPager(Context context) {
        this(context, null);
    }

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPageTransformer();
        replaceScroller();
    }

    /**
     * set ViewPager transformer
     */
    public void initPageTransformer(){
        ViewPager.PageTransformer transformer = new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();
                // position is a page's offset from the current page in page widths: 0 is centred,
                // -1 is one page to the left and 1 is one page to the right.
                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    page.setAlpha(0f);
                } else if (position <= 0) { // [-1,0]
                    page.setAlpha(1);
                    page.setTranslationX(0);
                    page.setScaleX(1);
                    page.setScaleY(1);

                } else if (position <= 1) { // (0,1]
                    page.setAlpha(1);

                    // Counteract the default swipe
                    page.setTranslationX(pageWidth * -position);
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    page.setAlpha(0f);
                }
            }
        };

        // Passing true draws pages from last to first, so the incoming page on the right is drawn
        // under the outgoing one.
        setPageTransformer(true, transformer);
    }

    public final void replaceScroller() {
        try{

            // mScroller is a private field of ViewPager, reached by reflection. If it cannot be
            // found or set, the exception is swallowed and the default scroller stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            ViewPagerScroller viewPagerScroller = new ViewPagerScroller(getContext(),new DecelerateInterpolator());

            mScroller.set(this, viewPagerScroller);

            int timeInterval = 300;
            // The duration is set on the scroller after it is installed; the value 300 goes to
            // ViewPagerScroller.setScrollDuration.
            viewPagerScroller.setScrollDuration(timeInterval);
        }catch (Exception e){

        }
    }
}
