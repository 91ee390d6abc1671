/*
 * Shows one banner as a clickable image inside a pager page. The banner item travels in the
 * arguments bundle and is read back in onCreate, so a page built directly and one rebuilt by the
 * fragment manager both end up with it. onCreateView wires the image: a tap reports a click
 * through BannerViewModel and then opens the web route with the banner's title and URL. The bitmap
 * is taken from the item or fetched with Glide. Each onResume reports an exposure through the same
 * view model, which skips exposures it has already recorded.
 */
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
import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.RequestBuilder;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.request.target.SimpleTarget;

public class BannerFragment extends Fragment {

    public BannerViewModel viewModel;
    public ImageView bannerImage;
    public BannerItem bannerItem;

    /**
     * The fragment manager uses this to rebuild the page, and the item then comes only from the
     * restored arguments in onCreate.
     */
    public BannerFragment() {
    }

    /**
     * The item goes in the arguments too, which the fragment manager keeps when it rebuilds the
     * page.
     */
    public BannerFragment(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
        Bundle arguments = new Bundle();
        arguments.putSerializable("banner", bannerItem);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on both creation paths, so the rest of the fragment only needs the arguments
        // to hold the item.
        bannerItem = (BannerItem) requireArguments().getSerializable("banner");
    }

    public static BannerFragment createFragment(BannerItem bannerItem) {
        return new BannerFragment(bannerItem);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bannr,container,false);
        // The view model is scoped to this fragment, so each banner page gets its own instance.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(BannerViewModel.class);
        bannerImage = root.findViewById(R.id.banner_image);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.statisticBannerClickEvent(bannerItem);

                Postcard postcard = ARouter.getInstance().build("/web/web");
                postcard.withString("web_title", bannerItem.getTitle());
                postcard.withString("web_url", bannerItem.getUrl());
                postcard.navigation();
            }
        });
        // A bitmap already stored on the item is shown at once. Otherwise onResourceReady both
        // stores and shows it, so later views built from the same item object skip the download.
        if (bannerItem.getBitmap() != null) {
            bannerImage.setImageBitmap(bannerItem.getBitmap());
        } else {
            // Load the image once and cache the bitmap on the banner item
            RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap();
            requestBuilder.load(Uri.parse(bannerItem.getImageUrl()));
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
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
        // This fires on every resume, and the view model drops the exposure if one is already
        // recorded for this banner id.
        viewModel.statisticBannerExposureRate(bannerItem);
    }


}
