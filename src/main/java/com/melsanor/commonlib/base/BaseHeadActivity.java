/*
 * Adds a header bar with a back button and a title above a subclass layout that is inflated into a
 * stub. The status layer from BaseActivity covers only the subclass content, so the header stays
 * usable in loading or error states. The back key and the back button both go through onBack.
 */
package com.melsanor.commonlib.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.commonlib.R;

/**
 * an activity with head title layout
 */

public abstract class BaseHeadActivity extends BaseActivity {

    private ImageView mReturnView;
    private TextView mTitleTv;
    private View mContentView;

    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        // Runs from BaseActivity.onCreate before setStatusView, which is why mContentView is ready
        // when setStatusView returns it.
        setContentView(R.layout.activity_base_head);
        onHeadCreated(findViewById(R.id.head));
        ViewStub content = findViewById(R.id.head_content);
        // The layout resource must be set before inflate; inflating replaces the stub with the new
        // view.
        content.setLayoutResource(getLayoutId());
        mContentView = content.inflate();
        onContentCreated(mContentView);

        mReturnView = findViewById(R.id.head_return_layout);
        mReturnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        mTitleTv = findViewById(R.id.head_title);
        mTitleTv.setText(getHeadTitle());

    }

    /**
     * set the content layout id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * get the head title
     *
     * @return
     */
    public abstract String getHeadTitle();

    /**
     * the head view
     *
     * @param view
     */
    public void onHeadCreated(View view) {

    }

    /**
     * the content view
     *
     * @param view
     */
    public void onContentCreated(View view) {

    }

    @Override
    public View setStatusView() {
        return mContentView;
    }

    /**
     * on back
     */
    public void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBack; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
