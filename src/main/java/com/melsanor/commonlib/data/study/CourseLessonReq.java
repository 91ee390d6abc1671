package com.melsanor.commonlib.data.study;

/**
 * Asks for the lessons of one course.
 */
public class CourseLessonReq {

    /**
     * This is set once and the class has no getter for it.
     */
    private final long courseId;

    public CourseLessonReq(long courseId) {
        this.courseId = courseId;
    }
}
