/*
 * Shows one lesson card on the discover page. The lesson comes in through newInstance or the
 * constructor, and onCreateView inflates the card layout. onViewCreated then finds the title,
 * image, name, teacher and welfare views and passes the stored lesson to bindLesson. bindLesson
 * fills those views and wires a click on the welfare view. When the device is online, that click
 * records a welfare event and launches a mini program through WeChatSupport, passing the session's
 * order number.
 */
package com.melsanor.study.fragment;

import com.melsanor.study.R;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.wechat.WeChatSupport;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.NetworkUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class DiscoverLessonFragment extends Fragment {


    public TextView title;
    public ImageView image;
    public TextView name;
    public TextView teacher;
    public TextView welfare;
    /**
     * Lesson to display. It is null when the no-argument constructor is used, and then bindLesson
     * leaves every view at its layout default.
     */
    public DiscoverResp.Lesson lesson;

    public DiscoverLessonFragment() {
    }

    public DiscoverLessonFragment(DiscoverResp.Lesson lesson) {
        this.lesson = lesson;
    }

    public static DiscoverLessonFragment newInstance(DiscoverResp.Lesson lesson) {
        return new DiscoverLessonFragment(lesson);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_discover_lesson, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.course_lesson_title);
        image = view.findViewById(R.id.course_lesson_image);
        name = view.findViewById(R.id.course_lesson_name);
        teacher = view.findViewById(R.id.course_lesson_teacher);
        welfare = view.findViewById(R.id.course_lesson_welfare);
        // This must run after the findViewById lookups above, because bindLesson writes into those
        // view fields.
        bindLesson(lesson);
    }

    /**
     * Does nothing for a null lesson. The start time always goes into the title view, but the
     * picture and the name are applied only when non-empty, so empty values keep whatever the
     * layout already shows.
     */
    public final void bindLesson(DiscoverResp.Lesson lesson) {
        if (lesson != null) {
            String startTime = lesson.getStartTime();
            title.setText(startTime);
            String lessonPic = lesson.getLessonPic();
            if (!TextUtils.isEmpty(lessonPic)) {
                // Loads the picture with its corners rounded by 10 dp converted to pixels, and
                // shows the default course drawable until the load finishes.
                Glide.with(getContext()).load(Uri.parse(lessonPic)).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 10)))).placeholder(R.drawable.discover_course_default).into(image);
            }
            String lessonName = lesson.getLessonName();
            if (!TextUtils.isEmpty(lessonName)) {
                name.setText(lessonName);
            }
            // Unlike the name and picture, there is no emptiness check here. The label prefix is
            // always followed by the teacher name as returned, so a null name is concatenated as
            // the text null.
            teacher.setText("上课老师："+lesson.getTeacherName());
            welfare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, the click only shows a toast and returns. No event is recorded
                    // and nothing is launched.
                    if (!NetworkUtils.isConnected(getContext())) {
                        Toast.makeText(getContext(), "网络异常，请检查您的网络设置", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UserProfileManger.get().welfareEvent();
                    String orderNumber = UserSession.get().getOrderNumber();
                    // A null or empty order number is replaced with "-1", so launchMiniProgram is
                    // always given a non-empty value.
                    if (TextUtils.isEmpty(orderNumber))orderNumber="-1";
                    WeChatSupport.get().launchMiniProgram("findOrderNumber",orderNumber);

                }
            });
        }
    }
}
