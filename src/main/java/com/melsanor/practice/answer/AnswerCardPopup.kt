/*
 * Shows a full-screen answer card for a practice session as a popup. onCreate builds an AnswerInfo
 * from the question option and answer list, fills a five-column grid of answer items, and wires up
 * the header, item taps and the submit button. Tapping an item passes its question index and
 * parent index to the callback set through setAnswerCardItemClick, then closes the popup.
 * Submitting asks for confirmation when questions are unanswered, then calls the view model; the
 * observed result either shows a failure toast or opens the report and closes the popup.
 * setChangingTime keeps answerInfo's totalTime and the header clock in step with the timer.
 */
package com.melsanor.practice.answer

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.commonlib.views.ActivityLikePopupView
import com.melsanor.practice.R
import com.melsanor.practice.data.AnswerInfo
import com.melsanor.practice.data.AnswerItemInfo
import com.melsanor.practice.data.AnswerSubmitResult
import com.melsanor.practice.data.QuestionOption
import com.melsanor.practice.report.PracticeReportActivity
import com.melsanor.practice.report.ReportDetailView
import com.melsanor.practice.viewmodels.AnswerCardViewModel
import unnamed.AnswerCardAdapter
import unnamed.AnswerListUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.DurationFormatter
import unnamed.FlutterHelper
import kotlin.Pair
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.functions.Function
import androidx.core.content.res.ResourcesCompat
import java.util.Date

/**
 * 答题卡弹出框
 */
