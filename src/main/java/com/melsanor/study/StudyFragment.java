/*
 * Renders the study centre from the LiveData streams of an activity-scoped StudyViewModel.
 * inflateView inflates the layout, registers one observer per stream and then requests the cached
 * course list. The first non-empty course response inflates the course ViewStub once, and
 * bindCourseViews stores its child views in fields. The today, room and all-lesson streams then
 * fill those views, which is why most show methods null-check them. refreshCourse, called through
 * CourseRefreshObserver, and onReloadData both re-request the course list. A successful
 * recommended-lesson claim triggers a refresh and launches the mini program.
 */
package com.melsanor.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.commonlib.data.live.BaseLiveViewModel;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.RoomLesson;
import com.melsanor.commonlib.data.study.TodayLesson;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.study.viewmodels.StudyViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllLessonAdapter;
import unnamed.AppLogger;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import unnamed.ErrorCodeMapper;
import androidx.lifecycle.ViewModelProvider;
import com.melsanor.commonlib.utils.net.NetStateReceiver;
import unnamed.NetworkUtils;
import unnamed.TodayLessonAdapter;
import kotlin.Pair;

/**
 * 学习中心
 */
public class StudyFragment extends BaseFragment implements CourseRefreshObserver.RefreshListener {
    public ViewStub noCourseStub;
    public ViewStub courseStub;
    /**
     * Set the first time the no-course stub is inflated; a non-null value means the stub is spent,
     * since a ViewStub can be inflated only once.
     */
    public View noCourseView;
    public ImageView noCourseImage;
    public TextView noCourseTips;
    public RecyclerView courseRecycler;
    public TodayLessonAdapter todayAdapter;
    public RecyclerView allLessonRecycler;
    public AllLessonAdapter allLessonAdapter;
    public ImageView noCourseImage2;
    public TextView noCourseTips2;
    public TextView noCourseTips3;
    public ConstraintLayout roomLessonLayout;
    public TextView roomLessonName;
    public StudyViewModel viewModel;
    public BaseLiveViewModel liveViewModel;
    /**
     * Copied from each non-empty course response and read by showAllLessons and the claim-success
     * observer; it stays 0 until such a response arrives.
     */
    public long recommendLessonId;
    /**
     * Same role as noCourseView, but for the course stub.
     */
    public View courseView;
    public TextView recommendView;
    public TextView overdueView;

    //绑定数据
    public final void bindCourseViews(CourseResp courseResp, View courseView) {
        // Runs only once per fragment view, right after the course stub is inflated, so these
        // field references stay valid for later LiveData updates.
        noCourseImage = courseView.findViewById(R.id.study_no_course_image);
        noCourseTips = courseView.findViewById(R.id.study_no_course_tips);

        courseRecycler = courseView.findViewById(R.id.study_course_recycler);
        TextView allLessonTitle = courseView.findViewById(R.id.all_lesson_title);
        allLessonRecycler = courseView.findViewById(R.id.all_lesson_recycler);
        roomLessonLayout = courseView.findViewById(R.id.room_lesson_layout);
        roomLessonName = courseView.findViewById(R.id.room_lesson_name);

        //无课程界面
        noCourseImage2 = courseView.findViewById(R.id.study_no_course_image2);
        noCourseTips2 = courseView.findViewById(R.id.study_no_course_tips2);
        noCourseTips3 = courseView.findViewById(R.id.study_no_course_tips3);
        recommendView = courseView.findViewById(R.id.tv_get_recommend);
        overdueView = courseView.findViewById(R.id.tv_get_overdue);

        List<RoomLesson> roomLessons = courseResp.getRoomLesson();
        // Because this method runs only on the first inflate, the group QR dialog pops up at most
        // once per view, for the first room lesson only.
        if (roomLessons != null && !roomLessons.isEmpty()) {
            showQrCodeDialog(roomLessons.get(0));//弹窗提示 展示群二维码
        }
    }

