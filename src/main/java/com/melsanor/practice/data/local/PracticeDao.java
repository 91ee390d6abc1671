/*
 * Declares two abstract deletions whose behaviour subclasses must supply.
 */
package com.melsanor.practice.data.local;

public abstract class PracticeDao {
    public abstract void deleteByKnowledgeId(long knowledgeId, long userId);

    public abstract void deleteByUserId();
}
