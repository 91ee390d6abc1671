/*
 * Holds one answer to a question, together with local position data, and passes it between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 * Each nullable number is preceded by an int flag, 1 for present and 0 for null. The material list
 * is written as a flag, a size, and then each nested item in this same layout. Nested items are
 * read by calling CREATOR directly, so reading recurses through material lists of any depth.
 */
package com.melsanor.practice.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * 答案信息
 *
 * questionId      ： 试题id
 * answer          ： 答案（单选：0,1,2,3 多选：0|1|2 填空：答案用“|”分割）
 * timeTake        ： 答题所用时间
 * answerState     ： 答案状态ANSWER_STATE_
 */
data class AnswerItemInfo(
    @Expose(serialize = false) var questionParentIndex: Int = -1,//当前答题位置父索引（作答数据上传时不要该字段）
    @Expose(serialize = false) var questionIndex: Int = -1,//在父子索引中的索引
    @Expose(serialize = false) var chapterName: String = "",//所属章节名称（作答数据上传时不要该字段）
    @Expose(serialize = false) var answerState: Int? = AnswerState.ANSWER_STATE_UN_DO, //答案作答状态



    var questionId: Long? = null, //试题id
    var answer: String? = "",//用户答案（单选：0,1,2,3 多选：0|1|2 填空：答案用“|”分割）

    var timeTake: Long? = 0,//答题所用时间

    var material: List<AnswerItemInfo>? = null,//材料题列表（仅材料题时使用）
    var questionType: Int = -1//题目类型
) : Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them. chapterName is asserted non-null
     * because it is always written from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // 元素直接写入，无逐项的空值标记
            val size = parcel.readInt()
            // For example, flag 1 followed by size 2 yields a list of two items, each decoded by a
            // full recursive constructor call.
            ArrayList<AnswerItemInfo>(size).apply {
                repeat(size) {
                    add(CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(questionParentIndex)
            writeInt(questionIndex)
            writeString(chapterName)
            answerState?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            questionId?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: run {
                parcel.writeInt(0)
            }
            writeString(answer)
            timeTake?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: run {
                parcel.writeInt(0)
            }
            // Nested items are written with writeToParcel rather than writeParcelable, so no class
            // name precedes them; this matches the direct CREATOR call used when reading.
            material?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {answerItemInfo ->
                    answerItemInfo.writeToParcel(parcel, 0)
                }
            } ?: run {
                parcel.writeInt(0)
            }
            writeInt(questionType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerItemInfo> {
        override fun createFromParcel(parcel: Parcel): AnswerItemInfo {
            return AnswerItemInfo(parcel)
        }

        override fun newArray(size: Int): Array<AnswerItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
