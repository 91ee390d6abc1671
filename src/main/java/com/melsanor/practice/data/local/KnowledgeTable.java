/*
 * Holds one knowledge item's row of tb_knowledge together with its practice progress, and converts
 * it to and from KnowledgeItem. KnowledgeDao_Impl fills instances through the no-argument
 * constructor and the setters, and writes them back through the getters. getPracticeState derives
 * a three-way state from submit, answeredAll, position and parentPosition.
 */
package com.melsanor.practice.data.local;

import com.melsanor.commonlib.user.UserSession;
import com.melsanor.practice.data.KnowledgeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点实体，用于本地持久化
 */
public class KnowledgeTable {
    // tb_id 用于本地数据库的唯一主键号，零值时自增
    private long tbId = 0;

    /**
     * Together with id, this forms the pair that every DAO lookup, update and delete filters on.
     */
    private long subjectId;
    private long id;
    private long parentId;
    private int count;
    private int level;
    private int answerNum;
    /**
     * The only field that can be null; the DAO stores it as NULL then.
     */
    private String name;
    private boolean isContinue = false;
    private long timeIfContinue;
    //标记练习状态字段
    private int position;//标记当前知识点所在位置
    private int parentPosition;//标记当前知识点所在的父位置
    private boolean answeredAll = false;//标记是否做完了
    private boolean submit = false;//标记是否已经提交


    /**
     * Leaves tbId at 0, so when the DAO inserts an entity built here it binds NULL for the key.
     */
    public KnowledgeTable(long subjectId, long id, long parentId, int count, int level,
                       int answerNum, String name, boolean isContinue, long timeIfContinue,
                       int position, int parentPosition, boolean isAnsweredAll, boolean submit) {
        this.subjectId = subjectId;
        this.id = id;
        this.parentId = parentId;
        this.count = count;
        this.level = level;
        this.answerNum = answerNum;
        this.name = name;
        this.isContinue = isContinue;
        this.timeIfContinue = timeIfContinue;
        this.position = position;
        this.parentPosition = parentPosition;
        this.answeredAll = isAnsweredAll;
        this.submit = submit;
    }

    /**
     * Used by the DAO when mapping cursor rows; fields keep their defaults until the setters run.
     */
    public KnowledgeTable() {
    }

    /**
     * tbId is not carried over, and the user id is read from UserSession when the method is
     * called. A null argument yields an empty KnowledgeItem, not null.
     */
    public static KnowledgeItem convert(KnowledgeTable knowledgeTable) {
        if (knowledgeTable != null) {
            return new KnowledgeItem(knowledgeTable.id, knowledgeTable.subjectId, UserSession.get().getUserId(),
                    knowledgeTable.parentId, knowledgeTable.count, knowledgeTable.level, knowledgeTable.answerNum, knowledgeTable.name,
                    null, knowledgeTable.isContinue, knowledgeTable.timeIfContinue, knowledgeTable.position, knowledgeTable.parentPosition,
                    knowledgeTable.answeredAll, knowledgeTable.submit);
        }
        return new KnowledgeItem();
    }

    public static KnowledgeTable convert(KnowledgeItem knowledgeItem) {
        if (knowledgeItem != null) {
            // The item's type value is stored in the level column.
            return new KnowledgeTable(knowledgeItem.getSubjectId(), knowledgeItem.getId(), knowledgeItem.getParentId(),
                    knowledgeItem.getCount(), knowledgeItem.getItemType(), knowledgeItem.getAnswerNum(),
                    knowledgeItem.getName(), knowledgeItem.isContinue(), knowledgeItem.getTimeIfContinue(),
                    knowledgeItem.getPosition(), knowledgeItem.getParentPosition(), knowledgeItem.isAnsweredAll(),
                    knowledgeItem.isSubmit());
        }
        // A null item gives a blank entity with default fields instead of null.
        return new KnowledgeTable();
    }

    /**
     * A null list throws NullPointerException in the loop. Each null element becomes a blank
     * entity, so the result has as many entries as the input.
     */
    public static List<KnowledgeTable> convert(List<KnowledgeItem> knowledgeItems) {
        List<KnowledgeTable> knowledgeTables = new ArrayList<>();
        for (KnowledgeItem item : knowledgeItems) {
            KnowledgeTable knowledgeTable = convert(item);
            if (knowledgeTable != null) {
                knowledgeTables.add(knowledgeTable);
            }
        }
        return knowledgeTables;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Example: submit false, position 3 and parentPosition -1 give 1, because only both positions
     * at -1 mean not started; with submit true, only answeredAll decides between 2 and 1, whatever
     * the positions hold.
     */
    public int getPracticeState() {
        //0、未开始：position和parentPosition均为-1
        //1、进行中：其余情况，包括已提交但未做完
        //2、已完成：已提交且已做完
        if (submit) {
            return answeredAll ?
                    2 : 1;
        } else if(position == -1 && parentPosition == -1) {
            return 0;
        } else {
            return 1;
        }
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getTbId() {
        return tbId;
    }

    public long getTimeIfContinue() {
        return timeIfContinue;
    }

    public boolean isAnsweredAll() {
        return answeredAll;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setAnsweredAll(boolean answeredAll) {
        this.answeredAll = answeredAll;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    /**
     * The DAO sets this from the stored key; a value of 0 makes the next insert bind NULL for the
     * key.
     */
    public void setTbId(long tbId) {
        this.tbId = tbId;
    }

    public void setTimeIfContinue(long timeIfContinue) {
        this.timeIfContinue = timeIfContinue;
    }
}
