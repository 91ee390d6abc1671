/*
 * Models one node of a chapter, section and knowledge-point tree, carrying ids, a raw level code
 * (3, 4 or 5), answer counts, resume positions and an optional Info with totals. The static
 * helpers walk the tree depth first: flatten copies the nodes into a flat list in pre-order, and
 * traversal hands each node to a callback in that same order. getPracticeFullName takes such a
 * flat list and scans backwards from a node to find its section and chapter. getItemType maps the
 * raw level to item types 0 to 2, equality uses only id and level, and the class is Parcelable,
 * with Info nested as a Parcelable as well.
 */
package com.melsanor.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsanor.commonlib.user.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BaseTreeItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import unnamed.CollectionUtils;

public class KnowledgeItem extends BaseTreeItem<KnowledgeItem> implements MultiItemEntity, Parcelable {

    /**
     * Rebuilds an item from a Parcel; the Parcel constructor also uses it to restore the children
     * list recursively.
     */
    public static final Creator<KnowledgeItem> CREATOR = new Creator<KnowledgeItem>() {
        @Override
        public KnowledgeItem createFromParcel(Parcel in) {
            return new KnowledgeItem(in);
        }

        @Override
        public KnowledgeItem[] newArray(int size) {
            return new KnowledgeItem[size];
        }
    };

    private long id;
    private long subjectId;
    /**
     * Field initializers run before every constructor body, so each construction calls
     * UserSession.get(); the Parcel and full constructors then overwrite the value.
     */
    private String userId = UserSession.get().getUserId();
    private long parentId;
    private int count;

    /**
     * Raw level code, read by getCurrentLevel; getLevel returns the mapped item type instead.
     */
    private int level;
    private int answerNum;
    private String name;
    private List<KnowledgeItem> children;

    private boolean isContinue;
    private Info info;
    private long timeIfContinue;
    /**
     * A value of -1 in position or parentPosition means no saved position; getPracticeState
     * reports 1, in progress, when either one is set while the item is not submitted.
     */
    private int position = -1;
    private int parentPosition = -1;

    // 在知识点答题中，是否回答了所有题目
    private boolean answeredAll = false;
    private boolean submit = false;

    public static final int TYPE_LEVEL_CHAPTER = 3;
    public static final int TYPE_LEVEL_SELECTION = 4;
    public static final int TYPE_LEVEL_KNOWLEDGE_POINT = 5;

    /**
     * 将树形结构数组 展开成对应的一维数组
     * @param treeItems      树形结构数组
     * @param flattenItems   一维数组 用于存储展开后的Item
     */
    public static void flatten(List<KnowledgeItem> treeItems, List<KnowledgeItem> flattenItems) {
        // Nothing is added when CollectionUtils.isNotEmpty reports false. Otherwise the order is
        // pre-order: chapter A with sections B and C, where B holds point D, yields A, B, D, C.
        // Items are appended to whatever flattenItems already holds.
        if (!CollectionUtils.isNotEmpty(treeItems)) {
            return;
        }
        for (KnowledgeItem treeItem : treeItems) {
            flattenItems.add(treeItem);
            List<KnowledgeItem> childItems = treeItem.getChildren();
            if (childItems != null) {
                flatten(childItems, flattenItems);
            }
        }
    }

    /**
     * 遍历集合
     * @param items       集合
     * @param consumer    回调
     */
    public static void traversal(List<KnowledgeItem> items, Consumer<KnowledgeItem> consumer) {
        // Visits nodes in the same pre-order as flatten, calling the consumer on each parent
        // before its children.
        if (!CollectionUtils.isNotEmpty(items)) {
            return;
        }
        for (KnowledgeItem item : items) {
            consumer.accept(item);
            List<KnowledgeItem> childItems = item.getChildren();
            if (childItems != null) {
                traversal(childItems, consumer);
            }
        }
    }

    /**
     * 将传入的数据 直接加入结果列表
     * @param treeItems     列表数据
     * @param result        返回最终构造好的列表数据
     */
    public static void treefy(List<KnowledgeItem> treeItems, List<KnowledgeItem> result) {
        // TODO 这里先简单处理 暂不处理多级嵌套
        result.addAll(treeItems);
    }


