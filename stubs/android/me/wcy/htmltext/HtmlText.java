/*
 * Stand-in for HtmlText (me.wcy.htmltext), not served: shows an HTML text in a TextView; each
 * <img> shows the loader's default picture until the loader has the real one, scaled to the
 * loader's width; a tap on a picture reports all the text's pictures and its position.
 */
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HtmlText {

    private final String source;
    private HtmlImageLoader loader;
    private OnTagClickListener tagClickListener;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
        return this;
    }

    public void into(final TextView view) {
        Spanned html = Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                final LevelListDrawable holder = new LevelListDrawable();
                if (loader == null) {
                    return holder;
                }
                Drawable placeholder = loader.getDefaultDrawable();
                if (placeholder != null) {
                    holder.addLevel(0, 0, placeholder);
                    holder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
                }
                loader.loadImage(url, new HtmlImageLoader.Callback() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap) {
                        show(holder, new BitmapDrawable(view.getResources(), bitmap), view);
                    }

                    @Override
                    public void onLoadFailed() {
                        show(holder, loader.getErrorDrawable(), view);
                    }
                });
                return holder;
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (tagClickListener != null) {
                        tagClickListener.onImageClick(widget.getContext(), urls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }

    private void show(LevelListDrawable holder, Drawable picture, TextView view) {
        if (picture == null) {
            return;
        }
        int width = picture.getIntrinsicWidth();
        int height = picture.getIntrinsicHeight();
        int max = loader.getMaxWidth();
        if (max > 0 && (width > max || loader.fitWidth()) && width > 0) {
            height = height * max / width;
            width = max;
        }
        holder.addLevel(1, 1, picture);
        holder.setBounds(0, 0, width, height);
        holder.setLevel(1);
        view.setText(view.getText());
    }
}
