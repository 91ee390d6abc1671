/*
 * Shows the account management screen, which has two actions. The delete-account item routes to
 * "/user/logoff". The logout button opens a confirmation dialog. Confirming ends the UserSession,
 * clears the cached course and discover data, clears the verification SDK's pre-login cache, and
 * opens the login screen through LoginSupport.
 */
package com.melsanor.user.account;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.user.R;
import com.melsanor.user.views.SettingItem;

import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.DialogBuilder;

/**
 * 账号管理页
 */
@Route(path = "/user/account")
public class AccountActivity extends BaseHeadActivity {

    public Dialog logoutDialog;
    public SettingItem destroyAccountItem;

    public AccountActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_management;
    }

    @Override
    public void onContentCreated(View rootView) {
        super.onContentCreated(rootView);

        destroyAccountItem = rootView.findViewById(R.id.setting_destroy_account);
        destroyAccountItem.setOnClickListener(view -> ARouter.getInstance().build("/user/logoff").navigation());

        TextView exitButton = rootView.findViewById(R.id.account_logout);
        exitButton.setOnClickListener(v -> showLogoutDialog());
    }

    /**
     * Relies on logoutDialog being non-null. This holds because finishLogout is called only from
     * that dialog's confirm button. The caches are cleared before the login screen is opened.
     */
    public final void finishLogout() {
        CourseRepository.get().setCourseResp(null);
        DiscoverRepository.get().clearCache();
        logoutDialog.dismiss();
        JVerificationInterface.clearPreLoginCache();
        LoginSupport.get().toLogin(getApplicationContext());
    }

    /**
     * The dialog is built on the first tap and reused after that.
     */
    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            // A throwaway FrameLayout is given as the parent, with attachToRoot set to false, so
            // the layout's root parameters are resolved without attaching the view anywhere.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_logout_dialog, new FrameLayout(this), false);
            view.findViewById(R.id.logout_dialog_confirm).setOnClickListener(view1 -> {
                UserSession.get().logout();
                finishLogout();
            });
            view.findViewById(R.id.logout_dialog_wait).setOnClickListener(view1 -> logoutDialog.dismiss());

            logoutDialog = new DialogBuilder.Builder(this)
                    .setView(view)
                    .build();
            Window window = logoutDialog.getWindow();
            // The window background is made transparent so that only the inflated layout's own
            // background is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A dialog that is already showing is dismissed and then shown again, instead of being
        // stacked.
        if (logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        logoutDialog.show();
    }

    @Override
    public String getHeadTitle() {
        return "账号管理";
    }
}
