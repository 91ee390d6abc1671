/*
 * Builds HTML for question text with a coloured label, escapes stray "<" characters that are not
 * known tags, and renders the HTML into a TextView through HtmlText, with Glide loading the
 * images. buildQuestionHtml and buildNumberedHtml both pass the body through escapeHtmlTags first
 * and read the label colour from a string resource of the application instance. loadImages caps
 * image width at the screen width minus the view's horizontal padding. When clickable, it routes
 * image taps to openImageViewer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PickerConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.core.content.ContextCompat;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.practice.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionHtmlUtils {
    /**
     * Puts the label in a small coloured paragraph before the escaped body. With an image,
     * paragraph tags stay and only empty "<p></p>" pairs are removed. Without one, every <p> and
     * </p> is stripped so the text flows as one block.
     */
    public static String buildQuestionHtml(String label, String body) {
        String escapedBody = escapeHtmlTags(body);
        // The resource text is inserted verbatim into the color attribute.
        String labelColor = BaseApplication.getInstance().getString(R.string.str_color_question_main);
        if (!TextUtils.isEmpty(label)) {
            // The label paragraph is left open; no </p> follows the font tag.
            label = "<p><font size=\"1\"  color=\"" + labelColor + "\">" + label + "</font>";
        } else {
            label = "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(label);
        stringBuilder.append(escapedBody);
        String html = stringBuilder.toString();
        // The label itself never contains "<img", so in effect this tests the escaped body.
        if (html.contains("<img")) {
            label = label + escapedBody;
            return label.replace("<p></p>", "");
        }
        html = html.replace("<p>", "");
        return html.replace("</p>", "");
    }

    /**
     * Like buildQuestionHtml, but adds a 1-based number after the closing font tag, so it is not
     * coloured; index 0 gives "1.". An empty label adds no number.
     */
    public static String buildNumberedHtml(String label, String body, int index) {
        String escapedBody = escapeHtmlTags(body);
        String labelColor = BaseApplication.getInstance().getString(R.string.str_color_question_main);
        if (!TextUtils.isEmpty(label)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<p><font size=\"1\"  color=\"");
            stringBuilder.append(labelColor);
            stringBuilder.append("\">");
            stringBuilder.append(label);
            stringBuilder.append("</font>");
            stringBuilder.append(index + 1);
            stringBuilder.append(".");
            label = stringBuilder.toString();
        } else {
            label = "";
        }
        // Unlike buildQuestionHtml, paragraph tags are kept here even when there is no image.
        return (label + escapedBody).replace("<p></p>", "");
    }

    /**
     * Uses the display width rather than the view's own width, so margins and parent padding are
     * ignored. Example: a 1080 px screen with 16 px padding on each side gives 1048.
     */
    public static int getTextWidth(Context context, TextView textView) {
        Resources res = context.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return (displayMetrics.widthPixels - textView.getPaddingLeft()) - textView.getPaddingRight();
    }

    public static void openImageViewer(Context context, int position, List<String> urls) {
        PickerConfig.Builder pickerConfigBuilder = new PickerConfig.Builder();
        // The cast requires urls to be an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList arrayList = (ArrayList) urls;
        pickerConfigBuilder.setImageUrls(arrayList);
        pickerConfigBuilder.setPosition(position);
        pickerConfigBuilder.setShowIndicator(true);
        pickerConfigBuilder.setPlaceholder(R.drawable.ic_default_no_data);
        PickerConfig config = pickerConfigBuilder.build();
        ImagePagerActivity.startActivity(context, config);
    }

    /**
     * clickable turns on link movement and image taps that open the viewer. Without it, images and
     * links do not react to clicks.
     */
    public static void loadImages(Context context, TextView textView, String html, boolean clickable) {
        if (clickable) {
            // Link spans in a TextView respond to taps only with this movement method.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        HtmlText loadImageConfig = HtmlText.from(html);
        loadImageConfig.setImageLoader(new HtmlImageLoader() {
            @Override
            public Drawable getDefaultDrawable() {
                // The placeholder and the error image use the same resource.
                return ContextCompat.getDrawable(context, R.drawable.ic_default_no_data);
            }

            @Override
            public boolean fitWidth() {
                return false;
            }

            @Override
            public Drawable getErrorDrawable() {
                return ContextCompat.getDrawable(context, R.drawable.ic_default_no_data);
            }

            @Override
            public void loadImage(String url, final HtmlImageLoader.Callback callback) {
                // Loaded as a Bitmap because the HtmlText callback takes a Bitmap.
                RequestBuilder<Bitmap> mRequestBuilder = Glide.with(context).asBitmap();
                mRequestBuilder.load(url);
                mRequestBuilder.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable drawable) {
                        callback.onLoadFailed();
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        callback.onLoadComplete(bitmap);
                    }
                });
            }

            @Override
            public int getMaxWidth() {
                // Reuses the padded screen width from getTextWidth as the cap for every image.
                return getTextWidth(context, textView);
            }
        });
        // Stays null when not clickable, so no tag click handling is installed.
        OnTagClickListener imageClickListener = null;
        if (clickable) {
            imageClickListener = new OnTagClickListener() {
                @Override
                public void onImageClick(Context clickContext, List<String> urls, int position) {
                    openImageViewer(clickContext, position, urls);
                }

                @Override
                public void onLinkClick(Context clickContext, String url) {
                }
            };
        }
        loadImageConfig.setOnTagClickListener(imageClickListener);
        loadImageConfig.into(textView);
    }

    /**
     * When no known tag appears, every "<" is escaped. Otherwise a copy has each known tag opener
     * overwritten by dashes of the same length, so its indices match str. Any "<" left in the copy
     * is stray and is escaped at that index in str. Example: "a<b <p>x</p>" gives "a&lt;b
     * <p>x</p>". Any "<p" prefix, such as "<pre", counts as known.
     */
    public static String escapeHtmlTags(String str) {
        // "</" counts as a tag, so any closing tag sends the string down the position-tracking
        // path.
        boolean containHtmlTag = str.contains("<p") || str.contains("<p>") || str.contains("<br") || str.contains("<img") || str.contains("<span") || str.contains("<div") || str.contains("</");
        if (!containHtmlTag) {
            return str.contains("<") ? str.replace("<", "&lt;") : str;
        }
        String updateStr = str.replace("<p", "--")
                .replace("<p>", "---")
                .replace("<br", "---")
                .replace("<img", "----")
                .replace("<span", "-----")
                .replace("<div", "----")
                .replace("</", "--");
        List<Integer> destinationPosition = new ArrayList<>();
        // Collects the index of every "<" left in the masked copy; these are the stray ones.
        int index = updateStr.indexOf("<");
        while (index != -1) {
            destinationPosition.add(index);
            index = index + 1;
            index = updateStr.indexOf("<", index);
        }
        // Rebuilds from str: first the text before the first stray position, then for each later
        // position an escape plus the text since the previous one, and after the loop a final
        // escape and the tail. Example: "a<b<c</p>" has stray positions 1 and 3 and becomes
        // "a&lt;b&lt;c</p>".
        StringBuilder stringBuilder = null;
        if (destinationPosition.size() > 0) {
            for (int i = 0; i < destinationPosition.size(); i++) {
                if (i == 0) {
                    stringBuilder = new StringBuilder(str.substring(0, destinationPosition.get(0)));
                } else {
                    stringBuilder.append("&lt;");
                    stringBuilder.append(str.substring(destinationPosition.get(i - 1) + 1, destinationPosition.get(i)));
                }
            }
            stringBuilder.append("&lt;");
            stringBuilder.append(str.substring(destinationPosition.get(destinationPosition.size() - 1) + 1, str.length()));
        }
        // The builder is still null when known tags exist but no stray "<" does, so str comes back
        // unchanged.
        return stringBuilder != null ? String.valueOf(stringBuilder) : str;
    }
}
