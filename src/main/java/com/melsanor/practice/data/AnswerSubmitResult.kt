/*
 * Carries the result returned after submitting a chapter practice answer. It is parcelled with an
 * int presence flag before the nullable type and before the knowledge list, whose size then
 * precedes its elements. The constructor reads in the same order writeToParcel writes.
 */
package com.melsanor.practice.data

import android.os.Parcel
import android.os.Parcelable

//章节练习试题答案提交结果
data class AnswerSubmitResult(
    val type: Int? = null,
    val knowledgeList: List<KnowledgeItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<KnowledgeItem>(size).apply {
                repeat(size) {
                    // Each element was written with writeParcelable, so its class name is read
                    // back and resolved with this class's loader; the !! requires every element to
                    // be non-null.
                    add(parcel.readParcelable<KnowledgeItem>(AnswerSubmitResult::class.java.classLoader)!!)
                }
            }
        } else {
            null
        }
    )

    /**
     * The incoming flags are passed on unchanged to each KnowledgeItem.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            type?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            knowledgeList?.let {
               parcel.writeInt(1)
               parcel.writeInt(it.size)
               it.forEach {knowledgeItem ->
                   parcel.writeParcelable(knowledgeItem,flags)
               }
            } ?: run {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerSubmitResult> {
        override fun createFromParcel(parcel: Parcel): AnswerSubmitResult {
            return AnswerSubmitResult(parcel)
        }

        override fun newArray(size: Int): Array<AnswerSubmitResult?> {
            return arrayOfNulls(size)
        }
    }
}
