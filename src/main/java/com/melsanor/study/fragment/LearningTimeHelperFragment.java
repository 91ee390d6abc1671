/*
 * Builds a help dialog that explains a learning-time figure in two lines. Each line ends with the
 * same bold dark-grey phrase appended from one span builder. onCreateDialog inflates the layout,
 * fills both lines and makes the close view dismiss the dialog. It then wraps the view in an
 * AlertDialog with a transparent window background. onStart later fixes the dialog window's width
 * at 285 dp.
 */
package com.melsanor.study.fragment;

import com.melsanor.study.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import unnamed.DensityUtils;
import androidx.appcompat.app.AlertDialog;

public class LearningTimeHelperFragment extends DialogFragment {
    /**
     * The simple class name, available as a tag when the dialog is shown.
     */
    public static String TAG = LearningTimeHelperFragment.class.getSimpleName();
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_learning_time_helper, null);
        SpannableStringBuilder zhibo_faster = new SpannableStringBuilder("直播时长");
        // Both spans cover indices 0 to 4, the full four-character phrase. They colour it #333333
        // and make it bold.
        zhibo_faster.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        zhibo_faster.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        TextView helper_content1 = view.findViewById(R.id.helper_content1);
        helper_content1.setText("1.分子表示截止到昨天23:59:59，您在单科目中观看老师直播课的");
        // The styled phrase follows the plain sentence, so only the closing phrase is bold and
        // coloured.
        helper_content1.append(zhibo_faster);

        TextView helper_content2 = view.findViewById(R.id.helper_content2);
        helper_content2.setText("2.分母表示截止到昨天23:59:59，该科目老师已经进行直播的");
        helper_content2.append(zhibo_faster);

        view.findViewById(R.id.helper_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        // The transparent background lets the inflated layout's own shape show instead of the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart, after onCreateDialog has built the dialog. 285 dp is
        // converted to pixels with the application context, and only the width is changed, so the
        // height keeps its existing value.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = DensityUtils.dp2px(requireActivity().getApplicationContext(), 285);
        window.setAttributes(attrs);
    }
}
