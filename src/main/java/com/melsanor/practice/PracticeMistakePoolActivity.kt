/*
 * Runs the shared category tree with type 2 and its own empty-state view. start writes the three
 * extras that AbstractTreeActivity reads. addCustomStatusCallback registers MistakeEmptyCallback,
 * and setCustomConvert maps status numbers to callback classes.
 */
package com.melsanor.practice

import android.content.Context
import android.content.Intent
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import unnamed.ErrorCallback
import unnamed.MistakeEmptyCallback
import unnamed.NetworkErrorCallback
import unnamed.ServerErrorCallback

class PracticeMistakePoolActivity : AbstractTreeActivity() {
    companion object {
        fun start(context: Context, subjectId: Long, itemNo: String) {
            val intent = Intent()
            intent.setClass(context, PracticeMistakePoolActivity::class.java)
            intent.putExtra("args_0", subjectId)
            intent.putExtra("args_1", itemNo)
            // Type 2 is passed on unchanged as the key type when a node is tapped.
            intent.putExtra("args_2", 2)
            context.startActivity(intent)
        }
    }

    override fun addCustomStatusCallback(loadService: LoadService<Int?>?) {
        super.addCustomStatusCallback(loadService)
        loadService?.loadLayout?.run {
            addCallback(MistakeEmptyCallback().setCallback(this@PracticeMistakePoolActivity, null))
        }
    }

    override fun setCustomConvert(status: Int?): Class<out Callback> {
        return when (status) {
            // 0 is the status the base activity passes when the fetched list is null or empty.
            0 -> MistakeEmptyCallback::class.java
            1 -> ErrorCallback::class.java
            2 -> NetworkErrorCallback::class.java
            3 -> ServerErrorCallback::class.java
            // Status 4 and any unknown or null status fall back to the success view.
            4 -> SuccessCallback::class.java
            else -> SuccessCallback::class.java
        }

    }

    override fun getHeadTitle(): String {
        return "错题集"
    }

}
