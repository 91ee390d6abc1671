/*
 * Plain holder that pairs one question with its list of options through getters and setters; it
 * stores the references as given and does no copying, checking or linking between the two fields.
 */
package com.melsanor.practice.data.local;

import com.melsanor.practice.data.OptionsItem;
import com.melsanor.practice.data.QuestionItem;

import java.util.List;

public class QuestionWithOptions {
    private QuestionItem questionItem;
    private List<OptionsItem> optionsItems;

    public List<OptionsItem> getOptionsItems() {
        return optionsItems;
    }

    public QuestionItem getQuestionItem() {
        return questionItem;
    }

    public void setOptionsItems(List<OptionsItem> optionsItems) {
        this.optionsItems = optionsItems;
    }

    public void setQuestionItem(QuestionItem questionItem) {
        this.questionItem = questionItem;
    }
}
