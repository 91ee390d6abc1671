/*
 * Gives views the practice database's knowledge, paper and question DAOs, and ties Rx
 * subscriptions to the life of this view model. Disposables passed to addDisposable collect in one
 * CompositeDisposable, which onCleared disposes.
 */
package com.melsanor.practice.data;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.practice.data.local.KnowledgeDao;
import com.melsanor.practice.data.local.PaperDao;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.data.local.QuestionDao;

import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PracticeDatabaseViewModel extends BaseViewModel {

    private CompositeDisposable mCompositeDisposable;// 订阅
    private PracticeDatabase mPracticeDatabase;// 数据库
    private long subjectId;// 科目ID

    public PracticeDatabaseViewModel(PracticeDatabase practiceDatabase, long subjectId) {
        // A null database fails here with NullPointerException instead of at the first DAO call.
        mPracticeDatabase = Objects.requireNonNull(practiceDatabase);
        this.subjectId = subjectId;
    }

    // 设置订阅
    public void addDisposable(Disposable disposable) {
        // Created on first add; after onCleared sets it back to null, a later add starts a new
        // container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    // 获取知识点 DAO
    public KnowledgeDao knowledgeDao() {
        return mPracticeDatabase.knowledgeDao();
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // The isDisposed check skips a second dispose, and nulling the field lets addDisposable
        // build a fresh container.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    // 获取试卷 DAO
    public PaperDao paperDao() {
        return mPracticeDatabase.paperDao();
    }

    // 获取 Question DAO
    public QuestionDao questionDao() {
        return mPracticeDatabase.questionDao();
    }
}