    //显示全部课程
    public final void showAllLessons(final List<AllLesson> allLessonList) {
        final List<AllLesson> inTimeLesson = new ArrayList<>();//正常课程
        final List<AllLesson> overDueLesson = new ArrayList<>();//过期的课程

        // Partitions by the overdue flag: 0 counts as in time and any other value as overdue, so
        // flags [0, 1, 0] give two in-time lessons and one overdue.
        for (int i = 0; i < allLessonList.size(); i++) {
            if (allLessonList.get(i).getHadOverdue() == 0) {
                inTimeLesson.add(allLessonList.get(i));
            } else {
                overDueLesson.add(allLessonList.get(i));
            }
        }

        // Returns before overdueView is touched, so the overdue button keeps whatever visibility
        // an earlier list gave it.
        if (allLessonList.isEmpty()) {//没有课程
            showNoCourseState();
            return;
        }
        if (!inTimeLesson.isEmpty()) {
            if (allLessonRecycler != null) {
                allLessonRecycler.setVisibility(View.VISIBLE);
            }
            if (noCourseImage2 != null) {
                noCourseImage2.setVisibility(View.GONE);
            }
            if (noCourseTips2 != null) {
                noCourseTips2.setVisibility(View.GONE);
            }
            recommendView.setVisibility(View.GONE);
            noCourseTips3.setVisibility(View.GONE);

            // The adapter and layout manager are attached on the first in-time list only; later
            // lists just swap the data.
            if (allLessonAdapter == null) {
                allLessonAdapter = new AllLessonAdapter(getActivity().getApplicationContext(),
                        inTimeLesson);
                allLessonRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                allLessonRecycler.setAdapter(allLessonAdapter);

                //课程详情
                allLessonAdapter.setOnCourseClickListener(new AllLessonAdapter.OnCourseClickListener() {
                    @Override
                    public void onCourseClick(AllLesson allLesson) {
                        // Type 1 opens the level-one page and type 2 the level-two page, each with
                        // the lesson under "course_lesson"; any other type does nothing.
                        if (allLesson.getCourseType() == 1) {
                            Intent intent = new Intent(getActivity(), CourseLevelOneActivity.class);
                            intent.putExtra("course_lesson", allLesson);
                            StudyFragment.this.startActivity(intent);
                        } else if (allLesson.getCourseType() == 2) {
                            Intent intent = new Intent(getActivity(), CourseLevelTwoActivity.class);
                            intent.putExtra("course_lesson", allLesson);
                            StudyFragment.this.startActivity(intent);
                        }
                    }
                });
            } else {
                allLessonAdapter.setData(inTimeLesson);
            }

        } else {
            // Only overdue lessons remain, so the empty state shows alongside either the claim
            // button or the no-recommendation tip.
            showNoCourseState();
            //显示获取推荐课程按钮
            if (recommendLessonId > 0) {
                showRecommendButton(recommendLessonId);
            } else {
                showNoRecommend();
            }
        }

        // Evaluated for both branches above, so overdue lessons get their entry button even when
        // in-time lessons are listed.
        if (!overDueLesson.isEmpty()) {
            showOverdueLessons(overDueLesson);
        } else {
            overdueView.setVisibility(View.GONE);
        }
    }

