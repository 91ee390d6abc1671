/*
 * Lists micro courses in a vertical RecyclerView inside a BaseFragment. The DiscoverWrapper and
 * hideTitle flag given at construction are read in onViewCreated. The course list is taken from
 * the wrapper's DiscoverResp and handed to a MicroCourseAdapter, and the title is shown or hidden.
 * When the device is online, tapping a course records a micro-class event. It then routes to the
 * /course/video page through ARouter with the video's name, URL and QR code URL. The QR code URL
 * is blank for paid users.
 */
package com.melsanor.study.fragment;

import com.melsanor.study.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.discover.DiscoverWrapper;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.views.HiLightTextView;
import java.util.List;

import unnamed.MicroCourseAdapter;
import unnamed.NetworkUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscoverMicroCourseFragment extends BaseFragment {

    public DiscoverWrapper wrapper;
    public boolean hideTitle;

    public HiLightTextView title;
    public RecyclerView recycler;
    public MicroCourseAdapter adapter;
    /**
     * Stays null when the wrapper or its response is null. It is passed to the adapter as is
     * either way.
     */
    public List<DiscoverResp.MicroCourse> microCourses;


    public DiscoverMicroCourseFragment() {
    }

    public DiscoverMicroCourseFragment(DiscoverWrapper wrapper, boolean hideTitle) {
        this.wrapper = wrapper;
        this.hideTitle = hideTitle;
    }

    public static DiscoverMicroCourseFragment newInstance(DiscoverWrapper wrapper, boolean hideTitle) {
        return new DiscoverMicroCourseFragment(wrapper, hideTitle);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mirco_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.micro_course_title);
        recycler = view.findViewById(R.id.micro_course_recycler);

        // Both the wrapper and its response are checked for null before the micro video list is
        // read.
        if (wrapper != null) {
            DiscoverResp discoverResp = wrapper.getDiscoverResp();
            if (discoverResp != null) {
                this.microCourses = discoverResp.getMicroVideoList();
            }
        }
        // A true hideTitle uses GONE rather than INVISIBLE, so the hidden title takes no space and
        // the list moves up.
        title.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        adapter = new MicroCourseAdapter(getContext(), microCourses);
        // A LinearLayoutManager with only a context lays the items out vertically, one per row.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MicroCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DiscoverResp.MicroCourse microCourse) {
                if (!NetworkUtils.isConnected(getContext())) {
                    // Offline taps stop here with a toast, before any event is recorded or any
                    // navigation starts.
                    showToast("网络异常，请检查您的网络设置");
                    return;
                }
                UserProfileManger.get().microClassEvent();
                String videoName = microCourse.getVideoName();
                String videoUrl = microCourse.getVideoUrl();
                // Paid users get no QR code
                String qrcodeUrl = UserSession.get().getIsPaid() ? "" : microCourse.getQrCodeUrl();
                openVideo(videoName, videoUrl, qrcodeUrl);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Builds a postcard for the /course/video route and adds three string extras under the keys
     * video_title, video_url and video_qrcode_url before navigating. The third parameter carries
     * the QR code URL, which is an empty string for paid users.
     */
    public final void openVideo(String videoTitle, String videoUrl, String getQrcodeUrl) {
        Postcard push = ARouter.getInstance().build("/course/video");
        push.withString("video_title", videoTitle);
        push.withString("video_url", videoUrl);
        push.withString("video_qrcode_url", getQrcodeUrl);
        push.navigation();
    }
}
