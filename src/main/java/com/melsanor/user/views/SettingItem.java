/*
 * A settings row that reads an icon, a label and a divider flag from XML attributes. It inflates
 * its row layout into itself and binds those values to the child views. Public setters can later
 * toggle the divider and the tips icon.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.user.R;

public class SettingItem extends ConstraintLayout {
    public ImageView leftIcon;
    public ImageView dividerIcon;
    public ImageView tipsIcon;
    public TextView contentText;

    /**
     * Holds only the XML value. setDividerVisibility changes the view but not this field.
     */
    public boolean dividerShown;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A missing icon gives a null drawable and a missing name gives null text. The divider
        // defaults to false.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        final Drawable iconRes = array.getDrawable(R.styleable.SettingItem_setting_icon);
        String text = array.getString(R.styleable.SettingItem_setting_name);
        dividerShown = array.getBoolean(R.styleable.SettingItem_item_divider_show, false);

        // The TypedArray must not be read after recycling, so every attribute is pulled out first.
        array.recycle();

        // Inflating with this as the root attaches the children to this layout and returns it, so
        // the lookups below search this row's own children.
        final View view = View.inflate(context, R.layout.layout_setting_item, this);

        leftIcon      = view.findViewById(R.id.iv_left);
        contentText   = view.findViewById(R.id.tv_content);
        tipsIcon      = view.findViewById(R.id.iv_tips);
        ImageView arrowIcon     = view.findViewById(R.id.iv_arrow);
        dividerIcon   = view.findViewById(R.id.divider);

        // The icon is set as a background, so it is scaled to the view's bounds. A null drawable
        // clears it.
        leftIcon.setBackground(iconRes);
        contentText.setText(text);

        dividerIcon.setVisibility(dividerShown ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否显示分割线
     * @param dividerShown 是否显示分割线
     */
    public void setDividerVisibility(boolean dividerShown) {
        dividerIcon.setVisibility(dividerShown ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置tips
     * @param tipsVisible 是否显示tips
     */
    public void setTipsVisibility(boolean tipsVisible) {
        tipsIcon.setVisibility(tipsVisible ? View.VISIBLE : View.GONE);
    }
}
