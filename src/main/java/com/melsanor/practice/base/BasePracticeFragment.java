/*
 * Repeats the visibility tracking of BaseFragment, where hints, resume and pause funnel into
 * dispatchUserVisibleHint, and adds two things that practice pages share. In onCreateView, LoadSir
 * wraps the view from setStatusView, and setCustomConvert maps integer status codes to empty,
 * error, timeout, loading or content pages. Reload taps go to onReloadData. The save and toggle
 * helpers check the hosting activity's type and, for a practice session or a simulated exam, write
 * answers, times and positions through PracticeDatabase or the activity's view model.
 */
package com.melsanor.practice.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.examination.SimulateExamActivity;
import com.melsanor.practice.fragment.FragmentDelegater;

import java.util.List;

import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.TimeoutCallback;

public abstract class BasePracticeFragment extends Fragment {

    public View rootView = null;
    public boolean viewCreated = false;
    public boolean userVisible = false;
    public FragmentDelegater delegater; //用于输入log
    /**
     * Null when setStatusView returns null, so overrides of addCustomStatusCallback may receive
     * null.
     */
    public LoadService<Integer> loadService;  //加载切换布局框架

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(View parent);

    public void onViewReady() {
    }

    public void onReloadData() {
        // 重新加载时切换为加载中状态
        if (loadService != null) {
            // Code 3 maps to LoadingCallback in setCustomConvert. This base version only shows the
            // loading page; moving to another state is left to overrides.
            loadService.showWithConvertor(3);
        }
    }

    // 可见加载回调
    public void onFragmentLoad() {
        log("----onFragmentLoad");
    }

    public void onFragmentLoadStop() {
        log("----onFragmentLoadStop");
    }

    /**
     * Practice sessions and exams both write through PracticeDatabase.get(). Any other host saves
     * nothing.
     */
    public void saveAnswer(long questionId, String answer) {
        // Practice records are keyed by subject id and question-set id, exam records by subject id
        // and paper id, each together with questionId.
        if (getActivity() instanceof QuestionAndAnalysisActivity) {
            PracticeDatabase.get().questionDao().updateQuestionAnswer(((QuestionAndAnalysisActivity) getActivity()).questionOption.getSubjectId(), ((QuestionAndAnalysisActivity) getActivity()).questionOption.getId(), questionId, answer);  //更新答题记录
        } else if (getActivity() instanceof SimulateExamActivity) {
            PracticeDatabase.get().questionDao().updatePaperQuestionAnswer(((SimulateExamActivity) getActivity()).paperOption.getSubjectId(), ((SimulateExamActivity) getActivity()).paperOption.getPaperId(), questionId, answer);
        }
    }

    /**
     * Same host branching and keys as saveAnswer, storing the seconds spent on one question.
     */
    public void saveQuestionTime(long questionId, long seconds) {
        if (getActivity() instanceof QuestionAndAnalysisActivity) {
            PracticeDatabase.get().questionDao().updateQuestionTime(((QuestionAndAnalysisActivity) getActivity()).questionOption.getSubjectId(), ((QuestionAndAnalysisActivity) getActivity()).questionOption.getId(), questionId, seconds);  //更新答题时间
        } else if (getActivity() instanceof SimulateExamActivity) {
            PracticeDatabase.get().questionDao().updatePaperQuestionTime(((SimulateExamActivity) getActivity()).paperOption.getSubjectId(), ((SimulateExamActivity) getActivity()).paperOption.getPaperId(), questionId, seconds);

        }
    }


    public void saveKnowledgePosition(int preGroupPosition, int preChildPosition) {
        if (getActivity() instanceof QuestionAndAnalysisActivity) {
            // In analysis mode the stored position is left untouched, so reviewing answers does
            // not move the saved place. Practice positions go to knowledgeDao and exam positions
            // to paperDao.
            if (!((QuestionAndAnalysisActivity) getActivity()).questionOption.isShowAnalysis()) {
                PracticeDatabase.get().knowledgeDao().updateKnowledgePosition(((QuestionAndAnalysisActivity) getActivity()).questionOption.getSubjectId(), ((QuestionAndAnalysisActivity) getActivity()).questionOption.getId(), preGroupPosition, preChildPosition);
            }

        } else if (getActivity() instanceof SimulateExamActivity) {
            if (!((SimulateExamActivity) getActivity()).paperOption.isShowAnalysis()) {
                PracticeDatabase.get().paperDao().updatePaperPosition(((SimulateExamActivity) getActivity()).paperOption.getSubjectId(), ((SimulateExamActivity) getActivity()).paperOption.getPaperId(), preGroupPosition, preChildPosition);
            }

        }
    }


    /**
     * Only practice hosts can delete a wrong question; in an exam or any other host this does
     * nothing.
     */
    public void deleteWrongQuestion(long id) {
        if (getActivity() instanceof QuestionAndAnalysisActivity) {
            ((QuestionAndAnalysisActivity) getActivity()).questionAnswerViewModel.delWrongQuestion(id);
        }
    }


    public void toggleFavorStatus(int preGroupPosition, int preChildPosition, QuestionItem currQuestionItem) {
        // Checks the shared base activity, so any BasePracticeActivity host with
        // questionAnswerViewModel set works. The flag flips 1 to 0 and any other value to 1, so 0
        // becomes 1.
        if (getActivity() instanceof BasePracticeActivity) {
            ((BasePracticeActivity) getActivity()).questionAnswerViewModel.updateFavorStatus(preGroupPosition, preChildPosition, currQuestionItem.getQuestionId(), currQuestionItem.getIsFavorite() == 1 ? 0 : 1);
        }
    }

