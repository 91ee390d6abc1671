/*
 * Carries one suggestion entry's display values as strings, with a toString that prints all five
 * fields.
 */
package com.melsanor.commonlib.data.discover;

public class SuggestionResp
{

    /**
     * Not set by the constructor, so it is null until setId is called.
     */
    private String id;
    private String title;
    private String mainPic;
    private String region;
    /**
     * Kept as a String, so the count is shown as given and no number parsing happens here.
     */
    private String viewCount;

    /**
     * Needs all four display values up front, and there is no no-argument constructor. Code
     * creating it must pass all four, even as null.
     */
    public SuggestionResp(String title, String mainPic, String region, String viewCount)
    {
        this.title = title;
        this.mainPic = mainPic;
        this.region = region;
        this.viewCount = viewCount;
    }

    public String getId()
    {
        return id;
    }

    public String getMainPic()
    {
        return mainPic;
    }

    public String getRegion()
    {
        return region;
    }

    public String getTitle()
    {
        return title;
    }

    public String getViewCount()
    {
        return viewCount;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMainPic(String mainPic)
    {
        this.mainPic = mainPic;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setViewCount(String viewCount)
    {
        this.viewCount = viewCount;
    }

    @Override
    public String toString()
    {
        return "SuggestionResp{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", mainPic='" + mainPic + '\'' +
                ", region='" + region + '\'' +
                ", viewCount='" + viewCount + '\'' +
                '}';
    }
}
