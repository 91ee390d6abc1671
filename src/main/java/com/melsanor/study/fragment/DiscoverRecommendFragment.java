/*
 * Shows a recommended series course card with its picture, name, teacher, start time, sign-up
 * count and a struck-through price. It also has a button that opens login through LoginSupport.
 * The SerialCourse passed in at construction is bound in onViewCreated, once all seven views have
 * been found. As a side effect, binding hands the series id and name to the Drainage singleton
 * before any view is filled.
 */
package com.melsanor.study.fragment;

import com.melsanor.study.R;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.user.Drainage;
import com.melsanor.commonlib.user.LoginSupport;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class DiscoverRecommendFragment extends Fragment {

    /**
     * Null when the no-argument constructor is used. In that case the views keep their layout
     * defaults and Drainage is not updated.
     */
    public DiscoverResp.SerialCourse serialCourse;

    public ImageView image;
    public TextView name;
    public TextView teacher;
    public TextView time;
    public TextView signUpCount;
    public TextView price;
    public TextView button;

    public DiscoverRecommendFragment() {
    }

    public DiscoverRecommendFragment(DiscoverResp.SerialCourse serialCourse) {
        this.serialCourse = serialCourse;
    }

    public static DiscoverRecommendFragment newInstance(DiscoverResp.SerialCourse serialCourse) {
        return new DiscoverRecommendFragment(serialCourse);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover_recommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image = view.findViewById(R.id.course_recommend_image);
        name = view.findViewById(R.id.course_recommend_name);
        teacher = view.findViewById(R.id.course_recommend_teacher);
        time = view.findViewById(R.id.course_recommend_time);
        signUpCount = view.findViewById(R.id.recommend_sign_up_count);
        price = view.findViewById(R.id.course_recommend_price);
        button = view.findViewById(R.id.course_recommend_button);
        // The login listener is set before the null check, so the button works even when there is
        // no course to show.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginSupport.get().toLogin(getContext());
            }
        });
        if (serialCourse != null) {
            bindCourse(serialCourse);
        }

    }

    /**
     * The caller must pass a non-null course, because its getters are called without a check. The
     * caller must also call this only after the views are found. onViewCreated ensures both.
     */
    public final void bindCourse(DiscoverResp.SerialCourse serialCourse) {

        // Drainage is updated first, so the id and name are stored even when the picture or some
        // of the texts are empty.
        Drainage.get().setSerialId(serialCourse.getId());
        Drainage.get().setSerialName(serialCourse.getSeriesName());
        String seriesPic = serialCourse.getSeriesPic();
        if (!TextUtils.isEmpty(seriesPic)) {
            Glide.with(getContext()).load(Uri.parse(seriesPic)).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 10)))).placeholder(R.drawable.discover_course_default).into(image);
        }
        String seriesName = serialCourse.getSeriesName();
        if (!TextUtils.isEmpty(seriesName)) {
            name.setText(seriesName);
        }
        // The teacher and start-time labels are written only for non-empty values. Otherwise the
        // layout's own text stays in place.
        String teacherName = serialCourse.getTeacherName();
        if (!TextUtils.isEmpty(teacherName)) {
            teacher.setText("上课老师："+teacherName);
        }
        String startTime = serialCourse.getStartTime();
        if (!TextUtils.isEmpty(startTime)){
            time.setText("开课时间："+startTime);
        }
        // The count is shown as a bare number, for example 128 becomes "128" with no label.
        String count = String.valueOf(serialCourse.getCount());
        signUpCount.setText(count);

        int price = serialCourse.getPrice();
        // Puts the yen sign in front of the integer price. For example, 199 becomes "¥199", with
        // the sign at index 0 and the digits from index 1 to 4.
        SpannableStringBuilder builder = new SpannableStringBuilder("\u00a5" + price);
        // Shrinks only the currency sign, the range 0 to 1, to 75% of the text size.
        builder.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // Strikes through the digits, from index 1 up to the builder's length.
        builder.setSpan(strikethroughSpan, 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The paint flag draws a strike through the whole text, including the currency sign, not
        // only the digits covered by the span.
        this.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.price.setText(builder);
    }
}
