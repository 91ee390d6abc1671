/*
 * Lets subclasses run code only while a fragment is actually visible to the user. Three sources
 * drive visibility: pager hints through setUserVisibleHint, onResume and onPause. Each one funnels
 * into dispatchUserVisibleHint, which records the state in userVisible and calls onFragmentLoad or
 * onFragmentLoadStop. It then forwards the change to child fragments. A child whose parent is not
 * marked visible is held back until the parent forwards the state.
 */
package com.melsanor.practice.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.melsanor.practice.fragment.FragmentDelegater;

import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Kept after the view is destroyed, so a later onCreateView reuses the same inflated tree
     * instead of inflating again.
     */
    public View rootView = null;
    /**
     * Until this is true, setUserVisibleHint only records the hint, because initViews has not yet
     * bound the views.
     */
    public boolean viewCreated = false;
    /**
     * Last state dispatched; compared against the hint so that each change is dispatched only
     * once.
     */
    public boolean userVisible = false;
    public FragmentDelegater delegater; //用于输入log

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(View parent);


    //用户可见的改变监听
    public void onFragmentLoad(){
        log("----onFragmentLoad");
    }
    public void onFragmentLoadStop() {
        log("----onFragmentLoadStop");
    }

    /*内部处理相关方法*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("----onCreateView: ");

        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        //防止重复添加
        ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }
        viewCreated = true;
        // Runs on every onCreateView, including when rootView was reused, so subclasses bind their
        // views again each time.
        initViews(rootView);

        //视图创建时已可见，则补发一次可见状态
        if(getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("----onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        log("----onPause");
        String msg = "-----onPause: "+getUserVisibleHint()+"---"+userVisible;
        // Only a fragment that is both hinted and marked visible is reported as stopped; an
        // offscreen pager page that pauses with hint false sends nothing.
        if(getUserVisibleHint() && userVisible ) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        log("----onResume");
        String msg = "-----onResume: "+getUserVisibleHint()+"---"+!userVisible;
        if (getUserVisibleHint() && !userVisible) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当view没有初始化的时候不做任何操作，防止异常
        if (!viewCreated) {
            return;
        }
        //当前是否是可见值
        String msg = "-----setUserVisibleHint: "+isVisibleToUser;
        // Only transitions are dispatched: a true hint while already visible, or a false one while
        // already hidden, changes nothing.
        if (isVisibleToUser && !userVisible) {
            dispatchUserVisibleHint(true);
        } else if(!isVisibleToUser && userVisible){
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 分发用户可见的状态，如果isUserVisible = true 表示用户可见
     * @param isUserVisible 　用户是否可见
     */
    public final void dispatchUserVisibleHint(boolean isUserVisible){
        log("----dispatchUserVisibleHint");
        // Stored before the parent check, so a child shown under a hidden parent is marked visible
        // but gets no onFragmentLoad. The parent's own dispatch later reaches it through
        // dispatchChildVisibleState.
        userVisible = isUserVisible;
        if (isUserVisible && isParentInvisible())
            return;
        if(isUserVisible){
            onFragmentLoad();
            dispatchChildVisibleState(true);
        }else{
            onFragmentLoadStop();
            dispatchChildVisibleState(false);
        }
    }

    /**
     * 父Fragment不可见时，子Fragment也视为不可见
     */
    public final boolean isParentInvisible() {
        log("----isParentInvisible");
        Fragment fragment = getParentFragment();
        // A parent of another type, or no parent at all, counts as visible.
        if( fragment instanceof BaseFragment ) {
            BaseFragment parentFragment = (BaseFragment) fragment;
            return !parentFragment.userVisible;
        }
        return false;
    }

    /**
     * 分发用户状态
     * @param isVisible  是否可见
     */
    public void dispatchChildVisibleState(boolean isVisible){
        log("----dispatchChildVisibleState");
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childFragment : fragments) {
                // Children that are hidden or hinted false, such as the offscreen pages of a
                // nested pager, keep their own state.
                if (childFragment instanceof BaseFragment
                        && !childFragment.isHidden()
                        && childFragment.getUserVisibleHint()) {
                    ((BaseFragment) childFragment).dispatchUserVisibleHint(isVisible);
                }
            }
        }
    }

    public final void log(String msg){
        // Logging stays silent unless a delegater has been assigned.
        if (delegater!=null) delegater.w(msg);
    }



}
