/*
 * Shows a page with an empty header title and a consultation QR code image. It observes
 * qrCodeLiveData from LogoffViewModel and then starts the fetch. When the fetched URI is null or
 * empty, the bundled drawable is shown. Otherwise Glide loads the remote image, with that same
 * drawable as a placeholder.
 */
package com.melsanor.user.logoff;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.user.R;

import com.bumptech.glide.Glide;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

@Route(path = "/user/logoff")
public class LogoffActivity extends BaseHeadActivity {

    public ImageView consultImage;

    @Override
    public String getHeadTitle() {
        // An empty string, so the header shows no title text.
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        consultImage = contentView.findViewById(R.id.logoff_consult_image);
        LogoffViewModel viewModel = new ViewModelProvider(this).get(LogoffViewModel.class);
        viewModel.qrCodeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String uri) {
                if (TextUtils.isEmpty(uri)) {
                    consultImage.setImageResource(R.drawable.logoff_consult_qrcode);
                } else {
                    // Glide is given the application context, so the load follows the
                    // application's lifecycle rather than this activity's.
                    Glide.with(getApplicationContext())
                            .load(Uri.parse(uri))
                            .placeholder(R.drawable.logoff_consult_qrcode)
                            .into(consultImage);
                }
            }
        });
        // Called after the observer is attached; the result is then delivered through
        // qrCodeLiveData to the image.
        viewModel.getQrCode();
    }
}
