/*
 * Turns a stream of scroll percentages into sequential linear animations that drive
 * CourseWareView.updateScrollPercent. addPercentage queues a value and starts work only when no
 * animation is running. Each finished animation records its target as lastPercentage and pulls the
 * next value. CourseWareView seeds the start with setNewPercent, drains the queue with
 * getLastPercent after an image loads, and clears everything with onDestroy on page change.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.LinkedList;

public class CoursewareScrollAnimationHelper {
    private final CourseWareView mCourseWareView;
    private LinkedList<Integer> mPercentLists = new LinkedList<>();
    /**
     * Start point of the next animation, and the value CourseWareView reapplies after an image
     * load.
     */
    private int lastPercentage;
    private ValueAnimator animator;
    private boolean isAnimaitonRunning;

    public CoursewareScrollAnimationHelper(CourseWareView courseWareView) {
        this.mCourseWareView=courseWareView;
    }

    private void updatePercentage(int percentage) {
        mCourseWareView.updateScrollPercent(percentage);
    }

    public void addPercentage(int percentage){
        mPercentLists.add(percentage);
        if(isAnimaitonRunning){     //动画正在运行
            return;
        }else{
            consumePercentage();
        }
    }

    /**
     * 拿出队列中下一个百分比，并且设置动画
     */
    public void consumePercentage(){
        if(mPercentLists.size()==0){
            return;
        }

        // While an image loads, the value stays queued; getLastPercent picks it up once the bitmap
        // arrives.
        if(mCourseWareView.isImageLoading()){
            return;
        }

        int percentage=mPercentLists.pop();

        int diff=Math.abs(percentage-lastPercentage);
        // 16 ms per percentage point, capped at 500 ms: 10 to 40 takes 480 ms, and 0 to 100 takes
        // 500 ms.
        long duration=16*diff;

        if(duration>500){
            duration=500;
        }

        String message = "duration:" + duration+" from:"+lastPercentage+" to:"+percentage;

        animator = ValueAnimator.ofInt(lastPercentage, percentage).setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isAnimaitonRunning=false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimaitonRunning=false;
                lastPercentage = percentage;

                // Chaining from the end callback handles the queue in order, one animation at a
                // time.
                consumePercentage();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimaitonRunning=true;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newPercentage = (int) animation.getAnimatedValue();
                updatePercentage(newPercentage);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Jumps to the newest queued value and discards the rest; with an empty queue it returns the
     * current value.
     */
    public int getLastPercent(){
        if(mPercentLists.size()!=0){
            lastPercentage=mPercentLists.getLast();
            mPercentLists.clear();
        }
        return lastPercentage;
    }

    public void onDestroy() {
        if(animator!=null){
            animator.cancel();
        }
        lastPercentage = 0;
        mPercentLists.clear();
    }

    public void setNewPercent(int newPercent) {
        lastPercentage=newPercent;
    }
}
