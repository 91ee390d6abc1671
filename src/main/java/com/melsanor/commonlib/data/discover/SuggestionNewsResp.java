/*
 * Builds a self-contained HTML page for one news item from its plain string fields. getHtmlString
 * joins a viewport and style header, the title markup from getTitleHtml, the time and source line
 * from getTimeAndFromHtml, and the content in a padded div. The two private helpers pick their
 * markup from which fields are empty, so the page adapts when title, publishTime or source is
 * missing.
 */
package com.melsanor.commonlib.data.discover;

import android.text.TextUtils;

public class SuggestionNewsResp
{

    private String content;
    private String id;
    private String publishTime;
    private String region;
    private String source;
    private String title;

    /**
     * Chooses one of four blocks by emptiness, and TextUtils.isEmpty treats null and "" alike.
     * Both empty gives only a spacer div with the same margins. Only source gives the 来源： label
     * and source, and only publishTime gives the time alone. Both give the time, a light gray |
     * divider and the labelled source. The cont class ties these lines to the ellipsis rule in
     * getHtmlString's style block, so publishTime "" with source "X" yields one clipped line.
     */
    private String getTimeAndFromHtml()
    {
        if (TextUtils.isEmpty(publishTime) && TextUtils.isEmpty(source))
        {
            return "<div style=\"margin:12px 16px 20px 16px;\"/>";
        }
        if (TextUtils.isEmpty(publishTime))
        {
            return "<div class=\"cont\" style=\"color:#666666;font-size:12px;line-height:12px;margin:12px 16px 20px 16px;\">" + "来源：" +
                    source + "</div>";
        }
        if (TextUtils.isEmpty(source))
        {
            return "<div class=\"cont\" style=\"color:#666666;font-size:12px;line-height:12px;margin:12px 16px 20px 16px;\">" +
                    publishTime + "</div>";
        }
        return "<div class=\"cont\" style=\"color:#666666;font-size:12px;line-height:12px;margin:12px 16px 20px 16px;\">" +
                "<span style=\"font-size:12px;\">" + publishTime + "</span>" +
                "<span style=\"color:#cccccc;margin: 0px 10px;\">|</span>" +
                "<span style=\"font-size:12px;\">来源：" + source + "</span></div>";

    }

    private String getTitleHtml()
    {
        // An empty or null title adds nothing, so the page goes straight to the time and source
        // block.
        if (TextUtils.isEmpty(title))
        {
            return "";
        }
        return "<span style=\"color:#333333;font-size:20px;font-weight:600;margin:18px 16px 0px 16px;\">" + title + "</span>";
    }

    public String getContent()
    {
        return content;
    }

    public String getHtmlString()
    {
        // Writes "" back into the field, so after this call getContent also returns "" instead of
        // null.
        if (content == null)
        {
            content = "";
        }
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>img{max-width: 100%; width:auto; height:auto;}" +
                //省略号显示
                ".cont{overflow:hidden;text-overflow:ellipsis;white-space: nowrap;}" +
                "</style>" +
                getTitleHtml() +
                getTimeAndFromHtml() +
                "</head><body>" +
                "<div style=\"color:#666666;font-size:15px;line-height:24px;margin: 0px 16px;\">"
                + content + "</div></body></html>";
    }

    public String getId()
    {
        return id;
    }

    public String getPublishTime()
    {
        return publishTime;
    }

    public String getRegion()
    {
        return region;
    }

    public String getSource()
    {
        return source;
    }

    public String getTitle()
    {
        return title;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPublishTime(String publishTime)
    {
        this.publishTime = publishTime;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
