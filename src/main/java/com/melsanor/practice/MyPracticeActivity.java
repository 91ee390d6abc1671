/*
 * Shows the user's practice course packages in a title bar and puts the first package's subjects
 * into a content container. The package-list observer picks the first package and either places
 * the content fragment or shows the load service state. When there is more than one package,
 * tapping the title opens a bottom popup for switching packages. Errors hide the title and show a
 * mapped error state, and a reload requests the package list again.
 */
package com.melsanor.practice;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.data.CoursePackageItem;
import com.melsanor.practice.data.SubjectListItem;
import com.melsanor.practice.viewmodels.CoursePackageViewModel;
import com.melsanor.practice.views.SelectedLessonListPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.FlutterHelper;
import unnamed.FragmentHelper;
import kotlin.jvm.functions.Function1;
import unnamed.ErrorCodeMapper;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import com.lxj.xpopup.enums.PopupPosition;
import androidx.lifecycle.ViewModelProvider;
import com.lxj.xpopup.XPopup;

@Route(path = "/practice/my")
public class MyPracticeActivity extends BaseHeadActivity {

    public CoursePackageViewModel viewModel;
    public View titleView;
    public TextView titleText;
    /**
     * The package whose subjects are shown. Every list update sets it to the first package, and a
     * pick in the popup replaces it.
     */
    public CoursePackageItem currentPackage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        bindViewModel();
        bindHeadReturn();
    }

    public final void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CoursePackageViewModel.class);
        titleView = findViewById(R.id.practice_title);
        // The title stays hidden until a non-empty package list arrives, so an empty list or an
        // error never shows a stale title.
        titleView.setVisibility(View.GONE);
        titleText = findViewById(R.id.practice_title_text);

        viewModel.getCoursePackageListLiveData().observe(this, new Observer<List<CoursePackageItem>>() {
            @Override
            public void onChanged(final List<CoursePackageItem> packages) {
                // With no packages, the title is hidden and the load service state is shown
                // instead of any content.
                if (packages.isEmpty()) {
                    titleView.setVisibility(View.GONE);
                    if (mActivityLoadService != null) {
                        mActivityLoadService.showWithConvertor(0);
                    }
                    return;
                }

                titleView.setVisibility(View.VISIBLE);
                // 只有一套课程包时，不能切换课程包
                if (packages.size() == 1) {
                    findViewById(R.id.practice_title_check).setVisibility(View.GONE);
                    // The same first package's name is written again below, through
                    // currentPackage.
                    titleText.setText(packages.get(0).getName());
                } else {
                    // 设置标题栏切换课程包观察动作
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup gets the current name and the package list captured from
                            // this update. currentPackage is assigned below before any click can
                            // reach this.
                            SelectedLessonListPopup popup = new SelectedLessonListPopup(MyPracticeActivity.this,
                                    currentPackage.getName(), packages);
                            popup.setOnItemClickListener(new Function1<CoursePackageItem, Void>() {
                                @Override
                                public Void invoke(CoursePackageItem item) {
                                    // Picking a package swaps the container directly. An empty
                                    // subject list shows PracticeMyEmptyFragment here, while the
                                    // initial load shows the load service state for the same case.
                                    currentPackage = item;
                                    titleText.setText(currentPackage.getName());
                                    // The cast requires getSubjectList to return an ArrayList; any
                                    // other List type throws ClassCastException.
                                    ArrayList<SubjectListItem> subjectList = (ArrayList<SubjectListItem>) currentPackage.getSubjectList();
                                    if (CollectionUtils.isEmpty(subjectList)) {
                                        FragmentHelper.Companion.replace(MyPracticeActivity.this, new PracticeMyEmptyFragment(),
                                                R.id.practice_my_container);
                                    } else {
                                        FragmentHelper.Companion.replace(MyPracticeActivity.this,
                                                PracticeMyContentFragment.newInstance(item.getItemNo(), subjectList),
                                                R.id.practice_my_container);
                                    }
                                    return null;
                                }
                            });
                            // The popup is set to close on back press but not on an outside touch,
                            // and it is anchored at the bottom.
                            XPopup.Builder builder = new XPopup.Builder(MyPracticeActivity.this);
                            builder.dismissOnBackPressed(true);
                            builder.dismissOnTouchOutside(false);
                            builder.popupPosition(PopupPosition.Bottom);
                            builder.asCustom(popup);
                            popup.show();
                        }
                    });
                }

                // Each list update resets the selection to the first package, even if another one
                // was picked earlier.
                currentPackage = packages.get(0);
                titleText.setText(currentPackage.getName());
                // 设置内容观察动作
                ArrayList<SubjectListItem> subjectList = (ArrayList<SubjectListItem>) currentPackage.getSubjectList();
                // Content is placed only when the first package has subjects; otherwise the load
                // service state covers the container.
                if (CollectionUtils.isEmpty(subjectList)) {
                    if (mActivityLoadService != null) {
                        mActivityLoadService.showWithConvertor(0);
                    }
                } else {
                    FragmentHelper.Companion.replace(MyPracticeActivity.this,
                            PracticeMyContentFragment.newInstance(currentPackage.getItemNo(), subjectList),
                            R.id.practice_my_container);
                }
            }
        });
        // Errors arrive as a pair whose first value is a code, which ErrorCodeMapper converts for
        // showWithConvertor.
        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> error) {
                titleView.setVisibility(View.GONE);
                if (mActivityLoadService != null) {
                    mActivityLoadService.showWithConvertor(ErrorCodeMapper.map(error.getFirst()));
                }
            }
        });
        viewModel.getCoursePackages();
    }

    public final void bindHeadReturn() {
        findViewById(R.id.head_return_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlutterHelper.closePage();
            }
        });
    }

    @Override
    public String getHeadTitle() {
        return "题库";
    }

    @Override
    public View setStatusView() {
        return findViewById(R.id.practice_my_container);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // viewModel is null until bindViewModel runs, so a reload before that does nothing.
        if (viewModel != null) {
            viewModel.getCoursePackages();
        }
    }

}
