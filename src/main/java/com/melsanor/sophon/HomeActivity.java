/*
 * Hosts the three-tab home screen opened through the "/home/main" route. Taps on the tab
 * containers go through onClick to switchTab. switchTab sets the icon and label selection states
 * and records currentTab. It then either creates that tab's fragment and adds it to
 * R.id.main_container through the FragmentNavigator, or asks the navigator to show the existing
 * one. setCustomContentView must bind the views and build the navigator before it opens the
 * discover tab, and onDestroy releases the navigator.
 */
package com.melsanor.sophon;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.hr.R;
import com.melsanor.study.DiscoverFragment;
import com.melsanor.study.StudyFragment;
import com.melsanor.user.MineFragment;

import unnamed.AppStateManager;
import unnamed.FragmentNavigator;
import unnamed.StatusBarUtil;

@Route(path = "/home/main")
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Icons and labels are switched in pairs, so after any switch each tab's icon and text share
     * the same selected state.
     */
    public ImageView discoverIcon;
    public ImageView studyIcon;
    public ImageView mineIcon;
    public TextView discoverText;
    public TextView studyText;
    public TextView mineText;

    // 1 = discover, 2 = study, 3 = mine
    public int currentTab;

    /**
     * Only assigned in setCustomContentView, so it is null before that runs.
     */
    public FragmentNavigator fragmentNavigator;

    /**
     * Each fragment is built on the first visit to its tab and reused afterwards, so null means
     * that tab has never been opened.
     */
    public DiscoverFragment discoverFragment;
    public StudyFragment studyFragment;
    public MineFragment mineFragment;

    /**
     * Does nothing when tab equals currentTab, and ignores numbers other than 1 to 3. Because
     * currentTab starts at 0, the first call with 1 always goes through.
     */
    public final void switchTab(int tab) {
        if (tab == currentTab) return;

        switch (tab) {
            case 1:
                currentTab = tab;
                discoverIcon.setSelected(true);
                discoverText.setSelected(true);
                studyIcon.setSelected(false);
                studyText.setSelected(false);
                mineIcon.setSelected(false);
                mineText.setSelected(false);
                // The first visit adds the new fragment to the container. Later visits look it up
                // by its class's simple name, for example "DiscoverFragment".
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverFragment();
                    fragmentNavigator.addFragment(discoverFragment, R.id.main_container);
                }
                else {
                    fragmentNavigator.showFragment(discoverFragment.getClass().getSimpleName());
                }

                break;
            case 2:
                // the study tab requires a logged-in user
                if (!UserSession.get().isLogin()) {
                    // Returning before currentTab changes leaves the previous tab selected and
                    // shown, so tapping study while logged out only opens the login flow.
                    LoginSupport.get().toLogin(getApplicationContext());
                    return;
                }
                currentTab = tab;
                discoverIcon.setSelected(false);
                discoverText.setSelected(false);
                studyIcon.setSelected(true);
                studyText.setSelected(true);
                mineIcon.setSelected(false);
                mineText.setSelected(false);
                if (studyFragment == null) {
                    studyFragment = new StudyFragment();
                    fragmentNavigator.addFragment(studyFragment, R.id.main_container);
                }
                else {
                    fragmentNavigator.showFragment(studyFragment.getClass().getSimpleName());
                }

                break;


            case 3:
                currentTab = tab;
                discoverIcon.setSelected(false);
                discoverText.setSelected(false);
                studyIcon.setSelected(false);
                studyText.setSelected(false);
                mineIcon.setSelected(true);
                mineText.setSelected(true);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentNavigator.addFragment(mineFragment, R.id.main_container);
                }
                else {
                    fragmentNavigator.showFragment(mineFragment.getClass().getSimpleName());
                }

                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks on any other view id match no case and are ignored.
        switch (v.getId()) {
            case R.id.tab_discover:
                switchTab(1);
                break;
            case R.id.tab_study:
                switchTab(2);
                break;
            case R.id.tab_mine:
                switchTab(3);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers the case where setCustomContentView never created the navigator.
        if (fragmentNavigator != null) {
            fragmentNavigator.destroy();
        }
    }

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        StatusBarUtil.setColor(this, -1);

        AppStateManager.getInstance().onHomeStarted();

        //init ui
        discoverIcon = findViewById(R.id.icon_discover);
        studyIcon = findViewById(R.id.icon_study);
        mineIcon = findViewById(R.id.icon_mine);
        discoverText = findViewById(R.id.text_discover);
        studyText = findViewById(R.id.text_study);
        mineText = findViewById(R.id.text_mime);

        findViewById(R.id.tab_discover).setOnClickListener(this);
        findViewById(R.id.tab_study).setOnClickListener(this);
        findViewById(R.id.tab_mine).setOnClickListener(this);
        // The views above and this navigator must exist before switchTab(1), which uses both.
        // Opening tab 1 also sets currentTab, so a later tap on discover does nothing.
        fragmentNavigator = new FragmentNavigator(this);
        switchTab(1);
        // Closes any JVerification login authorization page still on screen now that home is
        // shown.
        JVerificationInterface.dismissLoginAuthActivity();
    }

}
