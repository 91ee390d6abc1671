package com.melsanor.user.logoff;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.user.R;

import unnamed.al;
import unnamed.ic;
import unnamed.oc;

/**
 * Account deletion screen showing a consultation QR code, loaded from the server with a bundled
 * image as fallback.
 */
public class LogoffActivity extends BaseHeadActivity {

    public ImageView consultImage;

    @Override
    public String getHeadTitle() {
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
        LogoffViewModel viewModel = new oc(this).a(LogoffViewModel.class);
        viewModel.qrCodeLiveData.observe(this, new ic<String>() {
            @Override
            public void onChanged(String uri) {
                // An empty or null address falls back to the bundled QR image instead of loading
                // nothing.
                if (TextUtils.isEmpty(uri)) {
                    consultImage.setImageResource(R.drawable.logoff_consult_qrcode);
                } else {
                    // The application context ties the image load to the app rather than to this
                    // activity; the bundled image is also passed as a placeholder.
                    al.t(getApplicationContext())
                            .q(Uri.parse(uri))
                            .h(R.drawable.logoff_consult_qrcode)
                            .s0(consultImage);
                }
            }
        });
        // Requested after the observer is attached so the posted value is delivered to it.
        viewModel.getQrCode();
    }
}
