/*
 * Shows a tree of practice categories in a RecyclerView and opens QuestionAndAnalysisActivity for
 * the tapped node. Subclasses start it with three extras (a category id, an item number and a
 * type), which onContentCreated reads before it builds the adapter and the view model. onResume
 * and onReloadData ask PracticeCategoryInfoViewModel for data keyed by category and type. The
 * LiveData observers then either fill the adapter with the output of KnowledgeTreeUtils.buildTree
 * or hand a status number to the load service. Both refresh paths use the lateinit view model that
 * is set in onContentCreated.
 */
package com.melsanor.practice

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsanor.commonlib.base.BaseHeadActivity
import com.melsanor.practice.answer.QuestionAndAnalysisActivity
import com.melsanor.practice.data.KnowledgeItem
import com.melsanor.practice.data.QuestionOption
import com.melsanor.practice.viewmodels.PracticeCategoryInfoViewModel
import androidx.recyclerview.widget.RecyclerView
import unnamed.KnowledgeTreeUtils
import unnamed.KnowledgeTreeAdapter
import unnamed.ErrorCodeMapper

abstract class AbstractTreeActivity : BaseHeadActivity() {
    /**
     * These three fields stay null until onContentCreated copies them from the intent extras.
     */
    private var categoryId: Long? = null
    private var itemNo: String? = null
    private var type: Int? = null
    private lateinit var mDataAdapter: KnowledgeTreeAdapter
    private lateinit var mPracticeCategoryInfoViewModel: PracticeCategoryInfoViewModel
    private val mOwner = ActivityOwner(this)

    // Follows the host's lifecycle but hands out a fresh ViewModelStore on every call.
    class ActivityOwner(val hostActivity: FragmentActivity) : ViewModelStoreOwner, LifecycleOwner {
        override fun getViewModelStore(): ViewModelStore {
            return ViewModelStore()
        }

        override fun getLifecycle(): Lifecycle {
            return hostActivity.lifecycle
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_just_recycler
    }

    override fun onContentCreated(view: View?) {
        super.onContentCreated(view)
        // A missing extra falls back to -1 for the id and the type, and to null for the item
        // number.
        categoryId = intent.getLongExtra("args_0", -1L)
        itemNo = intent.getStringExtra("args_1")
        type = intent.getIntExtra("args_2", -1)
        // getIntExtra never returns null, so type is always set here, and the adapter receives -1
        // when the extra is absent.
        mDataAdapter = KnowledgeTreeAdapter(type!!)
        val recyclerTree = findViewById<RecyclerView>(R.id.recycler_tree)
        recyclerTree.adapter = mDataAdapter
        recyclerTree.layoutManager = LinearLayoutManager(this)


        mDataAdapter.setOnItemClick {
            // it is the clicked adapter position, used to index the adapter's current list of tree
            // items.
            val currentItem = (mDataAdapter.data as List<KnowledgeItem>)[it]
            val currentLevel = currentItem.currentLevel
            val catId = currentItem.id
            // Type 1 becomes key type 3 and every other type passes through, so the star screen
            // sends 3 and the mistake screen sends 2.
            val keyType = if (type == 1) {
                3
            } else {
                type ?: -1
            }
            val catName = currentItem.name
            val appClassId = categoryId!!
            val reload = false
            val timeIfContinue = currentItem.timeIfContinue
            val option = QuestionOption(
                currentLevel,
                catId,
                keyType,
                appClassId,
                catName,
                reload,
                timeIfContinue,
                currentItem,
                itemNo
            )
            startActivity(
                Intent(
                    this@AbstractTreeActivity,
                    QuestionAndAnalysisActivity::class.java
                ).apply { putExtra("questionOption", option) })
        }
        mPracticeCategoryInfoViewModel =
            ViewModelProvider(mOwner).get(PracticeCategoryInfoViewModel::class.java)
        // Both observers are tied to the host's lifecycle through mOwner, so updates reach them
        // only while the activity is started.
        mPracticeCategoryInfoViewModel.mPracticeCategoryInfoLiveData.observe(mOwner) {
            showLoading(false)
            // A null or empty result shows status 0 in place of the list.
            if (!it.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.recycler_tree).visibility = View.VISIBLE
                mDataAdapter.setList(KnowledgeTreeUtils.buildTree(it))
            } else {
                mActivityLoadService?.showWithConvertor(0)
            }
        }
        mPracticeCategoryInfoViewModel.baseErrorLiveData.observe(mOwner) { codeWithMsg ->
            showLoading(false)
            // Only the first element of the error pair is mapped to a status, and the message is
            // not used here.
            mActivityLoadService?.showWithConvertor(ErrorCodeMapper.map(codeWithMsg.first))
        }
    }

    override fun setStatusView(): View {
        return findViewById(R.id.recycler_tree)
    }

    override fun onReloadData() {
        super.onReloadData()
        // Reload fetches with the same keys as onResume, falling back to -1 when a field is null,
        // but it does not show the loading indicator.
        mPracticeCategoryInfoViewModel.getPracticeInfoByCategory(categoryId ?: -1, type ?: -1)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume rebuilds the tree when the user comes back from the question
        // screen.
        mPracticeCategoryInfoViewModel.getPracticeInfoByCategory(categoryId ?: -1, type ?: -1)
        showLoading(true)
    }


}
