package com.melsanor.commonlib.data.discover;

/**
 * Asks for the articles of one category.
 */
public class SuggestionReq {

    /**
     * This is set once and the class has no getter for it.
     */
    private final String categoryKey;

    public SuggestionReq(String categoryKey) {
        this.categoryKey = categoryKey;
    }
}
