/*
 * Describes one suggestion tab by a category key and value, plus optional fields that only setters
 * fill. It implements Serializable, so the whole object, lists included, can be written with Java
 * serialization. Each constructor fills only a subset of fields and leaves the rest null or 0.
 */
package com.melsanor.commonlib.data.discover;

import java.io.Serializable;
import java.util.List;

public class SuggestionTabResp implements Serializable
{

    /**
     * Null when the tab is built with the single-argument or region-list constructor.
     */
    private String categoryKey;
    private String categoryValue;
    private String popContent;
    /**
     * Java serialization writes this list with the object, so the list type and its elements must
     * be serializable too, or writing fails with NotSerializableException. The same holds for
     * suggestionAreas.
     */
    private List<String> regionList;
    private String qrCodeUrl;
    private List<SuggestionArea> suggestionAreas;
    /**
     * Starts at 0 for every constructor and changes only through setAreaIndex.
     */
    private int areaIndex;

    public SuggestionTabResp(String categoryValue)
    {
        this.categoryValue = categoryValue;
    }

    public SuggestionTabResp(String categoryKey, String categoryValue)
    {
        this.categoryKey = categoryKey;
        this.categoryValue = categoryValue;
    }

    public SuggestionTabResp(String categoryValue, List<String> regionList)
    {
        this.categoryValue = categoryValue;
        this.regionList = regionList;
    }

    public int getAreaIndex()
    {
        return areaIndex;
    }

    public String getCategoryKey()
    {
        return categoryKey;
    }

    public String getCategoryValue()
    {
        return categoryValue;
    }

    public String getPopContent()
    {
        return popContent;
    }

    public String getQrCodeUrl()
    {
        return qrCodeUrl;
    }

    public List<String> getRegionList()
    {
        return regionList;
    }

    public List<SuggestionArea> getSuggestionAreas()
    {
        return suggestionAreas;
    }

    public void setAreaIndex(int areaIndex)
    {
        this.areaIndex = areaIndex;
    }

    public void setCategoryKey(String categoryKey)
    {
        this.categoryKey = categoryKey;
    }

    public void setCategoryValue(String categoryValue)
    {
        this.categoryValue = categoryValue;
    }

    public void setPopContent(String popContent)
    {
        this.popContent = popContent;
    }

    public void setQrCodeUrl(String qrCodeUrl)
    {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRegionList(List<String> regionList)
    {
        this.regionList = regionList;
    }

    public void setSuggestionAreas(List<SuggestionArea> suggestionAreas)
    {
        this.suggestionAreas = suggestionAreas;
    }

    /**
     * Prints the key, value, popContent, regionList and qrCodeUrl; suggestionAreas and areaIndex
     * do not appear.
     */
    @Override
    public String toString()
    {
        return "SuggestionTabResp{" +
                "categoryKey='" + categoryKey + '\'' +
                ", categoryValue='" + categoryValue + '\'' +
                ", popContent='" + popContent + '\'' +
                ", regionList=" + regionList +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                '}';
    }
}
