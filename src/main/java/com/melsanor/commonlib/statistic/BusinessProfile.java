package com.melsanor.commonlib.statistic;

/**
 * Statistics of the discover content: banners, articles, questions and free consultation.
 */
public interface BusinessProfile {
    /**
     * Only the banner events take a url and a callback; the other events give the caller nothing
     * back.
     */
    void statisticBannerShow(String url, StatisticCallback callback);

    void statisticBannerClick(String url, StatisticCallback callback);

    void statisticsArticleDetail();

    void statisticsArticleFloating();

    void statisticsQuestion();

    void statisticsQuestionDialog();

    void statisticsFreeConsultation();

    void statisticsFreeConsultationDialog();
}
