/*
 * Carries the result of submitting a test paper: id, name, time, scores and a knowledge list. It
 * is parcelled in a fixed order that the Parcel constructor mirrors field by field. Nullable Long
 * and Int values get an int flag of 1 or 0 before them. The two strings are written without a flag
 * because Parcel's string encoding already records null. The knowledge list follows as a flag, a
 * size, and elements written with writeParcelable.
 */
package com.melsanor.practice.data

import android.os.Parcel
import android.os.Parcelable

//试卷提交结果
data class ExaminationSubmitResult(
    val paperId: Long? = null,
    val paperName: String? = null,
    val submitTime: String? = null,
    val paperGrade: Int? = null,
    val totalGrade: Int? = null,
    val knowledgeList: List<KnowledgeItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<KnowledgeItem>(size).apply {
                repeat(size) {
                    // Elements are read with readParcelable to match writeParcelable, so a list
                    // written with size 3 reads back exactly three non-null items.
                    add(parcel.readParcelable<KnowledgeItem>(ExaminationSubmitResult::class.java.classLoader)!!)
                }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            paperId?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: run {
                parcel.writeInt(0)
            }
            writeString(paperName)
            writeString(submitTime)
            paperGrade?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            totalGrade?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            knowledgeList?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { knowledgeItem ->
                    parcel.writeParcelable(knowledgeItem, flags)
                }
            } ?: run {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExaminationSubmitResult> {
        override fun createFromParcel(parcel: Parcel): ExaminationSubmitResult {
            return ExaminationSubmitResult(parcel)
        }

        override fun newArray(size: Int): Array<ExaminationSubmitResult?> {
            return arrayOfNulls(size)
        }
    }
}
