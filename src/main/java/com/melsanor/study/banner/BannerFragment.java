package com.melsanor.study.banner;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsanor.study.R;

import unnamed.BannerItem;
import unnamed.al;
import unnamed.ek;
import unnamed.eu;
import unnamed.gl;
import unnamed.oc;
import unnamed.rj;
import unnamed.zt;

/**
 * Shows one banner image; a click opens it in the in-app web page and each resume reports an
 * exposure.
 */
public class BannerFragment extends Fragment {

    public BannerViewModel viewModel;
    public ImageView bannerImage;
    public BannerItem bannerItem;

    public BannerFragment(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    public static BannerFragment createFragment(BannerItem bannerItem) {
        return new BannerFragment(bannerItem);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bannr,container,false);
        // The view model is scoped to this fragment, so each banner page gets its own instance.
        viewModel = new oc(this, new oc.a_2(j().getApplication())).a(BannerViewModel.class);
        bannerImage = root.findViewById(R.id.banner_image);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.statisticBannerClickEvent(bannerItem);

                // Title and url come straight from the banner item; a null url is passed on as is.
                rj postcard = ek.c().a("/web/web");
                postcard.O("web_title", bannerItem.getTitle());
                postcard.O("web_url", bannerItem.getUrl());
                postcard.A();
            }
        });
        // A bitmap cached on the item by an earlier page is reused, so a recreated page for the
        // same banner skips the download.
        if (bannerItem.getBitmap() != null) {
            bannerImage.setImageBitmap(bannerItem.getBitmap());
        } else {
            // Load the image once and cache the bitmap on the banner item
            gl<Bitmap> requestBuilder = al.t(getContext()).j();
            requestBuilder.u0(Uri.parse(bannerItem.getImageUrl()));
            requestBuilder.p0(new zt<Bitmap>() {
                @Override
                public void b(@NonNull Bitmap resource, @Nullable eu<? super Bitmap> transition) {
                    // Stored on the item first so later pages built for the same banner find it
                    // cached.
                    bannerItem.setBitmap(resource);
                    bannerImage.setImageBitmap(bannerItem.getBitmap());
                }
            });
        }
        return root;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the view model only sends it once per banner id after a successful
        // report.
        viewModel.statisticBannerExposureRate(bannerItem);
    }


}
