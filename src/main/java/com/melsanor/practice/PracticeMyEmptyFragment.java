/*
 * Shows a static empty-state layout, with no views to bind and no data to load.
 */
package com.melsanor.practice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsanor.commonlib.base.BaseFragment;

public class PracticeMyEmptyFragment extends BaseFragment {

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment host attaches the returned
        // view.
        View view = inflater.inflate(R.layout.layout_empty_tips_view, container, false);
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
