/*
 * Fills a WebActivity's public fields from the web_title, web_url and web_type intent extras when
 * ARouter injects it. If an extra is absent, title and url become null, while type keeps its
 * current value.
 */
package com.melsanor.commonlib.http;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WebActivity, otherwise this cast throws ClassCastException.
    WebActivity substitute = (WebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("web_title");
    substitute.url = substitute.getIntent().getStringExtra("web_url");
    substitute.type = substitute.getIntent().getIntExtra("web_type", substitute.type);
  }
}
