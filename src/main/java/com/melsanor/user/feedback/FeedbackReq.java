/*
 * Request body for a feedback submission: the text plus the URLs of uploaded images. imgUrls stays
 * null when the feedback has no images.
 */
package com.melsanor.user.feedback;

import java.util.List;

public class FeedbackReq {

    private String feedback;
    private List<String> imgUrls;

    public String getFeedback() {
        return feedback;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
