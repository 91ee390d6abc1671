/*
 * Profile tab that shows the user's avatar, nickname and a list of setting entries, each routing
 * to its own page. updateLoginState switches the header and the entry list between logged-in and
 * logged-out layouts. It runs when the view is built and again on every resume. refreshUpdateTips
 * sets the tip marker on the about entry from the update strategy in the app config, also on each
 * resume.
 */
package com.melsanor.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.commonlib.data.update.UpdateStrategy;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.user.views.SettingItem;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 描述	: 我的 Tab
 */
public class MineFragment extends BaseFragment {

    /**
     * These are assigned in inflateView, and updateLoginState and refreshUpdateTips use them, so
     * neither method may run before the view exists.
     */
    public ImageView headImage;
    public TextView userNameText;
    public TextView userProfileText;
    public SettingItem accountManageItem;
    public SettingItem practiceItem;
    public SettingItem feedbackItem;
    public SettingItem aboutItem;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        headImage = view.findViewById(R.id.mine_head);
        userNameText = view.findViewById(R.id.mine_user_name);
        userProfileText = view.findViewById(R.id.mine_user_profile);
        accountManageItem = view.findViewById(R.id.setting_account_manage);
        practiceItem = view.findViewById(R.id.setting_practice);
        feedbackItem = view.findViewById(R.id.setting_feed_back);
        aboutItem = view.findViewById(R.id.setting_about);
        LinearLayout itemsLayout = view.findViewById(R.id.ll_items);
        // The login state is read here and again on each resume, so logging in or out on another
        // page shows when the tab comes back.
        updateLoginState(UserSession.get().isLogin());
        accountManageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 账号管理
                ARouter.getInstance().build("/user/account").navigation();
            }
        });
        practiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 我的练习
                ARouter.getInstance().build("/practice/my").navigation();
            }
        });
        feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 意见反馈
                ARouter.getInstance().build("/user/feedback").navigation();
            }
        });
        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关于我们
                ARouter.getInstance().build("/user/about").navigation();
            }
        });
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login state and the update tip are refreshed on every return to this tab.
        updateLoginState(UserSession.get().isLogin());
        refreshUpdateTips();
    }

    /**
     * 更新登录态
     */
    public final void updateLoginState(boolean isLogin) {
        if (isLogin) {
            // Undoes what the logged-out state set.
            userNameText.setTextColor(getResources().getColor(R.color.text_main));
            userNameText.setText("");
            userNameText.setOnClickListener(null);
            userProfileText.setText("");
            accountManageItem.setVisibility(View.VISIBLE);
            feedbackItem.setVisibility(View.VISIBLE);
            aboutItem.setDividerVisibility(true);
            // With an empty avatar URL, no load starts and the head image keeps whatever it showed
            // before.
            String avatarUrl = UserSession.get().getAvatarUrl();
            // Glide loads the avatar asynchronously, shows head_n until it arrives, and crops it
            // to a circle.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ((RequestBuilder) Glide.with(MineFragment.this)
                        .load(Uri.parse(avatarUrl))
                        .placeholder(R.drawable.head_n))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(headImage);
            }
            // With an empty nickname, the name stays blank because it was cleared above.
            String nickname = UserSession.get().getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                userNameText.setText(nickname);
            }
            // The practice entry appears only when the config flag is true; a missing flag counts
            // as false.
            boolean enablePractice = BaseApplication.getInstance().getConfigValue(
                    "global_key_practice", false);
            practiceItem.setVisibility(enablePractice ? View.VISIBLE : View.GONE);
        } else {
            // 未登录
            Glide.with(MineFragment.this).clear(headImage);
            headImage.setImageResource(R.drawable.head_n);
            userNameText.setTextColor(getResources().getColor(R.color.app_theme_color));
            userNameText.setText("立即登录");
            // Tapping the name starts login, and the logged-in branch removes this listener again.
            userNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginSupport.get().toLogin(getContext());
                }
            });
            userProfileText.setText(R.string.account_welcome_login_tips);
            accountManageItem.setVisibility(View.GONE);
            practiceItem.setVisibility(View.GONE);
            feedbackItem.setVisibility(View.GONE);
            aboutItem.setDividerVisibility(false);
        }
    }

    public final void refreshUpdateTips() {
        // A null strategy leaves the tip as it was last set. Types 0, 1 and 2 show it, and any
        // other value, such as 3, hides it.
        UpdateStrategy updateStrategy = BaseApplication.getInstance().getConfigValue(
                "global_key_update_strategy", UpdateStrategy.class);
        if (updateStrategy != null) {
            switch (updateStrategy.getStrategyType()) {
                case 0:
                case 1:
                case 2:
                    aboutItem.setTipsVisibility(true);
                    break;
                default:
                    aboutItem.setTipsVisibility(false);
                    break;
            }
        }
    }
}
