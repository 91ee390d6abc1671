/*
 * Payload of CourseApi.getHomeworkUrl for one lesson id: an integer task type code and the task
 * URL, stored exactly as received.
 */
package com.melsanor.commonlib.data.study;

public class HomeworkUrlResp
{
    private int taskType;
    private String taskUrl;

    public int getTaskType()
    {
        return taskType;
    }

    public String getTaskUrl()
    {
        return taskUrl;
    }

    public void setTaskType(int taskType)
    {
        this.taskType = taskType;
    }

    public void setTaskUrl(String taskUrl)
    {
        this.taskUrl = taskUrl;
    }
}
