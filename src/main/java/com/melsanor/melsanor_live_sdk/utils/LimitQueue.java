package com.melsanor.melsanor_live_sdk.utils;

import java.util.LinkedList;

/**
 * A queue that keeps only its newest elements: offering beyond the limit drops the oldest.
 */
public class LimitQueue<E> extends LinkedList<E> {
    private final int limit;

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean offer(E e) {
        // Only offer trims the queue. add, push and addLast can go past the limit.
        while (size() >= limit) {
            poll();
        }
        return super.offer(e);
    }
}
