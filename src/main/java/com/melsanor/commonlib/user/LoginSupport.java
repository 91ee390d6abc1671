/*
 * Drives one-tap login through the verification SDK: toLogin checks whether the SDK can be used
 * and either opens its full-screen auth page or routes to the phone-number login page. When the
 * page is opened, showQuickLogin first builds its look with getFullScreenPortraitConfig: a banner
 * area, an other-number link, agreement links and a hidden loading view. The SDK result then hands
 * a token to startQuickLogin, which sends it to the server and stores the reply in UserSession.
 * preloadData then fetches four data sets and moves to the home screen, closing the auth page.
 * mDialogView and mLoginBannerView are shared across these steps, so the config must be built
 * before getConfig's reply sets the banners.
 */
package com.melsanor.commonlib.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.banner.LoginBannerView;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.config.ConfigResp;
import com.melsanor.commonlib.data.discover.DiscoverBannerResp;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.discover.SuggestionTabResp;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.statistic.UserProfileManger;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.DeviceInfo;
import io.reactivex.disposables.Disposable;
import unnamed.FlutterHelper;
import io.reactivex.functions.Function4;
import unnamed.NetworkClient;
import unnamed.BannerDataUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import com.alibaba.android.arouter.facade.Postcard;
import io.reactivex.schedulers.Schedulers;

/**
 * Used as one shared instance through get(); each login attempt rebuilds the auth-page views,
 * replacing mLoginBannerView and, when needed, mDialogView.
 */
public class LoginSupport extends BaseViewModel {

    private static LoginSupport INSTANCE;
    private final String TAG = "LoginSupport";

    /**
     * The loading view added to the auth page; showDialog toggles it and does nothing while it is
     * null.
     */
    private View mDialogView;
    /**
     * Set anew by each getCustomView call; getConfig writes banners into whichever instance was
     * built last, so a config must be built before getConfig's reply arrives or it dereferences
     * null.
     */
    private LoginBannerView mLoginBannerView;
    /**
     * Bound to the main looper, so the delayed redirect in showQuickLogin runs on the UI thread
     * whatever thread the SDK callback uses.
     */
    private Handler mHandler;

    /**
     * Stays the initial empty list until getConfig receives a non-empty list from the server.
     */
    public List<String> loginPicList = new ArrayList<>();


    public LoginSupport() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reuses one loading view while it is detached and built for the same context; it always
     * starts hidden and is shown only through showDialog.
     */
    private View createDialogView(Context context) {
        // A new view is inflated when there is none, when the old one is still attached to a
        // parent (a view can have only one parent), or when it was built for another context.
        if (mDialogView == null || mDialogView.getParent() != null || mDialogView.getContext() != context) {
            mDialogView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mDialogView.setLayoutParams(lp);
            mDialogView.setVisibility(View.INVISIBLE);
        }
        mDialogView.setVisibility(View.INVISIBLE);
        return mDialogView;
    }

    public static LoginSupport get() {
        if(INSTANCE == null){
            INSTANCE = new LoginSupport();
        }
        return INSTANCE;
    }

    /**
     * Builds the top block of the auth page: a vertical layout pinned to the top centre, holding a
     * white 252×250 dp banner 20 dp below its top. The banner is also kept in mLoginBannerView for
     * getConfig.
     */
    private View getCustomView(Context context) {
        LinearLayout selfLayout = new LinearLayout(context);
        selfLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams selfLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        selfLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        selfLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        selfLayout.setLayoutParams(selfLP);

        mLoginBannerView = new LoginBannerView(context);
        mLoginBannerView.setBackgroundColor(0xffffffff);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(context, 252), DensityUtils.dp2px(context, 250));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = DensityUtils.dp2px(context, 20);
        selfLayout.addView(mLoginBannerView, lp);

