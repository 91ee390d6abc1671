/*
 * Hosts the banner carousel and a consultation entry on a discover page. The banner list and the
 * consultation flag are taken from the DiscoverWrapper at construction. initView shows each view
 * only when it has content and hands the banners to BannerView. Auto-scroll follows the fragment's
 * visibility: it stops on pause or hide and restarts on resume or show.
 */
package com.melsanor.study.banner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.commonlib.data.discover.DiscoverWrapper;
import com.melsanor.study.FreeConsultationActivity;
import com.melsanor.study.R;

import java.util.List;

import unnamed.BannerItem;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;

public class BannerManagerFragment extends BaseFragment {

    public BannerView bannerView;
    public View consultationView;
    public List<BannerItem> bannerList;
    public boolean consultFlag;

    /**
     * Used when the fragment is recreated; the list stays null and the flag false.
     */
    public BannerManagerFragment() {
    }


    /**
     * A null wrapper, or one without a discover response, leaves consultFlag false. The banner
     * list is whatever BannerItem.fromResp returns for the banner response.
     */
    public BannerManagerFragment(DiscoverWrapper discoverWrapper) {
        if (discoverWrapper != null) {
            bannerList = BannerItem.fromResp(discoverWrapper.getBannerResp());
            if (discoverWrapper.getDiscoverResp() != null) {
                consultFlag = discoverWrapper.getDiscoverResp().isConsultFlag();
            }
        }

    }

    public static BannerManagerFragment newInstance(DiscoverWrapper wrapper) {
        return new BannerManagerFragment(wrapper);
    }

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner_manager, container, false);
    }

    @Override
    public void initView() {
        bannerView = getRootView().findViewById(R.id.banner_view);
        consultationView = getRootView().findViewById(R.id.consultation_view);
        if (CollectionUtils.isNotEmpty(bannerList)) {
            bannerView.setVisibility(View.VISIBLE);
            // This uses the child fragment manager because each banner page is a fragment nested
            // inside this one.
            bannerView.setBanners(getChildFragmentManager(),bannerList);
        }
        if (consultFlag) {
            consultationView.setVisibility(View.VISIBLE);
        }


        // With no banners but a consultation entry, the banner view gets a 12dp bottom margin. The
        // cast holds only because its parent in this layout is a LinearLayout.
        if (CollectionUtils.isEmpty(bannerList) && consultFlag){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 12);
        }

        consultationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FreeConsultationActivity.class));
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * This covers show and hide transactions, which do not pass through onPause or onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopBanner();
        } else {
            startBanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBanner();
    }

    /**
     * bannerView is null until initView runs, so start or stop calls that arrive earlier do
     * nothing.
     */
    public final void startBanner() {
        if (bannerView != null) {
            bannerView.startAutoScroll();
        }
    }

    public final void stopBanner() {
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }
}
