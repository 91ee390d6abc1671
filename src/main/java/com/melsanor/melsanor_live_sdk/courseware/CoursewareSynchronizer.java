/*
 * Singleton that releases courseware operations to a listener in ascending sequence order.
 * Producers call addOperation and then executeOperation with a sequence; every queued operation at
 * or below that sequence is polled and delivered, smallest first. Operations with higher sequences
 * wait for a later call with a larger sequence. Operations polled while no listener is set are
 * discarded.
 */
package com.melsanor.melsanor_live_sdk.courseware;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BaseOperation;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * 课件同步
 */
public class CoursewareSynchronizer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CoursewareSynchronizer instance;
    private OperationListener listener;

    private PriorityQueue<BaseOperation> queue;

    public interface OperationListener {
        void onOperation(BaseOperation operation);
    }

    public static CoursewareSynchronizer getInstance() {
        if (instance == null) {
            synchronized (CoursewareSynchronizer.class) {
                if (instance == null) {
                    instance = new CoursewareSynchronizer();
                }
            }
        }
        return instance;
    }

    private CoursewareSynchronizer() {
        Comparator<BaseOperation> comparator = new Comparator<BaseOperation>() {
            @Override
            public int compare(BaseOperation operator1, BaseOperation operator2) {
                // Orders by ascending sequence; operations with equal sequences come out in no
                // defined order.
                return (int) (operator1.getSequence() - operator2.getSequence());
            }
        };
        // 尾巴是可以自动扩容的
        queue = new PriorityQueue<>(11, comparator);
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    private void onExecute(BaseOperation operator) {
        if (listener != null) {
            listener.onOperation(operator);
        }
    }

    /**
     * Overwrites the operation type on the object itself; null is ignored, and adding the same
     * sequence twice delivers it twice.
     */
    public void addOperation(BaseOperation operator, int opType) {
        if (operator == null) {
            return;
        }
        operator.setOperationType(opType);
        queue.add(operator);
    }

    public void clear() {
        queue.clear();
    }

    /**
     * Unlike clear, also drops the listener, so later operations are polled but not delivered.
     */
    public void destroy() {
        clear();
        listener = null;
    }

    /**
     * Example: with sequences 3, 5 and 9 queued, executeOperation(6) delivers 3 then 5 and leaves
     * 9 queued.
     */
    public void executeOperation(long sequence) {

        if (queue.size() == 0) {
            return;
        }

        BaseOperation operation = queue.peek();
        if (operation == null) {
            return;
        }

        if (operation.getSequence() > sequence) {
            return;
        }

        BaseOperation operate = queue.poll();

        onExecute(operate);

        // Recurses once per released operation until the head is above the limit or the queue is
        // empty.
        executeOperation(sequence);
    }
}
