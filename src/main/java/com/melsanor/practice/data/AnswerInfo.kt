/*
 * Holds one practice submission (its metadata, a nested list of answer items and the elapsed time)
 * and carries it between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must use the same field order, and each nullable value is preceded by an int flag of 1 or 0.
 * traversal walks the item tree depth-first and applies an action only to items without material;
 * notAnsweredCount uses it to count empty answers.
 */
package com.melsanor.practice.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import unnamed.CollectionUtils
import io.reactivex.functions.Function
import com.google.gson.annotations.Expose

/**
 * practiceTitle is left out of the serialized form by Expose but is still written to the
 * Parcel.
 */
data class AnswerInfo(
        @field:Expose(serialize = false)
        val practiceTitle: String? = null,
        val id: Long? = null,
        val level: Int? = null,
        var questionAnswerList: List<AnswerItemInfo>? = null,
        var totalTime: Long = 0,
        val type: Int = 1,
        val paperId: Long? = -1,
        val subjectId: Long? = -1,
        val itemNo: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(practiceTitle)
        // Each nullable number is written as a presence flag followed by its value. For example,
        // id = 5 writes 1 and then 5L, while null writes only 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (level != null) {
            parcel.writeInt(1)
            parcel.writeInt(level)
        } else {
            parcel.writeInt(0)
        }
        if (questionAnswerList != null) {
            parcel.writeInt(1)
            // The list is written as its size followed by each item's own parcel form, in list
            // order.
            parcel.writeInt(questionAnswerList!!.size)
            for (itemInfo in questionAnswerList!!) {
                itemInfo.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // totalTime and type are non-null, so they are written without a flag.
        parcel.writeLong(totalTime)
        parcel.writeInt(type)
        if (paperId != null) {
            parcel.writeInt(1)
            parcel.writeLong(paperId)
        } else {
            parcel.writeInt(0)
        }
        if (subjectId != null) {
            parcel.writeInt(1)
            parcel.writeLong(subjectId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(itemNo)
    }

    /**
     * The closure increments a local counter for each leaf whose answer is null or empty. For
     * example, leaves answered "A" and "" give 1; a null list gives 0.
     */
    fun notAnsweredCount(): Int {
        var count = 0
        traversal(questionAnswerList, Function {
            if (TextUtils.isEmpty(it.answer)) {
                count++
            }
            null
        })
        return count
    }

    class Creator : Parcelable.Creator<AnswerInfo> {
        override fun createFromParcel(parcel: Parcel): AnswerInfo {
            val practiceTitle = parcel.readString()
            // When a flag is 0, the value is read back as null, not as the constructor default of
            // -1.
            val id: Long? = if (parcel.readInt() != 0) parcel.readLong() else null
            val level: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            var answerItemInfoList: MutableList<AnswerItemInfo>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                answerItemInfoList = ArrayList(size)
                // Counts down from the written size so that exactly that many items are read. A
                // size of 0 gives an empty list rather than a null one.
                while (size != 0) {
                    val itemInfo = AnswerItemInfo.CREATOR.createFromParcel(parcel)
                    answerItemInfoList.add(itemInfo)
                    size--
                }
            }
            val totalTime: Long = parcel.readLong()
            val type: Int = parcel.readInt()
            val paperId: Long? = if (parcel.readInt() != 0) parcel.readLong() else null
            val subjectId: Long? = if (parcel.readInt() != 0) parcel.readLong() else null
            val itemNo = parcel.readString()
            return AnswerInfo(practiceTitle, id, level, answerItemInfoList, totalTime, type, paperId, subjectId, itemNo)
        }

        override fun newArray(i: Int): Array<AnswerInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * Returns at once when CollectionUtils.isNotEmpty rejects the list. An item with non-null
         * material is never passed to the action itself; only its descendants are, recursively.
         */
        fun traversal(list: List<AnswerItemInfo>?, itemAction: Function<AnswerItemInfo, Void>) {
            if (!CollectionUtils.isNotEmpty(list)) {
                return
            }
            list!!.forEach {
                if (it.material == null) {
                    itemAction.apply(it)
                } else {
                    traversal(it.material, itemAction)
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AnswerInfo> = Creator()
    }
}
