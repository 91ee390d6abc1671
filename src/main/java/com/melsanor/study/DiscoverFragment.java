/*
 * Builds a discovery screen from one DiscoverWrapper delivered by DiscoverViewModel. inflateView
 * wires up the views and observers and starts the load; each data update then runs renderDiscover,
 * which stores the consult and category-bar flags, calls renderLesson when logged in or
 * renderSeries when logged out, and then calls renderBanner and renderMicroCourses. Those methods
 * inflate three ViewStub areas on first use and swap child fragments into their containers, hiding
 * the app bar when the top has nothing to show. A floating view reopens a recommendation popup
 * whose auto-show flag and close time live in RecommendPopupPrefs, and FloatingViewAnimator grows
 * and shrinks that popup around a point near its bottom-right corner.
 */
package com.melsanor.study;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.commonlib.data.discover.DiscoverBannerResp;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.discover.DiscoverWrapper;
import com.melsanor.commonlib.data.discover.SuggestionTabResp;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.views.SingleUrlPopup;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.study.banner.BannerManagerFragment;
import com.melsanor.study.fragment.DiscoverLessonFragment;
import com.melsanor.study.fragment.DiscoverMicroCourseFragment;
import com.melsanor.study.fragment.DiscoverRecommendFragment;
import com.melsanor.study.suggestion.SuggestionManagerFragment;
import com.melsanor.study.viewmodels.DiscoverViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBarStateChangeListener;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import unnamed.ErrorCodeMapper;
import unnamed.NetworkUtils;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import com.lxj.xpopup.animator.PopupAnimator;
import unnamed.PopupFactory;
import unnamed.RecommendPopupPrefs;
import androidx.lifecycle.ViewModelProvider;
import com.lxj.xpopup.XPopup;

/**
 * description: Discover Fragment
 */
public class DiscoverFragment extends BaseFragment {
    /**
     * Popup animator that combines scrolling and scaling. The content starts at initialScale and
     * is scrolled to (targetScrollX, targetScrollY). Show interpolates both back to zero scroll
     * and full scale, and dismiss runs the same path in reverse, both with XPopup's duration and a
     * fast-out-slow-in curve.
     */
    public static class FloatingViewAnimator extends PopupAnimator {
        /**
         * Shared by every update. evaluate(f, a, b) returns a + f * (b - a) as an int, so f = 0.5,
         * a = 0, b = -912 gives -456.
         */
        public IntEvaluator evaluator = new IntEvaluator();
        /**
         * Negative scroll offsets set by updatePivotAndTargets once the view is measured; they
         * stay 0 until then.
         */
        public int targetScrollX;
        public int targetScrollY;
        public float initialScale = 0.0f;
        /**
         * When true, only the X scale is animated and the Y scale is left as it is.
         */
        public boolean lockScaleY = false; // 是否固定Y轴方向的缩放比例


        /**
         * @param target view for animation
         */
        public FloatingViewAnimator(View target) {
            super(target);
        }

