/*
 * Models one question of a paper, and its sub-questions in materialList, forming a tree. flatten
 * walks that tree depth-first into a flat list with each parent before its children. treefy
 * rebuilds a tree from such a list by linking each item to its parent through parentId and
 * questionId. Both methods append to a caller-supplied output list. The whole tree, options and
 * sub-questions included, passes through Parcel recursively.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;

/**
 * 整卷题目模型
 */
public class QuestionItem implements Parcelable {
    public static final int TYPE_SINGLE_CHOICE = 1; // 单选
    public static final int TYPE_MULTI_CHOICE = 2; // 多选
    public static final int TYPE_UNINTENTIONAL_CHOICE = 3; // 不定项选择
    public static final int TYPE_JUDGMENT = 4; // 判断
    public static final int TYPE_SHORT_ANSWER = 5; // 简述
    public static final int TYPE_MATERIALS = 6; // 案例分析
    private long subjectId;
    private long knowledgeId;
    private long paperId;
    private int difficulty;
    private long questionId;
    private String chapterName;
    private long parentId;
    private int type;
    private String correctAnswer;
    private String selectedAnswer;
    private String analysis;
    private String stem;
    private int isFavorite;// 该题是否已收藏
    private String knowledge;
    private List<OptionsItem> options;
    private List<QuestionItem> materialList;
    private long singleTime;// 完成该问题的时长

    private long tbId;
    private int materialCount = 0;// 大题的小题数目
    private int increment = 0;

    /**
     * Pre-order, depth-first: for A with children [B, C] followed by D, the output is [A, B, C,
     * D]. Items are added as the same objects, still holding their materialList, and the output
     * list is appended to, not cleared.
     */
    public static void flatten(List<QuestionItem> nestedList, List<QuestionItem> flattenedList) {
        // Returns without adding anything when nestedList fails CollectionUtils.isNotEmpty or
        // there is no output list; the recursion ends at empty child lists the same way.
        if (!CollectionUtils.isNotEmpty(nestedList)
                || flattenedList == null) {
            return;
        }
        for (QuestionItem item : nestedList) {
            // 添加自身
            flattenedList.add(item);
            // 遍历子列表，递归添加
            List<QuestionItem> childList = item.getMaterialList();
            if (childList != null) {
                flatten(childList, flattenedList);
            }
        }
    }

    /**
     * Single pass over the list: each item is stored by questionId before its parent is looked up,
     * so a parent must come earlier than its children, as flatten produces. For [A(id 1, parent
     * 0), B(id 2, parent 1), C(id 3, parent 1)], A finds no parent and goes to the output, then B
     * and C attach to it, giving [A] with A's materialList [B, C].
     */
    public static void treefy(List<QuestionItem> flattenedList, List<QuestionItem> nestedList) {
        if (!CollectionUtils.isNotEmpty(flattenedList)
                || nestedList == null) {
            return;
        }
        Map<Long, QuestionItem> questionItemMap = new HashMap<>();
        for (QuestionItem item : flattenedList) {
            // A later item with the same questionId replaces the earlier one as a lookup target.
            questionItemMap.put(item.getQuestionId(), item);
            // An item whose parentId matches no item seen so far, including a parent that appears
            // later in the list, is placed at the top level.
            QuestionItem finder = questionItemMap.get(item.getParentId());
            if (finder != null) {
                // Children are appended to any existing materialList rather than replacing it.
                List<QuestionItem> childList = finder.getMaterialList();
                if (childList == null) {
                    childList = new ArrayList<>();
                    finder.setMaterialList(childList);
                }
                childList.add(item);
            } else {
                nestedList.add(item);
            }
        }
    }

    public QuestionItem() {
    }

    /**
     * Reads in writeToParcel's order; materialList is rebuilt recursively through this class's own
     * CREATOR, so every level of sub-questions is restored.
     */
    public QuestionItem(Parcel in) {
        subjectId = in.readLong();
        knowledgeId = in.readLong();
        paperId = in.readLong();
        difficulty = in.readInt();
        questionId = in.readLong();
        chapterName = in.readString();
        parentId = in.readLong();
        type = in.readInt();
        correctAnswer = in.readString();
        selectedAnswer = in.readString();
        analysis = in.readString();
        stem = in.readString();
        isFavorite = in.readInt();
        knowledge = in.readString();
        options = in.createTypedArrayList(OptionsItem.CREATOR);
        materialList = in.createTypedArrayList(QuestionItem.CREATOR);
        singleTime = in.readLong();
        materialCount = in.readInt();
        increment = in.readInt();
    }

    public static final Creator<QuestionItem> CREATOR = new Creator<QuestionItem>() {
        @Override
        public QuestionItem createFromParcel(Parcel in) {
            return new QuestionItem(in);
        }

        @Override
        public QuestionItem[] newArray(int size) {
            return new QuestionItem[size];
        }
    };

    /**
     * 获取试题的类型
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public List<OptionsItem> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsItem> options) {
        this.options = options;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public List<QuestionItem> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<QuestionItem> materialList) {
        this.materialList = materialList;
    }

    public long getTbId() {
        return tbId;
    }

    public void setTbId(long tbId) {
        this.tbId = tbId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getSingleTime() {
        return singleTime;
    }

    public void setSingleTime(long answerTime) {
        this.singleTime = answerTime;
    }

    public int getMaterialCount() {
        return materialCount;
    }

    public void setMaterialCount(int childNumber) {
        this.materialCount = childNumber;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(subjectId);
        dest.writeLong(knowledgeId);
        dest.writeLong(paperId);
        dest.writeInt(difficulty);
        dest.writeLong(questionId);
        dest.writeString(chapterName);
        dest.writeLong(parentId);
        dest.writeInt(type);
        dest.writeString(correctAnswer);
        dest.writeString(selectedAnswer);
        dest.writeString(analysis);
        dest.writeString(stem);
        dest.writeInt(isFavorite);
        dest.writeString(knowledge);
        // Options come first, then materialList; on the read side, createTypedArrayList returns
        // null for a list that was written as null.
        dest.writeTypedList(options);
        dest.writeTypedList(materialList);
        dest.writeLong(singleTime);
        dest.writeInt(materialCount);
        dest.writeInt(increment);
    }

}
