/*
 * Keeps a queue of URLs to preload and hands them one at a time to a TaskGenerator, with a pause
 * flag that holds work back. A caller fills the queue with add() and then calls tryToPreload()
 * once per item. Each call starts at most one task. getInstance() returns a lazily created shared
 * instance, and cleanup() empties the queue and lifts the pause.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 预加载管理器
 * 请尽量将该类写为单例。
 */

public class PreLoadManager implements PreLoader {

    private static final String TAG = PreLoadManager.class.getSimpleName();
    private static PreLoadManager preLoadManager;
    /**
     * Static, so the pause applies to every instance, not just the singleton.
     */
    private static boolean isPaused;

    /**
     * Must be set before tryToPreload reaches a non-empty, unpaused queue, because it is called
     * there without a null check.
     */
    private TaskGenerator taskGenerator;
    /**
     * 队列
     */
    private Queue<String> queue = new LinkedList<String>();

    public static PreLoadManager getInstance() {
        if (preLoadManager == null) {
            synchronized (PreLoadManager.class) {
                if (preLoadManager == null) {
                    preLoadManager = new PreLoadManager();
                }
            }
        }
        return preLoadManager;
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public void pause() {
        isPaused = true;
    }

    @Override
    public void resume() {
        isPaused = false;
    }

    public void setTaskGenerator(TaskGenerator taskGenerator) {
        this.taskGenerator = taskGenerator;
    }

    @Override
    public void add(List<String> list) {
        //入队列之前,移除所有项。因为需要保证只有最新的资源才放在里面。
        queue.clear();
        for (String path : list) {
            //如果要check某个文件是否已经下载过了，可在这里判断
            queue.offer(path);
        }
    }

    @Override
    public void tryToPreload() {
        // Peeks first so that a paused call leaves the URL at the head for the next attempt.
        final String url = queue.peek();
        if (StringUtils.isEmpty(url))
            return;

        if (isPaused()) {
            LogUtil.d("------------PreLoadManager 暂停时，不做预加载------------ \nurl: " + url);
            return;
        }

        // Removed only now, once its task is about to start.
        final String path = queue.poll();

        //单任务
        taskGenerator.generateAndRun(path);
        LogUtil.dTag(TAG, "---------图片开始预加载--------: " + path);
    }

    @Override
    public void cleanup() {
        queue.clear();
        isPaused = false;
    }


    public interface TaskGenerator {
        SimpleImageLoader.AsyncImageLoaderTask generateAndRun(String url);
    }
}
