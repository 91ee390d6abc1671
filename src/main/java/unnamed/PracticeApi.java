package unnamed;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.common.PagerHelper;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerSubmitResult;
import com.melsanor.practice.data.CoursePackageItem;
import com.melsanor.practice.data.ExaminationSubmitResult;
import com.melsanor.practice.data.KnowledgeItem;
import com.melsanor.practice.data.PaperItem;
import com.melsanor.practice.data.PracticeItem;
import com.melsanor.practice.data.PaperQuestionsResp;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.QuestionOption;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Network endpoints of the practice module; each call returns an Observable wrapping BaseResp.
 */
public interface PracticeApi {

    /**
     * 知识点下的试题
     */
    @POST("sophon/practice/questionList")
    Observable<BaseResp<List<QuestionItem>>> getQuestions(@Body QuestionOption questionOption);

    /**
     * 收藏或取消收藏试题 {id, status}
     */
    @POST("sophon/practice/favorite")
    Observable<BaseResp<Boolean>> updateFavorStatus(@Body JsonObject params);

    /**
     * 移除错题 {id}
     */
    @POST("sophon/practice/deleteWrong")
    Observable<BaseResp<Boolean>> deleteWrongQuestion(@Body JsonObject params);

    /**
     * 科目下的试卷列表
     */
    @GET("sophon/paper/list")
    Observable<BaseResp<PagerHelper<PaperItem>>> getPaperList(@Query("subjectId") long subjectId,
            @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 试卷中的试题 {paperId}
     */
    @POST("sophon/paper/questionList")
    Observable<BaseResp<PaperQuestionsResp>> queryPaperQuestions(@Body JsonObject params);

    /**
     * 我的题库（课程包及其科目）
     */
    @GET("sophon/practice/packageList")
    Observable<BaseResp<List<CoursePackageItem>>> getCoursePackages();

    /**
     * 科目的答题统计与知识点树
     */
    @GET("sophon/practice/info")
    Observable<BaseResp<PracticeItem>> getPracticeData(@Query("subjectId") long subjectId);

    /**
     * 收藏（type 1）或错题（type 2）的知识点树
     */
    @GET("sophon/practice/categoryInfo")
    Observable<BaseResp<List<KnowledgeItem>>> getPracticeInfoByCategory(@Query("subjectId") long subjectId,
            @Query("type") int type);

    /**
     * 提交知识点练习的答案
     */
    @POST("sophon/practice/submit")
    Observable<BaseResp<AnswerSubmitResult>> submitAnswer(@Query("subjectId") long subjectId,
            @Query("knowledgeId") long knowledgeId, @Body AnswerInfo answerInfo);

    /**
     * 提交试卷
     */
    @POST("sophon/paper/submit")
    Observable<BaseResp<ExaminationSubmitResult>> submitPaper(@Query("subjectId") long subjectId,
            @Query("paperId") long paperId, @Body AnswerInfo answerInfo);
}
