package com.melsanor.commonlib.data.discover;

/**
 * Asks for one article by its id.
 */
public class SuggestionNewsReq {

    /**
     * This is set once and the class has no getter for it.
     */
    private final String newsId;

    public SuggestionNewsReq(String newsId) {
        this.newsId = newsId;
    }
}
