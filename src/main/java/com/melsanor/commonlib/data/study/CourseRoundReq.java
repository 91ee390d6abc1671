package com.melsanor.commonlib.data.study;

/**
 * Asks for the rounds of the user's course.
 */
public class CourseRoundReq {

    /**
     * This is set once and the class has no getter for it.
     */
    private final String userToken;

    public CourseRoundReq(String userToken) {
        this.userToken = userToken;
    }
}