    /**
     * The click listener captures the id passed in, not the field. The claim result comes back
     * through getRecommendLessonLiveData in inflateView.
     */
    public final void showRecommendButton(final long recommendLessonId) {
        recommendView.setVisibility(View.VISIBLE);
        noCourseTips3.setVisibility(View.GONE);
        recommendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.getRecommendLesson(recommendLessonId);
            }
        });
    }

    /**
     * Toggles only the recycler and the first empty-state image and tip; the claim button and the
     * third tip are left to the caller.
     */
    public final void showNoCourseState() {
        if (allLessonRecycler != null) {
            allLessonRecycler.setVisibility(View.GONE);
        }
        if (noCourseImage2 != null) {
            noCourseImage2.setVisibility(View.VISIBLE);
        }
        if (noCourseTips2 != null) {
            noCourseTips2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cast holds because showAllLessons builds this list as an ArrayList. Each call replaces
     * the listener, so a click sends the newest list.
     */
    public final void showOverdueLessons(final List<AllLesson> overDueLesson) {
        overdueView.setVisibility(View.VISIBLE);
        overdueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OverdueLessonActivity.class);
                intent.putParcelableArrayListExtra("overdue_lessons", (ArrayList<? extends Parcelable>) overDueLesson);
                startActivity(intent);
            }
        });
    }

    public final void showQrCodeDialog(final RoomLesson roomLesson) {
        // Shows the room's round name and QR image URL in a dialog, using the host activity's
        // fragment manager under the tag "QRCodeFragment".
        QRCodeFragment qrCodeFragment = QRCodeFragment.newInstance(roomLesson.getCourseRoundsName()
                , roomLesson.getRoomQrCodeUrl());
        qrCodeFragment.show(getActivity().getSupportFragmentManager(), "QRCodeFragment");
    }

    //显示班级群
    public final void showRoomLessons(List<RoomLesson> roomLessons) {
        // Null or empty hides the group entry; a null first element returns without changing the
        // layout's visibility.
        if (roomLessons == null || roomLessons.isEmpty()) {
            if (roomLessonLayout != null) {
                roomLessonLayout.setVisibility(View.GONE);
            }
            return;
        }
        final RoomLesson room = roomLessons.get(0);//默认取班级群集合中的第一个
        if (room != null) {
            roomLessonLayout.setVisibility(View.VISIBLE);
            roomLessonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQrCodeDialog(room);
                }
            });
            // For example, a round named X shows as 《X》班级群.
            roomLessonName.setText("《" + room.getCourseRoundsName() + "》班级群");
        }

    }

    //未获取到推荐课程
    public final void showNoRecommend() {
        // The counterpart of showRecommendButton: the claim button is hidden and the third tip is
        // shown.
        recommendView.setVisibility(View.GONE);
        noCourseTips3.setVisibility(View.VISIBLE);
    }

    // 针对不同情况显示相应界面
    public final void showTodayLessons(List<TodayLesson> todayLessons) {
        // The empty case null-checks its views because this stream can emit before the course stub
        // has been inflated.
        if (todayLessons == null || todayLessons.isEmpty()) {
            if (noCourseImage != null) {
                noCourseImage.setVisibility(View.VISIBLE);
            }
            if (noCourseTips != null) {
                noCourseTips.setVisibility(View.VISIBLE);
            }
            if (courseRecycler != null) {
                courseRecycler.setVisibility(View.GONE);
            }
        } else {
            noCourseImage.setVisibility(View.GONE);
            noCourseTips.setVisibility(View.GONE);
            courseRecycler.setVisibility(View.VISIBLE);
            if (todayAdapter == null) {
                todayAdapter = new TodayLessonAdapter(getContext().getApplicationContext(), todayLessons);
                // Both callbacks open the live room with the lesson's name, id and course type;
                // the lesson click uses the overload with an extra false argument.
                todayAdapter.setOnLiveClickedListener(new TodayLessonAdapter.OnLiveClickedListener() {
                    @Override
                    public void onLessonClicked(TodayLesson todayLesson) {
                        liveViewModel.toLiveRoom(todayLesson.getLessonName(), todayLesson.getLessonId(), todayLesson.getCourseType(), false);
                    }

                    @Override
                    public void onLiveClicked(TodayLesson todayLesson) {
                        liveViewModel.toLiveRoom(todayLesson.getLessonName(), todayLesson.getLessonId(), todayLesson.getCourseType());
                    }
                });
                courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                courseRecycler.setAdapter(todayAdapter);
            } else {
                todayAdapter.setData(todayLessons);
            }
        }
    }

    // 通知刷新我的课程
    @Override
    public void refreshCourse() {
        // viewModel is null until inflateView runs, so a refresh requested earlier by the
        // lifecycle observer is dropped.
        if (viewModel != null) {
            viewModel.getCourseList();
        }
    }

    @Override
    public void initView() {
        // When offline at init, the load service switches to convertor state 2; when online, the
        // view is left as is.
        if (!NetworkUtils.isConnected(getContext())) {
            if (mFragmentLoadService != null) {
                mFragmentLoadService.showWithConvertor(2);
            }
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View studyView = inflater.inflate(R.layout.fragment_study, container, false);
        noCourseStub = studyView.findViewById(R.id.study_no_course_stub);
        courseStub = studyView.findViewById(R.id.study_course_stub);
        // Scoping to the activity means these instances are shared with anything else that takes
        // them from the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(StudyViewModel.class);
        liveViewModel = new ViewModelProvider(getActivity()).get(BaseLiveViewModel.class);

        viewModel.courseLiveData.observe(this, new Observer<CourseResp>() {
            @Override
            public void onChanged(CourseResp courseResp) {
                // Every emission, null included, first moves the load service to state 4 before
                // the response is inspected.
                if (mFragmentLoadService != null) {
                    mFragmentLoadService.showWithConvertor(4);
                }
                if (courseResp == null) {
                    return;
                }
                // An empty response inflates the no-course stub at most once and leaves the course
                // stub and recommendLessonId untouched.
                if (courseResp.isEmpty()) {
                    if (noCourseView == null) {
                        noCourseView = noCourseStub.inflate();
                    }
                } else {
                    if (courseView == null) {
                        courseView = courseStub.inflate();
                        bindCourseViews(courseResp, courseView);
                    }
                    // Refreshed on every non-empty response, even after the course view already
                    // exists.
                    recommendLessonId = courseResp.getRecommendLessonId();//获取推荐课程id
                }
            }
        });
        viewModel.todayLessonLiveData.observe(this, new Observer<List<TodayLesson>>() {
            @Override
            public void onChanged(List<TodayLesson> todayLessons) {
                showTodayLessons(todayLessons);
            }
        });
        viewModel.roomLessonLiveData.observe(this, new Observer<List<RoomLesson>>() {
            @Override
            public void onChanged(List<RoomLesson> roomLessons) {
                showRoomLessons(roomLessons);
            }
        });
        viewModel.allLessonLiveData.observe(this, new Observer<List<AllLesson>>() {
            @Override
            public void onChanged(List<AllLesson> allLessonList) {
                showAllLessons(allLessonList);
            }
        });
        viewModel.getRecommendLessonLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // Only the exact string "1" counts as a successful claim; it is followed by a
                // refresh, a log, a tracking event and the mini-program launch with the current
                // recommendLessonId.
                if (!TextUtils.isEmpty(result) && result.equals("1")) {//领取成功
                    refreshCourse();
                    AppLogger.log("------------getRecommendLesson: 课程领取成功");
                    UserProfileManger.get().findTeacherEvent();
                    //小程序跳转
                    WeChatSupport.get().launchMiniProgram(recommendLessonId);
                } else {//领取失败
                    // Any other result is shown as the toast text, and a null or empty result
                    // becomes an empty toast.
                    showToast(TextUtils.isEmpty(result) ? "" : result);
                }

            }
        });

        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> error) {
                if (mFragmentLoadService != null) {
                    // Only the error code, mapped through ErrorCodeMapper, picks the load-service
                    // state; the message is not used.
                    mFragmentLoadService.showWithConvertor(ErrorCodeMapper.map(error.getFirst()));
                }
            }
        });
        // Requested after every observer is registered, so the cached emissions reach all of them.
        viewModel.getCachedCourseList();
        return studyView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so the observer can call refreshCourse while
        // viewModel is still null; the null check there covers this.
        getLifecycle().addObserver(new CourseRefreshObserver(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing the fragment is forwarded as a stop/start lifecycle event
        if (hidden) {
            ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        } else {
            ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // The load service's retry path re-requests the course list once the view model exists.
        if (viewModel != null) {
            viewModel.getCourseList();
        }
    }
}