    /**
     * Callback used by traversal; it is declared here, so it does not depend on any stream
     * library.
     */
    public interface Consumer<T> {
        void accept(T t);
    }

    public KnowledgeItem() {
    }

    /**
     * Leaves info unset (null); every other field is taken from the arguments.
     */
    public KnowledgeItem(long id, long subjectId, String userId, long parentId, int count, int level, int answerNum, String name, List<KnowledgeItem> children, boolean isContinue, long timeIfContinue, int position, int parentPosition, boolean answeredAll, boolean submit) {
        this.id = id;
        this.subjectId = subjectId;
        this.userId = userId;
        this.parentId = parentId;
        this.count = count;
        this.level = level;
        this.answerNum = answerNum;
        this.name = name;
        this.children = children;
        this.isContinue = isContinue;
        this.timeIfContinue = timeIfContinue;
        this.position = position;
        this.parentPosition = parentPosition;
        this.answeredAll = answeredAll;
        this.submit = submit;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so the two methods must
     * change together or later fields will be misread.
     */
    public KnowledgeItem(Parcel in) {
        id = in.readLong();
        subjectId = in.readLong();
        userId = in.readString();
        parentId = in.readLong();
        count = in.readInt();
        level = in.readInt();
        answerNum = in.readInt();
        name = in.readString();
        children = in.createTypedArrayList(CREATOR);
        info = in.readParcelable(Info.class.getClassLoader());
        isContinue = in.readByte() != 0;
        timeIfContinue = in.readLong();
        position = in.readInt();
        parentPosition = in.readInt();
        answeredAll = in.readByte() != 0;
        submit = in.readByte() != 0;
    }

    /**
     * Returns the same field as isContinue().
     */
    public boolean getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public long getTimeIfContinue() {
        return timeIfContinue;
    }

    public void setTimeIfContinue(long timeIfContinue) {
        this.timeIfContinue = timeIfContinue;
    }

    public boolean isAnsweredAll() {
        return answeredAll;
    }

    public void setAnsweredAll(boolean answeredAll) {
        this.answeredAll = answeredAll;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the raw code 3, 4 or 5. setCurrentLevel and setLevel both assign this same field.
     */
    public int getCurrentLevel() {
        return level;
    }

    public void setCurrentLevel(int level) {
        this.level = level;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KnowledgeItem> getChildren() {
        return children;
    }

    public void setChildren(List<KnowledgeItem> children) {
        this.children = children;
    }

    /**
     * Returns the mapped type, not the raw level: after setLevel(4), getLevel() returns 1.
     */
    public int getLevel() {
        return getItemType();
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    @Override
    public String toString() {
        return "KnowledgeItem{" +
                "id=" + id +
                ", subjectId=" + subjectId +
                ", parentId=" + parentId +
                ", count=" + count +
                ", level=" + level +
                ", answerNum=" + answerNum +
                ", name='" + name + '\'' +
                ", children=" + children +
                ", isContinue=" + isContinue +
                '}';
    }

    /**
     * item 类型
     * 3 -> 为章
     * 4 -> 为节
     * 5 -> 为知识点
     */
    @Override
    public int getItemType() {
        // Level 3 maps to 0, level 4 to 1, level 5 to 2, and any other value falls through to -1.
        switch (level) {
            case 3:
                return 0;
            case 4:
                return 1;
            case 5:
                return 2;
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        KnowledgeItem that = (KnowledgeItem) obj;
        // Only id and level count, so indexOf and contains find any item that has the same id and
        // level; hashCode hashes the same two fields to stay consistent.
        return id == that.id && level == that.level;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, level);
    }

    public boolean deepEquals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        KnowledgeItem that = (KnowledgeItem) obj;
        // Compares every field. userId, name and children are dereferenced directly and must be
        // non-null on this object, while info is compared null-safely.
        return id == that.id && subjectId == that.subjectId && parentId == that.parentId && count == that.count && level == that.level && answerNum == that.answerNum && isContinue == that.isContinue && timeIfContinue == that.timeIfContinue && position == that.position && parentPosition == that.parentPosition && answeredAll == that.answeredAll && submit == that.submit && userId.equals(that.userId) && name.equals(that.name) && children.equals(that.children) && Objects.equals(info, that.info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout that the Parcel constructor reads back;
        // children are written as a typed list and info through its own writeToParcel.
        dest.writeLong(id);
        dest.writeLong(subjectId);
        dest.writeString(userId);
        dest.writeLong(parentId);
        dest.writeInt(count);
        dest.writeInt(level);
        dest.writeInt(answerNum);
        dest.writeString(name);
        dest.writeTypedList(children);
        dest.writeParcelable(info, flags);
        dest.writeByte((byte) (isContinue ? 1 : 0));
        dest.writeLong(timeIfContinue);
        dest.writeInt(position);
        dest.writeInt(parentPosition);
        dest.writeByte((byte) (answeredAll ? 1 : 0));
        dest.writeByte((byte) (submit ? 1 : 0));
    }

    /**
     * data is expected to be a flattened list in which each section follows its chapter and each
     * point follows its section. The result joins the names with "-", for example "Ch1-S2-P2"; any
     * other level yields an empty string.
     */
    public String getPracticeFullName(List<KnowledgeItem> data) {
        List<String> list = new ArrayList<>();
        if (level == 3) {
            list.add(name);
        } else if (level == 4) {
            // Walks back to the nearest chapter and adds its name before this section's own
            // name.
            int itemIndex = data.indexOf(this);
            while (itemIndex >= 0) {
                KnowledgeItem knowledge = data.get(itemIndex);
                if (knowledge != null && knowledge.level == 3) {
                    list.add(knowledge.name);
                    break;
                }
                itemIndex--;
            }
            list.add(name);
        } else if (level == TYPE_LEVEL_KNOWLEDGE_POINT) {
            // For data [Ch1, S1, P1, S2, P2] with this item at index 4: the first loop finds S2 at
            // index 3, and the second walks from 3 down to Ch1 at 0, giving "Ch1-S2-P2".
            int itemIndex = data.indexOf(this);
            // Stays 0 when no section is found before this item, so the section name is then taken
            // from data[0].
            int itemIndex2 = 0;
            while (itemIndex >= 0) {
                KnowledgeItem knowledge = data.get(itemIndex);
                if (knowledge.level == TYPE_LEVEL_SELECTION) {
                    itemIndex2 = itemIndex;
                    break;
                }
                itemIndex--;
            }
            int itemIndex3 = itemIndex2;
            while (true) {
                // When no chapter is found before the section, the code falls back to index 0.
                if (itemIndex3 < 0) {
                    itemIndex3 = 0;
                    break;
                }
                KnowledgeItem knowledge = data.get(itemIndex3);
                if (knowledge.level == TYPE_LEVEL_CHAPTER) {
                    break;
                }
                itemIndex3--;
            }
            list.add(data.get(itemIndex3).name);
            list.add(data.get(itemIndex2).name);
            list.add(name);
        }
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String s = list.get(i);
            builder.append(s);
            if (i != size - 1) {
                builder.append("-");
            }
        }
        // 章-节-知识点
        return builder.toString();
    }

    // 知识点题目练习状态 三种状态 -> 未开始  进行中  已完成
    public int getPracticeState() {
        // With positive counts, this returns 2 only when answerNum equals count. Integer division
        // gives 5/5 = 1, but 4/5 = 0, and answerNum > count is excluded first. If answerNum or
        // count is zero, a submitted item reports 0.
        if (submit) {
            if (answerNum != 0 && count != 0) {
                if (answerNum > count) {
                    return 0;
                }
                if (answerNum / count == 1) {
                    return 2;
                }
                return 0;
            }
            return 0;
        }
        if (position != -1 || parentPosition != -1) {
            return 1;
        }
        return 0;
    }

    /**
     * Totals for the node: total and correct counts and total time. It can only be created from a
     * Parcel; after that the setters adjust the values.
     */
    public static class Info implements Parcelable {
        private int totalCount;
        private int correctCount;
        private int totalTime;

        public Info(Parcel in) {
            totalCount = in.readInt();
            correctCount = in.readInt();
            totalTime = in.readInt();
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the same order the Parcel constructor reads: totalCount, correctCount,
            // totalTime.
            dest.writeInt(totalCount);
            dest.writeInt(correctCount);
            dest.writeInt(totalTime);
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
    }
}
