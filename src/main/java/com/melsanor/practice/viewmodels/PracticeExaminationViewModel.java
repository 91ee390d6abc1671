/*
 * Supplies paged exam-paper lists for a subject and overlays each paper's locally saved progress
 * onto the records returned by PaperManager. Both public methods fetch through PaperManager and
 * then walk the fetched records against the store's papers for the same subject. For every record
 * whose paperId matches, they copy the resume time, positions, answered-all flag and submitted
 * flag. getPaperList publishes the whole pager object on examinationPagerData, while
 * updateAllPaperList requests one large page and publishes only its record list on
 * examinationUpdateListData.
 */
package com.melsanor.practice.viewmodels;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.practice.data.PaperItem;
import com.melsanor.practice.data.local.PracticeDatabase;

import java.util.List;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;
import unnamed.PaperManager;

public class PracticeExaminationViewModel extends BaseViewModel {

    /**
     * Holds the latest page together with its paging data; getLiveData returns this same object.
     */
    public MutableLiveData<PagerHelper<PaperItem>> examinationPagerData = new MutableLiveData<>();

    /**
     * Carries the merged list from updateAllPaperList, or null when that request fails, so
     * observers must handle null.
     */
    public MutableLiveData<List<PaperItem>> examinationUpdateListData = new MutableLiveData<>();

    public MutableLiveData<PagerHelper<PaperItem>> getLiveData() {
        return examinationPagerData;
    }

    /**
     * 获取科目下的试卷列表
     *
     * @param subjectId        科目ID
     */
    public void getPaperList(long subjectId, int pageIndex, int currentPageIndex) {
        // No subscribeOn or observeOn is set here, so the thread that runs onSuccess, and the
        // store query inside it, depends on what PaperManager returns.
        PaperManager.getInstance().getPaperList(subjectId, pageIndex, currentPageIndex)
                .subscribe(new LifecycleObserver<PagerHelper<PaperItem>>(PracticeExaminationViewModel.this) {

                    @Override
                    public void onSuccess(PagerHelper<PaperItem> paperItemPagerHelper) {
                        super.onSuccess(paperItemPagerHelper);

                        List<PaperItem> recordList = paperItemPagerHelper.recordList;
                        // Store rows are read for the whole subject, not just this page, and are
                        // matched to records by id below.
                        List<PaperItem> examinationListByDb = PracticeDatabase.get().paperDao()
                                .getPaperListBySubjectId(subjectId);
                        //比对本地数据进行状态更新
                        for (PaperItem recordInterface : recordList
                        ) {
                            // The nested scan costs records times store rows. If two store rows
                            // share a paperId, the later row's values are the ones left on the
                            // record. Records with no matching store row keep the server's values.
                            for (PaperItem dbInterface : examinationListByDb
                            ) {
                                if (recordInterface.getPaperId() == (dbInterface.getPaperId())) {
                                    recordInterface.setTimeIfContinue(dbInterface.getTimeIfContinue());
                                    recordInterface.setPosition(dbInterface.getPosition());
                                    recordInterface.setParentPosition(dbInterface.getParentPosition());
                                    recordInterface.setAnsweredAll(dbInterface.isAnsweredAll());
                                    recordInterface.setSubmit(dbInterface.isSubmit());
                                }
                            }
                        }

                        // The same pager object is posted, now carrying the merged records.
                        examinationPagerData.postValue(paperItemPagerHelper);
                    }

                    @Override
                    public void onError(int code, String message) {
                        baseErrorLiveData.postValue(new Pair<>(code, message));
                    }
                });
    }

    /**
     * 更新所有的试卷列表状态
     */
    public void updateAllPaperList(long subjectId) {
        // Asks for page 1 with 9999 as the second paging argument. The merge below is identical to
        // the one in getPaperList.
        PaperManager.getInstance().getPaperList(subjectId, 1, 9999)
                .subscribe(new LifecycleObserver<PagerHelper<PaperItem>>(PracticeExaminationViewModel.this) {

                    @Override
                    public void onSuccess(PagerHelper<PaperItem> paperItemPagerHelper) {
                        super.onSuccess(paperItemPagerHelper);

                        List<PaperItem> recordList = paperItemPagerHelper.recordList;
                        List<PaperItem> examinationListByDb = PracticeDatabase.get().paperDao()
                                .getPaperListBySubjectId(subjectId);
                        //比对本地数据进行状态更新
                        for (PaperItem recordInterface : recordList
                        ) {
                            for (PaperItem dbInterface : examinationListByDb
                            ) {
                                if (recordInterface.getPaperId() == (dbInterface.getPaperId())) {
                                    recordInterface.setTimeIfContinue(dbInterface.getTimeIfContinue());
                                    recordInterface.setPosition(dbInterface.getPosition());
                                    recordInterface.setParentPosition(dbInterface.getParentPosition());
                                    recordInterface.setAnsweredAll(dbInterface.isAnsweredAll());
                                    recordInterface.setSubmit(dbInterface.isSubmit());
                                }
                            }
                        }

                        // Only the record list is posted; the paging data is dropped.
                        examinationUpdateListData.postValue(recordList);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Unlike getPaperList, errors go through the base handler and then post
                        // null, so list observers also learn that the refresh failed.
                        super.onError(code, message);
                        examinationUpdateListData.postValue(null);
                    }
                });
    }

}
