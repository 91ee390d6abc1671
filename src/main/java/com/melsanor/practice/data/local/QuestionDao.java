/*
 * Defines question storage on top of abstract queries that the Room implementation supplies.
 * Loading reads the flat question list, attaches each question's options and passes the list to
 * QuestionItem.treefy before emitting the result through an Observable. The two save methods
 * replace the stored questions and options for a subject or a paper, stamping each option with a
 * subject id, a question id and a knowledge or paper id before insertion; saveQuestionItems also
 * rewrites the chapter row through the knowledge DAO. The update helpers run single-row writes on
 * the RxJava io scheduler and return before the write finishes.
 */
package com.melsanor.practice.data.local;

import com.melsanor.practice.data.KnowledgeItem;
import com.melsanor.practice.data.OptionsItem;
import com.melsanor.practice.data.PaperItem;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.QuestionOption;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class QuestionDao {

    /**
     * The work runs when the Observable is subscribed, on whatever scheduler the subscriber
     * chooses. It emits one list through onNext and does not call onComplete, and
     * Observable.create routes an exception from the queries to onError. A null or empty query
     * result skips option loading and goes straight to treefy.
     */
    public Observable<List<QuestionItem>> getQuestionItems(final long subjectId, final long knowledgeId, final long paperId) {
        return Observable.create(new ObservableOnSubscribe<List<QuestionItem>>() {
            @Override public void subscribe(ObservableEmitter<List<QuestionItem>> e) {
                List<QuestionItem> list = getQuestionList(subjectId, knowledgeId, paperId);
                if (CollectionUtils.isNotEmpty(list)) {
                    for (QuestionItem item : list) {
                        if (item != null) {
                            // holds for every type, so options are loaded for all questions
                            if (item.getType() != 5 || item.getType() != 6) {
                                // Options are looked up with the same subject, knowledge and paper
                                // ids as the question plus its questionId, so they must have been
                                // stored with matching ids.
                                List<OptionsItem> options = getOptionsList(subjectId, knowledgeId, paperId, item.getQuestionId());
                                item.setOptions(options);
                            }
                        }
                    }
                }
                // treefy fills result from list; result starts empty, so the emitted list holds
                // only what treefy adds.
                List<QuestionItem> result = new ArrayList<>();
                QuestionItem.treefy(list, result);
                e.onNext(result);
            }
        });
    }

    public abstract List<QuestionItem> getQuestionList(long subjectId, long knowledgeId, long paperId);

    public abstract List<OptionsItem> getOptionsList(long subjectId, long knowledgeId, long paperId, long questionId);


    /**
     * Does nothing for a null or empty list. With a non-null option it first deletes the
     * knowledge, question and option rows for option's subject id and inserts the current chapter;
     * with a null option the new rows are added next to the existing ones. Options are stamped
     * with eduSubjectId and the passed paperId and written before the questions. The deletes use
     * option.getSubjectId() while the stamps use eduSubjectId.
     */
    public void saveQuestionItems(QuestionOption option, List<QuestionItem> questionItems, long eduSubjectId, long paperId) {
        if (CollectionUtils.isNotEmpty(questionItems)) {
            if (option != null) {
                PracticeDatabase.get().knowledgeDao().deleteKnowledgeBySubjectId(option.getSubjectId());
                deleteQuestionsBySubjectId(option.getSubjectId());
                deleteOptionsBySubjectId(option.getSubjectId());
                // The chapter is given option's subject id before it is converted to a
                // KnowledgeTable row and inserted. currentChapter and option.getCurrentItem() are
                // the same object, so the converted row carries that id.
                KnowledgeItem currentChapter = option.getCurrentItem();
                if (currentChapter != null) {
                    currentChapter.setSubjectId(option.getSubjectId());
                    KnowledgeTable table = KnowledgeTable.convert(option.getCurrentItem());
                    PracticeDatabase.get().knowledgeDao().insertKnowledge(table);
                }
            }
            for (QuestionItem item :
                    questionItems) {
                if (item != null) {
                    List<OptionsItem> options = item.getOptions();
                    if (CollectionUtils.isNotEmpty(options)) {
                        for (OptionsItem option1 : options) {
                            option1.setSubjectId(eduSubjectId);
                            option1.setKnowledgeId(paperId);
                            option1.setQuestionId(item.getQuestionId());
                        }
                    }
                    // addOptionList runs even when the options list is null or empty; only the
                    // stamping loop above is guarded.
                    addOptionList(item.getOptions());
                }
            }
            addQuestionList(questionItems);
        }
    }

    public abstract void deleteQuestionsBySubjectId(long subjectId);

    public abstract void deleteOptionsBySubjectId(long subjectId);

    public abstract void deleteQuestionsByPaperIds(long subjectId, long paperId);

    public abstract void deleteOptionsByPaperIds(long subjectId, long paperId);

    public abstract void addQuestionList(List<QuestionItem> options);

    public abstract void addOptionList(List<OptionsItem> options);

    public abstract void updateQuestionWithTime(long subjectId, long knowledgeId, long questionId, long singleTime);

    public abstract void updateQuestionWithAnswer(long subjectId, long knowledgeId, long questionId, String answer);

    public abstract void updateQuestionWithFavorite(long subjectId, long questionId, int favorite);

    /**
     * Does nothing unless option is non-null and the list is non-empty. It inserts the paper row,
     * deletes that paper's old questions and options by subject and paper id, then inserts the
     * questions and afterwards each question's options stamped with option's subject id, paper id
     * and the question's id. The deletes come before the inserts so the new rows are not removed,
     * and the paper row is not deleted here.
     */
    public void savePaperQuestions(PaperOption option, List<QuestionItem> questionItems) {
        if (CollectionUtils.isNotEmpty(questionItems) && option != null) {
            PaperItem paperItem = option.getCurrentItem();
            if (paperItem != null) {
                paperItem.setSubjectId(option.getSubjectId());
                PracticeDatabase.get().paperDao().insertPaper(paperItem);
            }
            deleteQuestionsByPaperIds(option.getSubjectId(), option.getPaperId());
            deleteOptionsByPaperIds(option.getSubjectId(), option.getPaperId());

            addQuestionList(questionItems);
            for (QuestionItem item :
                    questionItems) {
                if (item != null) {
                    List<OptionsItem> options = item.getOptions();
                    if (CollectionUtils.isNotEmpty(options)) {
                        for (OptionsItem option1 : options) {
                            option1.setSubjectId(option.getSubjectId());
                            option1.setPaperId(option.getPaperId());
                            option1.setQuestionId(item.getQuestionId());
                        }
                    }
                    addOptionList(item.getOptions());
                }
            }
        }

    }

    public abstract void updatePaperQuestionWithTime(long subjectId, long paperId, long questionId, long singleTime);

    public abstract void updatePaperQuestionWithAnswer(long subjectId, long paperId, long questionId, String answer);

    /**
     * Each async helper from here down wraps its abstract query in Observable.just(true) on
     * Schedulers.io(), so the call returns before the write runs. Separate calls may run on
     * different io threads, so their order is not guaranteed. No error consumer is passed, so a
     * failing write goes to RxJava's global error handler.
     */
    public void updatePaperQuestionAnswer(final long subjectId, final long paperId, final long questionId, final String answer) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean aBoolean) throws Exception {
                updatePaperQuestionWithAnswer(subjectId, paperId, questionId, answer);
            }
        });
    }

    public void updatePaperQuestionTime(final long subjectId, final long paperId, final long questionId, final long time) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean aBoolean) throws Exception {
                updatePaperQuestionWithTime(subjectId, paperId, questionId, time);
            }
        });
    }

    public void updateQuestionAnswer(final long subjectId, final long knowledgeId, final long questionId, final String answer) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean aBoolean) throws Exception {
                updateQuestionWithAnswer(subjectId, knowledgeId, questionId, answer);
            }
        });
    }

    public void updateQuestionTime(final long subjectId, final long knowledgeId, final long questionId, final long time) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean aBoolean) throws Exception {
                updateQuestionWithTime(subjectId, knowledgeId, questionId, time);
            }
        });
    }

    /**
     * Unlike the other updates, the favorite write takes only the subject and question ids, with
     * no knowledge or paper id.
     */
    public void updateQuestionFavorite(final long subjectId, final long questionId, final int isFavorite) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean aBoolean) throws Exception {
                updateQuestionWithFavorite(subjectId, questionId, isFavorite);
            }
        });
    }
}
