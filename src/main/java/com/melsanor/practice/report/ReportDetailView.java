/*
 * Draws the per-question answer grid of the report and a legend under it. The constructor builds
 * everything in code: a five-column grid RecyclerView with id 100 that does not scroll by touch
 * and is spaced by GridSpacingDecoration, and a right-aligned horizontal legend, constrained below
 * that id, with a dot and a label each for correct, wrong and unanswered. setReportData filters
 * the answer list and installs a ReportAnswerAdapter. The adapter numbers each cell from 1 and
 * picks its background and text colour from the item's answer state, using the same drawables as
 * the legend dots.
 */
package com.melsanor.practice.report;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.R;
import com.melsanor.practice.data.AnswerItemInfo;

import java.util.List;

import unnamed.AnswerListUtils;
import unnamed.DensityUtils;
import unnamed.CollectionUtils;

public class ReportDetailView extends ConstraintLayout  {

    /**
     * Created once in the constructor; setReportData replaces its adapter on each call.
     */
    public RecyclerView detailRecycler;

    public ReportDetailView(Context context) {
        this(context, null);
    }

    public ReportDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Column count of the grid. GridSpacingDecoration keeps its own 5 for its row maths, so
        // the two must change together.
        final int LINE_COUNT = 5;

        // 创建答题详情
        UnScrollableRecyclerView recyclerView = new UnScrollableRecyclerView(context);
        // The legend's topToBottom refers to this id 100, which is what places the legend under
        // the grid.
        recyclerView.setId(100);
        recyclerView.setLayoutManager(new GridLayoutManager(context, LINE_COUNT));

        // 设置View之间的间距
        int spaceHorizontal = DensityUtils.dp2px(context,
            18);
        int spaceVertical = DensityUtils.dp2px(context,24);
        // 18dp goes to the left of every cell, and 24dp above every cell after the first row.
        recyclerView.addItemDecoration(new GridSpacingDecoration(spaceHorizontal, spaceVertical));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Full width and pinned to the top; the wrap-content height lets the grid grow with the
        // number of rows.
        ConstraintLayout.LayoutParams
            params = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        this.addView(recyclerView, params);
        detailRecycler = recyclerView;

        // 创建图例布局
        LinearLayout legendLayout = new LinearLayout(context);
        legendLayout.setOrientation(LinearLayout.HORIZONTAL);
        ConstraintLayout.LayoutParams legendParams =
            new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The legend sits 18dp below the grid, aligned to the right edge.
        legendParams.topToBottom = 100;
        legendParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        legendParams.topMargin = DensityUtils.dp2px(context,
            18);

        this.addView(legendLayout, legendParams);

        // 图例圆点大小
        int radius = DensityUtils.dp2px(context,  6);
        // 左侧间距
        int leftMargin = DensityUtils.dp2px(context,
            3);
        // 图例间隔
        int leftIntervalMargin = DensityUtils.dp2px(context,
            24);
        // 字体大小 12sp
        int textSize = 12;
        // All three legend labels share this colour and the 12sp size.
        int textColor = context.getResources().getColor(R.color.practice_report_title);