        @Override
        public void animateDismiss() {
            // Runs from shown to hidden: scroll goes from 0 to the target and scale from 1 to 0.
            // It reuses the targets from the last updatePivotAndTargets call instead of measuring
            // again.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    targetView.scrollTo(evaluator.evaluate(fraction, 0, targetScrollX), evaluator.evaluate(fraction, 0, targetScrollY));
                    targetView.setScaleX(1.f - fraction);
                    if (!lockScaleY) {
                        targetView.setScaleY(1.f - fraction);
                    }
                }
            });
            animator.setDuration(XPopup.getAnimationDuration()).setInterpolator(new FastOutSlowInInterpolator());
            animator.start();
        }

        @Override
        public void animateShow() {
            // Posted so the start is queued behind the runnable from initAnimator when that was
            // called first, which means the targets already hold measured values instead of 0.
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float fraction = animation.getAnimatedFraction();
                            // The reverse of dismiss: at fraction 0 the content sits at the target
                            // offset with zero scale, and at fraction 1 it is unscrolled at full
                            // size.
                            targetView.scrollTo(evaluator.evaluate(fraction, targetScrollX, 0), evaluator.evaluate(fraction, targetScrollY, 0));
                            targetView.setScaleX(fraction);
                            if (!lockScaleY) {
                                targetView.setScaleY(fraction);
                            }
                        }
                    });
                    animator.setDuration(XPopup.getAnimationDuration()).setInterpolator(new FastOutSlowInInterpolator());
                    animator.start();
                }
            });
        }

        @Override
        public void initAnimator() {
            // Applied at once, so with the default initialScale the content is drawn at scale 0
            // before the posted positioning runs.
            targetView.setScaleX(initialScale);
            if (!lockScaleY) {
                targetView.setScaleY(initialScale);
            }
            // Posting waits for measurement; before it, getMeasuredWidth and getMeasuredHeight
            // return 0 and the pivot and targets would be wrong.
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    updatePivotAndTargets();
                    targetView.scrollTo(targetScrollX, targetScrollY); // 移动到动画起始位置
                }
            });
        }

        /**
         * Puts the scale pivot 56dp in from the right and bottom edges and sets the scroll targets
         * so the content's top-left corner is drawn at that pivot. Example at 3 px per dp with a
         * 1080x1920 view: offset 168, pivot (912, 1752), targets (-912, -1752).
         */
        public final void updatePivotAndTargets() {
            float offsetX = DensityUtils.dp2px(BaseApplication.getInstance(), 56);
            float offsetY = DensityUtils.dp2px(BaseApplication.getInstance(), 56);
            targetView.setPivotX(targetView.getMeasuredWidth() - offsetX);
            targetView.setPivotY(targetView.getMeasuredHeight() - offsetY);
            targetScrollX = -(targetView.getMeasuredWidth() - (int) offsetX);
            targetScrollY = -(targetView.getMeasuredHeight() - (int) offsetY);
        }
    }

    public AppBarLayout appBarLayout;
    /**
     * Each stub is inflated at most once. The matching View field stays null until then and is
     * checked before inflate, because a ViewStub cannot be inflated a second time.
     */
    public ViewStub topStub; // 使用 ViewStub来实现按需展示
    public View topView;
    public ViewStub midStub;
    public View midView;
    public ViewStub bottomStub;
    public View bottomView;
    /**
     * Lets app bar scrolling and onHiddenChanged pause, resume or notify the current banner
     * fragment; each renderBanner call replaces it.
     */
    public BannerManagerFragment bannerFragment;
    /**
     * Set only on the category-bar path of renderMicroCourses; it receives the app bar collapse
     * fraction for its shadow.
     */
    public SuggestionManagerFragment suggestionFragment;

    /**
     * Hidden in inflateView. renderLesson shows it within a day of the popup's last close, and the
     * popup listener shows it when the popup hides and hides it while the popup is on screen.
     */
    public View bindCourseFloating;

    public DiscoverViewModel viewModel;
    /**
     * Both flags are copied from the response in renderDiscover before renderBanner and
     * renderMicroCourses read them. If a response arrives without a DiscoverResp, they keep their
     * previous values.
     */
    public boolean consultFlag;
    public boolean categoryBarFlag;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * banner 显示处理逻辑
     * @param discoverWrapper banner datas
     */
    public final void renderBanner(DiscoverWrapper discoverWrapper) {
        // Placement depends on the course data. The top area is used only when the response has
        // neither a lesson nor a series and the banner list is non-empty. Otherwise the banner
        // fragment goes into the middle area below the course block, even when the banner list is
        // empty.
        if (null == discoverWrapper) {
            return;
        }

        DiscoverResp discoverResp = discoverWrapper.getDiscoverResp();
        if (null == discoverResp) {
            return;
        }
        DiscoverResp.SerialCourse series = discoverResp.getSeries();
        DiscoverResp.Lesson lesson = discoverResp.getLesson();
        // 没有课程信息并且有 banner 信息，则放入到 top 位置中
        if(null == lesson && null == series && CollectionUtils.isNotEmpty(discoverWrapper.getBannerResp())) {
            if(null == topView) {
                topView = topStub.inflate();
            }
            LinearLayout.LayoutParams topLayout = (LinearLayout.LayoutParams) topView.getLayoutParams();
            if(CollectionUtils.isEmpty(discoverWrapper.getBannerResp()) && consultFlag) {
                topLayout.leftMargin = DensityUtils.dp2px(getContext(), 16);
                topLayout.rightMargin = DensityUtils.dp2px(getContext(), 16);
                if(null == lesson && null == series) {
                    topLayout.topMargin = DensityUtils.dp2px(getContext(), 28); // 只有 banner 时增加顶部间距
                }
                topView.setBackgroundResource(R.drawable.shape_all_lesson_item_bg);
            } else {
                // In the top area the banner sits flush with the top and gets 12dp of top padding.
                topLayout.topMargin = 0;
                topView.setPadding(0, DensityUtils.dp2px(getContext(), 12), 0, 0);
            }
            // A new fragment replaces whatever the container held, so repeated responses do not
            // stack banners, and the bannerFragment field tracks the newest one.
            bannerFragment = BannerManagerFragment.newInstance(discoverWrapper);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.discover_top_container, bannerFragment);
            transaction.commit();
        } else { // 否则放在课程下面
            if(null == midView) {
                midView = midStub.inflate();
            }
            // Card styling for the case with no banners and a consult entry: 16dp side margins and
            // the rounded item background. For example, no lesson, no series, empty banners and
            // consultFlag true also add a 28dp top margin.
            if(CollectionUtils.isEmpty(discoverWrapper.getBannerResp()) && consultFlag) {
                LinearLayout.LayoutParams midLayout = (LinearLayout.LayoutParams) midView.getLayoutParams();
                midLayout.leftMargin = DensityUtils.dp2px(getContext(), 16);
                midLayout.rightMargin = DensityUtils.dp2px(getContext(), 16);
                if(null == lesson && null == series) {
                    midLayout.topMargin = DensityUtils.dp2px(getContext(), 28); // 只有 banner 时增加顶部间距
                }
                midView.setBackgroundResource(R.drawable.shape_all_lesson_item_bg);
            }
            bannerFragment = BannerManagerFragment.newInstance(discoverWrapper);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.discover_mid_container, bannerFragment);
            transaction.commit();
        }
    }

    /**
     * 渲染课程信息
     * @param lesson lesson data
     */
    public final void renderLesson(DiscoverResp.Lesson lesson) {
        // 已交费则不再显示课程吸顶信息
        if(UserSession.get().getIsPaid()) {
            // Paid users get no lesson block, popup or floating entry, and the top stub stays
            // uninflated unless renderBanner needs it.
            return;
        }

        // 展示绑定信息
        if(null != lesson) {
            // The lesson fragment takes the top container, and because the lesson is non-null,
            // renderBanner then sends the banners to the middle area.
            if(null == topView) {
                topView = topStub.inflate();
            }

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.discover_top_container, DiscoverLessonFragment.newInstance(lesson));
            transaction.commit();

            // 绑定信息弹框显示处理
            if(RecommendPopupPrefs.isAutoShow(getContext())) {
                // Auto-show stays on until the popup is first hidden, when the listener in
                // showRecommendPopup turns it off.
                showRecommendPopup(lesson.getRecommendPic());
            }

            // 绑定信息时点击处理
            bindCourseFloating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lesson is captured here, so a click opens the picture from the render
                    // that last set this listener.
                    showRecommendPopup(lesson.getRecommendPic());
                }
            });

            // 验证在默认 1 天内是否关闭
            long closeTime = RecommendPopupPrefs.getCloseTime(getContext());
            // 1000*60*60*24 = 86,400,000 ms, one day, which fits in an int. The entry is made
            // visible only if the popup was closed within that day and the lesson has a picture;
            // if the close was longer ago, its visibility is left unchanged.
            if(System.currentTimeMillis() - closeTime <= 1000 * 60 * 60 * 24) {
                bindCourseFloating.setVisibility(TextUtils.isEmpty(lesson.getRecommendPic()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 渲染系列课信息
     * @param series series data
     */
    public final void renderSeries(DiscoverResp.SerialCourse series) {
        // Reached only for logged-out users through renderDiscover; a null series leaves the top
        // area untouched.
        if(null != series) {
            if(null == topView) {
                topView = topStub.inflate();
            }

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.discover_top_container, DiscoverRecommendFragment.newInstance(series));
            transaction.commit();
        }
    }

    /**
     * 二级分类下展示
     */
    public final void renderMicroCourses(DiscoverWrapper discoverWrapper) {
        // Chooses the bottom content. With the category bar on and at least one suggestion tab, it
        // shows tabbed suggestions and returns; otherwise it shows the micro-course list when
        // there is one.
        if (null == discoverWrapper) {
            return;
        }

        DiscoverResp discoverResp = discoverWrapper.getDiscoverResp();
        DiscoverResp.Lesson lesson = null;
        List<DiscoverResp.MicroCourse> microVideoList = null;
        if (null != discoverResp) {
            lesson = discoverResp.getLesson();
            microVideoList = discoverResp.getMicroVideoList();
        }
        List<DiscoverBannerResp> bannerResps = discoverWrapper.getBannerResp();

        if(categoryBarFlag) { // 二级分类显示形式
            // 没有课程、咨询和 banner 时隐藏 header
            if (null == lesson && !consultFlag) {
                if (CollectionUtils.isEmpty(bannerResps)) {
                    appBarLayout.setVisibility(View.GONE);
                }
            }

            List<SuggestionTabResp> suggestionTabResps = discoverWrapper.getSuggestionTabResp();
            if (CollectionUtils.isNotEmpty(suggestionTabResps)) {
                // Builds a copy with an extra "micro_course" tab at index 0, followed by the
                // server tabs in order, so [A, B, C] becomes [micro_course, A, B, C]. The copy is
                // written back into the wrapper, so the suggestion fragment receives the extended
                // list.
                List<SuggestionTabResp> newSuggestionTabResps = new ArrayList<>(suggestionTabResps.size() + 1);
                for (int i=0; i<suggestionTabResps.size()+1; i++) {
                    if (0 == i) {
                        newSuggestionTabResps.add(0, new SuggestionTabResp("micro_course", "为你推荐"));
                    } else {
                        newSuggestionTabResps.add(suggestionTabResps.get(i-1));
                    }
                }
                discoverWrapper.setSuggestionTabResp(newSuggestionTabResps);

                if (null == bottomView) {
                    bottomView = bottomStub.inflate();
                }

                suggestionFragment = SuggestionManagerFragment.newInstance(discoverWrapper);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.discover_bottom_container, suggestionFragment);
                transaction.commit();
                // Returning here keeps the micro-course fragment from replacing the suggestion
                // fragment in the same container.
                return;
            }
        }

        // Reached when the category bar is off or no tabs came back; the bottom stub is inflated
        // even if there is no micro-course list to show.
        if(null == bottomView) {
            bottomView = bottomStub.inflate();
        }

        // The same header-hiding rule as on the category-bar path.
        if(null == lesson && CollectionUtils.isEmpty(bannerResps) && !consultFlag) {
            appBarLayout.setVisibility(View.GONE);
        }

        // With an empty list, nothing replaces the bottom container, so a fragment from an earlier
        // render stays in place.
        if(CollectionUtils.isNotEmpty(microVideoList)) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.discover_bottom_container, DiscoverMicroCourseFragment.newInstance(discoverWrapper, false));
            transaction.commit();
        }
    }

    /**
     * 渲染页面信息
     */
    public final void renderDiscover(DiscoverWrapper discoverResp) {
        // Order matters here: the flags must be set before renderBanner and renderMicroCourses
        // read them.
        if(null != discoverResp) {
            DiscoverResp _discoverResp = discoverResp.getDiscoverResp();
            if (null != _discoverResp) {
                consultFlag = _discoverResp.isConsultFlag();
                categoryBarFlag = _discoverResp.isCategoryBarFlag();
                // Login chooses between lesson and series, and the other one is ignored for the
                // top area even if present.
                if (UserSession.get().isLogin()) { // 登录则显示课程信息
                    renderLesson(_discoverResp.getLesson());
                } else { // 未登录则更显示系列课内容
                    renderSeries(_discoverResp.getSeries());
                }
            }

            renderBanner(discoverResp);

            renderMicroCourses(discoverResp);
        }
    }

    public final void showRecommendPopup(String url) {
        // An empty picture URL shows nothing, so a click on the floating entry does nothing for
        // lessons without a picture.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        // Inside the popup callback, a missing network only shows a toast. Otherwise it records a
        // find-teacher event and launches a WeChat mini program with the user's order number, or
        // "-1" when there is none.
        BasePopupView popupView = PopupFactory.createUrlPopup(getContext(), url, true, new Function0<Void>() {
            @Override
            public Void invoke() {
                if (!NetworkUtils.isConnected(getContext())) {
                    Toast.makeText(getContext(), "网络异常，请检查您的网络设置", Toast.LENGTH_SHORT).show();
                    return null;
                }

                UserProfileManger.get().findTeacherEvent();
                String orderNum = UserSession.get().getOrderNumber();
                if (TextUtils.isEmpty(orderNum)) {
                    orderNum = "-1";
                }
                WeChatSupport.get().launchMiniProgram("findOrderNumber", orderNum);
                return null;
            }
        });
        if (popupView instanceof SingleUrlPopup) {
            SingleUrlPopup singleUrlPopup = (SingleUrlPopup) popupView;
            singleUrlPopup.setVisibilityListener(new SingleUrlPopup.VisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean visibility) {
                    // Hiding the popup brings back the floating entry. The first hide while
                    // auto-show is on records the close time that renderLesson's one-day check
                    // reads, and turns auto-show off.
                    if (!visibility) {
                        bindCourseFloating.setVisibility(View.VISIBLE);
                        if(RecommendPopupPrefs.isAutoShow(getContext())) {
                            RecommendPopupPrefs.setCloseTime(getContext(), System.currentTimeMillis());
                            RecommendPopupPrefs.setAutoShow(getContext(), false);
                        }
                    } else {
                        bindCourseFloating.setVisibility(View.GONE);
                    }
                }
            });
            // Only SingleUrlPopup instances get the listener and the floating animator; other
            // popup types keep whatever animator they have.
            singleUrlPopup.setPopupAnimator(new FloatingViewAnimator(popupView.getPopupContentView()));
        }

        popupView.show();
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Finds the containers and stubs, registers the app bar and LiveData observers, and then
        // starts the load, so the result reaches renderDiscover through the observer registered
        // just before.
        View view = inflater.inflate(R.layout.fragment_discover, container, false);

        // 初始化控件
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        topStub = view.findViewById(R.id.discover_top_stub);
        midStub = view.findViewById(R.id.discover_mid_stub);
        bottomStub = view.findViewById(R.id.discover_bottom_stub);
        bindCourseFloating = view.findViewById(R.id.bind_course_floating);
        // Stays hidden until renderLesson or the popup listener shows it.
        bindCourseFloating.setVisibility(View.GONE);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // 折叠时处理
                if(state == State.SCROLLING || state == State.COLLAPSED) {
                    // The banner fragment is paused while the header is scrolling or collapsed and
                    // resumed when it is fully expanded, by calling its lifecycle methods
                    // directly.
                    if(null != bannerFragment) {
                        bannerFragment.onPause();
                    }
                } else { // 展开处理
                    if(null != bannerFragment) {
                        bannerFragment.onResume();
                    }
                }
            }
        });

        // 同步折叠进度
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset runs from 0 when expanded to minus the total scroll range when collapsed,
                // so its absolute value is the collapse fraction; a range of 600 and an offset of
                // -300 give 0.5.
                float scale = (float) offset / (float) (appBarLayout.getTotalScrollRange());
                if(null != suggestionFragment) {
                    suggestionFragment.updateShadow(Math.abs(scale));
                }
            }
        });

        viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
        viewModel.dataLiveData.observe(this, new Observer<DiscoverWrapper>() {
            @Override
            public void onChanged(DiscoverWrapper discoverResp) {
                if(null != mFragmentLoadService) {
                    // 数据返回后切换加载状态
                    mFragmentLoadService.showWithConvertor(4);
                }

                // 页面数据渲染
                renderDiscover(discoverResp);
            }
        });

        viewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> errorPair) {
                if(null != mFragmentLoadService) {
                    // The numeric error code is mapped to a load-service state; the message in the
                    // pair is not used here.
                    mFragmentLoadService.showWithConvertor(ErrorCodeMapper.map(errorPair.getFirst()));
                }
            }
        });

        // 加载数据开始
        viewModel.loadDiscoverData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwarded so the nested banner fragment also learns when this page is shown or hidden.
        if(null != bannerFragment) {
            bannerFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onReloadData() {
        // Requests the data again; the observers from inflateView render the new response into the
        // same containers.
        super.onReloadData();
        // 加载数据开始
        viewModel.loadDiscoverData();
    }
}