        // Posted through the layout, so the Flutter warm-up runs 100 ms later on the UI thread
        // instead of while the config is being built.
        selfLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                FlutterHelper.warmUp();
            }
        }, 100);

        return selfLayout;
    }

    /**
     * Assembles the SDK page config. Custom views are added in this order: banner block,
     * other-number link, agreement links, loading view. Offsets and sizes go to the builder as
     * plain values, while the custom views' own margins are converted with dp2px.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(Context context){
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        builder.setNavTransparent(true);
        //设置导航栏返回按钮图片
        builder.setNavReturnImgPath("btn_return");
        //设置导航栏返回按钮的宽高
        builder.setNavReturnBtnWidth(16);
        builder.setNavReturnBtnHeight(16);

        builder.setLogoHidden(true);

        //自定义view
        View customView = getCustomView(context);
        builder.addCustomView(customView, false, null);

        //设置号码
        builder.setNumberColor(0xff1e203e);
        builder.setNumberSize(25);
        builder.setNumberTextBold(true);
        builder.setNumberFieldOffsetBottomY(223);

        //设置slogan
        builder.setSloganTextSize(12);
        builder.setSloganTextColor(0xff999999);
        builder.setSloganBottomOffsetY(204);

        //设置登录按钮
        builder.setLogBtnImgPath("selector_phone_login_button");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnTextSize(18);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnWidth(290);
        builder.setLogBtnHeight(44);
        builder.setLogBtnBottomOffsetY(142);

        // Layout for the other-number link: centred horizontally and 106 dp above the bottom edge.
        RelativeLayout.LayoutParams btnLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        btnLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        btnLP.bottomMargin = DensityUtils.dp2px(context, 106);

        TextView loginTextView = new TextView(context);
        loginTextView.setText("其他号码登录");
        loginTextView.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        loginTextView.setTextSize(16);
        loginTextView.setLayoutParams(btnLP);
        // Clicking the link skips the SDK flow and opens the phone-number login route.
        builder.addCustomView(loginTextView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                toPhoneNumberLogin();
            }
        });

        //设置协议
        builder.setPrivacyState(true);
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyWithBookTitleMark(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setAppPrivacyColor(0xff999999, 0xff555555);
        // Only the leading phrase goes to the SDK; the following "and user agreement, privacy
        // policy" part is drawn by getPrivacyView as separate clickable views.
        builder.setPrivacyText("登录即表明您已阅读", "", "", "");
        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetY(40);
        builder.setPrivacyTextWidth(300);

        View userPrivacyView = getPrivacyView(context);
        builder.addCustomView(userPrivacyView, false, null);

        // The loading view from createDialogView starts hidden; showDialog shows it once the SDK
        // returns a result.
        View dialogView = createDialogView(context);
        builder.addCustomView(dialogView, false, null);

        JVerifyUIConfig config = builder.build();
        return config;
    }

    /**
     * Draws the agreement tail as a row of four texts, centred horizontally 20 dp above the bottom
     * edge. The two bracketed titles open the in-app web route with a title and a URL string
     * resource, using the context the page was built with.
     */
    private View getPrivacyView(Context context){
        LinearLayout privacyLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams privacyLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        privacyLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        privacyLP.bottomMargin = DensityUtils.dp2px(context, 20);
        privacyLayout.setLayoutParams(privacyLP);

        TextView andText = new TextView(context);
        andText.setText("及");
        andText.setTextSize(12);
        andText.setTextColor(0xff999999);
        privacyLayout.addView(andText);

        TextView agreementText = new TextView(context);
        agreementText.setText("《用户服务协议》");
        agreementText.setTextSize(12);
        agreementText.setTextColor(0xff555555);
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = ARouter.getInstance().build("/web/web");
                postcard.withString("web_title", "用户协议");
                postcard.withString("web_url", context.getString(R.string.user_protocol_url));
                postcard.navigation();
            }
        });
        privacyLayout.addView(agreementText);

        TextView separatorText = new TextView(context);
        separatorText.setText("、");
        separatorText.setTextSize(12);
        separatorText.setTextColor(0xff555555);
        privacyLayout.addView(separatorText);

        TextView privacyText = new TextView(context);
        privacyText.setText("《隐私政策》");
        privacyText.setTextSize(12);
        privacyText.setTextColor(0xff555555);
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = ARouter.getInstance().build("/web/web");
                postcard.withString("web_title", "隐私政策");
                postcard.withString("web_url", context.getString(R.string.privacy_policy_url));
                postcard.navigation();
            }
        });
        privacyLayout.addView(privacyText);

        return privacyLayout;
    }

    /**
     * Only changes visibility, so the view keeps its place in the layout and can be shown again
     * without being re-added.
     */
    private void showDialog(boolean isShow){
        if(mDialogView != null) {
            mDialogView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showQuickLogin(final Context context) {
        UserProfileManger.get().statisticQuickLogin();

        // The config is set before loginAuth, so the page it opens uses these views.
        JVerifyUIConfig config = getFullScreenPortraitConfig(context);
        JVerificationInterface.setCustomUIWithConfig(config);

        LoginSettings loginSettings = new LoginSettings();
        // Auto-finish is off, so the auth page stays open after a result until preloadData calls
        // dismissLoginAuthActivity.
        loginSettings.setAutoFinish(false);
        loginSettings.setTimeout(3000);
        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // The loader is shown for every result code; the branches that give up on the
                // quick flow hide it again.
                showDialog(true);
                // For this code, content is used as the login token and exchanged with the server;
                // the loader stays up until that request or preloading ends.
                if (code == 6000) {
                    UserProfileManger.get().statisticQuickLoginAction();
                    startQuickLogin(context, content);
                } else if (code == 6001) {
                    // The toast suggests SMS login, and the phone-number page opens after 1500 ms
                    // via mHandler.
                    showDialog(false);
                    UserProfileManger.get().statisticQuickLoginAction();
                    Toast.makeText(context, "一键登录唤起失败，请用短信登录", Toast.LENGTH_SHORT).show();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toPhoneNumberLogin();
                        }
                    },1500);
                } else if (code == 6002) {
                    // 6002 不做处理
                } else {
                    // Any other code falls back to the phone-number login page at once and logs
                    // the code, content and operator.
                    showDialog(false);
                    toPhoneNumberLogin();
                    AppLogger.d(TAG,"code=" + code + ", token=" + content + " ,operator=" + operator);
                }
            }
        });
    }


    /**
     * Sends the token together with the app version, the fixed system name android and the device
     * model. The request runs on the io scheduler and its callbacks run on the main thread, where
     * views may be touched.
     */
    private void startQuickLogin(final Context context, String jToken) {
        LoginApi api = NetworkClient.getRetrofit().create(LoginApi.class);
        QuickLoginReq request = new QuickLoginReq();
        request.setClientVersion(AppUtils.getVersionName(BaseApplication.getInstance()));
        request.setClientSystem("android");
        request.setClientModel(DeviceInfo.MODEL);
        request.setLoginToken(jToken);
        api.quickLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleObserver<QuickLoginResp>(this) {

                    @Override
                    public void onError(int code, String message) {
                        // On failure the loader is hidden and the server's message is shown,
                        // leaving the user on the auth page.
                        super.onError(code, message);
                        showDialog(false);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(QuickLoginResp resp) {
                        super.onSuccess(resp);
                        // The reply fills UserSession with phoneNumber passed as an empty string;
                        // login saves the values and notifies listeners before preloading starts.
                        UserSession.get().login(
                                resp.getSessionId(),
                                resp.getSessionKey(),
                                resp.getUserId(),
                                resp.getNickname(),
                                resp.getAvatarUrl(),
                                resp.getUserRole(),
                                resp.isFirstBind(),
                                resp.getMobile() ,
                                "");

                        // The loader stays visible through preloading; preloadData hides it.
                        preloadData();
                    }
                });
    }

    private void toPhoneNumberLogin(){
        ARouter.getInstance().build("/user/login").navigation();
    }

    /**
     * Fetches remote config and, only when it carries a non-empty picture list, replaces
     * loginPicList and hands the URLs to the banner built for the current auth page. A null or
     * empty list leaves the banner as it was, and an error hides the loader.
     */
    public void getConfig(final Context context){
        ConfigRepository.get().getConfig().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleObserver<ConfigResp>(this) {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        showDialog(false);
                    }

                    @Override
                    public void onSuccess(ConfigResp resp) {
                        super.onSuccess(resp);
                        if (resp.getLoginPicList() != null
                                && resp.getLoginPicList().size() > 0){
                            loginPicList = resp.getLoginPicList();
                            mLoginBannerView.setBanners(context, BannerDataUtils.fromUrls(loginPicList));
                        }

                    }
                });
    }

    /**
     * Zips the course, discover, banner and suggestion-tab requests: zip emits only once all four
     * have produced a value and ends early if any one fails. The subscriber does not use the
     * combined value.
     */
    public void preloadData(){
        Observable.zip(
                CourseRepository.get().getCourses(),
                DiscoverRepository.get().getDiscovers(),
                DiscoverRepository.get().getBanners(),
                DiscoverRepository.get().getSuggestionTabs(),
                new Function4<BaseResp<CourseResp>, BaseResp<DiscoverResp>, BaseResp<List<DiscoverBannerResp>>, BaseResp<List<SuggestionTabResp>>, Object>() {
                    @Override
                    public Object apply(BaseResp<CourseResp> courseResp,
                                        BaseResp<DiscoverResp> discoverResp,
                                        BaseResp<List<DiscoverBannerResp>> discoverBannerRespList,
                                        BaseResp<List<SuggestionTabResp>> suggestionTabList) throws Exception {
                        //正常情况下，前端并不在乎这个结果
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // Completion and error both hide the loader, open the home route and close the
                    // auth page, so a failed preload never keeps the user on the login screen.
                    @Override
                    public void onComplete() {
                        showDialog(false);
                        ARouter.getInstance().build("/home/main").navigation();
                        JVerificationInterface.dismissLoginAuthActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showDialog(false);
                        ARouter.getInstance().build("/home/main").navigation();
                        JVerificationInterface.dismissLoginAuthActivity();
                    }

                    // Emitted values are ignored; only the terminal events matter.
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * When the SDK reports it can be used, the auth page is opened first and the config fetched
     * second. This order matters because getConfig writes into the banner view that building the
     * config creates. Otherwise both the native login route and the Flutter login are opened.
     */
    public void toLogin(final Context context) {
        if (JVerificationInterface.checkVerifyEnable(context)) {
            showQuickLogin(context);
            getConfig(context);
        } else {
            ARouter.getInstance().build("/user/login").navigation();
            FlutterHelper.openLogin();
        }
    }

}
