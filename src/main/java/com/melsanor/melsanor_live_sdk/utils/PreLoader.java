package com.melsanor.melsanor_live_sdk.utils;

import java.util.List;

/**
 * 提供资源预加载支持
 */

public interface PreLoader {

    /**
     * 添加预加载uri到队列
     *
     * @param list 需要预加载的uri们
     */
    void add(List<String> list);

    /**
     * 开始预加载(每次只加载一个)
     */
    void tryToPreload();

    /**
     * 清除预加载队列
     */
    void cleanup();

    /**
     * 是否处于暂停状态
     * @return true-已暂停，不做任何预加载
     */
    boolean isPaused();

    /**
     * 暂停预加载
     */
    void pause();

    /**
     * 恢复预加载
     */
    void resume();
}
