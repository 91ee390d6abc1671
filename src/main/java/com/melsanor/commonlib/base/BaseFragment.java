/*
 * Builds the fragment's view through inflateView and, by default, wraps it in a LoadSir status
 * layer. initView runs once the view exists. initData runs only when the view is ready and the
 * fragment has been marked visible through setUserVisibleHint, and at most once per created view.
 * Status codes map to pages as in BaseActivity, and a reload shows the loading state.
 */
package com.melsanor.commonlib.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.melsanor.commonlib.R;

import unnamed.EmptyCallback;
import unnamed.LoadingCallback;
import unnamed.SessionExpiredCallback;
import unnamed.ErrorCallback;

/**
 * Fragment基类
 *
 */

public abstract class BaseFragment extends Fragment {

    /**
     * The view from inflateView. When a status layer is registered, the view handed to the
     * framework is the LoadSir wrapper around it instead.
     */
    private View rootView;

    public LoadService<Integer> mFragmentLoadService;

    /**
     * Fragment当前状态是否可见
     */
    private boolean isFragmentVisible = false;
    /**
     * Set to true after initView in onViewCreated; until then lazyLoad does nothing.
     */
    private boolean isPrepared = false;
    /**
     * Reset in every onCreateView, so a recreated view loads its data again.
     */
    private boolean isFirstLoad = true;

    public FragmentActivity mContext;

    /**
     * 页面初始化的逻辑统一在这里面做
     */
    public abstract void initView();

    /**
     * 页面初始化的数据获取统一在这里面做
     */
    public abstract void initData();

    /**
     * 子类需要实现该方法以完成视图转换
     */
    public abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before inflation so that inflateView and initView can use the host activity.
        mContext = getActivity();
        isFirstLoad = true;
        rootView = inflateView(inflater, container, savedInstanceState);
        //初始化加载界面
        View loadingView = setStatusView();
        if (loadingView != null)
            setPageStatus(loadingView);
        // Runs with a null service when setStatusView returns null.
        addCustomStatusCallback(mFragmentLoadService);
        if (mFragmentLoadService != null) {
            mFragmentLoadService.showSuccess();
            // The load layout contains rootView, and this layout is the view the framework
            // attaches.
            return mFragmentLoadService.getLoadLayout();
        } else {
            return rootView;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isPrepared = true;
        lazyLoad();
    }

    public View getRootView(){
        return rootView;
    }

    /**
     * Defaults to the whole root, so every fragment gets a status layer unless it overrides this
     * to return null or a sub-view.
     */
    public View setStatusView() {
        return rootView;
    }

    public void addCustomStatusCallback(LoadService<Integer> loadService) {
    }


    public void showToast(String msg) {
        View toastView = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast_tips, null);
        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(msg);
        Toast toast = new Toast(getContext());
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void onReloadData() {
        if (mFragmentLoadService != null) {
            mFragmentLoadService.showWithConvertor(3);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the base class instead of using the argument. A hint that
        // arrives before onCreateView only sets the flag, and the lazyLoad in onViewCreated picks
        // it up later.
        if (this.getUserVisibleHint()) {
            isFragmentVisible = true;
            onVisible();
        } else {
            isFragmentVisible = false;
            onInvisible();
        }
    }

    public void onVisible() {
        lazyLoad();
    }

    /**
     * Loads only when both flags are set. A fragment that never receives a visible hint never
     * calls initData, and later visible hints do not call it again.
     */
    public void lazyLoad() {
        if (!isPrepared || !isFragmentVisible)
            return;
        if (isFirstLoad) {
            isFirstLoad = false;
            initData();
        }
    }

    public void onInvisible() {
    }

    /**
     * 子类可以重写该方法，用于自定义每种状态页的展示UI
     */
    public Class<? extends Callback> setCustomConvert(Integer state) {
        // 0 session expired, 1 empty, 2 error, 3 loading; any other value shows success.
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

    private void setPageStatus(View loadingView) {
        mFragmentLoadService = LoadSir.getDefault().register(loadingView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                BaseFragment.this.onReloadData();
            }
        }, new Convertor<Integer>() {
            @Override
            public Class<? extends Callback> map(Integer state) {
                return setCustomConvert(state);
            }
        });
    }


}
