package com.melsanor.study;

import com.alibaba.android.arouter.facade.service.SerializationService;

import unnamed.AutowiredInjector;
import unnamed.RouteNavigator;

public class VideoActivity$$ARouter$$Autowired implements AutowiredInjector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call.
    serializationService = RouteNavigator.getInstance().navigate(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    // Each extra is read by its key, and a missing extra leaves the field null.
    substitute.title = substitute.getIntent().getStringExtra("video_title");
    substitute.url = substitute.getIntent().getStringExtra("video_url");
    substitute.qrcodeUrl = substitute.getIntent().getStringExtra("video_qrcode_url");
  }
}