class AnswerCardPopup(// 宿主Activity
        private val hostActivity: FragmentActivity,
        private val questionOption: QuestionOption, // 题卡数据
        private val answerInfoList: List<AnswerItemInfo>,
        // Popup显示状态回调
        private val visibilityCallback: Function<Boolean, Void>?) : ActivityLikePopupView(hostActivity) {
    /**
     * Supplies both the store the ViewModel is created in and the lifecycle that the submit result
     * is observed with.
     */
    private val lifecycleOwner: AnswerCardOwner
    private lateinit var mAnswerCardViewModel: AnswerCardViewModel
    /**
     * Set by setAnswerCardItemClick; while it is null, tapping an item only closes the popup. The
     * Pair holds questionIndex first and questionParentIndex second.
     */
    private var itemClickCallback: Function<Pair<Int, Int>, Void>? = null
    /**
     * Stays null until onCreate runs, which is why the submit listener and setChangingTime both
     * check it first.
     */
    private var answerInfo: AnswerInfo? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_answer_card
    }

    override fun onCreate() {
        super.onCreate()
        // totalTime starts at 0 here and only changes through setChangingTime; paperId, subjectId
        // and itemNo keep their constructor defaults.
        answerInfo = AnswerInfo(
                questionOption.practiceName,
                questionOption.id,
                questionOption.level,
                answerInfoList,
                0,
                questionOption.type)

        // 答题卡头部中有一个退出的按钮
        findViewById<FrameLayout>(R.id.answer_header_return).setOnClickListener { dismiss() }

        val headerTitle = findViewById<TextView>(R.id.answer_header_title)
        headerTitle.text = "答题卡"
        headerTitle.typeface = ResourcesCompat.getFont(hostActivity, R.font.pingfangsc_semibold)
        val headerTime = findViewById<TextView>(R.id.answer_header_time)
        headerTime.typeface = ResourcesCompat.getFont(hostActivity, R.font.pingfangsc_semibold)
        val title = findViewById<TextView>(R.id.answer_title)
        // A null practiceTitle shows as an empty title.
        title.text = if (answerInfo?.practiceTitle == null) "" else answerInfo?.practiceTitle

        // AnswerCardViewModel的实例化
        mAnswerCardViewModel = ViewModelProvider(lifecycleOwner).get(AnswerCardViewModel::class.java)
        // 答题卡的Item
        findViewById<RecyclerView>(R.id.recycler_answer).layoutManager = GridLayoutManager(hostActivity, 5)
        // Adapter mode is 1 while analysis is being viewed and 0 otherwise.
        mAnswerCardAdapter = AnswerCardAdapter(if (questionOption.isShowAnalysis) 1 else 0)
        findViewById<RecyclerView>(R.id.recycler_answer).adapter = mAnswerCardAdapter
        // The spacing values are given in dp and converted to pixels for the current screen
        // density before reaching the decoration.
        findViewById<RecyclerView>(R.id.recycler_answer).addItemDecoration(ReportDetailView.GridSpacingDecoration(DensityUtils.dp2px(hostActivity, 18f), DensityUtils.dp2px(hostActivity, 24f)))
        // 加载答题卡数据
        mAnswerCardAdapter.setList(AnswerListUtils.filterAnswerItems(answerInfo?.questionAnswerList))
        mAnswerCardAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast holds because setList above fills the adapter with AnswerItemInfo
                // items.
                val itemInfo = adapter.getItem(position) as AnswerItemInfo
                if (itemClickCallback != null) {
                    itemClickCallback!!.apply(Pair(itemInfo.questionIndex, itemInfo.questionParentIndex))
                }
                // The popup closes on every tap, whether or not a callback was set.
                dismiss()
            }
        })
        // 提交按钮，查看解析时隐藏
        val commitBtn = findViewById<TextView>(R.id.answer_submit)
        // GONE rather than INVISIBLE, so the hidden button takes up no space in analysis mode.
        commitBtn.visibility = if (questionOption.isShowAnalysis) View.GONE else View.VISIBLE
        // 通过观察LiveData，监听数据变化
        mAnswerCardViewModel.mAnswerCardLiveData.observe(lifecycleOwner, object : Observer<AnswerSubmitResult?> {
            override fun onChanged(submitResult: AnswerSubmitResult?) {
                // A null result counts as a failed submission; only the toast is shown and the
                // popup stays open.
                if (submitResult == null) {
                    Toast.makeText(hostActivity, "提交数据失败", Toast.LENGTH_SHORT).show()
                    return
                }
                // The report is started before dismiss() and FlutterHelper.notifyFinished(), so answerInfo
                // still carries the latest totalTime when it is handed to the report.
                PracticeReportActivity.start(
                        hostActivity,
                        Date().time,
                        questionOption,
                        answerInfo,
                        submitResult)
                // Dismissing also fires visibilityCallback with false through onDismiss.
                dismiss()
                FlutterHelper.notifyFinished()
            }
        })
        // 提交按钮点击监听
        findViewById<TextView>(R.id.answer_submit).setOnClickListener(SubmitClickListener())
    }

    /**
     * With no unanswered items, the answers are submitted at once. Otherwise they are submitted
     * only after the user confirms; for example, with 3 blanks the dialog asks about 3 unanswered
     * questions.
     */
    private inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Clicks before onCreate has built answerInfo are ignored.
            val info = answerInfo ?: return
            // Counts leaf items with empty answers, including those nested under material.
            val count = info.notAnsweredCount()
            if (count > 0) {//判断是否存在未回答的题目
                DialogHelper.showConfirmDialog(
                        hostActivity,
                        "",
                        "您还有" + count + "道题未做答，\n确定要交卷吗？",
                        "取消",
                        null,
                        "确定",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                // Submits the same object that setChangingTime updates, so the
                                // latest elapsed time goes with it.
                                mAnswerCardViewModel.submitAnswer(questionOption.subjectId, questionOption.id, info)
                            }
                        },
                        false,
                        true)
            } else {
                mAnswerCardViewModel.submitAnswer(questionOption.subjectId, questionOption.id, info)
            }
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAnswerCardAdapter: AnswerCardAdapter
    override fun onDismiss() {
        super.onDismiss()
        // Runs after every dismissal, whether from the return button, an item tap or a successful
        // submit.
        visibilityCallback?.apply(false)
    }

    override fun onShow() {
        super.onShow()
        visibilityCallback?.apply(true)
    }

    fun setAnswerCardItemClick(call: Function<Pair<Int, Int>, Void>) {
        itemClickCallback = call
    }

    /**
     * Turns the displayed duration into seconds. Any exception is printed and yields 0, so an
     * unreadable string resets totalTime to 0.
     */
    private fun parseTotalTime(totalTime: String): Long {
        try {
            return DurationFormatter.toSeconds(totalTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Only answerInfo.totalTime is updated here; the adapter data converted in onCreate is not
     * refreshed.
     */
    fun setChangingTime(timeStr: String) {
        if (answerInfo != null) {
            // Replaces totalTime rather than adding to it.
            answerInfo!!.totalTime = parseTotalTime(timeStr)
        }
        val time = findViewById<TextView>(R.id.answer_header_time)
        if (time != null) {
            time.text = timeStr
        }
        val time2 = findViewById<TextView>(R.id.answer_header_time)
        // The header clock becomes visible once a time has been set.
        time2?.visibility = View.VISIBLE
    }

    // 使用宿主Activity的Lifecycle，每次返回新的ViewModelStore
    class AnswerCardOwner(val mFragment: FragmentActivity) : LifecycleOwner, ViewModelStoreOwner {

        override fun getLifecycle(): Lifecycle {
            // Borrowing the activity's lifecycle means the LiveData observer added in onCreate is
            // removed when the activity is destroyed.
            return mFragment.lifecycle
        }

        override fun getViewModelStore(): ViewModelStore {
            // Because every call builds a new store, ViewModelProvider never finds an
            // AnswerCardViewModel created by an earlier call.
            return ViewModelStore()
        }
    }

    /**
     * Runs before onCreate is reached through the superclass, so lifecycleOwner is set before the
     * ViewModel is created from it.
     */
    init {
        lifecycleOwner = AnswerCardOwner(hostActivity)
    }
}