        // ----------------- 正确 ---------------
        // 创建 View，并设置背景
        View correctRoundView = new View(context);
        // Uses the same drawable as correct grid cells, so the dot and the cells match.
        correctRoundView.setBackgroundResource(R.drawable.shape_report_correct);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
            radius, radius
        );
        viewParams.gravity = Gravity.CENTER_VERTICAL;
        // Each dot is a plain View sized radius by radius, 6dp on each side, and vertically
        // centred in the row.
        legendLayout.addView(correctRoundView, viewParams);

        TextView tvCorrect = new TextView(context);
        tvCorrect.setText("正确");
        tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvCorrect.setTextColor(textColor);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.gravity = Gravity.CENTER_VERTICAL;
        // 3dp gap between each dot and its label.
        tvParams.leftMargin = leftMargin;
        legendLayout.addView(tvCorrect, tvParams);

        // ----------------- 错误 ---------------
        // 创建 View，并设置背景
        View wrongRoundView = new View(context);
        wrongRoundView.setBackgroundResource(R.drawable.shape_report_wrong);
        LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(
            radius, radius
        );
        viewParams2.gravity = Gravity.CENTER_VERTICAL;
        // A 24dp gap separates each later dot from the label before it.
        viewParams2.leftMargin = leftIntervalMargin;
        legendLayout.addView(wrongRoundView, viewParams2);

        TextView tvWrong = new TextView(context);
        tvWrong.setText("错误");
        tvWrong.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvWrong.setTextColor(textColor);
        LinearLayout.LayoutParams tvParams2 = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams2.gravity = Gravity.CENTER_VERTICAL;
        tvParams2.leftMargin = leftMargin;
        legendLayout.addView(tvWrong, tvParams2);

        // ----------------- 未作答 ---------------
        // 创建 View，并设置背景
        View unanswerRoundView = new View(context);
        unanswerRoundView.setBackgroundResource(R.drawable.shape_report_unanswer);
        LinearLayout.LayoutParams viewParams3 = new LinearLayout.LayoutParams(
            radius, radius
        );
        viewParams3.gravity = Gravity.CENTER_VERTICAL;
        viewParams3.leftMargin = leftIntervalMargin;
        legendLayout.addView(unanswerRoundView, viewParams3);

        TextView tvUnanswer = new TextView(context);
        tvUnanswer.setText("未作答");
        tvUnanswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvUnanswer.setTextColor(textColor);
        LinearLayout.LayoutParams tvParams3 = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams3.gravity = Gravity.CENTER_VERTICAL;
        tvParams3.leftMargin = leftMargin;
        legendLayout.addView(tvUnanswer, tvParams3);



    }

    public void setReportData(List<AnswerItemInfo> data) {
        // Uses the same AnswerListUtils filter the activity uses for counting, so cell numbers and
        // colours follow the filtered order. A new adapter is built on every call.
        data = AnswerListUtils.filterAnswerItems(data);
        ReportAnswerAdapter adapter = new ReportAnswerAdapter(getContext(), data);
        this.detailRecycler.setAdapter(adapter);
    }

    /**
     * Binds each filtered AnswerItemInfo to a cell inflated from item_practice_report; both text
     * colours are resolved once in the constructor.
     */
    public class ReportAnswerAdapter extends RecyclerView.Adapter<ReportItemHolder> {

        public LayoutInflater inflater;

        public List<AnswerItemInfo> items;

        public int answeredTextColor;

        public int unansweredTextColor;

        public ReportAnswerAdapter(Context context, List<AnswerItemInfo> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
            answeredTextColor = context.getResources().
                getColor(R.color.practice_report_answer_text);
            unansweredTextColor = context.getResources().getColor(R.color.practice_report_unanswer_text);
        }

        @Override
        public ReportItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(com.melsanor.practice.R.layout.item_practice_report,
                parent, false);
            ReportItemHolder holder = new ReportItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ReportItemHolder holder, int position) {
            AnswerItemInfo item = items.get(position);
            // A null item is skipped, so its cell is not bound.
            if (item != null) {
                TextView textView = holder.label;
                // The cell label is the 1-based position; for example, position 0 shows 1.
                textView.setText(String.valueOf(position + 1));

                // 0 means unanswered, 1 correct and 2 wrong; correct and wrong share one text
                // colour, and any other value changes neither the background nor the colour here.
                int answerState = item.getAnswerState();
                if (answerState == 0) {
                    // 未作答
                    textView.setBackgroundResource(R.drawable.shape_report_unanswer);
                    textView.setTextColor(unansweredTextColor);
                } else if (answerState == 1) {
                    // 正确
                    textView.setBackgroundResource(R.drawable.shape_report_correct);
                    textView.setTextColor(answeredTextColor);
                } else if (answerState == 2) {
                    // 错误
                    textView.setBackgroundResource(R.drawable.shape_report_wrong);
                    textView.setTextColor(answeredTextColor);
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Holds the report_text TextView, looked up once for each inflated cell.
     */
    public class ReportItemHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public ReportItemHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(com.melsanor.practice.R.id.report_text);
        }
    }

    /**
     * Sets each cell's offsets from its position, assuming five columns: every cell gets
     * spacingLeft on its left, and cells past the first row get spacingTop above them. Example:
     * position 3 is row 0, so its top is 0; position 7 is row 1, so its top is spacingTop.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacingLeft;
        public int spacingTop;

        public GridSpacingDecoration(int spacingLeft, int spacingTop) {
            this.spacingLeft = spacingLeft;
            this.spacingTop = spacingTop;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemWidth = view.getMeasuredWidth();
            int position = parent.getChildLayoutPosition(view);
            final int LINE_COUNT = 5;
            int row = position / LINE_COUNT;
            int line = position % LINE_COUNT;

            // First-row cells get no top offset, so the grid starts flush with its top edge.
            if (row == 0) {
                // first row
                outRect.top = 0;
            } else {
                // not first row
                outRect.top = spacingTop;
            }

            outRect.left = spacingLeft;
        }
    }
}
