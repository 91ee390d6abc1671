package com.melsanor.live;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsanor.commonlib.base.BaseHeadActivity;

import unnamed.ApiHost;

/**
 * The purchase protocol of a live lesson's product, as the backend gives it for the product and
 * the region it is bought for.
 */
@Route(path = "/live/protocol")
public class LiveServiceProtocolActivity extends BaseHeadActivity {

    public WebView protocolWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_service_protocol;
    }

    @Override
    public String getHeadTitle() {
        return "购买协议";
    }

    @Override
    public void onContentCreated(View view) {
        protocolWeb = view.findViewById(R.id.protocol_web);
        // A missing province_id gives 0. For example, product "A1" in province 11 loads
        // ".../protocol?itemNo=A1&provinceId=11".
        protocolWeb.loadUrl(ApiHost.BASE_URL + "sophon/live/promote/protocol?itemNo=" + getIntent().getStringExtra("product_number")
                + "&provinceId=" + getIntent().getLongExtra("province_id", 0));
    }
}
