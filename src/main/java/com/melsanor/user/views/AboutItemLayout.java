/*
 * Settings-style row view that inflates a fixed layout into itself, reads the AboutItemLayout XML
 * attributes into its public fields, and pushes them once onto the name, status, tip, arrow and
 * divider child views. The fields are not read again after construction, so changing one later
 * does not change the screen; runtime changes go through the setters at the end, which act on the
 * child views directly.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.user.R;

public class AboutItemLayout extends ConstraintLayout {
    public String name, status, statusHint;
    public int nameSize = 14, nameColor, statusSize = 14, statusColor;
    public boolean showTips, showArrow, showBottomDivider;

    public TextView nameView, statusView;
    public View dividerView;
    public ImageView tipsView, arrowView;

    public AboutItemLayout(Context context) {
        this(context, null);
    }

    public AboutItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboutItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as root, the layout's children are attached here, so the returned view is
        // this layout and the lookups below search its own children.
        View view = inflate(context, R.layout.layout_about_item, this);
        // Passing defStyleAttr lets a theme style supply defaults; attributes set directly on the
        // tag take precedence over it.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AboutItemLayout, defStyleAttr, 0);

        // 名称文案属性
        name = array.getString(R.styleable.AboutItemLayout_item_name);
        // Falls back to the field's initial 14 when the attribute is absent. A value that is given
        // comes back in pixels and is converted back to sp, since it is later applied as sp.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        nameSize = Math.round(array.getDimension(R.styleable.AboutItemLayout_item_name_size, nameSize * scaledDensity) / scaledDensity);
        nameColor = array.getColor(R.styleable.AboutItemLayout_item_name_color, getResources().getColor(R.color.setting_text_color));

        // 状态文案属性
        status = array.getString(R.styleable.AboutItemLayout_item_status);
        // The hint shows only while the status text is empty, for example when item_status is left
        // out.
        statusHint = array.getString(R.styleable.AboutItemLayout_item_status_hint);
        statusSize = Math.round(array.getDimension(R.styleable.AboutItemLayout_item_status_size, statusSize * scaledDensity) / scaledDensity);
        statusColor = array.getColor(R.styleable.AboutItemLayout_item_status_color, getResources().getColor(R.color.protocol_text_color));

        // Tip 是否显示
        showTips = array.getBoolean(R.styleable.AboutItemLayout_item_tips_show, false);
        // 箭头是否显示
        showArrow = array.getBoolean(R.styleable.AboutItemLayout_item_arrow_show, true);
        // 分割线是否显示
        showBottomDivider = array.getBoolean(R.styleable.AboutItemLayout_item_bottom_divider_show, true);

        // Every attribute is read before this point; the array must not be used after recycling.
        array.recycle();

        // 初始化控件
        nameView = view.findViewById(R.id.tv_name);
        // Each of these five ids must exist in layout_about_item, since the found views are used
        // unchecked just below.
        statusView = view.findViewById(R.id.tv_status);
        tipsView = view.findViewById(R.id.iv_tips);
        arrowView = view.findViewById(R.id.iv_arrow);
        dividerView = view.findViewById(R.id.divider);

        // 配置属性
        nameView.setText(name);
        nameView.setTextColor(nameColor);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameSize);

        statusView.setText(status);
        statusView.setHint(statusHint);
        statusView.setTextColor(statusColor);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, statusSize);

        // GONE rather than INVISIBLE, so a hidden icon or divider also gives up its space in the
        // row.
        tipsView.setVisibility(showTips ? VISIBLE : GONE);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
        dividerView.setVisibility(showBottomDivider ? VISIBLE : GONE);
    }

    /**
     * Reads what the view currently shows, so it reflects setStatusStr calls, while the status
     * field keeps only the inflation value. It returns an empty string, not the hint, when no text
     * is set.
     */
    public String getStatusStr() {
        return statusView.getText().toString();
    }

    public void setStatusStr(String statusStr) {
        statusView.setText(statusStr);
    }

    public void setStatusVisibility(boolean visibility) {
        statusView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setTipsVisibility(boolean visibility) {
        tipsView.setVisibility(visibility ? VISIBLE : GONE);
    }
}
