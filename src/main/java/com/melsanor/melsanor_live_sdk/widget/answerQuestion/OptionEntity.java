/*
 * Holds the display text of one answer option for the option grid.
 */
package com.melsanor.melsanor_live_sdk.widget.answerQuestion;

public class OptionEntity {
    private String content;

    public OptionEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
