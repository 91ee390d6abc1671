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
     * Puts the label str in a small coloured paragraph before the escaped body. With an image,
     * paragraph tags stay and only empty "<p></p>" pairs are removed. Without one, every <p> and
     * </p> is stripped so the text flows as one block.
     */
    public static String buildQuestionHtml(String str, String str2) {
        String escapeHtmlTags = escapeHtmlTags(str2);
        String string = BaseApplication.getInstance().getString(R.string.str_color_question_main);
        if (!TextUtils.isEmpty(str)) {
            str = "<p><font size=\"1\"  color=\"" + string + "\">" + str + "</font>";
        } else {
            str = "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(escapeHtmlTags);
        String stringBuilder2 = stringBuilder.toString();
        if (stringBuilder2.contains("<img")) {
            str = str + escapeHtmlTags;
            return str.replace("<p></p>", "");
        }
        stringBuilder2 = stringBuilder2.replace("<p>", "");
        return stringBuilder2.replace("</p>", "");
    }

    /**
     * Like buildQuestionHtml, but adds a 1-based number after the closing font tag, so it is not
     * coloured; i = 0 gives "1.". An empty label adds no number.
     */
    public static String buildNumberedHtml(String str, String str2, int i) {
        String escapeHtmlTags = escapeHtmlTags(str2);
        String string = BaseApplication.getInstance().getString(R.string.str_color_question_main);
        if (!TextUtils.isEmpty(str)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<p><font size=\"1\"  color=\"");
            stringBuilder.append(string);
            stringBuilder.append("\">");
            stringBuilder.append(str);
            stringBuilder.append("</font>");
            stringBuilder.append(i + 1);
            stringBuilder.append(".");
            str = stringBuilder.toString();
        } else {
            str = "";
        }
        return (str + escapeHtmlTags).replace("<p></p>", "");
    }

    /**
     * Screen width minus horizontal padding, e.g. 1080 - 32 - 32 = 1016 px. Margins and the
     * parent's width are not subtracted.
     */
    public static int getTextWidth(Context context, TextView textView) {
        Resources res = context.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return (displayMetrics.widthPixels - textView.getPaddingLeft()) - textView.getPaddingRight();
    }

    public static void openImageViewer(Context context, int i, List<String> list) {
        PickerConfig.Builder pickerConfigBuilder = new PickerConfig.Builder();
        // Throws ClassCastException unless the caller passes an ArrayList.
        ArrayList arrayList = (ArrayList) list;
        pickerConfigBuilder.setImageUrls(arrayList);
        pickerConfigBuilder.setPosition(i);
        pickerConfigBuilder.setShowIndicator(true);
        pickerConfigBuilder.setPlaceholder(R.drawable.ic_default_no_data);
        PickerConfig build = pickerConfigBuilder.build();
        ImagePagerActivity.startActivity(context, build);
    }

    /**
     * z turns on link movement and image taps that open the viewer. Without it, images and links
     * do not react to clicks.
     */
    public static void loadImages(Context context, TextView textView, String str, boolean z) {
        if (z) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        HtmlText loadImageConfig = HtmlText.from(str);
        loadImageConfig.setImageLoader(new HtmlImageLoader() {
            @Override
            public Drawable getDefaultDrawable() {
                Context context1 = context;
                int i = R.drawable.ic_default_no_data;
                Drawable drawable = ContextCompat.getDrawable(context1, i);
                return drawable;
            }

            @Override
            public boolean fitWidth() {
                return false;
            }

            @Override
            public Drawable getErrorDrawable() {
                Context context1 = context;
                int i = R.drawable.ic_default_no_data;
                Drawable drawable = ContextCompat.getDrawable(context1, i);
                return drawable;
            }

            @Override
            public void loadImage(String str, final HtmlImageLoader.Callback callback) {
                RequestBuilder<Bitmap> mRequestBuilder = Glide.with(context).asBitmap();
                mRequestBuilder.load(str);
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
                // Images are capped at the text width derived from the screen, not at the view's
                // measured width.
                return getTextWidth(context, textView);
            }
        });
        OnTagClickListener imageClickListener = null;
        if (z) {
            imageClickListener = new OnTagClickListener() {
                @Override
                public void onImageClick(Context context1, List<String> list, int i) {
                    openImageViewer(context1, i, list);
                }

                @Override
                public void onLinkClick(Context context1, String str) {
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
        boolean containHtmlTag = str.contains("<p") || str.contains("<p>") || str.contains("<br") || str.contains("<img") || str.contains("<span") || str.contains("<div") || str.contains("</");
        if (!containHtmlTag) {
            return str.contains("<") ? str.replace("<", "&lt;") : str;
        }
        // Each replacement must keep its length, or the positions found below no longer line up
        // with str.
        String updateStr = str.replace("<p", "--")
                .replace("<p>", "---")
                .replace("<br", "---")
                .replace("<img", "----")
                .replace("<span", "-----")
                .replace("<div", "----")
                .replace("</", "--");
        List<Integer> destinationPosition = new ArrayList<>();
        int index = updateStr.indexOf("<");
        while (index != -1) {
            destinationPosition.add(index);
            // Searching resumes after the match, so the same "<" is not found again.
            index = index + 1;
            index = updateStr.indexOf("<", index);
        }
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
        // With no stray "<", str is returned unchanged.
        return stringBuilder != null ? String.valueOf(stringBuilder) : str;
    }
}
