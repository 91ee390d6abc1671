/*
 * A full-screen popup that shows an exam paper's questions as a five-column grid, lets the user
 * jump to a question, and submits the paper. onCreate builds one AnswerInfo from the paper option
 * and answer list. The grid adapter, the submit button and the ViewModel's result LiveData all
 * work from that AnswerInfo. The host pushes countdown strings through setChangingTime, which
 * updates the AnswerInfo's totalTime before it is submitted. A non-null submit result opens the
 * report screen, closes the popup and calls FlutterHelper.notifyFinished.
 */
package com.melsanor.practice.examination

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
import com.melsanor.practice.data.ExaminationSubmitResult
import com.melsanor.practice.data.PaperOption
import com.melsanor.practice.report.ReportDetailView
import com.melsanor.practice.viewmodels.ExaminationAnswerCardViewModel
import unnamed.AnswerCardAdapter
import unnamed.AnswerListUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.DurationFormatter
import unnamed.FlutterHelper
import androidx.core.content.res.ResourcesCompat
import kotlin.Pair
import io.reactivex.functions.Function

/**
 * visibilityCallback is optional; it receives true when the popup is shown and false when it is
 * dismissed.
 */
class ExaminationAnswerCard(
    private val hostActivity: FragmentActivity,
    private val paperOption: PaperOption,
    private val answerInfoList: List<AnswerItemInfo>,
    private val visibilityCallback: Function<Boolean, Void>?
) : ActivityLikePopupView(hostActivity) {

    /**
     * This one owner is used both to look up the ViewModel and to observe its LiveData, so the
     * observer follows the host activity's lifecycle.
     */
    private val dataOwner = HostActivityOwner(hostActivity)

    /**
     * Stays null until onCreate runs, so a setChangingTime call before then updates only the
     * header view and not totalTime.
     */
    private var answerInfo: AnswerInfo? = null
    private lateinit var mAnswerCardViewModel: ExaminationAnswerCardViewModel
    private lateinit var mAnswerCardAdapter: AnswerCardAdapter
    /**
     * Called with (questionIndex, questionParentIndex) of the tapped grid cell.
     */
    private var answerCardItemClick: Function<Pair<Int, Int>, Void>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_answer_card
    }

    override fun onCreate() {
        super.onCreate()

        // 用于接收提交的固定答案信息
        answerInfo = AnswerInfo(
            paperOption.paperName,
            -1,
            -1,
            answerInfoList,
            0,
            -1,
            paperOption.paperId,
            paperOption.subjectId,
            paperOption.itemNo)

        findViewById<FrameLayout>(R.id.answer_header_return).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.answer_header_title).text = "答题卡"
        findViewById<TextView>(R.id.answer_header_title).typeface = ResourcesCompat.getFont(hostActivity, R.font.pingfangsc_semibold)
        findViewById<TextView>(R.id.answer_header_time).typeface = ResourcesCompat.getFont(hostActivity, R.font.pingfangsc_semibold)
        findViewById<TextView>(R.id.answer_title).text = answerInfo?.practiceTitle ?: ""

        // Must be assigned before the observe call and the submit listener below, because both use
        // this lateinit field.
        mAnswerCardViewModel = ViewModelProvider(dataOwner).get(ExaminationAnswerCardViewModel::class.java)

        //recycler
        findViewById<RecyclerView>(R.id.recycler_answer).layoutManager = GridLayoutManager(hostActivity, 5)
        // The adapter mode is 1 when the paper is shown with analysis and 0 otherwise, matching
        // the submit button being hidden in that case.
        mAnswerCardAdapter = AnswerCardAdapter(if (paperOption.isShowAnalysis) 1 else 0)
        findViewById<RecyclerView>(R.id.recycler_answer).adapter = mAnswerCardAdapter
        findViewById<RecyclerView>(R.id.recycler_answer).addItemDecoration(
            ReportDetailView.GridSpacingDecoration(
                DensityUtils.dp2px(hostActivity, 18f), DensityUtils.dp2px(hostActivity, 24f)))

        // 初始化Adapter
        mAnswerCardAdapter.setList(AnswerListUtils.filterAnswerItems(answerInfo?.questionAnswerList))
        // The popup is dismissed after every tap, even when no item-click callback has been set.
        mAnswerCardAdapter.setOnItemClickListener { adapter, _, position ->
            val answerItemInfo = adapter.getItem(position) as AnswerItemInfo
            answerCardItemClick?.apply(Pair(answerItemInfo.questionIndex, answerItemInfo.questionParentIndex))
            dismiss()
        }

        // Submit button
        findViewById<TextView>(R.id.answer_submit).visibility = if (paperOption.isShowAnalysis) View.GONE else View.VISIBLE

        // ViewModel
        mAnswerCardViewModel.mAnswerCardLiveData.observe(dataOwner,
            object : Observer<ExaminationSubmitResult?> {
                override fun onChanged(submitResult: ExaminationSubmitResult?) {
                    // On a null result the popup stays open, so the user can press submit again
                    // after the failure toast.
                    if (submitResult == null) {
                        Toast.makeText(hostActivity, "提交数据失败", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The report receives the same AnswerInfo, including the last totalTime set by
                    // setChangingTime.
                    ExaminationReportActivity.start(hostActivity, paperOption, answerInfo, submitResult)
                    dismiss()
                    FlutterHelper.notifyFinished()
                }
            })

        findViewById<TextView>(R.id.answer_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                answerInfo?.let {
                    // For example, 3 unanswered questions show a confirm dialog with that count,
                    // and submission happens only in onConfirm.
                    val unAnsweredCount = it.notAnsweredCount()
                    if (unAnsweredCount > 0) {
                        DialogHelper.showConfirmDialog(hostActivity, "", "您还有" + unAnsweredCount + "道题未做答，\n确定要交卷吗？", "取消", null, "确定", object : OnConfirmListener {
                            override fun onConfirm() {
                                mAnswerCardViewModel.submitAnswer(paperOption.subjectId, paperOption.paperId, it)
                            }
                        }, false, true)
                    } else {
                        // With no unanswered questions, submission happens right away without a
                        // dialog.
                        mAnswerCardViewModel.submitAnswer(paperOption.subjectId, paperOption.paperId, it)
                    }
                }
            }
        })
    }

    override fun onShow() {
        super.onShow()
        visibilityCallback?.apply(true)
    }

    override fun onDismiss() {
        super.onDismiss()
        visibilityCallback?.apply(false)
    }

    fun setAnswerCardItemClick(call: Function<Pair<Int, Int>, Void>) {
        answerCardItemClick = call
    }

    /**
     * Both the stored remaining time and the header text come from the same string, and the header
     * time view is made visible on the first call.
     */
    fun setChangingTime(timeStr: String) {
        answerInfo?.totalTime = calculateRemainingTime(timeStr)
        findViewById<TextView>(R.id.answer_header_time)?.text = timeStr
        findViewById<TextView>(R.id.answer_header_time)?.visibility = View.VISIBLE
    }

    // Total time of the current item minus the time parsed from the given string
    private fun calculateRemainingTime(changedTime: String?): Long {
        // If currentItem.totalTime is 3600 and the string parses to 600, this returns 3000.
        return try {
            paperOption.currentItem.totalTime - DurationFormatter.toSeconds(changedTime)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or lookup exception is printed and gives a remaining time of 0.
            0
        }
    }

    /**
     * Adapts the host activity so it can serve as a LifecycleOwner and a ViewModelStoreOwner for
     * this popup.
     */
    class HostActivityOwner(private val mFragment: FragmentActivity) : LifecycleOwner, ViewModelStoreOwner {
        override fun getLifecycle(): Lifecycle {
            // The lifecycle is the host activity's own lifecycle, so LiveData updates reach the
            // observer only while that activity is started.
            return mFragment.lifecycle
        }

        override fun getViewModelStore(): ViewModelStore {
            return ViewModelStore()
        }
    }

}
