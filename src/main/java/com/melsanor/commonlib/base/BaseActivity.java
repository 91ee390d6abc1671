/*
 * Sets up shared page machinery in a fixed order during onCreate: FlutterHelper, a white status
 * bar, ARouter injection, the subclass content, and then an optional LoadSir status layer wrapped
 * around the view that setStatusView returns. Integer states 0 to 3 map to session-expired, empty,
 * error and loading pages, and any other value maps to success. A reload tap shows the loading
 * state through onReloadData. The listener is registered for session expiry only between onStart
 * and onStop, and it answers expiry with a dialog fragment. The class also offers a lazily built
 * loading popup, a centred custom toast and a cached ViewModelProvider.
 */
package com.melsanor.commonlib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.views.SessionExpiredFragment;

import unnamed.EmptyCallback;
import unnamed.LoadingCallback;
import unnamed.SessionExpiredCallback;
import unnamed.StatusBarUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ErrorCallback;
import androidx.lifecycle.ViewModelProvider;
import unnamed.SessionExpiredNotifier;
import unnamed.OnSessionExpiredListener;
import unnamed.FlutterHelper;
import com.lxj.xpopup.XPopup;

public class BaseActivity extends AppCompatActivity implements OnSessionExpiredListener {

    /**
     * Null unless setStatusView returned a view, so subclasses must check it before use.
     */
    public LoadService<Integer> mActivityLoadService;
    private LoadingPopupView mLoadingView;

    private ViewModelProvider mViewModelProvider;

    /**
     * Created on the first call and reused after that, scoped to this activity's ViewModelStore.
     */
    public ViewModelProvider getViewModelProvider() {
        if (mViewModelProvider == null) {
            mViewModelProvider = new ViewModelProvider(this);
        }
        return mViewModelProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterHelper.init(this);
        StatusBarUtil.setColor(this, Color.WHITE);
        // Fills the ARouter-injected fields before the subclass builds its content, so
        // setCustomContentView can read them.
        ARouter.getInstance().inject(this);
        // Must run before setStatusView, because overrides such as BaseHeadActivity return a view
        // that exists only once the content is set.
        setCustomContentView(savedInstanceState);
        //初始化加载界面
        View loadingView = setStatusView();
        if (loadingView != null)
            setPageStatus(loadingView);
        // Called even when no status layer exists, so overrides receive null in that case.
        addCustomStatusCallback(mActivityLoadService);
        // Starts in the success state, so the content appears first rather than a status page.
        if (mActivityLoadService != null)
            mActivityLoadService.showSuccess();
    }

    /**
     * 子类可以重写该方法设置页面内容
     */
    public void setCustomContentView(Bundle savedInstanceState) {
    }

    public View setStatusView() {
        return null;
    }

    public void addCustomStatusCallback(LoadService<Integer> loadService) {
    }

    public void onReloadData() {
        if (mActivityLoadService != null) {
            // State 3 maps to LoadingCallback in setCustomConvert.
            mActivityLoadService.showWithConvertor(3);
        }
    }

    /**
     * 子类可以重写该方法，用于自定义每种状态页的展示UI
     */
    public Class<? extends Callback> setCustomConvert(Integer state) {
        switch (state) {
            case 0:
                return SessionExpiredCallback.class;
            case 1:
                return EmptyCallback.class;
            case 2:
                return ErrorCallback.class;
            case 3:
                return LoadingCallback.class;
            default:
                return SuccessCallback.class;
        }

    }

    //设置页面状态
    private void setPageStatus(View loadingView) {
        // Both the reload listener and the convertor route back through overridable methods, so
        // subclasses can change either one without touching the registration.
        mActivityLoadService = LoadSir.getDefault().register(loadingView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                BaseActivity.this.onReloadData();
            }
        }, new Convertor<Integer>() {
            @Override
            public Class<? extends Callback> map(Integer state) {
                return setCustomConvert(state);
            }
        });
    }

    public void onSuccess() {
    }

    public void onError(int errorCode, String msg) {
    }


    public void showLoading(boolean show) {
        showLoading(show, "加载中...");
    }

    public void showToast(String msg) {
        View toastView = LayoutInflater.from(this).inflate(R.layout.layout_toast_tips, null);
        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(msg);
        Toast toast = new Toast(this);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public void showLoading(boolean show, String msg) {
        // The popup is built once, with a fixed title and outside taps ignored; each show replaces
        // the title with msg.
        if (mLoadingView == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            mLoadingView = builder.asLoading("加载中...");
        }
        if (show) {
            mLoadingView.setTitle(msg);
            mLoadingView.show();
        } else {
            mLoadingView.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SessionExpiredNotifier.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SessionExpiredNotifier.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSessionExpired() {
        showSessionExpiredDialog();
    }

    private void showSessionExpiredDialog() {
        SessionExpiredFragment.show(this);
    }

}
