package com.melsanor.melsanor_live_sdk.listener;

/**
 * 课件加载状态监听
 * */
public interface CoursewareListener {

    /**
     * 课件加载成功
     * @param coursewareId 请求图片 -- 课件id
     * @param currentPage 请求图片 -- 页码 1 ~ count
     * @param totalPage 课件总页数
     * */
    void onCoursewareLoadSuccess(int coursewareId, int currentPage, int totalPage);

    /**
     * 课件加载失败
     * @param coursewareId 请求图片 -- 课件id
     * @param currentPage 请求图片 -- 页码 1 ~ count
     */
    void onCoursewareLoadFailed(int coursewareId, int currentPage, int errorCode);
}