    /*内部处理相关方法*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("----onCreateView: ");
        // Same reuse and detach steps as BaseFragment: inflate once, then drop any earlier parent.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        //防止重复添加
        ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        viewCreated = true;
        initViews(rootView);


        // By default this wraps rootView; an override that returns null skips LoadSir, and
        // rootView is returned as is.
        View needFitView = setStatusView();
        if (needFitView != null) {
            setPageStatus(needFitView);
        }

        // The hook runs after registration and before showSuccess, so subclasses can add or adjust
        // callbacks there. It is called even when loadService is null.
        addCustomStatusCallback(loadService);

        if (loadService != null) {
            // Pages start on their content; subclasses switch to loading, empty or error later
            // through showWithConvertor.
            loadService.showSuccess();
        }

        //视图创建时已可见，则补发一次可见状态
        if (getUserVisibleHint()) {
            // Replays a hint that arrived before viewCreated was set, now that the views and the
            // load layout exist.
            setUserVisibleHint(true);
        }

        if (loadService != null) {
            // Once registered, LoadSir's layout holds the wrapped view, so that layout is what
            // goes to the framework.
            return loadService.getLoadLayout();
        }
        return rootView;
    }


    public void addCustomStatusCallback(LoadService<Integer> loadService) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("----onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        log("----onPause");
        String msg = "-----onPause: " + getUserVisibleHint() + "---" + userVisible;
        // Reports a stop only when the fragment is hinted and currently marked visible; onResume
        // makes the reverse check.
        if (getUserVisibleHint() && userVisible) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        log("----onResume");
        String msg = "-----onResume: " + getUserVisibleHint() + "---" + !userVisible;
        if (getUserVisibleHint() && !userVisible) {
            dispatchUserVisibleHint(true);
        }



    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当view没有初始化的时候不做任何操作，防止异常
        if (!viewCreated) {
            return;
        }
        //当前是否是可见值
        String msg = "-----setUserVisibleHint: " + isVisibleToUser;
        // Only changes are dispatched; hints received before the view exists are replayed by
        // onCreateView.
        if (isVisibleToUser && !userVisible) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && userVisible) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 分发用户可见的状态，如果isUserVisible = true 表示用户可见
     *
     * @param isUserVisible 　用户是否可见
     */
    public final void dispatchUserVisibleHint(boolean isUserVisible) {
        log("----dispatchUserVisibleHint");
        // Recorded before the parent check, so a child under a hidden parent is marked visible
        // without onFragmentLoad until the parent forwards the state.
        userVisible = isUserVisible;
        if (isUserVisible && isParentInvisible())
            return;
        if (isUserVisible) {
            onFragmentLoad();
            dispatchChildVisibleState(true);
        } else {
            onFragmentLoadStop();
            dispatchChildVisibleState(false);
        }
    }

    /**
     * 父Fragment不可见时，子Fragment也视为不可见
     */
    public final boolean isParentInvisible() {
        log("----isParentInvisible");
        Fragment fragment = getParentFragment();
        // Only a BasePracticeFragment parent is checked. Any other parent type, BaseFragment
        // included, or no parent at all, counts as visible.
        if (fragment instanceof BasePracticeFragment) {
            BasePracticeFragment parentFragment = (BasePracticeFragment) fragment;
            return !parentFragment.userVisible;
        }
        return false;
    }

    /**
     * 分发用户状态
     *
     * @param isVisible 是否可见
     */
    public void dispatchChildVisibleState(boolean isVisible) {
        log("----dispatchChildVisibleState");
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childFragment : fragments) {
                // Forwarded only to non-hidden children of this type that are hinted visible; the
                // recursion goes as deep as such children nest.
                if (childFragment instanceof BasePracticeFragment
                        && !childFragment.isHidden()
                        && childFragment.getUserVisibleHint()) {
                    ((BasePracticeFragment) childFragment).dispatchUserVisibleHint(isVisible);
                }
            }
        }
    }

    /**
     * 按状态值返回对应的页面状态回调
     */
    public Class<? extends Callback> setCustomConvert(Integer integer) {
        // Codes 0 to 3 pick empty, error, timeout and loading. Case 4 falls through to default, so
        // 4 and any other value give the content page. Overriding this method remaps the codes
        // used by setPageStatus.
        switch (integer) {
            case 0:
                return EmptyCallback.class;
            case 1:
                return ErrorCallback.class;
            case 2:
                return TimeoutCallback.class;
            case 3:
                return LoadingCallback.class;
            case 4:

            default:
                return SuccessCallback.class;
        }
    }


    public final void setPageStatus(View needFitView) {
        // Registering with the default LoadSir wraps needFitView. The convertor defers to
        // setCustomConvert on every mapping, so an override takes effect without registering
        // again.
        loadService = LoadSir.getDefault().register(needFitView, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                onReloadData();
            }
        }, new Convertor<Integer>() {
            @Override
            public Class<? extends Callback> map(Integer integer) {
                return setCustomConvert(integer);
            }
        });
    }


    public View setStatusView() {
        // Subclasses can return null here to opt out of LoadSir.
        return rootView;
    }

    /**
     * 刷新数据
     */
    public void onDataRefresh() {
    }

    public final void log(String msg) {
        // Silent unless a delegater is assigned.
        if (delegater != null) delegater.w(msg);
    }


}
