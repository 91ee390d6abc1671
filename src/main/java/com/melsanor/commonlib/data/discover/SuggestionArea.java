package com.melsanor.commonlib.data.discover;

import java.io.Serializable;

/**
 * A region that an article category can be narrowed to, and whether it is the chosen one.
 */
public class SuggestionArea implements Serializable {

    private final String name;
    private boolean selected;

    public SuggestionArea(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
